/*
 * Renders small Compose pieces: sort-order radio buttons, a play/pause icon, close, delete and
 * more buttons, a scaled switch and a clear-search button. One kind instead computes a relative
 * position from two rectangles. Each composable kind either skips its group or draws from the
 * current value of the shared MutableState, caching its click callback in the composer's
 * remembered slot. The callbacks built here (ByteStateLambda, StateSetter, ClearSearchListener)
 * are handed that same state.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.zalsarel.mobile.R;
import org.zalsarel.mobile.core.NoteSortOrder;

/**
 * One lambda class serves many call sites: `type` picks which body `invoke` runs, and `state` is
 * the holder that body reads or writes. Every case casts `obj` to UiComposer and `obj2` to Integer
 * flags, except case 2, which takes two PixelRects. Kinds 0 and 17 to 21 (the note list dialogs'
 * slots) moved out to NoteListDialogLambda.
 */
public final class SettingsLambda implements Function2 {
	/**
	 * Fixed at construction. Values with no case of their own, such as 4 or 16, fall through to
	 * the default clear-search body.
	 */
	public final byte type;
	/**
	 * Must hold whatever type its case casts it to. That is a Function2 for kind 1, a Boolean for
	 * kinds 3, 6 and 22, a NoteSortOrder for kinds 10, 13 and 14, and a String for the default.
	 * Kind 2 writes a PackedOffset into it.
	 */
	public final MutableState state;

