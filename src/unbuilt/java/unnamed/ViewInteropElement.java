/*
 * Provides a shared element, INSTANCE, whose equals is reference identity and whose hashCode is a
 * fixed constant, so comparing INSTANCE with itself always matches.
 */
package unnamed;

// Element that creates an {@link androidx.compose.ui.viewinterop.d} node;
// updating an existing node changes nothing.
final class ViewInteropElement extends ActionProviderBase {

    public static final ViewInteropElement INSTANCE = new ViewInteropElement();

    public ViewInteropElement() {}

    @Override
    public boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public int hashCode() {
        // The hash is the same for every instance, while equals still separates distinct
        // instances.
        return 1019320052;
    }

    @Override
    public Node create() {
        return new androidx.compose.ui.viewinterop.d();
    }

    @Override
    public void update(Node node) {
        androidx.compose.ui.viewinterop.d interopNode = (androidx.compose.ui.viewinterop.d) node;
    }
}
