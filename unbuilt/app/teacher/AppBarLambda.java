/*
 * Draws one piece of an app bar from a captured AppBarContent, with $r8$classId picking the piece.
 * Id 0 draws a StatusBadge from the content's badge, and id 1 draws plain Text from its text. Any
 * other id passes the text to g_2.a with a "title" label, a remembered one-argument callback and
 * the shared lambda$2 content. Every branch first checks whether the composer may skip, and if so
 * jumps to the group end instead of drawing.
 */
package app.teacher;

import material.Text;

import material.StatusBadge;

import androidx.compose.runtime.Composer;

import com.google.crypto.tink.shaded.protobuf.g_2;

import kotlin.Unit;

import runtime.Composer2;

import runtime.ComposerEmpty2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class AppBarLambda implements Function2 {
    public final int $r8$classId;
    public final AppBarContent $content;

    public AppBarLambda(AppBarContent appBarContent, int i) {
        this.$r8$classId = i;
        this.$content = appBarContent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$r8$classId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Drawing is skipped only when the low two bits of the changed flags equal 2 and
                // the composer reports skipping. For example, flags 6 give 6 & 3 = 2 and may skip,
                // while flags 1 give 1 and always draw.
                if ((((Number) changedArg).intValue() & 3) != 2 || !((Composer2) composer).getSkipping()) {
                    StatusBadge.Badge(this.$content.badge, null, null, 0L, composer, 48, 12);
                } else {
                    ((Composer2) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((Composer2) composer2).getSkipping()) {
                    Text.Text(this.$content.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    ((Composer2) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if ((intValue & 3) != 2 || !((Composer2) composer3).getSkipping()) {
                    String str = this.$content.text;
                    Composer2 composer2 = (Composer2) composer3;
                    composer2.startReplaceableGroup(-96266753);
                    Object rememberedValue = composer2.rememberedValue();
                    // The callback is built only on the first pass, when the slot still holds the
                    // Empty marker. Later passes reuse the stored instance, since nothing else
                    // here replaces it.
                    if (rememberedValue == ComposerEmpty2.Empty) {
                        rememberedValue = new NavLambdas(16);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    composer2.endReplaceable(false);
                    g_2.a(str, null, (Function1) rememberedValue, null, "title", null, ComposableSingletons.lambda$2, composer2, 1597824, 42);
                } else {
                    ((Composer2) composer3).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
