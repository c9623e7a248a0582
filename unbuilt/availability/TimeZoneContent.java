/*
 * Composable callback that stores a zone, a dismiss callback, a Function1 and flags. When invoked,
 * it reruns one of two AvailabilityScreenKt screen pieces with these values and the composer it
 * receives.
 */
package availability;

import androidx.compose.runtime.Composer;

import java.time.ZoneId;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0 draws AddTimeOffDialog and any other kind draws TimeZonePicker, both with the same arguments.
 */
public final class TimeZoneContent implements x2.d_2 {
   public final int kind;
   public final ZoneId zone;
   public final x2.a_2 onDismiss;
   public final Function1 block;
   public final int flags;

   public TimeZoneContent(ZoneId zone, x2.a_2 onDismiss, Function1 block, int flags, int kind) {
      this.kind = kind;
      this.zone = zone;
      this.onDismiss = onDismiss;
      this.block = block;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      int updatedFlags;
      switch(this.kind) {
         case 0:
            // Both branches force the lowest bit of flags on before P.d_2.b0, so flags 0 are
            // passed as 1 and flags 3 stay 3.
            updatedFlags = P.d_2.b0(this.flags | 1);
            AvailabilityScreenKt.AddTimeOffDialog(this.zone, this.onDismiss, this.block, composer, updatedFlags);
            break;
         default:
            updatedFlags = P.d_2.b0(this.flags | 1);
            AvailabilityScreenKt.TimeZonePicker(this.zone, this.onDismiss, this.block, composer, updatedFlags);
      }

      return k2.z_2.a;
   }
}
