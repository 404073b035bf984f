/*
 * Immutable value that holds an account id together with note settings and folder discovery,
 * compared field by field in equals and hashCode.
 */
package unnamed;

public final class NoteFolderReview {
    public final String accountId;
    public final FolderDiscovery discovery;
    public final NoteSettings settings;

    public NoteFolderReview(String str, NoteSettings noteSettings, FolderDiscovery folderDiscovery) {
        // getClass throws NullPointerException for a null account id, so equals and hashCode can
        // rely on the id being present.
        str.getClass();
        this.accountId = str;
        this.settings = noteSettings;
        this.discovery = folderDiscovery;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NoteFolderReview) {
                NoteFolderReview noteFolderReview = (NoteFolderReview) obj;
                if (EqualityKt.areEqual(this.accountId, noteFolderReview.accountId) && this.settings.equals(noteFolderReview.settings) && this.discovery.equals(noteFolderReview.discovery)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as (accountHash * 31 + settingsHash) * 31 + discoveryHash. For
        // hashes 1, 2 and 3 that gives (31 + 2) * 31 + 3 = 1026.
        return this.discovery.hashCode() + ((this.settings.hashCode() + (this.accountId.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "NoteFolderReview(accountId=" + this.accountId + ", settings=" + this.settings + ", discovery=" + this.discovery + ")";
    }
}
