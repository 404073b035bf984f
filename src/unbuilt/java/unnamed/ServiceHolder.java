/*
 * Pairs a fixed repository with a listener that can be replaced later.
 */
package unnamed;

public final class ServiceHolder {
    public final Repository repository;
    public Listener listener;

    public ServiceHolder(Repository concreteServiceProvider) {
        this.repository = concreteServiceProvider;
    }
}
