/*
 * Operation that rewinds a SlotWriter to its start. It fails the check while inserts are pending,
 * restores the writer, zeroes the current group and the group, slot and data indexes, and
 * recomputes groupEnd from dataSize and dataEnd.
 */
package unnamed;

public final class ResetOperation extends Operation {
   public static final ResetOperation DEFAULT = new ResetOperation(0, 0, 3);

   public ResetOperation(int ints, int objects, int mask) {
      super(ints, objects, mask);
   }

   @Override
   public final void reset(Applier applier, Anchor rootGroup, SlotWriter writer, Stack anchors, GroupState state) {
      if (writer.insertCount != 0) {
         Preconditions.check("Cannot reset when inserting");
      }

      writer.restore();
      writer.currentGroup = 0;
      writer.groupEnd = writer.dataSize() - writer.dataEnd;
      writer.groupIndex = 0;
      writer.slotIndex = 0;
      writer.dataIndex = 0;
   }
}
