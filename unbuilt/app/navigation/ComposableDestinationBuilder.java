package app.navigation;

import kotlin.jvm.functions.Function1;

import navigation.Destination;
import navigation.NamedDestination;

/**
 * Collects transitions and the content, then produces a ComposableDestination.
 */
public final class ComposableDestinationBuilder extends NamedDestination {
    public Function1 enterTransition;
    public Function1 exitTransition;
    public final NavigatorBase navigator;
    public Function1 popEnterTransition;
    public Function1 popExitTransition;
    public Function1 sizeTransform;
    public final compose.ComposableFunction content;

    public ComposableDestinationBuilder(NavigatorBase navigatorBase, String str, compose.ComposableFunction composableFunction) {
        super(navigatorBase, str);
        this.navigator = navigatorBase;
        this.content = composableFunction;
    }

    @Override
    public final Destination build() {
        // The cast holds only because instantiateDestination returns a ComposableDestination;
        // content is already set there, so only the transitions are copied here.
        ComposableDestination destination = (ComposableDestination) super.build();
        destination.enterTransition = this.enterTransition;
        destination.exitTransition = this.exitTransition;
        destination.popEnterTransition = this.popEnterTransition;
        destination.popExitTransition = this.popExitTransition;
        destination.sizeTransform = this.sizeTransform;
        return destination;
    }

    @Override
    public final Destination instantiateDestination() {
        return new ComposableDestination(this.navigator, this.content);
    }
}
