/*
 * Turns each value it receives into a constraint state through the controller and sends that state
 * to the target, which is cast to ChannelSubscriber.
 */
package unnamed;

public final class ConstraintObserver {
   public final androidx.work.impl.constraints.controllers.a controller;
   public final Target target;

   public ConstraintObserver(androidx.work.impl.constraints.controllers.a controller, Target target) {
      this.controller = controller;
      this.target = target;
   }

   public final void update(Object t) {
      androidx.work.impl.constraints.controllers.a controller = this.controller;
      ConstraintState state;
      // When controller.d accepts t, the state carries controller.c(). Otherwise the shared
      // Unconstrained instance is sent.
      if (controller.d(t)) {
         state = new Constrained(controller.c());
      } else {
         state = Unconstrained.INSTANCE;
      }

      ((ChannelSubscriber)this.target).send(state);
   }
}
