/*
 * Two-argument function whose behaviour is fixed by the mode byte given at construction. Cases 0
 * through 11, plus a default, cover several jobs: ordering semantics items, reading swipe state,
 * per-index item lookups, packing saved state into lists, and folding thread-context elements.
 * Callers must pass argument types matching the mode, because every case casts its inputs and a
 * mismatch throws ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.material3.SwipeToDismissBoxValue;

public final class DispatchFunction2 implements ComposeFunction2 {
    
    public DispatchFunction2(byte mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final Object apply(Object first, Object second) {
        Object result = switch (this.mode) {
            case 0 -> {
                SemanticsItem firstNode = (SemanticsItem) first;
                SemanticsItem secondNode = (SemanticsItem) second;

                // A missing sort-order property counts as 0; a first item with 1.5 against a
                // second with none gives compare(1.5, 0) = 1, so the first sorts after the second.
                Object defaultOrder = 0.0F;
                SemanticsConfig firstConfig = firstNode.config;
                SemanticsKey orderKey = SemanticsKeys.SORT_ORDER;
                Object firstValue = firstConfig.props.get(orderKey);
                float firstOrder = ((Number) (firstValue == null ? defaultOrder : firstValue)).floatValue();
                Object secondValue = secondNode.config.props.get(orderKey);

                yield Float.compare(firstOrder, ((Number) (secondValue != null ? secondValue : defaultOrder)).floatValue());
            }
            case 1 -> {
                SaveScope scope = (SaveScope) first;
                SwipeState positionalThreshold = (SwipeState) second;

                // The save scope goes unused; the result is the current value of the swipe's
                // anchored state.
                yield (SwipeToDismissBoxValue) positionalThreshold.anchoredState.currentValue.getValue();
            }
            case 2 -> {
                ItemProvider layoutInfo = (ItemProvider) first;

                // Cases 2 to 5 each forward the Integer index to a different ItemProvider lookup
                // on the first argument.
                yield layoutInfo.valueAt((Integer) second);
            }
            case 3 -> {
                ItemProvider layoutInfo = (ItemProvider) first;

                yield layoutInfo.keyAt((Integer) second);
            }
            case 4 -> {
                ItemProvider layoutInfo = (ItemProvider) first;

                yield layoutInfo.contentTypeAt((Integer) second);
            }
            case 5 -> {
                ItemProvider layoutInfo = (ItemProvider) first;

                yield layoutInfo.spanAt((Integer) second);
            }
            case 6 -> {
                SaveScope scope = (SaveScope) first;
                ScrollableStateHolder indices = (ScrollableStateHolder) second;

                boolean vertical = (Orientation) indices.orientation.getValue() == Orientation.Vertical;
                // Saves the position together with whether the orientation is vertical, as a
                // two-element list.
                yield ListBuilders.toList(indices.position.get(), vertical);
            }
            case 7 -> {
                Object[] args = new Object[4];
                SaveScope scope = (SaveScope) first;
                TextSaveState saved = (TextSaveState) second;

                args[0] = saved.first;
                args[1] = saved.second;
                args[2] = saved.third;

                SaveableText text = saved.text;
                // The nested text is saved through SaveableText's own saver, so the fourth slot
                // holds that saver's output rather than the text itself; a restore must read the
                // four slots in this order.
                args[3] = ((ComposeFunction2) SaveableText.SAVER.save).apply(scope, text);

                yield ListBuilders.toList(args);
            }
            case 8 -> {
                Object currentResult = first;
                ContextElement slotId = (ContextElement) second;

                if (slotId instanceof ThreadLocalElement) {
                    Integer count = currentResult instanceof Integer ? (Integer) currentResult : null;
                    // Counts thread-local elements in a fold: a non-Integer accumulator counts as
                    // 1, and a count of 0 is replaced by the element itself. Starting from 0, the
                    // first element yields that element, the second yields 2 and the third 3;
                    // other elements pass the accumulator through.
                    int value = count != null ? count : 1;

                    if (value == 0) {
                        currentResult = slotId;
                    } else {
                        currentResult = value + 1;
                    }
                }

                yield currentResult;
            }
            case 9 -> {
                ThreadLocalElement firstSlot = (ThreadLocalElement) first;
                ContextElement secondSlot = (ContextElement) second;

                // Keeps the first thread-local element found so far, otherwise takes the second
                // argument if it is thread-local, otherwise null.
                yield firstSlot != null ? firstSlot : secondSlot instanceof ThreadLocalElement ? (ThreadLocalElement) secondSlot : null;
            }
            case 10 -> {
                ThreadContextState slotIds = (ThreadContextState) first;
                ContextElement updatedId = (ContextElement) second;

                if (updatedId instanceof ThreadLocalElement) {
                    ThreadLocalElement element = (ThreadLocalElement) updatedId;

                    ContextStore mapping = slotIds.context;
                    Object d = element.captureValue();
                    Object[] elementSlots = slotIds.values;
                    int elementSlotIndex = slotIds.index;

                    // The captured value and the element share the same index, and the index then
                    // advances by one; values and elements must have room for every thread-local
                    // element, or the write throws ArrayIndexOutOfBoundsException.
                    elementSlots[elementSlotIndex] = d;

                    ThreadLocalElement[] storedNodes = slotIds.elements;
                    slotIds.index = elementSlotIndex + 1;

                    storedNodes[elementSlotIndex] = element;
                }

                yield slotIds;
            }
            case 11 -> {
                SaveScope scope = (SaveScope) first;
                Object[] args = new Object[4];
                SavedScrollState selectionState = (SavedScrollState) second;

                // Saves the start and end positions, the kind and a snapshot as a four-element
                // list, in the order a restore expects.
                args[0] = selectionState.startPosition.get();
                args[1] = selectionState.endPosition.get();
                args[2] = selectionState.kind;
                args[3] = selectionState.snapshot();

                yield ListBuilders.toList(args);
            }
            default -> {
                ValueConsumer consumer = ComposeNodeFunctions.valueConsumer;
                UnitValue unit = (UnitValue) second;
                // Hands the first argument to the shared value consumer; the second must be a
                // UnitValue or the cast throws.
                consumer.accept(first);

                yield UnitValue.INSTANCE;
            }
        };
        return result;
    }

    public final byte mode;
}
