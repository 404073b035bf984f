/*
 * Derives the four intrinsic sizes of a layout from its single measure method, so implementers
 * only have to supply measure. Each default method keeps the input's list-of-lists shape and wraps
 * every measurable in an IntrinsicSizeWrapper tagged Min or Max and Width or Height. It then runs
 * measure inside an IntrinsicMeasureScope carrying the caller's layout direction, and returns the
 * matching dimension of the result. The four methods differ only in the wrapper tags, in where the
 * given size goes in ConstraintsFactory.of, and in whether width or height is read back.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMinMax;
import androidx.compose.ui.layout.IntrinsicWidthHeight;

import java.util.ArrayList;
import java.util.List;

public interface IntrinsicMeasurePolicy {

    /**
     * list holds groups of Measurable and i is the available width; a group's children stay
     * together in the wrapped copy.
     */
    default int maxIntrinsicHeight(MeasureScope measureScope, List list, int i) {
        List list2 = list;
        ArrayList arrayList = new ArrayList(list2.size());
        int size = list2.size();
        for (int i2 = 0; i2 < size; i2++) {
            // Each element must itself be a List of Measurable, or this cast fails with
            // ClassCastException.
            List<Measurable> list3 = (List) list2.get(i2);
            ArrayList arrayList2 = new ArrayList(list3.size());
            int size2 = list3.size();
            for (int i3 = 0; i3 < size2; i3++) {
                Measurable measurable = list3.get(i3);
                arrayList2.add(new IntrinsicSizeWrapper(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height));
            }
            arrayList.add(arrayList2);
        }
        // The scope reuses the caller's layout direction, so direction-dependent measure code
        // behaves as it does during real layout.
        IntrinsicMeasureScope intrinsicMeasureScope = new IntrinsicMeasureScope(measureScope, measureScope.getLayoutDirection());
        // The given width goes in the second argument of the factory call; the width methods put
        // their size in the fourth argument instead.
        long jOf = ConstraintsFactory.of(0, i, 0, 0, 13);
        // Only the height of the result is returned; its width is discarded.
        return measure(intrinsicMeasureScope, arrayList, jOf).height();
    }

    /**
     * Here i is the available height, and the wrappers report maximum intrinsic widths.
     */
    default int maxIntrinsicWidth(MeasureScope measureScope, List list, int i) {
        List list2 = list;
        ArrayList arrayList = new ArrayList(list2.size());
        int size = list2.size();
        for (int i2 = 0; i2 < size; i2++) {
            List<Measurable> list3 = (List) list2.get(i2);
            ArrayList arrayList2 = new ArrayList(list3.size());
            int size2 = list3.size();
            for (int i3 = 0; i3 < size2; i3++) {
                Measurable measurable = list3.get(i3);
                arrayList2.add(new IntrinsicSizeWrapper(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width));
            }
            arrayList.add(arrayList2);
        }
        IntrinsicMeasureScope intrinsicMeasureScope = new IntrinsicMeasureScope(measureScope, measureScope.getLayoutDirection());
        long jOf = ConstraintsFactory.of(0, 0, 0, i, 7);
        // Only the width of the result is returned; its height is discarded.
        return measure(intrinsicMeasureScope, arrayList, jOf).width();
    }

    /**
     * Same as maxIntrinsicHeight except that every wrapper asks for the minimum height.
     */
    default int minIntrinsicHeight(MeasureScope measureScope, List list, int i) {
        List list2 = list;
        ArrayList arrayList = new ArrayList(list2.size());
        int size = list2.size();
        for (int i2 = 0; i2 < size; i2++) {
            List<Measurable> list3 = (List) list2.get(i2);
            ArrayList arrayList2 = new ArrayList(list3.size());
            int size2 = list3.size();
            for (int i3 = 0; i3 < size2; i3++) {
                Measurable measurable = list3.get(i3);
                arrayList2.add(new IntrinsicSizeWrapper(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height));
            }
            arrayList.add(arrayList2);
        }
        IntrinsicMeasureScope intrinsicMeasureScope = new IntrinsicMeasureScope(measureScope, measureScope.getLayoutDirection());
        long jOf = ConstraintsFactory.of(0, i, 0, 0, 13);
        return measure(intrinsicMeasureScope, arrayList, jOf).height();
    }

    /**
     * Same as maxIntrinsicWidth except that every wrapper asks for the minimum width.
     */
    default int minIntrinsicWidth(MeasureScope measureScope, List list, int i) {
        List list2 = list;
        ArrayList arrayList = new ArrayList(list2.size());
        int size = list2.size();
        for (int i2 = 0; i2 < size; i2++) {
            List<Measurable> list3 = (List) list2.get(i2);
            ArrayList arrayList2 = new ArrayList(list3.size());
            int size2 = list3.size();
            for (int i3 = 0; i3 < size2; i3++) {
                Measurable measurable = list3.get(i3);
                arrayList2.add(new IntrinsicSizeWrapper(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width));
            }
            arrayList.add(arrayList2);
        }
        IntrinsicMeasureScope intrinsicMeasureScope = new IntrinsicMeasureScope(measureScope, measureScope.getLayoutDirection());
        long jOf = ConstraintsFactory.of(0, 0, 0, i, 7);
        return measure(intrinsicMeasureScope, arrayList, jOf).width();
    }

    /**
     * The one method implementers must supply; it receives the grouped measurables and constraints
     * packed into a long, and all four intrinsic defaults go through it.
     */
    MeasureResult measure(MeasureContext measureContext, List list, long j);
}
