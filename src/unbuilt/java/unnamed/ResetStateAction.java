/*
 * Holds an AutofillIdData item and four eq1 states, and writes all four each time a() runs.
 * toggleState is set to false through StateUtils.setBoolean, valueState takes the item's data, and
 * both flag states become true. The result is always fa3.a.
 */
package unnamed;

public final class ResetStateAction implements qq0 {
    public final byte mode;
    public final AutofillIdData item;
    public final eq1 toggleState;
    public final eq1 valueState;
    public final eq1 firstFlagState;
    public final eq1 secondFlagState;

    public ResetStateAction(AutofillIdData autofillIdData, eq1 mutableState, eq1 mutableState2, eq1 mutableState3, eq1 mutableState4, byte b) {
        this.mode = b;
        this.item = autofillIdData;
        this.toggleState = mutableState;
        this.valueState = mutableState2;
        this.firstFlagState = mutableState3;
        this.secondFlagState = mutableState4;
    }

    @Override
    public final Object a() {
        byte mode = this.mode;
        fa3 unit = fa3.a;
        eq1 mutableState = this.secondFlagState;
        eq1 mutableState2 = this.firstFlagState;
        eq1 mutableState3 = this.valueState;
        eq1 mutableState4 = this.toggleState;
        AutofillIdData autofillIdData = this.item;
        switch (mode) {
            case 0:
                // On every run the toggle is cleared first, then the value is copied, then both
                // flags are set, in this fixed order.
                org.zalsarel.mobile.StateUtils.setBoolean(mutableState4, false);
                // item.data is read each time a() runs, not when the action is built.
                mutableState3.setValue(autofillIdData.data);
                Boolean bool = Boolean.TRUE;
                mutableState2.setValue(bool);
                mutableState.setValue(bool);
                return unit;
            default:
                org.zalsarel.mobile.StateUtils.setBoolean(mutableState4, false);
                mutableState3.setValue(autofillIdData.data);
                Boolean bool2 = Boolean.TRUE;
                mutableState2.setValue(bool2);
                mutableState.setValue(bool2);
                return unit;
        }
    }
}
