/*
 * Wraps one ComposeFunction3 as a MenuItemSource and adds no members of its own.
 */
package unnamed;

public final class StateHolderWrapper implements MenuItemSource {
    public final ComposeFunction3 holder;

    public StateHolderWrapper(ComposeFunction3 composeFunction3) {
        this.holder = composeFunction3;
    }
}
