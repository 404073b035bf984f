/*
 * Factory that ignores both its arguments and returns a new EntryMap.
 */
package unnamed;

public final class DefaultFactory implements ComposableFactory {
    @Override
    public final ScopedModel create(ModelType modelType, CreationParams params) {
        return new EntryMap();
    }
}
