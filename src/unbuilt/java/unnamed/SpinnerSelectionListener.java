/*
 * On a selection at a real position, makes the owner's drop-down list show its selection again if
 * that list exists; position -1 and nothing-selected events change nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
   public final ListPopupHost owner;

   public SpinnerSelectionListener(ListPopupHost owner) {
      this.owner = owner;
   }

   @Override
   public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      if(position != -1) {
         PopupList list = this.owner.dropDownList;
         if(list != null) {
            list.setListSelectionHidden(false);
         }
      }

   }

   @Override
   public final void onNothingSelected(AdapterView<?> parent) {
   }
}
