/*
 * Persists a chosen FolderScope: the callback stores it in a Compose MutableState, then writes it
 * to SharedPreferences under two keys suffixed with folderName, one holding a scope string and one
 * the subfolder flag. Only kind 0 is handled; any other kind throws.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.data.FolderScope;

public final class SaveFolderScopeAction implements Function1 {
    public final MutableState scopeState;
    public final String folderName;
    public final ApplicationComponent settings;
    /**
     * Selects the behaviour in invoke; only 0 has a case.
     */
    public final byte kind;

    public SaveFolderScopeAction(ApplicationComponent settings, String folderName, MutableState scopeState, byte kind) {
        this.settings = settings;
        this.folderName = folderName;
        this.scopeState = scopeState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                FolderScope result = (FolderScope) obj;
                // The state is set before the preferences are written, so readers of the state see
                // the new scope without waiting for storage.
                this.scopeState.setValue(result);

                SharedPreferences.Editor editor = this.settings.getPreferenceStore().getSharedPreferences().edit();
                // There is one preference key per account; account "a1" uses
                // "noteCategoryScope.a1".
                String scopeKey = "noteCategoryScope.".concat(this.folderName);
                // The scope of every note (the root with its subfolders) is unset.
                boolean unset = result.getIncludeRoot() && result.getRecursive();
                String scopeValue;
                if (unset) {
                    scopeValue = "undefined";
                } else {
                    // For example, includeRoot true with recursive false and path "work" stores
                    // "category:work", while both flags true store "undefined" whatever the path.
                    scopeValue = "category:".concat(result.getPath());
                }
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background; the recursive flag is stored in both branches.
                editor.putString(scopeKey, scopeValue)
                        .putBoolean("noteFolderSubfolders.".concat(this.folderName), result.getRecursive())
                        .apply();
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
