/*
 * Casts its three arguments to a modifier, a composer and an int of flags, and fills in missing
 * flag bits. It then either runs the body or calls composer.S(). The body wraps the modifier with
 * a StateFilter kept between calls. Between composer.b0() and composer.p(true), it pushes a
 * measure policy, the local state, a composite key and the materialized modifier through
 * ComposerApplier and ComposerEmitter. It then calls g.b with the stored colour, style and
 * content.
 */
package unnamed;

public final class DialogContentFunction implements ComposeFunction {
    public final ErrorState state;
    public final long contentColor;
    public final TextStyle shape;
    public final ComposableFunction2 content;

    public DialogContentFunction(DefaultErrorState state, long contentColor, TextStyle shape, ComposableFunction2 content) {
        this.state = state;
        this.contentColor = contentColor;
        this.shape = shape;
        this.content = content;
    }

    @Override
    public final Object invoke(Object modifierObject, Object composerObject, Object flagsObject) {
        Modifier modifier = (Modifier) modifierObject;
        Composer composer = (Composer) composerObject;
        int flags = ((Number) flagsObject).intValue();
        // Bits 2 and 4 are filled in only when neither is set: 4 when composer.f(modifier) is
        // true, 2 otherwise; flags 0 with a false result becomes 2.
        if ((flags & 6) == 0) {
            flags |= composer.f(modifier) ? 4 : 2;
        }
        if (composer.P(flags & 1, (flags & 19) != 18)) {
            ErrorState photoSectionState = this.state;
            boolean changed = composer.f(photoSectionState);
            Object rememberedValue = composer.M();
            // A new StateFilter is built and passed to composer.i0 only when composer.f(state) is
            // true or composer.M() returns ComposableDefaults.EMPTY; otherwise the stored instance
            // is reused.
            if (changed || rememberedValue == ComposableDefaults.EMPTY) {
                rememberedValue = new StateFilter(photoSectionState, (byte) 1);
                composer.i0(rememberedValue);
            }
            Modifier filteredModifier = y2.E(modifier, (Filter) rememberedValue);
            IntrinsicMeasurePolicy measurePolicy = TransitionUtilsKt.resolveTransition(ComposeConstants.DEFAULT_ALIGNMENT, false);
            int compositeKey = SizeUtils.compositeKeyOf(composer);
            CompositionLocalState localState = composer.l();
            Modifier materializedModifier = ModifierUtils.materialize(composer, filteredModifier);
            UiNodeCompanion.INSTANCE.getClass();
            composer.b0();
            if (composer.S) {
                composer.k(androidx.compose.ui.node.b.X);
            } else {
                composer.l0();
            }
            ComposerApplier.update(ComposeConstants.SET_MEASURE_POLICY, composer, measurePolicy);
            ComposerApplier.update(ComposeConstants.SET_LOCAL_STATE, composer, localState);
            ComposeKey compositeKeySetter = ComposeConstants.SET_COMPOSITE_KEY;
            // The composite key is written only when composer.S is set or the value from
            // composer.M() differs from it.
            if (composer.S || !ObjectEquality.equal(composer.M(), compositeKey)) {
                ComposerEmitter.setCompositeKey(compositeKey, composer, compositeKey, compositeKeySetter);
            }
            ComposerApplier.update(ComposeConstants.SET_MODIFIER, composer, materializedModifier);
            androidx.compose.material3.internal.g.b(this.contentColor, this.shape, this.content, composer, 0);
            composer.p(true);
        } else {
            composer.S();
        }
        return Unit.a;
    }
}
