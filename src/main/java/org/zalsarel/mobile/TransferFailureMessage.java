/*
 * Composable text lambda that shows a message for a failed note transfer, with the message chosen
 * by kind. Kind 0 picks a copy-failed or move-failed line from the failure's primary flag. Any
 * other kind picks a move-rejected, copy-rejected or storage-failed line from the failure's
 * ordinal.
 */
package org.zalsarel.mobile;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import unnamed.TextAlignOption;
import unnamed.StringResources;
import unnamed.AlertDialogs;

public final class TransferFailureMessage implements Function2 {
	/**
	 * Selects which branch invoke runs; 0 is the failure title, every other value is the detail
	 * text.
	 */
	public final byte kind;
	public final NoteTransferFailure failure;

	public TransferFailureMessage(NoteTransferFailure noteTransferFailure, byte b) {
		this.kind = b;
		this.failure = noteTransferFailure;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Unit unit = Unit.INSTANCE;
		NoteTransferFailure noteTransferFailure = this.failure;
		int intValue;
		boolean fallback = false;
		switch (this.kind) {
			case 0:
				Composer composer = (Composer) obj;
				intValue = ((Integer) obj2).intValue();
				if (((intValue & 3) != 2 ? true : fallback || !composer.getSkipping())) {
					AlertDialogs.Text(StringResources.stringResource(noteTransferFailure.getPrimaryFlag() ? R.string.note_copy_failed : R.string.note_move_failed, composer), null, 0L, 0L, null, null, 0L, new TextAlignOption(3), 0L, 0, false, 0, 0, null, composer, 0, 0, 261118);
				} else {
					composer.skipToGroupEnd();
				}
				return unit;
			default:
				Composer composer2 = (Composer) obj;
				intValue = ((Integer) obj2).intValue();
				if (((intValue & 3) != 2 ? true : fallback || !composer2.getSkipping())) {
					// Ordinal 0 maps to move-rejected and 1 to copy-rejected; every later constant
					// shares the storage-failed text.
					switch (noteTransferFailure.ordinal()) {
						case 0:
							intValue = R.string.note_move_rejected;
							break;
						case 1:
							intValue = R.string.note_copy_rejected;
							break;
						default:
							intValue = R.string.note_transfer_storage_failed;
							break;
					}
					AlertDialogs.text(StringResources.stringResource(intValue, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
				} else {
					composer2.skipToGroupEnd();
				}
				return unit;
		}
	}
}
