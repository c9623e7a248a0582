/*
 * Deferred action that applies a stored index to a stored target: kind 0 calls remove(index) on a
 * Z.u_2, and kind 1 calls f(index) on a state object.
 */
package availability;

import P.a0_2;
import P.g0_2;

public final class IndexAction implements x2.a_2 {
   public final int kind;
   public final int index;
   public final Object target;

   public IndexAction(Z.u_2 items, int index) {
      this.kind = 0;
      this.target = items;
      this.index = index;
   }

   public IndexAction(a0_2 state, int index) {
      this.kind = 1;
      this.index = index;
      this.target = state;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            ((Z.u_2)this.target).remove(this.index);
            break;
         // The a0_2 given to the second constructor is cast to g0_2 here before f is called.
         default:
            ((g0_2)this.target).f(this.index);
      }

      return k2.z_2.a;
   }
}
