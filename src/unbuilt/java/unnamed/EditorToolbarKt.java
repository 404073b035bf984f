/*
 * Declares one static value, toolbarIconShape, computed once at class initialization from a
 * SupplierLambda.
 */
package unnamed;

import java.util.ArrayList;

import org.zalsarel.mobile.EditorTool;
import org.zalsarel.mobile.EditorToolGroup;
import org.zalsarel.mobile.R;

public abstract class EditorToolbarKt {
    public static final DefaultValueProvider2 toolbarIconShape = kotlin.a.a(new SupplierLambda((byte) 10));
}
