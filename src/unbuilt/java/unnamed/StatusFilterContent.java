/*
 * Renders one full-width row inside a box scope. The row has a swatch for each palette color, then
 * a short divider, then a size option. The swatch whose id equals selectedId is marked selected,
 * and selecting a swatch calls onSelect with that color id. The size option gets tagId and
 * selectedId, and its action is built from onDismiss and tagId. The row node is emitted by hand:
 * create or reuse the node, then set its measure policy, locals, key hash and modifier.
 */
package unnamed;

import java.util.Iterator;

import kotlin.Pair;

public final class StatusFilterContent implements ComposeFunction2 {
    /**
     * Passed to the size option and bound into its action; it is not compared against the
     * swatches.
     */
    public final int tagId;
    /**
     * A swatch whose palette id equals this value is drawn as selected.
     */
    public final int selectedId;
    public final Callback onDismiss;
    public final Callback onSelect;

    public StatusFilterContent(int tagId, int selectedId, Callback onDismiss, Callback onSelect) {
        this.tagId = tagId;
        this.selectedId = selectedId;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
    }

    @Override // unnamed.ComposeFunction2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxContentScope BoxWithConstraints = (BoxContentScope) obj;
        ComposerHandle composer = (ComposerHandle) obj2;
        int intValue = ((Integer) obj3).intValue();
        BoxWithConstraints.getClass();
        // Gets the force bit and the usual skip test (flags masked with 17 not equal to 16); when
        // it returns false, the previous output is kept.
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
            AlignmentValue alignment = BoxAlignment.ROW_ALIGNMENT;
            ModifierChain modifier = ModifierFactory.padding(SizeModifiers.fillMaxWidth(BaseModifier.INSTANCE, 1.0f), 0.0f, 4.0f, 1);
            // Horizontal arrangement with vertical alignment, kept across recompositions by
            // rememberStyle.
            MeasurePolicyRef policy = StyleDefaults.rememberStyle(Arrangements.ROW_ARRANGEMENT, alignment, composer, 54);
            // The key hash, current locals and materialized modifier are collected before the node
            // starts because they are written into it below.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValuesMap locals = composer.currentLocals();
            ModifierChain materialized = ComposeSupport.materializeModifier(composer, modifier);
            NodeFactory.COMPANION.getClass();
            // emit the row layout node, creating it when inserting
            composer.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(androidx.compose.ui.node.b.X);
            } else {
                composer.useNode();
            }
            // These setters act on the node just created or reused, so they must run after
            // createNode or useNode.
            ComposeNodeSetter.set(ComposeNodeFunctions.SET_MEASURE_POLICY, composer, policy);
            ComposeNodeSetter.set(ComposeNodeFunctions.SET_LOCALS, composer, locals);
            ComposeNodeSetter.set(ComposeNodeFunctions.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
            ComposeNodeSetter.refresh(composer);
            ComposeNodeSetter.set(ComposeNodeFunctions.SET_MODIFIER, composer, materialized);
            // Replace group around the palette loop, closed by endGroup(false) after the loop.
            composer.startReplaceGroup(-1747966582);
            Iterator it = org.zalsarel.mobile.ImageAnnotationEditorKt.colorPalette.iterator();
            while (it.hasNext()) {
                Pair color = (Pair) it.next();
                int intValue2 = ((Number) color.getFirst()).intValue();
                String name = MutableStateFactory.stringResource(((Number) color.getSecond()).intValue(), composer);
                // Only a swatch whose id equals selectedId is selected; if no palette id matches,
                // none is.
                boolean z = intValue2 == this.selectedId;
                Callback other = this.onSelect;
                // | instead of || makes both changed calls run, so each compared value is recorded
                // every time.
                boolean changed = composer.changed(other) | composer.changedInt(intValue2);
                Object remembered = composer.rememberedValue();
                EmptyKey emptyKey = EmptyMarker.EMPTY;
                // The select action is rebuilt when onSelect or the color id changes, or on first
                // composition.
                if (changed || remembered == emptyKey) {
                    remembered = new IndexedStepAction(other, intValue2, (byte) 1);
                    composer.updateRememberedValue(remembered);
                }
                org.zalsarel.mobile.ImageAnnotationEditorKt.ColorSwatch(intValue2, name, z, (Action) remembered, composer, 0);
            }
            composer.endGroup(false);
            // Divider color is the constant color with alpha set to 0.2.
            long dividerColor = Color3.withAlpha(0.2f, -4294967296L);
            MaterialParts.divider(SizeModifiers.height(BaseModifier.INSTANCE, 24.0f), 0.0f, dividerColor, composer, 390);
            // The size action is rebuilt when onDismiss or tagId changes, or on first composition.
            boolean changed2 = composer.changed(this.onDismiss) | composer.changedInt(this.tagId);
            Object remembered2 = composer.rememberedValue();
            if (changed2 || remembered2 == EmptyMarker.EMPTY) {
                remembered2 = new IndexedStepAction(this.onDismiss, this.tagId, (byte) 2);
                composer.updateRememberedValue(remembered2);
            }
            org.zalsarel.mobile.ImageAnnotationEditorKt.SizeOption(this.tagId, this.selectedId, (Action) remembered2, composer, 0);
            // Closes the row node opened by startReusableNode, after all children have been
            // emitted.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
