/*
 * Composes the trailing slot of the bookmarks search field: an IconButton whose click sets the
 * query state to the empty string, composed only while that state holds a non-empty string.
 */
package unnamed;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The bookmarks search field's trailing clear button (SettingsLambda type 4, moved out with its lines).
 */
public final class BookmarkSearchClear implements Function2 {
	public final MutableState state;

	public BookmarkSearchClear(final MutableState state) {
		this.state = state;
	}

	@Override
	public final Object invoke(final Object obj, final Object obj2) {
			final Composer composer = (Composer) obj;
			// The body is skipped only when Compose's changed bits report no change (low two bits
			// equal 2) and the composer allows skipping.
			if (((((Integer) obj2).intValue() & 0x3) != 2 || !composer.getSkipping())) {
				if (((String) state.getValue()).length() > 0) {
					composer.startReplaceableGroup(1614907917);
					final boolean changed = composer.changed(state);
					Object remembered = composer.rememberedValue();
					// The click lambda is rebuilt only when the state object changed or nothing is
					// remembered yet.
					if (changed || remembered == Composer.Companion.getEmpty()) {
						remembered = (Function0) () -> { state.setValue(""); return Unit.INSTANCE; };
						composer.updateRememberedValue(remembered);
					}
					IconButtonKt.IconButton((Function0) remembered, null, false, null, null, Closeables.colors, composer, 1572864, 62);
					composer.endReplaceableGroup();
				}
				else {
					// An empty query still opens a group with its own key, so the two branches
					// never share slots.
					composer.startReplaceableGroup(1615217359);
					composer.endReplaceableGroup();
				}
			}
			else {
				composer.skipToGroupEnd();
			}
			return Unit.INSTANCE;
	}
}
