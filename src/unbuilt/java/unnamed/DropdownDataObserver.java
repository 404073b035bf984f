package unnamed;

import android.database.DataSetObserver;

/** Data changed -> refresh the popup if it is showing; data invalidated -> dismiss it. */
public final class DropdownDataObserver extends DataSetObserver {
    public final PopupHost owner;
    public DropdownDataObserver(PopupHost owner) { super(); this.owner = owner; }
    /**
     * Changes that arrive while the popup is hidden trigger no refresh.
     */
    @Override public final void onChanged() { PopupHost owner = this.owner; if (owner.popupWindow.isShowing()) owner.refresh(); }
    @Override public final void onInvalidated() { owner.dismiss(); }
}
