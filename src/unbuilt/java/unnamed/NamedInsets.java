/*
 * Named inset holder backed by two observable states: the current EdgeInsets, starting at NONE,
 * and a visibility flag, starting true. The side getters read the current insets and ignore
 * density and layout direction. update copies insets and visibility for this key from a
 * ReaderSource when the type mask matches. Equality and hash use only the key, so instances with
 * different names but equal keys are equal.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class NamedInsets implements InsetValues {
    public final short key;
    public final String name;
    public final MutableValue insetsState;
    public final MutableValue visibleState;

    public NamedInsets(String name, int type) {
        // The type is narrowed to short, so values above 32767 wrap.
        this.key = (short) type;
        this.name = name;
        this.insetsState = AccountIcons.stateOf(EdgeInsets.NONE);
        this.visibleState = AccountIcons.stateOf(Boolean.TRUE);
    }

    public final EdgeInsets getCurrentInsets() {
        return (EdgeInsets) insetsState.getValue();
    }

    @Override
    public final int getBottom(final DensityInfo w) {
        return getCurrentInsets().bottom;
    }

    @Override
    public final int getRight(final DensityInfo w, LayoutDirection ld) {
        return getCurrentInsets().right;
    }

    @Override
    public final int getTop(final DensityInfo w) {
        return getCurrentInsets().top;
    }

    @Override
    public final int getLeft(final DensityInfo w, LayoutDirection ld) {
        return getCurrentInsets().left;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof NamedInsets) && key == ((NamedInsets) obj).key;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return key;
    }

    @Override
    public final String toString() {
        return name + "(" + getCurrentInsets().left + ", " + getCurrentInsets().top + ", " + getCurrentInsets().right + ", " + getCurrentInsets().bottom + ")";
    }

    public final void setVisible(boolean visible) {
        visibleState.setValue(visible);
    }

    public final void update(ReaderSource insets, int types) {
        // A types value of 0 always updates; otherwise the key's bits must overlap. With key 2,
        // types 6 updates and types 1 is skipped.
        if (types == 0 || (types & key) != 0) {
            insetsState.setValue(insets.source.getInsets(key));
            setVisible(insets.source.isVisible(key));
        }
    }
}
