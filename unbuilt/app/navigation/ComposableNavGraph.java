/*
 * Destination type that adds no state, created by NavigationNavigator for both of its factory
 * methods.
 */
package app.navigation;

import navigation.NavDestination;
import navigation.Navigator;

public final class ComposableNavGraph extends NavDestination {
    public ComposableNavGraph(Navigator navigator) {
        super(navigator);
    }
}
