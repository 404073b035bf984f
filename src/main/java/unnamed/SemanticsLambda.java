package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The semantics block of the saved-percent badge (ImageShrinkSettingsKt.SettingsSurface, kind 5; missing, written
 * from its caller): it sets no property; the badge's modifier merges its descendants.
 */
public final class SemanticsLambda implements Function1<Object, Unit> {
    public final byte kind;

    public SemanticsLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object receiver) {
        return Unit.INSTANCE;
    }
}
