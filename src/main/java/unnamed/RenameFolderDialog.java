/*
 * Renders the rename-folder name field as a composable lambda, using state captured at
 * construction. The text field value and its change callback are cached in the composer's
 * remembered slots, so recompositions reuse them. One status line is chosen in priority order:
 * empty name, reserved name, existing name, then either the count of affected notes or the
 * normalized path. The confirm callback is rebuilt only when confirmed, onRename or path changes,
 * and everything is passed to FolderNameField.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.text.StringsKt;
import org.zalsarel.mobile.MainActivityKt;
import org.zalsarel.mobile.R;

public final class RenameFolderDialog implements Function2 {
	public final MutableState text;
	public final boolean isEmptyName;
	public final boolean isReserved;
	public final boolean isExisting;
	public final String path;
	public final int noteCount;
	public final boolean confirmed;
	public final Function1 onRename;

	public RenameFolderDialog(MutableState text, boolean isEmptyName, boolean isReserved,
	                          boolean isExisting, String path, int noteCount,
	                          boolean confirmed, Function1 onRename) {
		this.text = text;
		this.isEmptyName = isEmptyName;
		this.isReserved = isReserved;
		this.isExisting = isExisting;
		this.path = path;
		this.noteCount = noteCount;
		this.confirmed = confirmed;
		this.onRename = onRename;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		Composer $this$Content = (Composer) composer;
		int i = (Integer) changed;
		// The low two bits equal to 2 mean no argument changed; only then, and only if the
		// composer allows it, is the body skipped.
		if (((i & 3) != 2 || !$this$Content.getSkipping())) {
			String nameTrimmed;
			String statusMessage;
			MutableState text = this.text;
			Object value = $this$Content.rememberedValue();
			Object empty = Composer.Companion.getEmpty();
			// The field value is built only once, from the current text and its length, and is
			// then reused even if the text changes later.
			if (value == empty) {
				String str = (String) text.getValue();
				String str2 = (String) text.getValue();
				value = MainActivityKt.folderNameValue(str, str2.length());
				$this$Content.updateRememberedValue(value);
			}
			TextFieldValue textFieldValue = (TextFieldValue) value;
			boolean changedArg = $this$Content.changed(text);
			Object value2 = $this$Content.rememberedValue();
			// The change callback is rebuilt whenever the text state object changes, so it always
			// writes to the current state.
			if (changedArg || value2 == empty) {
				value2 = new TextValueCallback(text, (byte) 28);
				$this$Content.updateRememberedValue(value2);
			}
			Function1 onValueChange = (Function1) value2;
			boolean isEmptyName = this.isEmptyName;
			boolean isReserved = this.isReserved;
			boolean isExisting = this.isExisting;
			// The field shows an error if any of the three problems applies. The messages are
			// checked in that same order, so an empty name takes precedence over reserved and
			// existing.
			boolean isError = isEmptyName || isReserved || isExisting;
			String path = this.path;
			if (isEmptyName) {
				nameTrimmed = MainActivityKt.groupedString($this$Content, 1761910039, R.string.folders_name_slash);
				statusMessage = nameTrimmed;
			} else if (isReserved) {
				nameTrimmed = MainActivityKt.groupedString($this$Content, 1761912479, R.string.category_new_path_reserved);
				statusMessage = nameTrimmed;
			} else if (isExisting) {
				nameTrimmed = MainActivityKt.groupedString($this$Content, 1761915091, R.string.folders_exists);
				statusMessage = nameTrimmed;
			} else if (path.length() <= 0 || path.equals(StringsKt.trim((CharSequence) text.getValue()).toString())) {
				int i2 = this.noteCount;
				if (i2 > 0) {
					$this$Content.startReplaceableGroup(1761923670);
					statusMessage = StringResources_androidKt.pluralStringResource(R.plurals.folders_rename_notes, i2, new Object[]{Integer.valueOf(i2)}, $this$Content, 0);
					$this$Content.endReplaceableGroup();
				} else {
					// This empty group matches the group structure of the plural branch, which
					// keeps the composer's slot table aligned when the branch switches.
					$this$Content.startReplaceableGroup(-1214841071);
					$this$Content.endReplaceableGroup();
					statusMessage = null;
				}
			} else {
				$this$Content.startReplaceableGroup(1761919597);
				// The path differs from the trimmed input here, so the normalized path is shown.
				nameTrimmed = StringResources_androidKt.stringResource(R.string.category_new_path_normalized, new Object[]{path}, $this$Content, 0);
				$this$Content.endReplaceableGroup();
				statusMessage = nameTrimmed;
			}
			boolean confirmed = this.confirmed;
			boolean changed2 = $this$Content.changed(confirmed) | $this$Content.changed(this.onRename) | $this$Content.changed(path);
			Object value3 = $this$Content.rememberedValue();
			if (changed2 || value3 == empty) {
				value3 = new RenameFolderCallback((byte) 0, this.onRename, path, confirmed);
				$this$Content.updateRememberedValue(value3);
			}
			MainActivityKt.FolderNameField(textFieldValue, onValueChange, isError, statusMessage, (Function0) value3, "rename-folder-name", $this$Content, 196614);
		} else {
			$this$Content.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
