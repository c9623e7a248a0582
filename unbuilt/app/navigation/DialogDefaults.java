package app.navigation;

/**
 * Built once when the class loads; dialog destinations default to it.
 */
public abstract class DialogDefaults {
    public static final compose.ComposableFunction defaultDialogOptions;

    static {
        DialogStyle dialogStyle = DialogStyle.INSTANCE;
        defaultDialogOptions = new compose.ComposableFunction(-1092249270, dialogStyle, false);
    }
}
