package app.navigation;

import navigation.Destination;
import navigation.NavigatorListener;

/**
 * Every destination from this factory gets the default dialog style.
 */
public final class DialogDestinationFactory extends Destination implements NavigatorListener {
    public final ui.DialogProperties dialogProperties;

    public DialogDestinationFactory(DialogNavigator dialogNavigator) {
        super(dialogNavigator);
        compose.ComposableFunction composableFunction = DialogDefaults.defaultDialogOptions;
        this.dialogProperties = new ui.DialogProperties(7);
        this.style = composableFunction;
    }

    /**
     * Final, so it is set once in the constructor and never changes.
     */
    public final compose.ComposableFunction style;
}
