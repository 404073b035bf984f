/*
 * Contract for a node in a tree of layout hosts that can request layout, be recycled and be
 * disposed.
 */
package unnamed;

public interface LayoutHost extends ChildConstraints {
    int getIndex();

    HostSettings getSettings();

    HostState getState();

    LayoutHost getParent();

    void requestLayout();

    void recycle();

    void setListener(Listener listener);

    void dispose();
}
