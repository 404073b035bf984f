package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.zalsarel.mobile.AnnotationTool;

/**
 * The annotation tool panel's tool button callback (SwitchCallback case 23, moved out with its lines): selects the tool.
 */
public final class ToolSelectCallback implements Function1<Object, Object> {
    public final byte id;
    public final Object first;
    public final Object second;

    public ToolSelectCallback(Object first, Object second, byte id) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        Object unit = Unit.INSTANCE;
        switch (this.id) {
            case 23: {
                ((Function1) first).invoke((AnnotationTool) second);
                return unit;
            }
            default: {
                return unit;
            }
        }
    }
}
