/*
 * Positions children along one axis: mode 0 packs them against the end of totalSize, and any other
 * mode packs them from 0. The only constructor sets mode 1, so its instances pack from the top.
 */
package unnamed;

public final class VerticalEdgeArrangement implements ArrangementStrategy {
    public final byte mode;

    public VerticalEdgeArrangement() {
        this.mode = 1;
    }

    @Override
    public final void arrange(final Request request, final int totalSize, final int[] sizes, final int[] outPositions) {
        switch (this.mode) {
            case 0 -> {
                int occupiedSize = 0;
                for (final int size : sizes) {
                    occupiedSize += size;
                }
                // The start offset is the leftover space. For example, totalSize 100 with sizes 20
                // and 30 gives positions 50 and 70, and oversized content makes the offset
                // negative.
                int current = totalSize - occupiedSize;
                int i = 0;
                for (final int size : sizes) {
                    outPositions[i++] = current;
                    current += size;
                }
            }
            default -> {
                int current = 0;
                int i = 0;
                for (final int size : sizes) {
                    outPositions[i++] = current;
                    current += size;
                }
            }
        }
    }

    @Override
    public final String toString() {
        return switch (this.mode) {
            case 0 -> "Arrangement#Bottom";
            default -> "Arrangement#Top";
        };
    }
}
