/*
 * Shows the label of the note sort order held in a MutableState. The state is read on each run, so
 * a change of order redraws the label. The state must hold a NoteSortOrder, and each of ordinals 0
 * to 2 looks up its string inside its own replaceable group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.zalsarel.mobile.R;
import org.zalsarel.mobile.core.NoteSortOrder;

/**
 * The note list menu's "sort-selector" label (SettingsLambda kind 16, moved out): the current
 * sort order.
 */
public final class SortOrderLabel implements Function2 {
	public final MutableState state;

	public SortOrderLabel(MutableState state) {
		this.state = state;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		final MutableState state = this.state;
		final Object unit = Unit.INSTANCE;
		Object result;
				final Composer composer = (Composer) obj;
				// Only bits 0 and 1 of the flags count. A value of 2 with a skipping composer
				// keeps the drawn label, while 0, 1 or 3 draw it again.
				if (((((Integer) obj2).intValue() & 0x3) != 2 || !composer.getSkipping())) {
					final String label;
					// Labels map to ordinals 0, 1 and 2, so reordering NoteSortOrder changes which
					// label is shown.
					switch (((NoteSortOrder) state.getValue()).ordinal()) {
						case 0: {
							// Each ordinal has its own group key, so switching order replaces the
							// cached lookup instead of reusing its slot.
							composer.startReplaceableGroup(-1764891875);
							label = StringResources.stringResource(R.string.sort_latest_first, composer);
							composer.endReplaceableGroup();
							break;
						}
						case 1: {
							composer.startReplaceableGroup(-1764881696);
							label = StringResources.stringResource(R.string.sort_title_ascending, composer);
							composer.endReplaceableGroup();
							break;
						}
						case 2: {
							composer.startReplaceableGroup(-1764871391);
							label = StringResources.stringResource(R.string.sort_title_descending, composer);
							composer.endReplaceableGroup();
							break;
						}
						default: {
							composer.startReplaceableGroup(-1764896292);
							composer.endReplaceableGroup();
							// Any other ordinal is reported as unreachable.
							throw new IllegalStateException();
						}
					}
					TextComposable.Text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
				}
				else {
					composer.skipToGroupEnd();
				}
				result = unit;
				return result;
	}
}
