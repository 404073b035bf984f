/*
 * Keeps the current selection and a handles list in snapshot state, plus a static saver built from
 * two helper objects.
 */
package unnamed;

import kotlin.collections.EmptyList;

public final class SelectionStateHolder {
    public static final StateSaver SAVER = Savers.create(new SemanticsCombiners((byte) 13), new SemanticsMergers((byte) 14));
    public androidx.compose.foundation.text.selection.i manager;

    public final SnapshotState selection;
    public final SnapshotState handles;

    {
        selection = StateUtils.mutableStateOf(null);
        // Handles start as an empty list rather than null.
        handles = StateUtils.mutableStateOf(EmptyList.INSTANCE);
    }

    public final SelectionRange getSelection() {
        return (SelectionRange) selection.getValue();
    }

}
