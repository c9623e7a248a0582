/*
 * Composable callback that reruns one screen piece with two stored x2.a_2 callbacks and the
 * composer it is handed. Kinds 0 and 1 call AvailabilityScreenKt.SetupChecklist, and any other
 * kind calls the shaded protobuf g_2.i, all with the same arguments.
 */
package availability;

import androidx.compose.runtime.Composer;

public final class ComposeBlock implements x2.d_2 {
   public final int kind;
   public final x2.a_2 first;
   public final x2.a_2 second;
   public final int flags;

   public ComposeBlock(x2.a_2 first, x2.a_2 second, int flags, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      int updatedFlags;
      switch(this.kind) {
         case 0:
            // The stored flags get their lowest bit forced on before going through P.d_2.b0, so
            // flags 6 become 7 and flags 7 stay 7.
            updatedFlags = P.d_2.b0(this.flags | 1);
            AvailabilityScreenKt.SetupChecklist(this.first, this.second, composer, updatedFlags);
            break;
         // Kinds 0 and 1 both route to SetupChecklist with identical arguments.
         case 1:
            updatedFlags = P.d_2.b0(this.flags | 1);
            AvailabilityScreenKt.SetupChecklist(this.first, this.second, composer, updatedFlags);
            break;
         default:
            updatedFlags = P.d_2.b0(this.flags | 1);
            com.google.crypto.tink.shaded.protobuf.g_2.i(this.first, this.second, composer, updatedFlags);
      }

      return k2.z_2.a;
   }
}
