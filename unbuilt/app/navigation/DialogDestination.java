/*
 * Destination that DialogNavigator creates for dialogs. Each instance gets its own
 * DialogProperties, built with the argument 7, and shares the single content object from
 * DialogDefaults.
 */
package app.navigation;

import navigation.Destination;
import navigation.NavigatorListener;

/**
 * A dialog destination: its dialog properties and the default dialog content.
 */
public final class DialogDestination extends Destination implements NavigatorListener {
    public final ui.DialogProperties dialogProperties;

    public DialogDestination(DialogNavigator dialogNavigator) {
        super(dialogNavigator);
        compose.ComposableFunction composableFunction = DialogDefaults.defaultDialogContent;
        this.dialogProperties = new ui.DialogProperties(7);
        this.content = composableFunction;
    }

    /**
     * Assigned in the constructor, so every dialog destination starts with the same content
     * object.
     */
    public final compose.ComposableFunction content;
}
