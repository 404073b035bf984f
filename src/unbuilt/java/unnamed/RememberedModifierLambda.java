/*
 * Builds a modifier during composition. The incoming Modifier gets locals for the stored source
 * and a remembered interaction holder, then is chained with a ModifierLambda that carries the
 * stored selected, enabled, style and click callback. The holder lives in a composer slot, so
 * recompositions of this group reuse it.
 */
package unnamed;

public final class RememberedModifierLambda implements ComposableFunction3 {

    public final NoteFileSource source;
    public final boolean selected;
    public final boolean enabled;
    public final LocalStyle style;
    public final Callback onClick;

    public RememberedModifierLambda(NoteFileSource noteFileSource, boolean z, boolean z2, LocalStyle localStyle, Callback callback) {
        this.source = noteFileSource;
        this.selected = z;
        this.enabled = z2;
        this.style = localStyle;
        this.onClick = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer2 = (Composer) obj2;
        ((Number) obj3).intValue();
        // The group opened here is closed by composer2.end(false) just before returning, and the
        // remembered slot belongs to it.
        composer2.startReplaceGroup(-1525724089);
        Object objM = composer2.rememberedValue();
        // On first composition the slot holds the empty sentinel, so a new holder is created and
        // stored; later passes skip this and reuse it.
        if (objM == ComposableDefaults.empty) {
            objM = new ReadSinkImpl();
            composer2.updateRememberedValue(objM);
        }
        InteractionHolder interactionHolder = (InteractionHolder) objM;
        Modifier modifierWithLocals = ApplierHelperKt.provideLocals(IconCatalog.defaultIcon, interactionHolder, this.source);
        LocalStyle style = this.style;
        Callback onClick = this.onClick;
        boolean selected = this.selected;
        boolean enabled = this.enabled;
        // The same holder given to provideLocals goes in here, so both links of the chain share
        // one interaction state.
        Modifier modifierThen = modifierWithLocals.then(new ModifierLambda(selected, interactionHolder, null, false, enabled, style, onClick));
        composer2.end(false);
        return modifierThen;
    }
}
