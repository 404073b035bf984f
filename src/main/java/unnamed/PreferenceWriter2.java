/*
 * Writes one of three per-key settings to shared preferences and keeps the matching state flow
 * from the app's preference store in step. The mode byte picks the setting: 0 is a boolean under
 * "useSubfolders." plus the key, 1 is a boolean under "showCategory." plus the key, and any other
 * value is a string under "bookmarksPath." plus the key. Each branch compares the incoming value
 * with the flow's current value and writes both only when they differ, so passing an equal value
 * stores and emits nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Stores a per-key setting in the shared preferences and updates its flow when the value changed.
 */
public final class PreferenceWriter2 implements Function1<Object, Object> {
    /**
     * Fixed at construction; modes 0 and 1 expect a Boolean argument, every other value a String.
     */
    public final byte mode;
    public final org.zalsarel.mobile.ApplicationComponent app;
    public final String key;

    public PreferenceWriter2(org.zalsarel.mobile.ApplicationComponent type, String key, byte b) {
        this.mode = b;
        this.app = type;
        this.key = key;
    }

    @Override
    public final Object invoke(Object var) {
        byte mode = this.mode;
        Unit result = Unit.INSTANCE;
        String key = this.key;
        org.zalsarel.mobile.ApplicationComponent app = this.app;
        switch (mode) {
            case 0: {
                Boolean newValue = (Boolean) var;
                // Unboxing means a null argument throws NullPointerException here.
                boolean enabled = newValue;
                PreferenceStore settings = app.getPreferenceStore();
                // Creates the key's flow on first use, read from the stored preference.
                MutableStateFlow<Boolean> flow = settings.useSubfoldersFlow(key);
                if (enabled != ((Boolean) flow.getValue()).booleanValue()) {
                    // The preference is written before the flow is set, and apply() updates the
                    // in-memory preferences at once, so code reacting to the flow reads the new
                    // value.
                    settings.getSharedPreferences().edit().putBoolean("useSubfolders.".concat(key), enabled).apply();
                    flow.setValue(newValue);
                }
                return result;
            }
            case 1: {
                Boolean newValue = (Boolean) var;
                boolean enabled = newValue;
                PreferenceStore settings = app.getPreferenceStore();
                MutableStateFlow<Boolean> flow = settings.showCategoryFlow(key);
                if (enabled != ((Boolean) flow.getValue()).booleanValue()) {
                    settings.getSharedPreferences().edit().putBoolean("showCategory.".concat(key), enabled).apply();
                    flow.setValue(newValue);
                }
                return result;
            }
            default: {
                String newValue = (String) var;
                PreferenceStore settings = app.getPreferenceStore();
                MutableStateFlow<String> flow = settings.bookmarksPathFlow(key);
                // A null new value would throw on equals, while a null flow value just counts as
                // different.
                if (!newValue.equals(flow.getValue())) {
                    settings.getSharedPreferences().edit().putString("bookmarksPath.".concat(key), newValue).apply();
                    flow.setValue(newValue);
                }
                return result;
            }
        }
    }
}
