package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * The folder drawer's expand/collapse (written from FolderDrawerContent): stores the new set of
 * expanded folders as the list ExpandedFoldersInit started with.
 */
public final class ExpandedFoldersUpdate implements Function1 {
    public final MutableState state;

    public ExpandedFoldersUpdate(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object expanded) {
        this.state.setValue(CollectionsKt.toList((Set) expanded));
        return Unit.INSTANCE;
    }
}
