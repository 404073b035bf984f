/*
 * Value key that pairs a file name with a sub-folder path; equality, hashing and text form are all
 * built from both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NoteTagKey {
   public final String fileName;
   public final String subFolderPath;

   public NoteTagKey(String fileName, String subFolderPath) {
      // Both parts are required, so a null for either throws NullPointerException.
      fileName.getClass();
      subFolderPath.getClass();
      this.fileName = fileName;
      this.subFolderPath = subFolderPath;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NoteTagKey)) {
         return false;
      } else {
         NoteTagKey key = (NoteTagKey)other;
         if (!Intrinsics.areEqual(this.fileName, key.fileName)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.subFolderPath, key.subFolderPath);
         }
      }
   }

   public final int hashCode() {
      // The hash is fileName's hash times 31 plus subFolderPath's hash, so swapping the two
      // strings usually changes the hash.
      return this.subFolderPath.hashCode() + this.fileName.hashCode() * 31;
   }

   public final String toString() {
      return "NoteTagKey(fileName=" + this.fileName + ", subFolderPath=" + this.subFolderPath + ")";
   }
}
