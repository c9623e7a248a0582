package app.navigation;

/**
 * Built once when the class loads and shared by every caller.
 */
public abstract class NavigationDefaults {
    public static final compose.ComposableFunction defaultNavigationOptions;

    static {
        AddCardRequestCompanion addCardRequestCompanion = AddCardRequestCompanion.INSTANCE;
        defaultNavigationOptions = new compose.ComposableFunction(127448943, addCardRequestCompanion, false);
    }
}
