/*
 * Composes one layout node whose modifier carries a callback built from the error state content,
 * measured with the policy resolveTransition gives for ComposeConstants.boxAlignment. Inside that
 * node it calls g.b with packedSize, style and innerContent. The callback is remembered across
 * recompositions and rebuilt only when content changes. Node setup keeps a fixed order: open the
 * node, apply measure policy, locals, key hash and modifier, emit children, then end.
 */
package unnamed;

public final class ScaffoldContent implements ComposableFunction2 {
   public final ErrorState content;
   public final long packedSize;
   public final TextStyle style;
   public final ComposableFunction2 innerContent;

   public ScaffoldContent(ErrorStateValue content, long packedSize, TextStyle style, ComposableFunction2 innerContent) {
      this.content = content;
      this.packedSize = packedSize;
      this.style = style;
      this.innerContent = innerContent;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // shouldExecute reads the low bits of changed to decide whether to run the body or skip to
      // the group end.
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         ErrorState content = this.content;
         boolean contentChanged = composer.changed(content);
         Object callback = composer.rememberedValue();
         // The callback is rebuilt only when content changed or the slot still holds the
         // ComposableDefaults.empty sentinel, so unchanged recompositions reuse the same object.
         if (contentChanged || callback == ComposableDefaults.empty) {
            callback = new StateReaderLambda(content, (byte) 2);
            composer.updateRememberedValue(callback);
         }

         Modifier modifier = Closeables.withCallback(IconCatalog.base, (Filter)callback);
         IntrinsicMeasurePolicy policy = TransitionUtilsKt.resolveTransition(ComposeConstants.boxAlignment, false);
         int keyHash = SizeUtils.currentKeyHash(composer);
         CompositionLocalState locals = composer.currentLocals();
         Modifier materialized = ModifierUtils.materialize(composer, modifier);
         UiNodeFactory.companion.getClass();
         composer.startNode();
         // A new node is created on first insertion; otherwise the existing node at this position
         // is reused.
         if (composer.inserting) {
            composer.createNode(androidx.compose.ui.node.b.X);
         } else {
            composer.useNode();
         }

         ComposerApplier.set(ComposeConstants.setMeasurePolicy, composer, policy);
         ComposerApplier.set(ComposeConstants.setLocals, composer, locals);
         ComposeKey keyHashSetter = ComposeConstants.setKeyHash;
         // The key hash is written only when inserting or when it differs from the remembered
         // value, which skips redundant updates.
         if (composer.inserting || !ObjectEquality.areEqual(composer.rememberedValue(), keyHash)) {
            ComposerEmitter.updateKeyHash(keyHash, composer, keyHash, keyHashSetter);
         }

         ComposerApplier.set(ComposeConstants.setModifier, composer, materialized);
         androidx.compose.material3.internal.g.b(this.packedSize, this.style, this.innerContent, composer, 0);
         // Pairs with startNode above.
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
