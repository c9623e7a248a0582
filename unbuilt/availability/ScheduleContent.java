/*
 * Composable content for a control whose action is a BookingAction built from the selection,
 * scope, dismissed and query states, the zone, the zone callback and the repository. The control
 * is enabled only while selection.d() holds a date and dismissed is false. Its inner content is a
 * StateContent of kind 9 over dismissed.
 */
package availability;

import M.D3_2;
import M.a2_2;

import P.c0_2;

import androidx.compose.runtime.Composer;

import java.time.ZoneId;

import kotlin.jvm.functions.Function1;

import app.auth.AuthRepository;

import app.lessons.BookingAction;

import app.notifications.StateContent;

public final class ScheduleContent implements x2.d_2 {
   public final a2_2 selection;
   public final N2.e_2 scope;
   public final AuthRepository repository;
   public final ZoneId zone;
   public final Function1 onZoneSelected;
   public final c0_2 dismissed;
   public final c0_2 query;

   public ScheduleContent(a2_2 selection, N2.e_2 scope, c0_2 dismissed, c0_2 query, ZoneId zone, Function1 onZoneSelected, AuthRepository repository) {
      this.selection = selection;
      this.scope = scope;
      this.repository = repository;
      this.zone = zone;
      this.onZoneSelected = onZoneSelected;
      this.dismissed = dismissed;
      this.query = query;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      P.p_2 skippingComposer;
      if((((Number)changed).intValue() & 3) == 2 && (skippingComposer = (P.p_2)composer).z()) {
         skippingComposer.M();
      } else {
         Long selectedDate = this.selection.d();
         // For example, a non-null date with dismissed true still disables the control, and a null
         // date disables it whatever dismissed holds.
         boolean enabled = selectedDate != null && !(Boolean)this.dismissed.getValue();
         P.p_2 currentComposer = (P.p_2)composer;
         currentComposer.S(-685731988);
         // The non-short-circuit | makes every f and h check run, even after one of them has
         // reported true.
         boolean inputsChanged = currentComposer.f(this.selection) | currentComposer.h(this.scope) | currentComposer.h(this.repository);
         inputsChanged = inputsChanged | currentComposer.h(this.zone) | currentComposer.f(this.onZoneSelected);
         Object remembered = currentComposer.I();
         // Rebuild the confirm action only when one of its inputs changed
         if(inputsChanged || remembered == P.l_2.a) {
            remembered = new BookingAction(this.selection, this.scope, this.dismissed, this.query, this.zone, this.onZoneSelected, this.repository);
            currentComposer.c0(remembered);
         }

         x2.a_2 onConfirm = (x2.a_2)remembered;
         currentComposer.p(false);
         // onConfirm goes in as the first argument and enabled as the third. The content lambda is
         // wrapped by X.b_2.c with the number 281691148 and the composer.
         D3_2.j(onConfirm, null, enabled, null, null, null, null, null, null, X.b_2.c(281691148, new StateContent(this.dismissed, 9), currentComposer), currentComposer, 805306368, 506);
      }

      return k2.z_2.a;
   }
}
