/*
 * Holds one shared default dialog content, a composable function around DialogStyle.INSTANCE,
 * built once when the class loads.
 */
package app.navigation;

public abstract class DialogDefaults {
    public static final compose.ComposableFunction defaultDialogContent;

    static {
        DialogStyle dialogStyle = DialogStyle.INSTANCE;
        defaultDialogContent = new compose.ComposableFunction(-1092249270, dialogStyle, false);
    }
}
