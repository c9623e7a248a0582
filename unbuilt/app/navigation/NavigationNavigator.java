/*
 * Navigator registered under the name "navigation". Both of its factory methods return a new
 * ComposableNavGraph bound to this navigator, so either creation path gives the same destination
 * type.
 */
package app.navigation;

import navigation.Destination;
import navigation.NavDestination;
import navigation.NavigatorName;
import navigation.Navigator;
import navigation.NavigatorProvider;

@NavigatorName("navigation")
public final class NavigationNavigator extends Navigator {
    public NavigationNavigator(NavigatorProvider navigatorProvider) {
        super(navigatorProvider);
    }

    @Override
    public final Destination createDestination() {
        return new ComposableNavGraph(this);
    }

    @Override
    public final NavDestination createNavDestination() {
        return new ComposableNavGraph(this);
    }
}
