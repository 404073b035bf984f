/*
 * Defers applying two theme settings to the activity's window: when run, it evaluates each
 * setting's filter on the content view's resources to get a boolean, then hands both settings,
 * both booleans, the window and the view to the ThemeApplier.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import org.zalsarel.mobile.MainActivity;

public final class WindowThemeRunnable implements Runnable {

    public final ThemeApplier applier;

    public final ThemeSetting primarySetting;

    public final ThemeSetting secondarySetting;

    public final View contentView;

    public final MainActivity activity;

    public WindowThemeRunnable(ThemeApplier themeApplier, ThemeSetting themeSetting, ThemeSetting themeSetting2, MainActivity mainActivity, View view) {
        this.applier = themeApplier;
        this.primarySetting = themeSetting;
        this.secondarySetting = themeSetting2;
        this.activity = mainActivity;
        this.contentView = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The window and resources are read when the task runs, not when it is built, so they
        // reflect the activity's state at that moment.
        Window window = this.activity.getWindow();
        ThemeSetting themeSetting = this.primarySetting;
        Filter filter = themeSetting.filter;
        View view = this.contentView;
        Resources resources = view.getResources();
        // The filter result must be a Boolean; any other type fails the cast, and null fails on
        // unboxing.
        boolean booleanValue = ((Boolean) filter.apply(resources)).booleanValue();
        ThemeSetting themeSetting2 = this.secondarySetting;
        Filter filter2 = themeSetting2.filter;
        Resources resources2 = view.getResources();
        // The booleans follow their settings' order: the primary result comes first, then the
        // secondary.
        this.applier.applyTheme(themeSetting, themeSetting2, window, view, booleanValue, ((Boolean) filter2.apply(resources2)).booleanValue());
    }
}
