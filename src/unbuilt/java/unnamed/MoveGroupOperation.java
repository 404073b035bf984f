/*
 * Moves the group found a given number of siblings after the writer's current group so that it
 * sits at the current group, with the skipped siblings following it. It opens room before the
 * current group and copies the group records and their slot data there. It then re-points data
 * anchors and Anchor objects and removes the old copy of the records and slots. It fails while the
 * writer is inserting, on a negative offset, or when the offset passes the parent's end; an offset
 * of zero changes nothing.
 */
package unnamed;

import java.util.ArrayList;

public final class MoveGroupOperation extends Operation {
    /**
     * Declares one int argument, no object arguments and code 2.
     */
    public static final MoveGroupOperation INSTANCE = new MoveGroupOperation(1, 0, 2);

    @Override
    public final void execute(OperationArgs reader, NodeApplier applier, SlotWriter writer, RememberManager rememberManager, OperationErrorContext errorContext) {
        int offset = reader.getInt(0);
        if (writer.insertCount != 0) {
            RuntimeErrors.fail("Cannot move a group while inserting");
        }

        if (offset < 0) {
            RuntimeErrors.fail("Parameter offset is out of bounds");
        }

        if (offset != 0) {
            int current = writer.currentGroup;
            int parent = writer.parent;
            int parentEnd = writer.currentGroupEnd;
            int groupToMove = current;
            int[] groups;
            // Skip forward over the sibling groups to reach the group being moved
            while (true) {
                groups = writer.groups;
                if (offset <= 0) {
                    break;
                }
                // Each group record has five ints, and field 3 holds the group's size in groups,
                // so adding it jumps to the next sibling. Example: from group 10 with sizes 3 and
                // 1, an offset of 2 reaches 10, then 13, then 14.
                groupToMove += groups[writer.groupIndexToAddress(groupToMove) * 5 + 3];
                if (groupToMove > parentEnd) {
                    RuntimeErrors.fail("Parameter offset is out of bounds");
                }
                offset--;
            }

            int moveLen = groups[writer.groupIndexToAddress(groupToMove) * 5 + 3];
            // The destination is read before inserting, because the insertion that follows changes
            // addresses.
            int destinationSlot = writer.dataIndex(writer.groups, writer.groupIndexToAddress(writer.currentGroup));
            int dataStart = writer.dataIndex(writer.groups, writer.groupIndexToAddress(groupToMove));
            int[] sourceGroups = writer.groups;
            int dataEndGroup = groupToMove + moveLen;
            int dataEnd = writer.dataIndex(sourceGroups, writer.groupIndexToAddress(dataEndGroup));
            int moveDataLen = dataEnd - dataStart;
            // Inserting moveLen groups at the current group pushes the group being moved forward
            // by moveLen, so after this its copy starts at dataEndGroup, and its data starts
            // moveDataLen later than dataStart.
            writer.insertSlots(moveDataLen, Math.max(writer.currentGroup - 1, 0));
            writer.insertGroups(moveLen);
            int[] movedGroups = writer.groups;
            int moveLocationOffset = writer.groupIndexToAddress(dataEndGroup) * 5;
            // Copies the moveLen five-int records from their shifted place into the records just
            // opened at current.
            ArrayUtils.copyInto(writer.groupIndexToAddress(current) * 5, moveLocationOffset, moveLen * 5 + moveLocationOffset, movedGroups, movedGroups);
            if (moveDataLen > 0) {
                Object[] slots = writer.slots;
                int sourceAddress = writer.dataIndexToDataAddress(dataStart + moveDataLen);
                System.arraycopy(slots, sourceAddress, slots, destinationSlot, writer.dataIndexToDataAddress(dataEnd + moveDataLen) - sourceAddress);
            }

            int dataMoveStart = dataStart + moveDataLen;
            int moveDataOffset = dataMoveStart - destinationSlot;
            int gapStart = writer.slotsGapStart;
            int gapLen = writer.slotsGapLen;
            int capacity = writer.slots.length;
            int gapOwner = writer.slotsGapOwner;
            int moveEnd = current + moveLen;
            // Re-point the data anchors of the moved groups at their new slot positions
            for (int group = current; group < moveEnd; group++) {
                int address = writer.groupIndexToAddress(group);
                // The copied records still point at the old data, so field 4 is rebuilt for each
                // one. The old anchor is decoded and moveDataOffset, the distance the data moved,
                // is subtracted, and the result is encoded again against the current slot gap.
                movedGroups[address * 5 + 4] = SlotWriter.dataIndexToDataAnchor(SlotWriter.dataIndexToDataAnchor(writer.dataIndex(movedGroups, address) - moveDataOffset, gapOwner < address ? 0 : gapStart, gapLen, capacity), writer.slotsGapStart, writer.slotsGapLen, writer.slots.length);
            }

            int anchorsEnd = dataEndGroup + moveLen;
            int size = writer.getSize();
            int anchorPosition = SlotTables.locationOf(writer.anchors, dataEndGroup, size);
            ArrayList<Anchor> movedAnchors = new ArrayList<>();
            // Anchors are kept sorted, so those inside the moved range [dataEndGroup, anchorsEnd)
            // sit together and are taken out from the first match until one falls outside.
            if (anchorPosition >= 0) {
                while (anchorPosition < writer.anchors.size()) {
                    Anchor anchor = (Anchor) writer.anchors.get(anchorPosition);
                    int index = writer.anchorIndex(anchor);
                    if (index < dataEndGroup || index >= anchorsEnd) {
                        break;
                    }

                    movedAnchors.add(anchor);
                    writer.anchors.remove(anchorPosition);
                }
            }

            int anchorOffset = current - dataEndGroup;
            int movedCount = movedAnchors.size();
            for (int i = 0; i < movedCount; i++) {
                Anchor anchor = movedAnchors.get(i);
                int newIndex = writer.anchorIndex(anchor) + anchorOffset;
                if (newIndex >= writer.groupGapStart) {
                    // An index at or beyond the group gap is stored as a negative distance from
                    // size, and one below it is stored directly.
                    anchor.location = -(size - newIndex);
                } else {
                    anchor.location = newIndex;
                }

                int insertAt = SlotTables.locationOf(writer.anchors, newIndex, size);
                writer.anchors.add(insertAt, anchor);
            }

            // Every anchor of the old copy was moved above, so the removal must drop none; a true
            // result means one was missed.
            if (writer.removeGroups(dataEndGroup, moveLen)) {
                RuntimeErrors.fail("Unexpectedly removed anchors");
            }

            writer.fixParentAnchorsFor(parent, writer.currentGroupEnd, current);
            // The old slot data, now starting at dataMoveStart, is removed last, after all indices
            // into it have been used.
            if (moveDataLen > 0) {
                dataEndGroup--;
                writer.removeSlots(dataMoveStart, moveDataLen, dataEndGroup);
            }
        }
    }

    public MoveGroupOperation(int intCount, int objectCount, int code) {
        super(intCount, objectCount, code);
    }
}
