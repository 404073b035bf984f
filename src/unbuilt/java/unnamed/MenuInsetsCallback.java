/*
 * Connects menu and window-inset events to a WindowHost, with id choosing between two menu
 * behaviours. For menu callbacks, id 2 forwards closing to onActionMenuClosed and reports every
 * submenu opening to the window callback. Other ids find the PanelState that owns the root menu
 * and close or reopen it, and report opening only for a root menu while menus are enabled and not
 * frozen. applyInsets ignores id: it sets the action-mode view's horizontal margins from the
 * insets, may set the top inset to 0, and then applies the result to the view.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.reflect.Method;

public final class MenuInsetsCallback implements WindowInsetsListener, MenuPresenterCallback, MenuViewCallback {
    public final byte id;
    public final WindowHost host;

    public MenuInsetsCallback(WindowHost appCompatDelegateImpl, byte b) {
        this.id = b;
        this.host = appCompatDelegateImpl;
    }

    /**
     * A submenu is replaced by its root menu first, since panels are matched against the root
     * menu; the search stops at the first match, and a null panels array or no match leaves
     * everything unchanged.
     */
    @Override
    public final void onMenuStateChanged(MenuNode menuBuilder, boolean z) {
        switch (this.id) {
            case 2:
                this.host.onActionMenuClosed(menuBuilder);
                break;
            default:
                MenuNode rootMenu = menuBuilder.getRootMenu();
                boolean isSubMenu = rootMenu != menuBuilder;
                if (isSubMenu) {
                    menuBuilder = rootMenu;
                }
                PanelState[] panels = this.host.panels;
                int count = panels != null ? panels.length : 0;
                int index = 0;
                PanelState panelFeatureState;
                while (true) {
                    if (index >= count) {
                        panelFeatureState = null;
                        break;
                    }
                    PanelState candidate = panels[index];
                    if (candidate != null && candidate.menu == menuBuilder) {
                        panelFeatureState = candidate;
                        break;
                    }
                    ++index;
                }
                if (panelFeatureState == null) break;
                // From a submenu the panel is reopened with the root menu and then closed with
                // true; for the root menu itself the caller's flag is passed on.
                if (isSubMenu) {
                    this.host.reopenPanel(panelFeatureState.featureId, panelFeatureState, rootMenu);
                    this.host.closePanel(panelFeatureState, true);
                    break;
                }
                this.host.closePanel(panelFeatureState, z);
                break;
        }
    }

    @Override
    public final boolean onSubMenuOpened(MenuNode menuBuilder) {
        switch (this.id) {
            default:
                WindowHost appCompatDelegateImpl = this.host;
                // Only the root menu is reported, and only while menuEnabled is set and menuFrozen
                // is not.
                if (menuBuilder != menuBuilder.getRootMenu() || !appCompatDelegateImpl.menuEnabled) break;
                Window.Callback callback = appCompatDelegateImpl.window.getCallback();
                if (callback != null && !appCompatDelegateImpl.menuFrozen) {
                    callback.onMenuOpened(108, menuBuilder);
                    break;
                }
                break;
            case 2: {
                Window.Callback callback = this.host.window.getCallback();
                if (callback != null) {
                    callback.onMenuOpened(108, menuBuilder);
                    break;
                }
                break;
            }
        }
        // The result is true for every id and every menu, whether or not a window callback was
        // told.
        return true;
    }

    @Override
    public final yf3 applyInsets(View view, yf3 windowInsetsCompat) {
        // result starts as the incoming insets and is replaced only when the top inset must change
        // or when the view's own onApplyWindowInsets alters them.
        yf3 result = windowInsetsCompat;
        InsetsImpl impl = windowInsetsCompat.a;
        // Both tops start equal; only the branch for a shown action-mode view can set newTop to 0,
        // which triggers the rebuild further down.
        int originalTop = impl.getSystemWindowInsets().b;
        int newTop = impl.getSystemWindowInsets().b;
        WindowHost appCompatDelegateImpl = this.host;
        ActionBarContextView actionBarContextView = appCompatDelegateImpl.actionModeView;
        if (actionBarContextView != null && actionBarContextView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) appCompatDelegateImpl.actionModeView.getLayoutParams();
            boolean marginsChanged;
            if (appCompatDelegateImpl.actionModeView.isShown()) {
                // The two Rects are allocated once on the host and reused on later passes.
                if (appCompatDelegateImpl.insetsRect == null) {
                    appCompatDelegateImpl.insetsRect = new Rect();
                    appCompatDelegateImpl.tempRect = new Rect();
                }
                Rect rect = appCompatDelegateImpl.insetsRect;
                Rect rect2 = appCompatDelegateImpl.tempRect;
                rect.set(impl.getSystemWindowInsets().a, impl.getSystemWindowInsets().b,
                        impl.getSystemWindowInsets().c, impl.getSystemWindowInsets().d);
                g21 systemBars = impl.getInsets(2);
                ViewGroup viewGroup = appCompatDelegateImpl.contentParent;
                marginsChanged = true;
                // rect2 receives what the content parent would consume from rect; from API 29 the
                // public call is used.
                if (Build.VERSION.SDK_INT >= 29) {
                    ViewUtilsApi29.computeFitSystemWindows(viewGroup, rect, rect2);
                } else {
                    // older releases reach the hidden method through reflection
                    if (!ViewUtilsBase.initialized) {
                        // initialized is set before the lookup, so a failed lookup is not retried,
                        // method stays null and the call is skipped from then on.
                        ViewUtilsBase.initialized = true;
                        try {
                            Class[] classArray = new Class[]{Rect.class, Rect.class};
                            ViewUtilsBase.method = View.class.getDeclaredMethod("computeFitSystemWindows", classArray);
                            if (!ViewUtilsBase.method.isAccessible()) {
                                ViewUtilsBase.method.setAccessible(true);
                            }
                        } catch (NoSuchMethodException noSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                        }
                    }
                    Method method = ViewUtilsBase.method;
                    if (method != null) {
                        try {
                            method.invoke(viewGroup, rect, rect2);
                        } catch (Exception exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", exception);
                        }
                    }
                }
                // Each margin is the part of getInsets(2) that the content parent does not
                // consume, clamped at 0 so that consuming more never gives a negative margin; for
                // example, 30 minus a rect2.left of 10 gives a left margin of 20.
                g21 addedInsets = g21.b(Math.max(0, systemBars.a - rect2.left), Math.max(0, systemBars.b - rect2.top),
                        Math.max(0, systemBars.c - rect2.right), Math.max(0, systemBars.d - rect2.bottom));
                int rightMargin = addedInsets.c;
                int leftMargin = addedInsets.a;
                // marginsChanged stays true only when a margin really differs, so setLayoutParams,
                // which requests a new layout, is called only on a change.
                if (marginLayoutParams.leftMargin == leftMargin && marginLayoutParams.rightMargin == rightMargin) {
                    marginsChanged = false;
                } else {
                    marginLayoutParams.leftMargin = leftMargin;
                    marginLayoutParams.rightMargin = rightMargin;
                }
                ActionBarContextView actionBarContextView2 = appCompatDelegateImpl.actionModeView;
                actionBarContextView2.z = rect.left - leftMargin;
                actionBarContextView2.A = rect.top;
                actionBarContextView2.B = rect.right - rightMargin;
                actionBarContextView2.k();
                // Without a status bar overlay, a positive top system inset is consumed here:
                // newTop becomes 0, so the insets passed on have a top of 0.
                if (!appCompatDelegateImpl.hasStatusBarOverlay && rect.top > 0) {
                    newTop = 0;
                }
            } else {
                marginsChanged = false;
            }
            if (marginsChanged) {
                appCompatDelegateImpl.actionModeView.setLayoutParams(marginLayoutParams);
            }
        }
        // The rebuilt insets keep left, right and bottom from the system window insets and replace
        // only the top, using the builder class for the running API level.
        if (originalTop != newTop) {
            int left = impl.getSystemWindowInsets().a;
            int right = impl.getSystemWindowInsets().c;
            int bottom = impl.getSystemWindowInsets().d;
            InsetsBuilder builder;
            if (Build.VERSION.SDK_INT >= 36) {
                builder = new InsetsBuilderApi36(windowInsetsCompat);
            } else if (Build.VERSION.SDK_INT >= 35) {
                builder = new InsetsBuilderApi35(windowInsetsCompat);
            } else if (Build.VERSION.SDK_INT >= 34) {
                builder = new InsetsBuilderApi34(windowInsetsCompat);
            } else if (Build.VERSION.SDK_INT >= 31) {
                builder = new InsetsBuilderApi31(windowInsetsCompat);
            } else {
                builder = Build.VERSION.SDK_INT >= 30 ? new InsetsBuilderApi30(windowInsetsCompat) : (Build.VERSION.SDK_INT >= 29 ? new InsetsBuilderApi29(windowInsetsCompat) : new InsetsBuilderBase(windowInsetsCompat));
            }
            builder.setInsets(g21.b(left, newTop, right, bottom));
            result = builder.build();
        }
        // When platform insets are available, the view applies them itself, and if its result
        // differs from them, that result becomes the return value.
        WindowInsets platformInsets = result.b();
        if (platformInsets != null) {
            WindowInsets applied = view.onApplyWindowInsets(platformInsets);
            if (!applied.equals(platformInsets)) {
                result = yf3.c(applied, view);
            }
        }
        return result;
    }
}
