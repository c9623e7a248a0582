/*
 * Holds one shared composable function, built once at class load around
 * AddCardRequestCompanion.INSTANCE, as the default composable content.
 */
package app.navigation;

public abstract class NavigationDefaults {
    public static final compose.ComposableFunction defaultComposableContent;

    static {
        AddCardRequestCompanion addCardRequestCompanion = AddCardRequestCompanion.INSTANCE;
        defaultComposableContent = new compose.ComposableFunction(127448943, addCardRequestCompanion, false);
    }
}
