/*
 * Menu item source that also exposes a MenuItemInfo through getMenuItem.
 */
package unnamed;

public interface MenuItemHolder extends MenuItemSource {
    MenuItemInfo getMenuItem();
}
