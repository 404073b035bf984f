/*
 * Element with no state of its own beyond the key passed to the base class; FACTORY is built once
 * with kind 18.
 */
package unnamed;

public final class FolderPickerViewModel extends BaseElement {
    public static final ElementFactory FACTORY;

    static {
        FACTORY = new ElementFactory((byte)18);
    }

    public FolderPickerViewModel(final ElementKey key) {
        super(key);
    }
}
