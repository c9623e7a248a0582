package app.navigation;

import kotlin.jvm.functions.Function1;
import navigation.Destination;

/**
 * Transition fields stay mutable so the builder can fill them after construction; style is fixed
 * at construction.
 */
public final class DialogDestination extends Destination {
    public Function1 enterTransition;
    public Function1 exitTransition;
    public Function1 popEnterTransition;
    public Function1 popExitTransition;
    public Function1 sharedElementTransition;
    public final compose.ComposableFunction style;

    public DialogDestination(NavigatorBase navigatorBase, compose.ComposableFunction composableFunction) {
        super(navigatorBase);
        this.style = composableFunction;
    }
}
