/*
 * Adapts a composable content lambda to a function of a Composer and changed flags, with behaviour
 * picked by mode. Mode 0 runs the content itself with a fixed inner lambda. Mode 1 wraps the
 * content in ProvideLocalHost, and any other mode wraps it in themedContent.
 */
package unnamed;

import org.zalsarel.mobile.AudioPlayerKt;

public final class ComposeContentLambda implements ComposableFunction2 {
    public final androidx.compose.runtime.internal.a content;
    public final byte mode;

    public ComposeContentLambda(androidx.compose.runtime.internal.a content, int i, byte b) {
        this.mode = b;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        androidx.compose.runtime.internal.a content = this.content;
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        switch (b) {
            case 0:
                int intValue = changed;
                // Passes the low changed bit and whether the low two bits differ from 2; for
                // example, flags 2 pass (0, false). When the composer declines, the group is
                // skipped and the content is not run.
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                content.f(ComposableSingletons.lambda, composer, 6);
                return unit;
            case 1:
                // Modes other than 0 ignore the incoming flags and always pass
                // updateChangedFlags(7).
                LinkUtils.ProvideLocalHost(content, composer, NoteIcons.updateChangedFlags(7));
                return unit;
            default:
                AudioPlayerKt.themedContent(content, composer, NoteIcons.updateChangedFlags(7));
                return unit;
        }
    }

    public ComposeContentLambda(androidx.compose.runtime.internal.a content) {
        this.mode = 0;
        this.content = content;
    }
}
