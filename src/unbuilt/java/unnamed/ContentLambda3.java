/*
 * Captures arguments for a composable call and, when invoked with a composer and changed flags,
 * forwards them to CoroutineHelper.render and returns Unit.
 */
package unnamed;

public final class ContentLambda3 implements ComposeFunction2 {
   public final boolean enabled;
   public final SelectCallback content;
   public final byte flags;
   public final boolean expanded;

   public ContentLambda3(boolean enabled, SelectCallback content, int flags, int expanded) {
      this.enabled = enabled;
      this.content = content;
      this.flags = (byte)flags;
      boolean isSet = false;
      if(expanded != 0) {
         isSet = true;
      }

      // Any nonzero expanded argument becomes true, and render later receives it back as 1 or 0.
      this.expanded = isSet;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // The low bit is forced on before the stored flags are passed through updateChangedFlags.
      int changed = DividerComposables.updateChangedFlags(this.flags | 1);
      CoroutineHelper.render(this.enabled, this.content, composer, changed, this.expanded ? 1 : 0);
      return Unit.INSTANCE;
   }
}
