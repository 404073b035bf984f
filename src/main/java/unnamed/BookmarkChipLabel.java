/*
 * Works as a Compose content lambda: invoke receives the Composer and the change bits, then either
 * emits one text line built from the stored string or skips its group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A bookmarks filter chip's label: the tag after "#" (ComposeContentLambda4 kind 2, moved out with its lines).
 */
public final class BookmarkChipLabel implements Function2 {
    public final String remotePath;

    public BookmarkChipLabel(String remotePath) {
        this.remotePath = remotePath;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2;
        int changed2;
        composer2 = (Composer) composer;

        changed2 = ((Integer) changed).intValue();
        // Low two bits equal to 2 mean no input changed; only then, and only if the composer
        // allows skipping, is the text left out.
        if ((changed2 & 3) != 2 || !composer2.getSkipping()) {
            String textResId = "#".concat(remotePath);
            AlertDialogs.text(
                    textResId, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer2, 0, 0, 262142);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