	public SettingsLambda(final MutableState state, final byte type) {
		this.type = type;
		this.state = state;
	}
	@Override
	public final Object invoke(final Object obj, final Object obj2) {
		final byte type = this.type;
		float fraction = 0.0f;
		Unit result = null;
		final IconCatalog catalog = IconCatalog.instance;
		// Compared with rememberedValue to tell that nothing has been stored in the current slot
		// yet.
		final EmptyMarker2 emptyMarker = ComposableDefaults.instance;
		final Unit unit = Unit.INSTANCE;
		final MutableState state = this.state;
		switch (type) {
			case 1: {
				final Composer composer = (Composer) obj;
				// The body runs unless the low two flag bits equal 2 while the composer allows
				// skipping. In that case skipToGroupEnd keeps the group structure intact. Every
				// composable kind below uses the same test.
				if (((((Integer) obj2).intValue() & 0x3) != 2 || !composer.getSkipping())) {
					Object remembered = composer.rememberedValue();
					// The semantics callback is created once per slot and is not keyed on state,
					// so it stays the same instance across recompositions.
					if (remembered == emptyMarker) {
						remembered = new ActionLambda((byte) 13);
						composer.updateRememberedValue(remembered);
					}
					ContentUtils.content(ClickableSupport.semantics(catalog, false, (Function1) remembered), (Function2) state.getValue(), composer, 0);
				}
				else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 2: {
				// Centre of the overlap of both rectangles, as a fraction of the second one's size
				final PixelRect intRect = (PixelRect) obj;
				final PixelRect intRect2 = (PixelRect) obj2;
				final int left = intRect2.left;
				final int bottom = intRect2.bottom;
				final int right = intRect2.right;
				final int top = intRect2.top;
				final int right2 = intRect.right;
				final int top2 = intRect.top;
				final int bottom2 = intRect.bottom;
				final int left2 = intRect.left;
				float horizontal;
				// The midpoint is computed only when the rectangles overlap on this axis. If the
				// first starts at or past the second's right edge the result is 1.0. If it ends at
				// or before the second's left edge, or the second has zero width, the result is
				// 0.0.
				if (left < right2) {
					if (right <= left2) {
						horizontal = 1.0f;
					}
					else if (intRect2.width() != 0) {
						// Example with the second spanning 0 to 100 and the first 50 to 150:
						// (max(50,0) + min(150,100)) / 2 - 0 = 75, and 75 / 100 gives 0.75. The
						// sum is halved in integer arithmetic, so an odd sum such as 151 truncates
						// to 75 first.
						horizontal = (float) ((Math.max(left2, left) + Math.min(intRect.right, right)) / 2 - left) / intRect2.width();
					}
					else {
						horizontal = 0.0f;
					}
				}
				else {
					horizontal = 0.0f;
				}
				float vertical = 0.0f;
				verticalFraction:
				{
					// The same rules apply vertically. A first rectangle starting at or past the
					// second's bottom gives 1.0, one ending at or above its top gives 0.0, and a
					// zero height leaves 0.0 through the labelled break.
					if (top < bottom2) {
						if (bottom > top2) {
							vertical = fraction;
							if (intRect2.height() == 0) {
								break verticalFraction;
							}
							// With the second spanning 0 to 100 and the first 20 to 60: (20 + 60)
							// / 2 - 0 = 40, so the fraction is 0.4.
							fraction = (Math.max(top2, top) + Math.min(bottom2, bottom)) / 2 - top;
							fraction /= intRect2.height();
							vertical = fraction;
							break verticalFraction;
						}
						vertical = 1.0f;
					}
				}
				// Both fractions are packed into one long and become the new state value; the
				// examples above give (0.75, 0.4).
				state.setValue(new PackedOffset(OffsetPacker.pack(horizontal, vertical)));
				return unit;
			}
			case 3: {
				final Composer composer = (Composer) obj;
				if (((((Integer) obj2).intValue() & 0x3) != 2 || !composer.getSkipping())) {
					ImageVector fill;
					// True selects the pause icon and the audio_pause description; false selects
					// the other icon and audio_play.
					if ((Boolean) state.getValue()) {
						fill = DispatcherProvider.pauseIcon;
						// The pause vector is built on first use and kept in a static field, so
						// later compositions reuse one ImageVector.
						if (fill == null) {
							final VectorBuilder builder = new VectorBuilder("Filled.Pause", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
							final int nonZero = FillRule.nonZero;
							final SolidBrush solidBrush = new SolidBrush(ColorValues.fill);
							final VectorPathBuilder pathBuilder = new VectorPathBuilder((byte) 1);
							// Draws two bars in a 24 by 24 viewport. The first starts at (6,19),
							// runs right to x 10 and up to y 5 before the helper call. The second
							// is traced from (14,5) down to y 19, right to x 18, back up, then
							// left to close.
							pathBuilder.moveTo(6.0f, 19.0f);
							pathBuilder.horizontalLineToRelative(4.0f);
							pathBuilder.lineTo(10.0f, 5.0f);
							ComposerEmitter.addRect(pathBuilder, 6.0f, 5.0f, 14.0f);
							pathBuilder.moveTo(14.0f, 5.0f);
							pathBuilder.verticalLineToRelative(14.0f);
							pathBuilder.horizontalLineToRelative(4.0f);
							pathBuilder.lineTo(18.0f, 5.0f);
							pathBuilder.horizontalLineToRelative(-4.0f);
							pathBuilder.close();
							VectorBuilder.addPath(builder, pathBuilder.nodes, solidBrush, 1.0f, 2, 1.0f);
							fill = builder.build();
							DispatcherProvider.pauseIcon = fill;
						}
					}
					else {
						fill = ElementHelpers.emptyIcon();
					}
					IconComposable.icon(fill, StringResources.stringResource((Boolean) state.getValue() ? R.string.audio_pause : R.string.audio_play, composer), null, 0L, composer, 0, 12);
				}
				else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 5: {
				final Composer composer = (Composer) obj;
				if (((((Integer) obj2).intValue() & 0x3) != 2 || !composer.getSkipping())) {
					// Keying on changed(state) rebuilds the click lambda when a different state
					// object arrives, so the callback captures the current holder.
					final boolean changed = composer.changed(state);
					Object remembered = composer.rememberedValue();
					if (changed || remembered == emptyMarker) {
						remembered = new ByteStateLambda(state, (byte) 5);
						composer.updateRememberedValue(remembered);
					}
					ModifierUtils.clickable((Function0) remembered, null, false, null, null, MenuIcons.closeIcon, composer, 1572864, 62);
				}
				else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 6: {
				final Composer composer = (Composer) obj;
				if (((((Integer) obj2).intValue() & 0x3) != 2 || !composer.getSkipping())) {
					// The icon switches on the Boolean state, is sized to
					// PaddingConstants.iconSize and has no content description.
					IconComposable.icon((Boolean) state.getValue() ? SearchIcons.activeIcon() : SizeUtils.inactiveIcon(), null, PaddingUtils.size(catalog, PaddingConstants.iconSize), 0L, composer, 48, 8);
				}
				else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 7: {
				final Composer composer = (Composer) obj;
				if (((((Integer) obj2).intValue() & 0x3) != 2 || !composer.getSkipping())) {
					Object remembered = composer.rememberedValue();
					// Kinds 7, 8 and 9 differ only in the ByteStateLambda kind (17, 18 or 19) and
					// the content passed. Their callbacks are created once per slot and not
					// rebuilt when state changes.
					if (remembered == emptyMarker) {
						remembered = new ByteStateLambda(state, (byte) 17);
						composer.updateRememberedValue(remembered);
					}
					androidx.compose.material3.a.g((Function0) remembered, null, false, null, null, null, ModifierUtils.closeContent, composer, 805306374, 510);
				}
				else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 8: {
				final Composer composer = (Composer) obj;
				if (((((Integer) obj2).intValue() & 0x3) != 2 || !composer.getSkipping())) {
					Object remembered = composer.rememberedValue();
					if (remembered == emptyMarker) {
						remembered = new ByteStateLambda(state, (byte) 18);
						composer.updateRememberedValue(remembered);
					}
					androidx.compose.material3.a.g((Function0) remembered, null, false, null, null, null, ModifierUtils.deleteContent, composer, 805306374, 510);
				}
				else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 9: {
				final Composer composer = (Composer) obj;
				if (((((Integer) obj2).intValue() & 0x3) != 2 || !composer.getSkipping())) {
					Object remembered = composer.rememberedValue();
					if (remembered == emptyMarker) {
						remembered = new ByteStateLambda(state, (byte) 19);
						composer.updateRememberedValue(remembered);
					}
					androidx.compose.material3.a.g((Function0) remembered, null, false, null, null, null, ModifierUtils.moreContent, composer, 805306374, 510);
				}
				else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 10: {
				final Composer composer = (Composer) obj;
				if (((((Integer) obj2).intValue() & 0x3) != 2 || !composer.getSkipping())) {
					// The radio shows as selected only for LATEST_FIRST. Kinds 13 and 14 do the
					// same for TITLE_ASCENDING and TITLE_DESCENDING.
					LinkUtils.sortRadio(state.getValue() == NoteSortOrder.LATEST_FIRST, null, false, null, composer, 48);
				}
				else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 11: {
				final Composer composer = (Composer) obj;
				if (((((Integer) obj2).intValue() & 0x3) != 2 || !composer.getSkipping())) {
					final boolean changed = composer.changed(state);
					Object remembered = composer.rememberedValue();
					if (changed || remembered == emptyMarker) {
						// Kinds 11, 12 and 15 share this shape, using StateSetter kinds 15, 13 and
						// 27 with different content lambdas.
						remembered = new StateSetter(state, (byte) 15);
						composer.updateRememberedValue(remembered);
					}
					androidx.compose.material3.a.g((Function0) remembered, null, false, null, null, null, ComposableSingletons.lambda120, composer, 805306368, 510);
				}
				else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 12: {
				final Composer composer = (Composer) obj;
				if (((((Integer) obj2).intValue() & 0x3) != 2 || !composer.getSkipping())) {
					final boolean changed = composer.changed(state);
					Object remembered = composer.rememberedValue();
					if (changed || remembered == emptyMarker) {
						remembered = new StateSetter(state, (byte) 13);
						composer.updateRememberedValue(remembered);
					}
					androidx.compose.material3.a.g((Function0) remembered, null, false, null, null, null, ComposableSingletons.lambda125, composer, 805306368, 510);
				}
				else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 13: {
				final Composer composer = (Composer) obj;
				if (((((Integer) obj2).intValue() & 0x3) != 2 || !composer.getSkipping())) {
					LinkUtils.sortRadio(state.getValue() == NoteSortOrder.TITLE_ASCENDING, null, false, null, composer, 48);
				}
				else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 14: {
				final Composer composer = (Composer) obj;
				if (((((Integer) obj2).intValue() & 0x3) != 2 || !composer.getSkipping())) {
					LinkUtils.sortRadio(state.getValue() == NoteSortOrder.TITLE_DESCENDING, null, false, null, composer, 48);
				}
				else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 15: {
				final Composer composer = (Composer) obj;
				if (((((Integer) obj2).intValue() & 0x3) != 2 || !composer.getSkipping())) {
					final boolean changed = composer.changed(state);
					Object remembered = composer.rememberedValue();
					if (changed || remembered == emptyMarker) {
						remembered = new StateSetter(state, (byte) 27);
						composer.updateRememberedValue(remembered);
					}
					androidx.compose.material3.a.g((Function0) remembered, null, false, null, null, null, ComposableSingletons.lambda141, composer, 805306368, 510);
				}
				else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 22: {
				final Composer composer = (Composer) obj;
				if (((((Integer) obj2).intValue() & 0x3) != 2 || !composer.getSkipping())) {
					// The switch reflects the Boolean state and is drawn at 80 percent scale on
					// both axes through a graphics layer.
					SwitchComposable.switchControl((Boolean) state.getValue(), Closeables.graphicsLayer(IconCatalog.instance, 0.8f, 0.8f, 0.0f, 0.0f, 0.0f, 0L, null, false, 0L, 0L, 1048572), false, null, composer, 432, 120);
				}
				else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			default: {
				final Composer composer = (Composer) obj;
				if (((((Integer) obj2).intValue() & 0x3) != 2 || !composer.getSkipping())) {
					// The clear button is shown only when the text is non-empty.
					if (((String) state.getValue()).length() > 0) {
						// Each branch opens and closes its own group under a distinct key.
						// Toggling between empty and non-empty text therefore swaps whole groups
						// rather than misaligning the remembered slot inside.
						composer.startReplaceableGroup(-379995798);
						final boolean changed = composer.changed(state);
						Object remembered = composer.rememberedValue();
						if (changed || remembered == emptyMarker) {
							remembered = new ClearSearchListener(state, (byte) 1);
							composer.updateRememberedValue(remembered);
						}
						ModifierUtils.clickable((Function0) remembered, ModifierUtils.testTag(catalog, "clear-trash-search"), false, null, null, SizeUtils.clearContent, composer, 1572912, 60);
						composer.endReplaceableGroup(false);
					}
					else {
						composer.startReplaceableGroup(-379395173);
						composer.endReplaceableGroup(false);
					}
				}
				else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
		}
	}
}
