/*
 * Wraps a path string as a rename result whose equality, hash and text form all come from that
 * path alone.
 */
package unnamed;

public final class RenamedPath implements RenameResult {
    public final String path;

    public RenamedPath(String str) {
        // getClass() on a null argument throws NullPointerException, so path is never null and
        // equals and hashCode can use it directly.
        str.getClass();
        this.path = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RenamedPath)) {
            return false;
        }
        RenamedPath renamedPath = (RenamedPath) obj;
        return this.path.equals(renamedPath.path);
    }

    @Override
    public final int hashCode() {
        return this.path.hashCode();
    }

    @Override
    public final String toString() {
        return "Renamed(path=" + this.path + ")";
    }
}
