package app.navigation;

import kotlin.jvm.functions.Function1;

import navigation.Destination;
import navigation.NamedDestination;

/**
 * Collects transitions and a style, then produces a DialogDestination.
 */
public final class DialogDestinationBuilder extends NamedDestination {
    public Function1 enterTransition;
    public Function1 exitTransition;
    public final NavigatorBase navigator;
    public Function1 popEnterTransition;
    public Function1 popExitTransition;
    public Function1 sharedElementTransition;
    public final compose.ComposableFunction style;

    public DialogDestinationBuilder(NavigatorBase navigatorBase, String str, compose.ComposableFunction composableFunction) {
        super(navigatorBase, str);
        this.navigator = navigatorBase;
        this.style = composableFunction;
    }

    @Override
    public final Destination build() {
        // The cast holds only because instantiateDestination returns a DialogDestination; style is
        // already set there, so only the transitions are copied here.
        DialogDestination dialogDestination = (DialogDestination) super.build();
        dialogDestination.enterTransition = this.enterTransition;
        dialogDestination.exitTransition = this.exitTransition;
        dialogDestination.popEnterTransition = this.popEnterTransition;
        dialogDestination.popExitTransition = this.popExitTransition;
        dialogDestination.sharedElementTransition = this.sharedElementTransition;
        return dialogDestination;
    }

    @Override
    public final Destination instantiateDestination() {
        return new DialogDestination(this.navigator, this.style);
    }
}
