package unnamed;

import android.text.Editable;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import kotlin.jvm.functions.Function0;

import org.zalsarel.mobile.markdown.MarkdownEditText;

/**
 * Selection and insertion menu of the Markdown editor. Paste of a single web URL inserts the URL
 * at once and then, off the main thread, turns it into a Markdown link titled with the page's
 * title (PasteLinkTask). Every other item keeps the platform behaviour.
 */
public final class SelectionActionCallback implements ActionMode.Callback {
    public final MarkdownEditText editor;

    public SelectionActionCallback(MarkdownEditText editor) {
        this.editor = editor;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() != android.R.id.paste) {
            return false;
        }
        String url = (String) editor.clipboardWebUrlProvider.invoke();
        Editable text = editor.getText();
        if (url == null || text == null) {
            return false;
        }
        Function0 boundary = editor.editBoundaryListener;
        if (boundary != null) {
            boundary.invoke();
        }
        int start = Math.max(0, Math.min(editor.getSelectionStart(), editor.getSelectionEnd()));
        int end = Math.min(text.length(), Math.max(editor.getSelectionStart(), editor.getSelectionEnd()));
        text.replace(start, end, url);
        editor.setSelection(start + url.length());
        // The title is applied only while the text still equals this snapshot.
        editor.linkTitleExecutor.execute(new PasteLinkTask(editor, url, editor.detachCount, text.toString(), start, start + url.length()));
        mode.finish();
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
