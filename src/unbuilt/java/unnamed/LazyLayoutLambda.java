/*
 * A Callback whose invoke runs one of three layout-time actions chosen by kind, with target,
 * payload and value holding that action's captured inputs. Kind 0 prunes HashSlots entries whose
 * stored value differs from value, detaching their keys from a LayoutNodeImpl; kind 1 places
 * scrolled content at an offset clamped to the scroll range; any other kind, including the one set
 * by the ScrollableParams constructor, measures and places content under an anchored drag offset.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public final class LazyLayoutLambda implements Callback {
    public final byte kind;
    public final Object target;
    public final int value;
    public final Object payload;

    public LazyLayoutLambda(ScrollableParams params, MeasureContext context, int value) {
        // This constructor always leads to the default branch, with value as the bound passed to
        // updateBounds.
        this.kind = (byte) 2;
        this.target = params;
        this.payload = context;
        this.value = value;
    }

    @Override
    public final Object invoke(Object input) {
        byte kind = this.kind;

        switch (kind) {
            case 0: {
                SlotEntry slot = (SlotEntry) this.target;

                HashSlots slots = (HashSlots) this.payload;

                Node2 node = (Node2) input;

                // Work runs only while the slot's generation still equals value and its key equals
                // this table; otherwise the call does nothing.
                if (slot.generation != this.value) {
                    return Unit.INSTANCE;
                }

                if (EqualityKt.areEqual(slots, slot.key) && node instanceof LayoutNodeImpl) {
                    long[] controls = slots.controls;
                    int lastGroup = controls.length - 2;

                    LayoutNodeImpl nodeImpl;

                    // Walks the control bytes group by group to visit every occupied slot
                    if (lastGroup >= 0) {
                        int group = 0;

                        while (true) {
                            long word = controls[group];
                            long emptyMask = ~word << 7 & word & -9187201950435737472L;

                            if (emptyMask != -9187201950435737472L) {
                                // Every group holds 8 slots except the last, which holds 7: with
                                // controls of length 3, lastGroup is 1, group 0 gives 8 and group
                                // 1 gives 8 - 1 = 7, after which the loop stops.
                                int groupSize = 8 - ((group - lastGroup ^ -1) >>> 31);

                                for (int slotIndex = 0; slotIndex < groupSize; ++slotIndex) {
                                    long control = word & 255L;
                                    boolean remove = false;
                                    boolean detach = false;
                                    boolean occupied;

                                    // A control byte below 128 marks an occupied slot; word shifts
                                    // by 8 after each slot so its low byte is always the current
                                    // slot's control.
                                    if (control < 128L) {
                                        occupied = true;
                                    } else {
                                        occupied = false;
                                    }

                                    if (occupied) {
                                        // Slots are numbered 8 per group, so slot 3 of group 2 is
                                        // index 19 in keys and hashes.
                                        int index = (group << 3) + slotIndex;
                                        Object key = slots.keys[index];
                                        nodeImpl = (LayoutNodeImpl) node;
                                        // An entry whose hashes value equals value is kept; any
                                        // other is detached from the node's set and then removed
                                        // from the table.
                                        if (slots.hashes[index] != this.value) {
                                            remove = true;
                                            detach = true;
                                        }

                                        if (detach) {
                                            NodeSet nodes = nodeImpl.nodes;
                                            NodeOpsKt.detachNode(nodes, key, slot);
                                            // A NodeMarker key the node set no longer contains is
                                            // attached to the owners set, and it is dropped from
                                            // the slot's extraNodes when that set exists.
                                            if (key instanceof NodeMarker) {
                                                NodeMarker marker = (NodeMarker) key;
                                                if (!nodes.contains(marker)) {
                                                    NodeOpsKt.attachNode(nodeImpl.owners, marker);
                                                }

                                                NodeSet extraNodes = slot.extraNodes;
                                                if (extraNodes != null) {
                                                    extraNodes.remove(key);
                                                }
                                            }
                                        }

                                        if (remove) {
                                            // The group's bytes were copied into word before this
                                            // loop, so the rest of the group is still read from
                                            // that copy after removeAt.
                                            slots.removeAt(index);
                                        }
                                    }

                                    word >>= 8;
                                }

                                if (groupSize != 8) {
                                    break;
                                }
                            }

                            if (group == lastGroup) {
                                break;
                            }

                            ++group;
                        }
                    }

                    return Unit.INSTANCE;
                } else {
                    return Unit.INSTANCE;
                }
            }
            case 1: {
                ScrollingLayout self = (ScrollingLayout) this.target;

                MeasureContext context = (MeasureContext) this.payload;

                Placement placement = (Placement) input;

                int scroll = self.scrollState.valueState.getIntValue();

                // Scroll is clamped to 0..value: with value 300 and scroll 120 the offset is -120,
                // or 120 - 300 = -180 when reverseScrolling; a scroll of 500 is cut to 300, giving
                // -300 or 0.
                if (scroll < 0) {
                    scroll = 0;
                }

                if (scroll > this.value) {
                    scroll = this.value;
                }

                int offset = self.reverseScrolling ? scroll - this.value : -scroll;
                int xOffset = self.vertical ? 0 : offset;
                int yOffset = self.vertical ? offset : 0;

                placement.inPlace = true;
                Placement.placeWithOffset$default(placement, context, xOffset, yOffset, null, 12);
                placement.inPlace = false;

                return Unit.INSTANCE;
            }
            default: {
                ScrollableParams params = (ScrollableParams) this.target;

                MeasureContext context = (MeasureContext) this.payload;

                Placement placement = (Placement) input;

                int viewportSize = params.viewportSize;

                AnchoredDragState dragState = params.anchoredDragState;

                Density density = params.density;

                ProviderHolder holder = (ProviderHolder) params.providerRef.invoke();

                LazyMeasure measure = LazyUtilsKt.createMeasure(placement, viewportSize, density, holder != null ? holder.provider : null, false, context.layoutDirection);

                dragState.updateBounds(Orientation.Vertical, measure, this.value, context.maxSize);
                // The drag offset is negated and rounded to whole pixels, so an offset of 42.6
                // places content at y = -43.
                Placement.placeAt(placement, context, 0, Math.round(-dragState.offset.getFloatValue()));

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor: kind picks the branch, and target and payload must be of the types that
     * branch casts them to.
     */
    public LazyLayoutLambda(byte kind, int value, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.payload = payload;
    }
}
