package unnamed;

import android.content.SharedPreferences;

import org.zalsarel.mobile.NoteSettings;

/**
 * kind 0 saves a folder's category scope; every other kind saves the folder's path.
 */
public final class SaveFolderScopeAction implements Filter {
    public final MutableStateHolder scopeState;
    public final String folderName;
    public final NoteSettings settings;
    public final byte kind;

    public SaveFolderScopeAction(NoteSettings settings, String folderName, MutableStateHolder scopeState, byte kind) {
        this.settings = settings;
        this.folderName = folderName;
        this.scopeState = scopeState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                CategorySelection result = (CategorySelection) obj;
                // The state is updated before the preferences are written.
                this.scopeState.setValue(result);

                NotePreferences preferences = this.settings.preferences;
                SharedPreferences.Editor editor = preferences.sharedPreferences.edit();
                // There is one preference key per folder; folder "Work" uses
                // "noteCategoryScope.Work".
                String scopeKey = "noteCategoryScope.".concat(this.folderName);
                boolean unset = result.isUnset();
                UndefinedScope undefined = UndefinedScope.INSTANCE;
                Object folderScope;
                // An unset selection is stored as "undefined", and any other as "category:"
                // followed by the path.
                if (unset) {
                    folderScope = undefined;
                } else {
                    folderScope = new CategoryScope(result.path);
                }
                String scopeValue;
                if (folderScope.equals(undefined)) {
                    scopeValue = "undefined";
                } else if (folderScope.equals(AllScope.INSTANCE)) {
                    scopeValue = "all";
                } else {
                    if (!(folderScope instanceof CategoryScope)) {
                        Errors.noWhenBranchMatched();
                        return null;
                    }
                    scopeValue = StringConcat.join("category:", ((CategoryScope) folderScope).category);
                }
                // Scope and subfolder flag go in one edit. apply updates memory at once and writes
                // to disk later, reporting no failure.
                editor.putString(scopeKey, scopeValue)
                        .putBoolean("noteFolderSubfolders.".concat(this.folderName), result.includeSubfolders)
                        .apply();
                return Unit.INSTANCE;
            }
            default: {
                String path = (String) obj;

                NoteFolderStore dao = this.settings.folderPaths;
                // Replaces any earlier entry for this folder name; the path is stored with false
                // as its second field.
                dao.entries.put(this.folderName, new FolderEntry(path, false));
                this.scopeState.setValue(path);
                return Unit.INSTANCE;
            }
        }
    }
}
