/*
 * Value record tying a workSpecId string to a generation and a systemId number, with field-wise
 * equals, hashCode and toString. A null workSpecId throws in the constructor.
 */
package unnamed;

public final class SystemIdInfo {
    public final int generation;
    public final int systemId;
    public final String workSpecId;

    public SystemIdInfo(String workSpecId, int generation, int systemId) {
        // getClass() serves only as a null check here; it throws NullPointerException before any
        // field is set.
        workSpecId.getClass();
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SystemIdInfo)) {
            return false;
        }
        SystemIdInfo systemIdInfo = (SystemIdInfo) obj;
        // Two objects are equal only when the string and both numbers all match.
        if (!ObjectEquality.g(this.workSpecId, systemIdInfo.workSpecId) || this.generation != systemIdInfo.generation || this.systemId != systemIdInfo.systemId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode mixes the same three fields that equals compares, so equal objects get equal
        // hashes.
        return Integer.hashCode(this.systemId) + bp1.c(this.generation, this.workSpecId.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        String str = this.workSpecId;
        int generation = this.generation;
        int systemId = this.systemId;
        return "SystemIdInfo(workSpecId=" + str + ", generation=" + generation + ", systemId=" + systemId + ")";
    }
}
