/*
 * Implements a two-argument composable function: invoke receives the composer and an Integer of
 * changed flags and always returns the unit value. The kind byte picks one of thirteen branches.
 * Nine of them emit one layout node around content, using a row, column or box measure policy plus
 * a modifier. Each of those runs the same emit sequence: start a reusable node, create it when
 * inserting or reuse it otherwise, apply the node setters, run content and close the node. Kind 5
 * calls content with no node of its own, and kinds 8, 9 and 11 hand content to other composables.
 */
package unnamed;

/** Composable slot lambda; {@link #kind} selects the layout that wraps {@link #content}. */
public final class ComposeSlotLambda implements ComposeFunction2 {
    /**
     * Read only in invoke; values 0 to 11 each have their own branch, and any other value,
     * negative ones included, takes the default branch.
     */
    public final byte kind;
    /**
     * The wrapped slot body. Branches call it either directly through c or through
     * Strings.invokeAndEnd, or pass it on whole to another composable.
     */
    public final androidx.compose.runtime.internal.a content;

    public ComposeSlotLambda(final androidx.compose.runtime.internal.a content, byte kind) {
        this.kind = kind;
        this.content = content;
    }

    /**
     * Gives the same result as the two-argument constructor; the int argument is discarded.
     */
    public ComposeSlotLambda(
            final androidx.compose.runtime.internal.a content, int ignored, byte kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Object value;
        final byte kind = this.kind;
        // These shared values are fetched before the switch for every kind, and each branch uses
        // only the ones it needs.
        final VerticalArrangement arrangement = Arrangements.verticalArrangement;
        final ModifierCompanion companion = ModifierCompanion.INSTANCE;
        final NodeFactory root = androidx.compose.ui.node.b.X;
        final UnitValue unit = UnitValue.INSTANCE;
        final androidx.compose.runtime.internal.a content = this.content;
        // Both casts throw ClassCastException if the caller passes anything other than a
        // UiComposer and an Integer.
        final UiComposer composer = (UiComposer) p0;
        final Integer flags = (Integer) p1;
        switch (kind) {
            case 0: {
                final int changed = flags;
                // The skip test passes the low bit of the flags and whether the low two bits
                // differ from 2. For example, flags 2 give 0 and false, while flags 3 give 1 and
                // true. When shouldExecute returns false, the branch emits nothing and calls
                // skipToGroupEnd instead.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    final VerticalAlignment alignment = Alignments.centerVertically;
                    final RowLayoutPolicy style =
                            RowLayouts.measurePolicy(Arrangements.horizontalArrangement, alignment, composer, 54);
                    // Long.hashCode folds the 64-bit composite key to an int by XORing its high
                    // and low halves; the int is then boxed and stored on the node.
                    final int keyHash = Long.hashCode(composer.compositeKeyHash);
                    LocalValuesMap localMap = composer.currentLocalMap();
                    // Only the bare modifier companion is materialized, so this row carries no
                    // size, weight or tag modifier.
                    UiModifier modifier = ComposedModifiers.materialize(composer, companion);
                    UiNode.COMPANION.getClass();
                    // The node is started, then either created from the root factory when the
                    // composer is inserting or reused otherwise. Only after that do the setters
                    // below run, so they target this node.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(root);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, style);
                    NodeUpdater.set(UiNodeSetters.setLocalMap, composer, localMap);
                    Integer num = keyHash;
                    NodeUpdater.set(UiNodeSetters.setKeyHash, composer, num);
                    // commitKeyHash comes after the key-hash setter and before the modifier
                    // setter, and every node-emitting branch keeps this order.
                    NodeUpdater.commitKeyHash(composer);
                    NodeUpdater.set(UiNodeSetters.setModifier, composer, modifier);
                    // Content receives the row scope object with flags 6, and end(true) then
                    // closes the node opened by startReusableNode.
                    content.c(RowScopeImpl.INSTANCE, composer, 6);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                value = unit;
                break;
            }
            case 1: {
                final int changed = flags;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    final ColumnLayoutPolicy layout =
                            ColumnLayouts.measurePolicy(arrangement, Alignments.start, composer, 0);
                    final int keyHash = Long.hashCode(composer.compositeKeyHash);
                    LocalValuesMap localMap = composer.currentLocalMap();
                    UiModifier modifier = ComposedModifiers.materialize(composer, companion);
                    UiNode.COMPANION.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(root);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, layout);
                    NodeUpdater.set(UiNodeSetters.setLocalMap, composer, localMap);
                    Integer num = keyHash;
                    NodeUpdater.set(UiNodeSetters.setKeyHash, composer, num);
                    NodeUpdater.commitKeyHash(composer);
                    NodeUpdater.set(UiNodeSetters.setModifier, composer, modifier);
                    // Content receives the column scope with flags 6, just before end(true).
                    content.c(ColumnScopeImpl.INSTANCE, composer, 6);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                value = unit;
                break;
            }
            case 2: {
                final int changed = flags;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Builds a box policy aligned bottomStart. Unlike kinds 0 and 1, this branch
                    // hands the content call and the node closing to Strings.invokeAndEnd.
                    final BoxLayoutPolicy alignment = BoxLayouts.measurePolicy(Alignments.bottomStart, false);
                    final int keyHash = Long.hashCode(composer.compositeKeyHash);
                    LocalValuesMap localMap = composer.currentLocalMap();
                    UiModifier modifier = ComposedModifiers.materialize(composer, companion);
                    UiNode.COMPANION.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(root);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, alignment);
                    NodeUpdater.set(UiNodeSetters.setLocalMap, composer, localMap);
                    Integer num = keyHash;
                    NodeUpdater.set(UiNodeSetters.setKeyHash, composer, num);
                    NodeUpdater.commitKeyHash(composer);
                    NodeUpdater.set(UiNodeSetters.setModifier, composer, modifier);
                    // Passes 0 and true to invokeAndEnd; the same call closes every box branch and
                    // kind 7.
                    Strings.invokeAndEnd(0, content, composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                value = unit;
                break;
            }
            case 3: {
                final int changed = flags;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // A weight modifier of 1.0 with true is built fresh on each execution and
                    // materialized in place of the companion. This box therefore differs from kind
                    // 2 in its modifier and in its topStart alignment.
                    final WeightModifier flagElement = new WeightModifier(1.0f, true);
                    BoxLayoutPolicy alignment = BoxLayouts.measurePolicy(Alignments.topStart, false);
                    final int keyHash = Long.hashCode(composer.compositeKeyHash);
                    LocalValuesMap localMap = composer.currentLocalMap();
                    UiModifier modifier = ComposedModifiers.materialize(composer, flagElement);
                    UiNode.COMPANION.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(root);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, alignment);
                    NodeUpdater.set(UiNodeSetters.setLocalMap, composer, localMap);
                    Integer num = keyHash;
                    NodeUpdater.set(UiNodeSetters.setKeyHash, composer, num);
                    NodeUpdater.commitKeyHash(composer);
                    NodeUpdater.set(UiNodeSetters.setModifier, composer, modifier);
                    Strings.invokeAndEnd(0, content, composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                value = unit;
                break;
            }
            case 4: {
                final int changed = flags;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Puts a 56 by 56 size modifier on a centered box.
                    UiModifier sized = SizeModifiers.size(companion, 56.0f, 56.0f);
                    BoxLayoutPolicy alignment = BoxLayouts.measurePolicy(Alignments.center, false);
                    final int keyHash = Long.hashCode(composer.compositeKeyHash);
                    LocalValuesMap localMap = composer.currentLocalMap();
                    UiModifier modifier = ComposedModifiers.materialize(composer, sized);
                    UiNode.COMPANION.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(root);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, alignment);
                    NodeUpdater.set(UiNodeSetters.setLocalMap, composer, localMap);
                    Integer num = keyHash;
                    NodeUpdater.set(UiNodeSetters.setKeyHash, composer, num);
                    NodeUpdater.commitKeyHash(composer);
                    NodeUpdater.set(UiNodeSetters.setModifier, composer, modifier);
                    Strings.invokeAndEnd(0, content, composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                value = unit;
                break;
            }
            case 5: {
                final int changed = flags;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // No layout node is emitted here: content runs directly in SlotScope with
                    // flags 6, so any nodes come from content itself.
                    content.c(SlotScope.INSTANCE, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                value = unit;
                break;
            }
            case 6: {
                final int changed = flags;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The 40 by 40 size is packed into one long by ArrowUpIcons.packSize, then
                    // unpacked through PackedSize to feed fixedSize. The box is then centered like
                    // kind 4.
                    long size = ArrowUpIcons.packSize(40.0f, 40.0f);
                    UiModifier sized =
                            SizeModifiers.fixedSize(companion, PackedSize.width(size), PackedSize.height(size));
                    BoxLayoutPolicy alignment = BoxLayouts.measurePolicy(Alignments.center, false);
                    final int keyHash = Long.hashCode(composer.compositeKeyHash);
                    LocalValuesMap localMap = composer.currentLocalMap();
                    UiModifier modifier = ComposedModifiers.materialize(composer, sized);
                    UiNode.COMPANION.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(root);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, alignment);
                    NodeUpdater.set(UiNodeSetters.setLocalMap, composer, localMap);
                    Integer num = keyHash;
                    NodeUpdater.set(UiNodeSetters.setKeyHash, composer, num);
                    NodeUpdater.commitKeyHash(composer);
                    NodeUpdater.set(UiNodeSetters.setModifier, composer, modifier);
                    Strings.invokeAndEnd(0, content, composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                value = unit;
                break;
            }
            case 7: {
                final int changed = flags;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    final ColumnLayoutPolicy layout =
                            ColumnLayouts.measurePolicy(arrangement, Alignments.start, composer, 0);
                    final int keyHash = Long.hashCode(composer.compositeKeyHash);
                    LocalValuesMap localMap = composer.currentLocalMap();
                    UiModifier modifier = ComposedModifiers.materialize(composer, companion);
                    UiNode.COMPANION.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(root);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, layout);
                    NodeUpdater.set(UiNodeSetters.setLocalMap, composer, localMap);
                    Integer num = keyHash;
                    NodeUpdater.set(UiNodeSetters.setKeyHash, composer, num);
                    NodeUpdater.commitKeyHash(composer);
                    NodeUpdater.set(UiNodeSetters.setModifier, composer, modifier);
                    Strings.invokeAndEnd(0, content, composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                value = unit;
                break;
            }
            case 8:
                // Kinds 8, 9 and 11 only null-check the incoming flags and ignore their value,
                // always passing updateChangedFlags(7). These kinds emit no node here and never
                // consult shouldExecute.
                flags.getClass();
                ContentHost.host(content, composer, DividerComposables.updateChangedFlags(7));
                value = unit;
                break;
            case 9:
                flags.getClass();
                // Wraps content in the AppTheme composable with the same fixed flags.
                org.zalsarel.mobile.Composables.AppTheme(
                        content, composer, DividerComposables.updateChangedFlags(7));
                value = unit;
                break;
            case 10: {
                final int changed = flags;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Applies a minimum-size modifier with 24 as the first dimension and 0 as the
                    // second; the trailing 2 is passed as given.
                    UiModifier sized = SizeModifiers.minSize(companion, 24.0f, 0.0f, 2);
                    BoxLayoutPolicy alignment = BoxLayouts.measurePolicy(Alignments.topStart, false);
                    final int keyHash = Long.hashCode(composer.compositeKeyHash);
                    LocalValuesMap localMap = composer.currentLocalMap();
                    UiModifier modifier = ComposedModifiers.materialize(composer, sized);
                    UiNode.COMPANION.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(root);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, alignment);
                    NodeUpdater.set(UiNodeSetters.setLocalMap, composer, localMap);
                    Integer num = keyHash;
                    NodeUpdater.set(UiNodeSetters.setKeyHash, composer, num);
                    NodeUpdater.commitKeyHash(composer);
                    NodeUpdater.set(UiNodeSetters.setModifier, composer, modifier);
                    Strings.invokeAndEnd(0, content, composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                value = unit;
                break;
            }
            case 11:
                flags.getClass();
                // Works like kind 8 but hosts content in ContentScaffold.
                ContentScaffold.host(content, composer, DividerComposables.updateChangedFlags(7));
                value = unit;
                break;
            default: {
                final int changed = flags;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // This fallback serves any unlisted kind. It tags the modifier with
                    // "Container" and is the only branch that passes true as the second
                    // measurePolicy argument.
                    UiModifier tagged = TagModifiers.tag(companion, "Container");
                    BoxLayoutPolicy alignment = BoxLayouts.measurePolicy(Alignments.topStart, true);
                    final int keyHash = Long.hashCode(composer.compositeKeyHash);
                    LocalValuesMap localMap = composer.currentLocalMap();
                    UiModifier modifier = ComposedModifiers.materialize(composer, tagged);
                    UiNode.COMPANION.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(root);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, alignment);
                    NodeUpdater.set(UiNodeSetters.setLocalMap, composer, localMap);
                    Integer num = keyHash;
                    NodeUpdater.set(UiNodeSetters.setKeyHash, composer, num);
                    NodeUpdater.commitKeyHash(composer);
                    NodeUpdater.set(UiNodeSetters.setModifier, composer, modifier);
                    Strings.invokeAndEnd(0, content, composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                value = unit;
                break;
            }
        }
        // Every branch assigns the shared unit value, so invoke never returns anything else.
        return value;
    }
}
