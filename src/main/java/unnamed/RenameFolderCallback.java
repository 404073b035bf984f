package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** RenameFolderDialog's keyboard action (kind 0, written from its caller): renames to [path] when the name is [confirmed]. */
public final class RenameFolderCallback implements Function0 {
    public final Function1 onRename;
    public final String path;
    public final boolean confirmed;

    public RenameFolderCallback(byte kind, Function1 onRename, String path, boolean confirmed) {
        this.onRename = onRename;
        this.path = path;
        this.confirmed = confirmed;
    }

    @Override
    public final Object invoke() {
        if (this.confirmed) {
            this.onRename.invoke(this.path);
        }
        return Unit.INSTANCE;
    }
}
