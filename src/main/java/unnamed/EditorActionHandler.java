package unnamed;

import android.graphics.Rect;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.NoteTextRenderer;

/**
 * The rendered note view's update (NoteEditorContent's AndroidView update, written from that
 * caller): the built renderer NoteTextRenderer, given this body's captures. The renderer's inputs
 * the body has no holder for (the account's notes for note links, pending attachments, the task
 * block menu, the visible bounds) get holders of their own here; the image viewer's holder (the
 * tapped image), the audio link's (noteLink) and the Deck card link's (linkTarget) are the body's own;
 * a note link opens the note through onNavigate (its local id).
 */
public final class EditorActionHandler implements Function1 {
    public final NoteTextRenderer renderer;

    public EditorActionHandler(int textColor, Account account, RenderCache renderCache, ApplicationComponent controller, Function1 onNavigate, NoteSearchColors searchColors, State currentNote, State folders, MutableState anchor, MutableState loadImages, MutableState taskSaving, CoroutineScope scope, String noteKey, MutableState noteLink, MutableState linkTarget, ScrollState scrollState, MutableState findVisible, MutableState findQuery, MutableState findIndex, MutableState findMatches, MutableState imageViewer) {
        Function1 openNote = summary -> onNavigate.invoke(((NoteSummary) summary).getLocalId());
        this.renderer = new NoteTextRenderer(textColor, account, renderCache, controller, scrollState, openNote,
                new TaskMenuColors(searchColors.matchBackground, textColor, searchColors.currentBackground), searchColors,
                currentNote, holder(Collections.emptyList()), anchor, loadImages, holder(Collections.emptyMap()), taskSaving, scope, noteKey,
                holder(null), new Rect(), noteLink, linkTarget, imageViewer, findVisible, findQuery, findIndex, findMatches);
    }

    private static MutableState holder(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final Object invoke(Object view) {
        this.renderer.invoke(view);
        return Unit.INSTANCE;
    }
}
