/*
 * Packs the arguments of one of two composable calls into one object whose invoke, given a
 * composer, replays that call. The constructor used sets kind, and kind decides how invoke casts
 * the shared content and style fields and which function it calls. The second argument to invoke
 * is ignored, and the stored flags are passed on instead.
 */
package unnamed;

public final class ComposeWrapperLambda implements ComposableLambda {

    /**
     * Set to 0 by the first constructor and 1 by the second; invoke treats any value other than 0
     * like 1.
     */
    public final byte kind;

    public final Modifier modifier;
    public final Object content;
    public final Object style;
    /**
     * Narrowed from int by the constructors, so bits above the low 16 are lost.
     */
    public final short flags;

    public ComposeWrapperLambda(Modifier abstractComposeView, ComposeModifierNode layoutNode2, androidx.compose.runtime.internal.a content, int flags) {
        this.kind = 0;
        this.modifier = abstractComposeView;
        this.content = layoutNode2;
        this.style = content;
        this.flags = (short) flags;
    }

    public ComposeWrapperLambda(String text, ComposeStringState mutableState, Modifier modifier, int flags) {
        this.kind = 1;
        this.content = text;
        this.style = mutableState;
        this.modifier = modifier;
        this.flags = (short) flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Object result;
        byte kind = this.kind;
        Modifier modifier = this.modifier;
        Object style = this.style;
        Object content = this.content;
        switch (kind) {
            case 0:
                // Both branches set bit 0 of the stored flags and pass the result through
                // NoteIcons.updateChangedFlags before making the call.
                ComparisonUtils.ComposeContent(
                        modifier,
                        (ComposeModifierNode) content,
                        (androidx.compose.runtime.internal.a) style,
                        (Composer) composerObject,
                        NoteIcons.updateChangedFlags(this.flags | 1)
                );
                    result = UnitValue.INSTANCE;
                    break;
            default:
                org.zalsarel.mobile.AudioPlayerKt.ConflictVersionRow(
                        (String) content,
                        (ComposeStringState) style,
                        modifier,
                        (Composer) composerObject,
                        NoteIcons.updateChangedFlags(this.flags | 1)
                );
                    result = UnitValue.INSTANCE;
                    break;
        }
        return result;
    }
}
