/*
 * BaseRecord subclass with a no-argument constructor and one that hands a source record to
 * BaseRecord.
 */
package unnamed;

public final class DerivedRecord extends BaseRecord {
    public DerivedRecord() {}

    public DerivedRecord(BaseRecord source) { super(source); }
}
