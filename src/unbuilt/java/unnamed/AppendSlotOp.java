/*
 * Writes one value into a new slot placed right after the anchored group's slots, then puts the
 * editor's current slot position back, shifted if needed. A value that is a RememberedValue is
 * first registered with the remember tracker. This fails when the editor is in the middle of an
 * insert.
 */
package unnamed;

public final class AppendSlotOp extends Operation {

	/**
	 * The shared instance has 0 args, 2 constant args (the anchor and the value) and a data size
	 * of 1.
	 */
	public static final AppendSlotOp INSTANCE = new AppendSlotOp(0, 2, 1);

	public AppendSlotOp(int argSize, int constantArgSize, int dataSize) {
		super(argSize, constantArgSize, dataSize);
	}

	@Override
	public final void apply(OpArgs arguments, SlotApplier context, SlotEditor applier, RememberTracker rememberManager, OpErrorContext errorCtx) {
		GroupAnchor anchor = (GroupAnchor) arguments.getArg(0);
		Object value = arguments.getArg(1);
		if (value instanceof RememberedValue) {
			rememberManager.remembering((RememberedValue) value);
		}
		if (applier.insertCount != 0) {
			StateChecks.fail("Can only append a slot if not current inserting");
		}
		int previousSlot = applier.currentSlot;
		int previousSlotEnd = applier.currentSlotEnd;
		int anchorIndex = applier.anchorIndex(anchor);
		int address = applier.groupIndexToAddress(anchorIndex + 1);
		// The insertion point is the slot index of the group that follows the anchor.
		int insertAt = applier.slotIndex(applier.groups, address);
		// insertSlots gets the insertion point through currentSlot and currentSlotEnd, which are
		// restored afterwards.
		applier.currentSlot = insertAt;
		applier.currentSlotEnd = insertAt;
		applier.insertSlots(1, anchorIndex);
		// The inserted slot shifts the saved position when it lies at or before it.
		if (previousSlot >= insertAt) {
			previousSlot++;
			previousSlotEnd++;
		}
		applier.slots[insertAt] = value;
		applier.currentSlot = previousSlot;
		applier.currentSlotEnd = previousSlotEnd;
	}
}
