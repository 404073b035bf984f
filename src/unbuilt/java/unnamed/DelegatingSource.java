/*
 * Adapts a SourceOwner to the Source interface by keeping it in one final field.
 */
package unnamed;

public final class DelegatingSource implements Source {

    public final SourceOwner owner;

    public DelegatingSource(SourceOwner owner) {
        this.owner = owner;
    }
}
