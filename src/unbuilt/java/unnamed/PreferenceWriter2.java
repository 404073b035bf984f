package unnamed;

/**
 * Stores a per-key setting in the shared preferences and updates its flow when the value changed.
 */
public final class PreferenceWriter2 implements Filter {
    public final byte mode;
    public final org.zalsarel.mobile.SettingsViewModel app;
    public final String key;

    public PreferenceWriter2(org.zalsarel.mobile.SettingsViewModel type, String key, byte b) {
        this.mode = b;
        this.app = type;
        this.key = key;
    }

    @Override
    public final Object invoke(Object var) {
        byte mode = this.mode;
        Unit result = Unit.INSTANCE;
        String key = this.key;
        org.zalsarel.mobile.SettingsViewModel app = this.app;
        // Mode 0 writes the useSubfolders setting, mode 1 writes showCategory, and any other mode
        // writes bookmarksPath.
        switch (mode) {
            case 0: {
                Boolean newValue = (Boolean) var;
                // var must not be null, because unboxing a null Boolean throws.
                boolean enabled = newValue;
                SettingsStore settings = app.settings;
                // Runs before the map lookup below, which expects an entry for key.
                settings.ensureUseSubfoldersFlow(key);
                kotlinx.coroutines.flow.q flow = (kotlinx.coroutines.flow.q) kotlin.collections.b.M(key, settings.useSubfoldersFlows);
                // An unchanged value causes no preference write and no flow update.
                if (enabled != ((Boolean) flow.getValue()).booleanValue()) {
                    // The key prefix gives each key its own stored entry. apply() commits the edit
                    // asynchronously.
                    settings.preferences.edit().putBoolean("useSubfolders.".concat(key), enabled).apply();
                    flow.j(null, newValue);
                }
                return result;
            }
            case 1: {
                Boolean newValue = (Boolean) var;
                boolean enabled = newValue;
                SettingsStore settings = app.settings;
                kotlinx.coroutines.flow.q flow = (kotlinx.coroutines.flow.q) settings.showCategoryFlow(key);
                if (enabled != ((Boolean) flow.getValue()).booleanValue()) {
                    settings.preferences.edit().putBoolean("showCategory.".concat(key), enabled).apply();
                    flow.j(null, newValue);
                }
                return result;
            }
            default: {
                String newValue = (String) var;
                SettingsStore settings = app.settings;
                kotlinx.coroutines.flow.q flow = (kotlinx.coroutines.flow.q) settings.bookmarksPathFlow(key);
                // var must not be null, because equals is called on it.
                if (!newValue.equals(flow.getValue())) {
                    settings.preferences.edit().putString("bookmarksPath.".concat(key), newValue).apply();
                    flow.j(null, newValue);
                }
                return result;
            }
        }
    }
}
