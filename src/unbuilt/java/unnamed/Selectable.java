/*
 * Declares the queries a selectable element answers: its start, end, current and previous points,
 * a point for a position, slot range, size, cross status, layout and result creation, plus a
 * visitor hook.
 */
package unnamed;

import androidx.compose.foundation.text.selection.CrossStatus;

public interface Selectable {
    boolean hasSelection();

    SelectionPoint getStartPoint();

    SelectionPoint getPointAt(long position);

    SelectionLayout getLayout();

    SelectionPoint getEndPoint();

    void accept(SelectionVisitor visitor);

    SelectionPoint getPreviousPoint();

    int getStartSlot();

    boolean isSameAs(Selectable other);

    SelectionResult createResult(SelectionLayout layout);

    int getEndSlot();

    SelectionPoint getCurrentPoint();

    CrossStatus getCrossStatus();

    int getSize();
}
