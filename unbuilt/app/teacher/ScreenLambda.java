/*
 * Draws the body content of teacher screens with a captured Navigator, with $r8$classId choosing
 * what to draw. Ids 0 and 1 show the primary items as a list or a grid, and ids 3 and 4 do the
 * same for the secondary items. Id 2 builds a children screen with a route button, and any other
 * id builds a setup checklist with a closing note. Each branch first tests whether the composer
 * may skip. Navigation callbacks are NavigateAction instances remembered in the composition, so
 * repeated draws reuse them until the navigator is reported as changed.
 */
package app.teacher;

import availability.AvailabilityScreenKt;

import text.StyledText;

import material.LinearProgress;

import material.Text;

import material.AppColors;

import material.ColorSchemeKeys;

import material.AppTypography;

import material.LocalTypography;

import runtime.Composer2;

import runtime.ComposerEmpty2;

import androidx.compose.runtime.Composer;

import app.booking.ui.BookingUiKt;

import androidx.compose.foundation.layout.c_2;

import ui.ModifierCompanion;

import layout.SpacerBox;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import navigation.Navigator;

public final class ScreenLambda implements Function2 {
    public final int $r8$classId;
    public final Navigator $navigator;

    public ScreenLambda(Navigator navigator, int i) {
        this.$r8$classId = i;
        this.$navigator = navigator;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$r8$classId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Drawing happens unless the low two bits of the changed flags equal 2 while the
                // composer is skipping. So flags 2 on a skipping composer skip, and flags 0 always
                // draw.
                if ((((Number) changedArg).intValue() & 3) != 2 || !((Composer2) composer).getSkipping()) {
                    // Passes 0 as the flags rather than the incoming changed value; every list and
                    // grid branch does the same.
                    TeacherScreens.ItemList(this.$navigator, TeacherScreens.primaryItems, composer, 0);
                } else {
                    ((Composer2) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((Composer2) composer2).getSkipping()) {
                    TeacherScreens.ItemGrid(this.$navigator, TeacherScreens.primaryItems, composer2, 0);
                } else {
                    ((Composer2) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((Composer2) composer3).getSkipping()) {
                    BookingUiKt.ChildrenScreen(composer3, 0);
                    ModifierCompanion modifierCompanion = ModifierCompanion.Companion;
                    SpacerBox.Spacer(composer3, c_2.d(modifierCompanion, 16));
                    Composer2 composer2 = (Composer2) composer3;
                    composer2.startReplaceableGroup(-1247467668);
                    // changed(navigator) runs on every pass. A navigator the composer reports as
                    // changed causes a new NavigateAction(6) to be stored; otherwise the instance
                    // stored on the first pass, when the slot held Empty, is reused.
                    boolean changed = composer2.changed(this.$navigator);
                    Navigator navigator = this.$navigator;
                    Object rememberedValue = composer2.rememberedValue();
                    if (changed || rememberedValue == ComposerEmpty2.Empty) {
                        // Id 6 sends the navigator to "weekly" when invoked.
                        rememberedValue = new NavigateAction(navigator, 6);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    composer2.endReplaceable(false);
                    // The button gets the remembered action, lambda$4 as its content, and fixed
                    // flag and mask values.
                    LinearProgress.Button((Function0) rememberedValue, c_2.c(modifierCompanion, 1.0f), false, null, null, null, null, null, null, ComposableSingletons.lambda$4, composer3, 805306416, 508);
                    SpacerBox.Spacer(composer3, c_2.d(modifierCompanion, 8));
                    TeacherScreens.NavigationActions(this.$navigator, composer3, 0);
                } else {
                    ((Composer2) composer3).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer4 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((Composer2) composer4).getSkipping()) {
                    TeacherScreens.ItemList(this.$navigator, TeacherScreens.secondaryItems, composer4, 0);
                } else {
                    ((Composer2) composer4).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer5 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((Composer2) composer5).getSkipping()) {
                    TeacherScreens.ItemGrid(this.$navigator, TeacherScreens.secondaryItems, composer5, 0);
                } else {
                    ((Composer2) composer5).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Id 5 and any id outside 0 to 4 reach this branch.
            default: {
                Composer composer6 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((Composer2) composer6).getSkipping()) {
                    Composer2 composer2 = (Composer2) composer6;
                    // Each of the two remembered actions sits in its own replaceable group with
                    // its own changed check, so the two lookups read separate slots and must keep
                    // this order.
                    composer2.startReplaceableGroup(-489642891);
                    boolean changed2 = composer2.changed(this.$navigator);
                    Navigator navigator = this.$navigator;
                    Object rememberedValue = composer2.rememberedValue();
                    Object empty = ComposerEmpty2.Empty;
                    if (changed2 || rememberedValue == empty) {
                        // Id 15 navigates to "availability" and id 16, below, to "payouts", each
                        // with its own NavLambdas argument.
                        rememberedValue = new NavigateAction(navigator, 15);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    composer2.endReplaceable(false);
                    composer2.startReplaceableGroup(-489639792);
                    boolean changed3 = composer2.changed(this.$navigator);
                    Navigator navigator2 = this.$navigator;
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed3 || rememberedValue2 == empty) {
                        rememberedValue2 = new NavigateAction(navigator2, 16);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    composer2.endReplaceable(false);
                    AvailabilityScreenKt.SetupChecklist((Function0) rememberedValue, (Function0) rememberedValue2, composer2, 0);
                    TeacherScreens.NavigationActions(this.$navigator, composer2, 0);
                    SpacerBox.Spacer(composer2, c_2.d(ModifierCompanion.Companion, 16));
                    // The note takes its style and color from the composition locals read here:
                    // the typography's body style and the scheme's secondary color. They therefore
                    // follow whatever values the surrounding composition provides.
                    StyledText styledText = ((AppTypography) composer2.consume(LocalTypography.instance)).body;
                    Text.Text("Update your price, bio and subjects, or connect Stripe, on the Lumora website.", null, ((AppColors) composer2.consume(ColorSchemeKeys.instance)).secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, styledText, composer2, 6, 0, 65530);
                } else {
                    ((Composer2) composer6).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
