/*
 * Holds three state cells: two that both start at the given initial value, and a flag that starts
 * false.
 */
package unnamed;

public final class SelectionState {
   public final StateCell first;
   public final StateCell second;
   public final StateCell flag = AccountIcons.stateOf(Boolean.FALSE);

   public SelectionState(Object initial) {
      this.first = AccountIcons.stateOf(initial);
      this.second = AccountIcons.stateOf(initial);
   }
}
