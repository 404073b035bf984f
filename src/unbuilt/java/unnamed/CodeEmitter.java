/*
 * Records edits as operations appended to writer.code. It holds back pending ups, downs and node
 * removals so that adjacent ones can be merged before they are written. flushPending writes the
 * accumulated up count and down values. flushRemoval calls flushPending first, so those operations
 * come before the removal or move it writes. seek moves the tracked position forward to one of the
 * source's bounds by writing an Advance operation with the distance.
 */
package unnamed;

import java.util.ArrayList;

public final class CodeEmitter {
   public IconsSetD writer;
   public final SeekBuffer buffer;
   public final Composer source;
   public int position;
   public boolean enabled;
   public boolean dirty;
   public final ArrayList pendingValues;
   public int pendingCount;
   public int pendingIndex;
   public int pendingStart;
   public int pendingEnd;
   public int pendingLength;

   public CodeEmitter(Composer source, IconsSetD writer) {
      this.source = source;
      this.writer = writer;
      this.buffer = new SeekBuffer((byte)1);
      this.enabled = true;
      this.pendingValues = new ArrayList();
      this.pendingIndex = -1;
      this.pendingStart = -1;
      this.pendingEnd = -1;
   }

   public final void flushPendingInserts() {
      this.flushRemoval();
      ArrayList values = this.pendingValues;
      if (SearchIcons.isNotEmpty(values)) {
         // A pending down value is cancelled here instead of being written; with none pending, an
         // up is counted for the next flush.
         values.remove(values.size() - 1);
      } else {
         ++this.pendingCount;
      }
   }

   public final void flushPending() {
      int count = this.pendingCount;
      if (count > 0) {
         CodeBuffer code = this.writer.code;
         code.write(UpsOperation.INSTANCE);
         code.words[code.size - code.frames[code.frameCount - 1].start] = count;

         this.pendingCount = 0;
      }

      ArrayList values = this.pendingValues;
      if (SearchIcons.isNotEmpty(values)) {
         IconsSetD writer = this.writer;
         Object[] items = values.toArray(new Object[0]);
         if (items.length != 0) {
            CodeBuffer code = writer.code;
            code.write(DownsOperation.INSTANCE);
            AddIcons.insert(code, 0, items);
         }

         values.clear();
      }

   }

   public final void flushRemoval() {
      int length = this.pendingLength;
      // A non-negative pendingIndex means a removal of pendingLength nodes at that index;
      // otherwise pendingStart and pendingEnd describe a move of pendingLength nodes.
      if (length > 0) {
         int index = this.pendingIndex;
         if (index >= 0) {
            this.flushPending();
            CodeBuffer code = this.writer.code;
            code.write(RemoveNodesOperation.INSTANCE);
            int offset = code.size - code.frames[code.frameCount - 1].start;
            int[] words = code.words;
            words[offset] = index;
            words[offset + 1] = length;
            this.pendingIndex = -1;
         } else {
            int end = this.pendingEnd;
            int start = this.pendingStart;
            this.flushPending();
            CodeBuffer code = this.writer.code;
            code.write(MoveNodesOperation.INSTANCE);
            int offset = code.size - code.frames[code.frameCount - 1].start;
            int[] words = code.words;
            words[offset + 1] = end;
            words[offset] = start;
            words[offset + 2] = length;
            this.pendingStart = -1;
            this.pendingEnd = -1;
         }

         this.pendingLength = 0;
      }

   }

   public final void seek(boolean toSlotTable) {
      int newPosition;
      Bounds bounds = this.source.bounds;
      if (toSlotTable) {
         newPosition = bounds.upper;
      } else {
         newPosition = bounds.lower;
      }

      int distance = newPosition - this.position;
      // The position only moves forward: a target behind it fails the check, and an equal target
      // writes nothing.
      if (distance < 0) {
         Preconditions.check("Tried to seek backward");
      }

      if (distance > 0) {
         CodeBuffer code = this.writer.code;
         code.write(AdvanceOperation.INSTANCE);
         code.words[code.size - code.frames[code.frameCount - 1].start] = distance;
         this.position = newPosition;
      }

   }

   public final void remove(int index, int count) {
      // A count of zero or less is ignored.
      if (count > 0) {
         if (!(index >= 0)) {
            Preconditions.check("Invalid remove index " + index);
         }

         // Removals at the same index are merged, so remove(3, 2) followed by remove(3, 1) becomes
         // one removal of 3 nodes at index 3; a different index flushes the earlier removal first.
         if (this.pendingIndex == index) {
            this.pendingLength += count;
         } else {
            this.flushRemoval();
            this.pendingIndex = index;
            this.pendingLength = count;
         }
      }

   }
}
