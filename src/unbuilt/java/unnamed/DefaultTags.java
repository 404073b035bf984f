/*
 * Holds a shared default TagKey and a default mask packed by BitFieldPacker.
 */
package unnamed;

public abstract class DefaultTags {
   public static final TagKey defaultTag = new TagKey((byte)19);
   public static final long defaultMask = BitFieldPacker.pack(0, 0, 0, 0, 15);
}
