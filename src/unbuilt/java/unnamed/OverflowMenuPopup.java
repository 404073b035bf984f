/*
 * Popup that runs in one of two modes, fixed by the constructor used. Mode 0 is built from a
 * SubMenuModel, and mode 1 from a MenuModel with END gravity. Both modes send popup callbacks to
 * the owner's popupCallback. On dismiss, mode 0 clears the owner's subMenuPopup. Any other mode
 * closes the owner's menu, if there is one, and clears overflowPopup.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import org.zalsarel.mobile.R;

/**
 * Popup for the overflow menu or for a submenu, depending on the constructor used.
 */
public final class OverflowMenuPopup extends MenuPopup {

	public final OverflowPresenter owner;
	public final byte mode;

	public OverflowMenuPopup(OverflowPresenter toolbarActionBar, Context context, SubMenuModel menu2, View view) {
		super(context, menu2, view, false, R.attr.actionOverflowMenuStyle, 0);
		this.mode = 0;
		this.owner = toolbarActionBar;
		// Unless bit 0x20 is set in the submenu item's flags, the popup is anchored to the owner's
		// overflow button. When that button is null it is anchored to the menu view, and the given
		// view is not used.
		if ((menu2.item.flags & 0x20) != 32) {
			view = toolbarActionBar.overflowButton;
			if (view == null) {
				view = (View) toolbarActionBar.menuView;
			}
			this.anchorView = view;
		}
		this.presenterCallback = toolbarActionBar.popupCallback;
		MultiRoleHolder multiRoleHolder = (MultiRoleHolder) this.presenterCallback;
		PopupPresenter menuPopup = this.popup;
		if (menuPopup != null) {
			menuPopup.setCallback(multiRoleHolder);
		}
	}

	@Override
	public final void onDismiss() {
		byte mode = this.mode;
		OverflowPresenter toolbarActionBar = this.owner;
		switch (mode) {
			case 0:
				toolbarActionBar.subMenuPopup = null;
				super.onDismiss();
				break;
			default:
				MenuModel menuBuilder = toolbarActionBar.menu;
				if (menuBuilder != null) {
					menuBuilder.close(true);
				}
				toolbarActionBar.overflowPopup = null;
				super.onDismiss();
				break;
		}
	}

	public OverflowMenuPopup(OverflowPresenter presenter, Context context, MenuModel menu, View view) {
		super(context, menu, view, true, R.attr.actionOverflowMenuStyle, 0);
		this.mode = 1;
		this.owner = presenter;
		// 8388613 is Gravity.END.
		this.gravity = 8388613;
		this.presenterCallback = presenter.popupCallback;
		MultiRoleHolder multiRoleHolder = (MultiRoleHolder) this.presenterCallback;
		PopupPresenter menuPopup = this.popup;
		if (menuPopup != null) {
			menuPopup.setCallback(multiRoleHolder);
		}
	}
}
