/*
 * Bundles what a text field selection action needs and applies edit lists through the state's
 * processor. submitSelection copies the given edits and puts an EndComposingEdit first, so any
 * composition ends before the edits run. It then applies the list and hands the resulting value to
 * onValueChange.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SelectionRequest {

	public final TextFieldStateHolder textState;
	public final androidx.compose.foundation.text.selection.j selectionManager;
	public final TextFieldValue textLayout;
	public final boolean singleLine;
	public final boolean editable;
	public final OffsetMap offsetMapping;
	public final ClipboardAccess clipboard;
	public final TextUndoBuffer undoManager;
	public final HapticSource hapticFeedback;
	public final SelectionEventHandler onValueChange;
	public final int maxLines;

	public SelectionRequest(TextFieldStateHolder textState, androidx.compose.foundation.text.selection.j keyboardActionHandler, TextFieldValue textDelegate, boolean readOnly, boolean highContrastEnabled, OffsetMap colors, ClipboardAccess clipboardManager, TextUndoBuffer textUndoManager, HapticSource hapticFeedback, SelectionEventHandler onValueChange, int bounds) {
		super();
		this.textState = textState;
		this.selectionManager = keyboardActionHandler;
		this.textLayout = textDelegate;
		// Takes the value of the readOnly parameter. editable, on the next line, takes
		// highContrastEnabled.
		this.singleLine = readOnly;
		this.editable = highContrastEnabled;
		this.offsetMapping = colors;
		this.clipboard = clipboardManager;
		this.undoManager = textUndoManager;
		this.hapticFeedback = hapticFeedback;
		this.onValueChange = onValueChange;
		this.maxLines = bounds;
	}

	public final void submitSelection(List edits) {
		EditApplier processor = textState.processor;
		// Copying leaves the caller's list unchanged.
		ArrayList arrayList = new ArrayList(edits);
		arrayList.add(0, new EndComposingEdit());
		TextFieldValue state = processor.apply(arrayList);
		this.onValueChange.invoke(state);
	}
}
