/*
 * Packs three composable bodies into one class, picked by the kind byte that each constructor
 * fixes: kind 0 draws box content, optionally constrained to a packed size; kind 1 draws an icon
 * with a description and tint; any other kind draws a scrim. The long field holds the packed size
 * for kind 0 and a color for the other two kinds. The object field holds the matching modifier,
 * description or color source. invoke receives the Composer and the changed flags as its two
 * arguments.
 */
package unnamed;

@SuppressWarnings("unchecked")
public final class ComposeLambda2 implements ComposeFunction2 {
    public final byte kind;
    public final long size;
    public final Object content;

    /**
     * Kind 0 constructor: colorFilter is stored as the packed size and later read with
     * PackedSizes.width and PackedSizes.height.
     */
    public ComposeLambda2(long colorFilter, Modifier modifier) {
        this.kind = 0;
        this.size = colorFilter;
        this.content = modifier;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        UnitValue unit = UnitValue.INSTANCE;
        Object content = this.content;
        long size = this.size;
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) content;
                Composer composer = (Composer) arg1;
                int changed = (Integer) arg2;
                // Runs the body unless the composer reports that it may skip; when it skips,
                // skipToGroupEnd keeps the output of the earlier run.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Only a size other than this constant gets a sized layout node. The two
                    // branches use different replace-group keys, so their slot contents are never
                    // mixed.
                    if (size != 9205357640488583168L) {
                        composer.startReplaceGroup(-1244013944);
                        Modifier sizeModifier = SizeModifiers.sizeIn(
                                modifier,
                                PackedSizes.width(size),
                                PackedSizes.height(size),
                                0.0f,
                                0.0f, 12);
                        AlignmentValue alignment = CompositionLocalProvider.boxMeasurePolicy(
                                BoxAlignment.topStart, false);
                        int hash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap compositionLocalMap = composer.currentLocalMap();
                        Modifier modifier2 = CloseUtilKt.materializeModifier(composer, sizeModifier);
                        // The node steps run in this order: open the node group, then create the
                        // node on first insertion or reuse the existing one, then set the measure
                        // policy, local map, key hash and modifier before the children render.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(androidx.compose.ui.node.b.X);
                        } else {
                            composer.useNode();
                        }

                        NodeOpsKt.setNodeValue(ComposeNodeFunctions.setMeasurePolicy, composer, alignment);
                        NodeOpsKt.setNodeValue(ComposeNodeFunctions.setLocalMap, composer, compositionLocalMap);
                        NodeOpsKt.setNodeValue(ComposeNodeFunctions.setCompositeKeyHash, composer, Integer.valueOf(hash));
                        NodeOpsKt.updateKeyHash(composer);
                        NodeOpsKt.setNodeValue(ComposeNodeFunctions.setModifier, composer, modifier2);
                        BoxContent.render(0, 1, composer, (Modifier) null);
                        // The first endGroup closes the node opened by startReusableNode, and the
                        // second closes the replace group.
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1243644858);
                        BoxContent.render(0, 0, composer, modifier);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            case 1: {
                String contentDescription = (String) content;
                Composer composer = (Composer) arg1;
                int changed = (Integer) arg2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconComposables.icon(
                            StringResources.iconVector(),
                            contentDescription,
                            null,
                            size,
                            composer,
                            0,
                            4);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
            default: {
                ColorSource content2 = (ColorSource) content;
                Composer composer = (Composer) arg1;
                // Kind 2 ignores the changed flags and always calls scrim, passing only bit 0
                // through updateChangedFlags.
                StringResources.scrim(content2, size, composer, DividerComposables.updateChangedFlags(1));
                return unit;
            }
        }
    }

    /**
     * The kind parameter is not used; this constructor always sets kind 2.
     */
    public ComposeLambda2(ColorSource contentColor, long scrimColor, int kind) {
        this.kind = 2;
        this.content = contentColor;
        this.size = scrimColor;
    }

    public ComposeLambda2(String contentDescription, long contentColor) {
        this.kind = 1;
        this.content = contentDescription;
        this.size = contentColor;
    }
}
