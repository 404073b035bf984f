/*
 * Gives access to a menu view and a buffered sink.
 */
package unnamed;

public interface MenuPopupHost {
    MenuView getMenuView();

    BufferedSink getSink();
}
