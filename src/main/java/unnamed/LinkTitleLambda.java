package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The note body's find bar steps in edit mode (written from NoteEditorContent's calls): kind 1
 * previous, 2 next match, with wraparound like the view mode's FindMatchStep; each step also
 * counts up findRequest (a key of NoteDetailScreen's select-match effect), so the editor selects
 * the match again even when the index stays (one match).
 */
public final class LinkTitleLambda implements Function0 {
    public final MutableState matches;
    public final MutableState index;
    public final MutableIntState findRequest;
    public final byte kind;

    public LinkTitleLambda(MutableState matches, MutableState index, MutableIntState findRequest, byte kind) {
        this.matches = matches;
        this.index = index;
        this.findRequest = findRequest;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int size = ((List) this.matches.getValue()).size();
        if (size > 0) {
            int current = ((Number) this.index.getValue()).intValue();
            this.index.setValue(Integer.valueOf(this.kind == 1 ? (size + current - 1) % size : (current + 1) % size));
            this.findRequest.setIntValue(this.findRequest.getIntValue() + 1);
        }
        return Unit.INSTANCE;
    }
}
