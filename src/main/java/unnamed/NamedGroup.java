/*
 * Named group with an optional folder path, a version, an insertion-ordered entry map and a
 * mutable reference count.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class NamedGroup {
   public final LinkedHashMap entries;
   public final String name;
   public final String folderPath;
   public final int version;
   public int refCount;

   public NamedGroup(int version, String name, String folderPath) {
      // name must be non-null, since getClass throws NullPointerException on null.
      name.getClass();
      this.name = name;
      this.folderPath = folderPath;
      this.version = version;
      this.entries = new LinkedHashMap();
   }
}
