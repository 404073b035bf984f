/*
 * Single-argument callback that, chosen by caseId, mostly writes its argument into the target
 * state and returns Unit. Cases 7 and 8 instead treat the state's current value as a Filter and
 * apply the argument to it. Case 7 is the only one that returns that result, converted to Float.
 */
package unnamed;

import org.zalsarel.mobile.WidgetConfigurationActivity;

public final class ValueSetterAction implements Filter {
    public final byte caseId;
    public final MutableStateHolder target;

    public ValueSetterAction(MutableStateHolder target, byte caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override // unnamed.Filter
    public final Object apply(Object obj) {
        byte kind = this.caseId;
        Unit unit = Unit.a;
        MutableStateHolder stateHolder = this.target;
        switch (kind) {
            case 0:
                String str = (String) obj;
                // The getClass() calls here and in cases 3, 4, 5, 10 and the default act only as
                // null checks and throw before the state is written. Cases 2, 6 and 9 store the
                // value without one.
                str.getClass();
                stateHolder.setValue(str);
                break;
            case 1:
                String str2 = (String) obj;
                str2.getClass();
                stateHolder.setValue(str2);
                break;
            case 2:
                stateHolder.setValue((Long) obj);
                break;
            case 3:
                String str3 = (String) obj;
                str3.getClass();
                stateHolder.setValue(str3);
                break;
            case 4:
                String str4 = (String) obj;
                str4.getClass();
                stateHolder.setValue(str4);
                break;
            case 5:
                String str5 = (String) obj;
                str5.getClass();
                stateHolder.setValue(str5);
                break;
            case 6:
                stateHolder.setValue((EmptyMarker) obj);
                break;
            case 7:
                Float f = (Float) obj;
                f.getClass();
                // For example, if the stored filter returns Integer 3 for 2.5f, the Number cast
                // accepts it and 3.0f is returned.
                return Float.valueOf(((Number) ((Filter) stateHolder.getValue()).apply(f)).floatValue());
            case 8:
                ((Filter) stateHolder.getValue()).apply((jm1) obj);
                break;
            case 9:
                stateHolder.setValue((EmptyMarker) obj);
                break;
            case 10:
                CategoryScope categoryScope = (CategoryScope) obj;
                int index = WidgetConfigurationActivity.DUMMY_INDEX;
                categoryScope.getClass();
                stateHolder.setValue(categoryScope);
                break;
            // Every caseId above 10, or below 0, lands here and casts the argument to
            // WidgetAppearance.
            default:
                WidgetAppearance widgetAppearance = (WidgetAppearance) obj;
                int index2 = WidgetConfigurationActivity.DUMMY_INDEX;
                widgetAppearance.getClass();
                stateHolder.setValue(widgetAppearance);
                break;
        }
        return unit;
    }
}
