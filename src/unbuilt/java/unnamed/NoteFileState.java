/*
 * Immutable value holding a file's ids, two timestamps, size, a weights array and a ModifierNode2
 * key, with equality and hashing over every field. Timestamps go through LongEquality.equal rather
 * than ==.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class NoteFileState {
  public final long fileId;
  public final long parentId;
  public final float[] weights;
  public final long createdTime;
  public final long modifiedTime;
  public final ModifierNode2 key;
  public final long sizeBytes;

  public NoteFileState(long fileId, long parentId, long createdTime, long modifiedTime, long sizeBytes, float[] weights, ModifierNode2 key) {
    this.fileId = fileId;
    this.parentId = parentId;
    this.createdTime = createdTime;
    this.modifiedTime = modifiedTime;
    this.sizeBytes = sizeBytes;
    this.weights = weights;
    this.key = key;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || NoteFileState.class != object.getClass()) {
      return false;
    }
    NoteFileState labels = (NoteFileState) object;
    // The long fields are compared first, so key.equals runs only after all other fields match.
    if (this.fileId == labels.fileId && this.parentId == labels.parentId && this.sizeBytes == labels.sizeBytes && LongEquality.equal(this.createdTime, labels.createdTime) && LongEquality.equal(this.modifiedTime, labels.modifiedTime)) {
      // the weights arrays are compared by identity
      if (Objects.equals(this.weights, labels.weights)) {
        return this.key.equals(labels.key);
      } else {
        return false;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    long fileId = this.fileId;
    // Starting from fileId's standard long hash times 31, each other long field is folded in with
    // HashCodeKt.mix and 31; the sum with Arrays.hashCode(weights) is multiplied by 31 before
    // key's hash is added. key must be non-null here and in equals.
    return this.key.hashCode() + (HashCodeKt.mix(HashCodeKt.mix(HashCodeKt.mix(HashCodeKt.mix(((int) (fileId ^ (fileId >>> 32))) * 31, 31, this.parentId), 31, this.sizeBytes), 31, this.createdTime), 31, this.modifiedTime) + Arrays.hashCode(this.weights)) * 31;
  }
}
