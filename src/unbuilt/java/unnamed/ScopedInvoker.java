/*
 * Stores every argument of a ScopedContent.render call, so the render can be re-run later as a
 * two-argument function that receives a composer.
 */
package unnamed;

public final class ScopedInvoker implements TwoArgFunction {
   public final Modifier scope;
   public final boolean ignoreErrors;
   public final boolean lazyStart;
   public final Controller controller;
   public final Sink source;
   public final Dispatcher dispatcher;
   public final int mode;

   public ScopedInvoker(Modifier scope, boolean ignoreErrors, boolean lazyStart, Controller controller, Sink source, Dispatcher dispatcher, int mode) {
      this.scope = scope;
      this.ignoreErrors = ignoreErrors;
      this.lazyStart = lazyStart;
      this.controller = controller;
      this.source = source;
      this.dispatcher = dispatcher;
      this.mode = mode;
   }

   /**
    * changedArg is ignored, and the flags come only from the stored mode.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // The mode is ORed with 1 before update, so the value passed always has its lowest bit set;
      // for example, mode 6 is passed as 7.
      int flags = RecomposeFlags.update(this.mode | 1);
      ScopedContent.render(this.scope, this.ignoreErrors, this.lazyStart, this.controller, this.source, this.dispatcher, composer, flags);
      // Returns Unit to fill the function's Object result.
      return Unit.INSTANCE;
   }
}
