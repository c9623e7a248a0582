package app.navigation;

import kotlin.jvm.functions.Function1;
import navigation.Destination;

/**
 * Transition fields stay mutable so the builder can fill them after construction; content is fixed
 * at construction.
 */
public final class ComposableDestination extends Destination {
    public Function1 enterTransition;
    public Function1 exitTransition;
    public Function1 popEnterTransition;
    public Function1 popExitTransition;
    public Function1 sizeTransform;
    public final compose.ComposableFunction content;

    public ComposableDestination(NavigatorBase navigatorBase, compose.ComposableFunction composableFunction) {
        super(navigatorBase);
        this.content = composableFunction;
    }
}
