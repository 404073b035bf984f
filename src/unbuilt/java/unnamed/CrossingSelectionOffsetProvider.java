/*
 * Computes, when invoked, which offset a selection should resolve to. It reads the previous line
 * index from snapshot state and the previous selectable's visibility and cross status, takes the
 * range at lineIndex from the host's text layout, and moves each end of that range onto the
 * previous line when it lies elsewhere. It then resolves the end opposite the stored offset, or,
 * when neither end equals it, chooses an end by comparing lineIndex with the range.
 */
package unnamed;

import androidx.compose.foundation.text.selection.CrossStatus;

public final class CrossingSelectionOffsetProvider implements BeforeChangeListener {
    public final SelectionHost host;
    public final int lineIndex;
    public final int offset;
    public final Selectable previousInfo;
    public final SnapshotState previousSelectableId;

    public CrossingSelectionOffsetProvider(SelectionHost observer, int lineIndex, int offset, Selectable previousInfo, SnapshotState previousSelectableId) {
        this.host = observer;
        this.lineIndex = lineIndex;
        this.offset = offset;
        this.previousInfo = previousInfo;
        this.previousSelectableId = previousSelectableId;
    }

    @Override
    public final Object invoke() {
        int previousSelectableId = ((Number) this.previousSelectableId.getValue()).intValue();
        boolean isStartHandle = this.previousInfo.isVisible();
        boolean crossed = this.previousInfo.getCrossStatus() == CrossStatus.CROSSED;

        SelectionHost host = this.host;
        TextLayoutLines layout = host.textLayout;
        int lineIndex = this.lineIndex;
        // The range is packed into one long with start in the high 32 bits and end in the low 32,
        // so start 5 and end 9 arrive as (5L << 32) | 9.
        long wordRange = layout.rangeAt(lineIndex);
        LineTable lines = layout.lines;
        int lineCount = lines.lineCount;

        // Keep both range ends on the previous line, clamping to the last line.
        int start = (int) (wordRange >> 32);
        if (lines.lineForOffset(start) != previousSelectableId) {
            if (previousSelectableId >= lineCount) {
                start = layout.lineStart(lineCount - 1);
            } else {
                start = layout.lineStart(previousSelectableId);
            }
        }
        int end = (int) (wordRange & 0xFFFFFFFFL);
        if (lines.lineForOffset(end) != previousSelectableId) {
            if (previousSelectableId >= lineCount) {
                // The end side uses offsetOf with false, whereas the start side uses lineStart.
                end = lines.offsetOf(lineCount - 1, false);
            } else {
                end = lines.offsetOf(previousSelectableId, false);
            }
        }

        int offset = this.offset;
        if (start == offset) {
            return host.resolve(end);
        }
        if (end == offset) {
            return host.resolve(start);
        }
        // The XOR picks the comparison. With start 10 and end 20, when it is true, lineIndex 25
        // picks end and 15 picks start; when it is false, 15 picks end and 5 picks start.
        return host.resolve((isStartHandle ^ crossed ? lineIndex > end : lineIndex >= start) ? end : start);
    }
}
