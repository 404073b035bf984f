/*
 * Holds an item's index in its owner list, with bounds and neighbors that start null; isInOwner
 * uses contains, and since equals isn't overridden here it looks for this exact instance.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemHolder implements Selectable {
   public final ArrayList owner;
   public Float leftBound;
   public Float rightBound;
   public NeighborItem leftNeighbor;
   public NeighborItem rightNeighbor;
   public final int index;

   public ItemHolder(int index, ArrayList owner) {
      this.index = index;
      this.owner = owner;
      this.leftBound = null;
      this.rightBound = null;
      this.leftNeighbor = null;
      this.rightNeighbor = null;
   }

   @Override
   public boolean isInOwner() {
      return this.owner.contains(this);
   }
}
