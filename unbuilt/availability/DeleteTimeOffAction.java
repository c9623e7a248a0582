/*
 * Keeps a scope, repository, time-off entry and item list from construction, and on each invoke
 * hands all but the scope to a new RemoveTimeOffAction.
 */
package availability;

import app.auth.AuthRepository;

import app.data.model.TimeOff;

/**
 * Deletes one time-off entry by launching RemoveTimeOffAction in scope. invoke itself returns at
 * once.
 */
public final class DeleteTimeOffAction implements x2.a_2 {
   public final N2.e_2 scope;
   public final AuthRepository repository;
   public final TimeOff timeOff;
   public final Z.u_2 items;

   public DeleteTimeOffAction(N2.e_2 scope, AuthRepository repository, TimeOff timeOff, Z.u_2 items) {
      this.scope = scope;
      this.repository = repository;
      this.timeOff = timeOff;
      this.items = items;
   }

   @Override
   public final Object invoke() {
      // Each invoke builds a fresh action, so repeated calls launch separate removals of the same
      // entry.
      RemoveTimeOffAction removeAction = new RemoveTimeOffAction(this.repository, this.timeOff, this.items, null);
      I2.B_2.w(this.scope, null, null, removeAction, 3);
      return k2.z_2.a;
   }
}
