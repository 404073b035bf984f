/*
 * Reads and writes tagged fields in a Parcel. Each field starts with an int size, which counts its
 * own header, followed by an int tag. skipToTag moves forward header by header within its range.
 * beginSection fills in the previous section's size before it writes a new header. getChild opens
 * a nested cursor that shares the parent's caches.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelFieldCursor extends ParcelCursorBase {
   public final Parcel parcel;
   public final int startPosition;
   public final int endPosition;
   /**
    * Offset of the next unread header, within startPosition to endPosition.
    */
   public int position;
   public final String indent;
   /**
    * Maps a section tag to the offset of its size header, so beginSection can go back and fill in
    * the size.
    */
   public final SparseIntArray positions;
   /**
    * Tag of the section currently being written, or -1 when none is open.
    */
   public int headerStart;
   /**
    * Tag of the most recently read header, or -1 before any has been read.
    */
   public int currentTag;

   @Override
   public final ParcelFieldCursor getChild() {
      Parcel source = this.parcel;
      int offset = source.dataPosition();
      StringBuilder childIndent = new StringBuilder();
      childIndent.append(this.indent);
      childIndent.append("  ");
      // If nothing has been skipped yet, the child ends where the parent ends. Otherwise it ends
      // at position, which after skipToTag lies just past the matched field.
      return new ParcelFieldCursor(
         source, offset, this.position == this.startPosition ? this.endPosition : this.position, childIndent.toString(), this.readCache, this.writeCache, this.classCache
      );
   }

   /**
    * Assumes fields are sorted by the string form of their tags. For example, when looking for 9,
    * a current tag of 10 keeps scanning, because "10" sorts before "9".
    */
   @Override
   public final boolean skipToTag(int fieldId) {
      while (this.position < this.endPosition) {
         if (this.currentTag == fieldId) {
            return true;
         }

         if (String.valueOf(this.currentTag).compareTo(String.valueOf(fieldId)) > 0) {
            return false;
         }

         int offset = this.position;
         Parcel source = this.parcel;
         source.setDataPosition(offset);
         int size = source.readInt();
         this.currentTag = source.readInt();
         // The size includes the header, so position lands on the next field's header.
         this.position += size;
      }

      // The last header read inside the loop may itself be the match.
      if (this.currentTag == fieldId) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void beginSection(int fieldId) {
      int previous = this.headerStart;
      SparseIntArray offsets = this.positions;
      Parcel target = this.parcel;
      // Patches the open section's size: with its header at 100 and the data now at 140, it writes
      // 40. A section's size is filled in only when the next beginSection runs.
      if (previous >= 0) {
         int start = offsets.get(previous);
         int current = target.dataPosition();
         target.setDataPosition(start);
         target.writeInt(current - start);
         target.setDataPosition(current);
      }

      this.headerStart = fieldId;
      offsets.put(fieldId, target.dataPosition());
      // Writes a placeholder size of 0 that a later beginSection overwrites.
      target.writeInt(0);
      target.writeInt(fieldId);
   }

   public ParcelFieldCursor(
      Parcel parcel,
      int startPosition,
      int endPosition,
      String indent,
      ArrayHashMap readCache,
      ArrayHashMap writeCache,
      ArrayHashMap classCache
   ) {
      super(readCache, writeCache, classCache);
      this.parcel = parcel;
      this.startPosition = startPosition;
      this.endPosition = endPosition;
      this.position = startPosition;
      this.indent = indent;
      this.positions = new SparseIntArray();
      this.headerStart = -1;
      this.currentTag = -1;
   }

   public ParcelFieldCursor(Parcel parcel) {
      // Covers the parcel from its current data position to its data size, with no indent and
      // empty caches.
      this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayHashMap(0), new ArrayHashMap(0), new ArrayHashMap(0));
   }
}
