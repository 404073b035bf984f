/*
 * Immutable value pairing a group number with an optional data offset; two instances are equal
 * when both fields match.
 */
package unnamed;

public final class ObjectLocation {
  public final int group;
  public final Integer dataOffset;

  public ObjectLocation(int group, Integer dataOffset) {
    this.group = group;
    this.dataOffset = dataOffset;
  }

  @Override
  public final boolean equals(Object other) {
    return this == other || other instanceof ObjectLocation
      && this.group == ((ObjectLocation) other).group
      && v31.f(this.dataOffset, ((ObjectLocation) other).dataOffset);
  }

  @Override
  public final int hashCode() {
    // Combines the two fields with a factor of 31, using 0 for a null offset: group 2 with no
    // offset hashes to 62.
    int result = Integer.hashCode(this.group) * 31;
    Integer dataOffset = this.dataOffset;
    return result + (dataOffset == null ? 0 : dataOffset.hashCode());
  }

  @Override
  public final String toString() {
    return "ObjectLocation(group=" + this.group + ", dataOffset=" + this.dataOffset + ")";
  }
}
