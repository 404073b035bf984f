/*
 * Wraps an int as a value compared by that int. toString names 0 "Picker", 1 "Input" and any other
 * value "Unknown".
 */
package unnamed;

public final class InputKind {
    public final int kind;

    public InputKind(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof InputKind && kind == ((InputKind) o).kind;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(kind);
    }

    @Override
    public final String toString() {
        int v = kind;
        if (v == 0) return "Picker";
        if (v == 1) return "Input";
        return "Unknown";
    }
}
