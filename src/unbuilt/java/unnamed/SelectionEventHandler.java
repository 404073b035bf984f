/*
 * One Function1 whose mode byte picks the text field event it handles on the shared state holder.
 * Mode 0 stores new layout coordinates and mode 1 handles a changed value. Modes 2 and 3 run the
 * IME action, and only mode 3 returns the action's result. Any other mode stores the focus flag.
 */
package unnamed;

import androidx.compose.foundation.text.HandleState;

public final class SelectionEventHandler implements Function1 {

	public final byte mode;
	public final TextFieldStateHolder state;

	public SelectionEventHandler(TextFieldStateHolder stateHolder, byte b) {
		mode = b;
		this.state = stateHolder;
	}

	@Override
	public final Object invoke(Object obj) {
		byte mode = this.mode;
		Unit unit = Unit.INSTANCE;
		TextFieldStateHolder holder = state;
		switch (mode) {
			case 0:
				NodeCoordinates coordinates = (NodeCoordinates) obj;
				LayoutHolder layoutResult = holder.layoutResult();
				if (layoutResult != null) {
					// When there is no layout result, the coordinates are dropped.
					layoutResult.coordinates = coordinates;
				}
				return unit;
			case 1:
				ObservableState cursorHandleVisible = holder.cursorHandleVisible;
				String str = ((TextFieldValue) obj).annotatedText.text;
				AnnotatedText untransformedText = holder.untransformedText;
				// When the new text differs from the untransformed text, the handle state is
				// reset. The cursor handle is hidden if it is visible; otherwise the selection
				// handles are hidden.
				if (!Intrinsics.areEqual(str, untransformedText != null ? untransformedText.text : null)) {
					HandleState handleState = HandleState.None;
					holder.handleState.setValue(handleState);
					if (((Boolean) cursorHandleVisible.getValue()).booleanValue()) {
						cursorHandleVisible.setValue(Boolean.FALSE);
					} else {
						holder.selectionHandlesVisible.setValue(Boolean.FALSE);
					}
				}
				long j = TextRangeValues.ZERO;
				// Both highlight ranges are cleared before the value is passed on and the scope is
				// recomposed.
				holder.setHighlightRange(j);
				holder.setSecondaryHighlightRange(j);
				holder.onValueChange.invoke((TextFieldValue) obj);
				holder.recomposeScope.invalidate();
				return unit;
			case 2:
				holder.keyboardActionRunner.runAction(((ImeActionValue) obj).value);
				return unit;
			case 3:
				return holder.keyboardActionRunner.runAction(((ImeActionValue) obj).value);
			default:
				((Boolean) obj).booleanValue();
				holder.hasFocus.setValue((Boolean) obj);
				return unit;
		}
	}
}
