/*
 * Box content that shows the shrink-saved text for the stored job id, with the test tag
 * image-shrink-saved. Both kind branches do the same work.
 */
package unnamed;

public final class ShrinkSavedContent implements ComposeFunction2 {
    public final byte kind;
    public final int jobId;

    public ShrinkSavedContent(int id, byte kind) {
        this.kind = kind;
        this.jobId = id;
    }

    @Override
    public final Object invoke(Object boxScope, Object composer, Object changed) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        boolean falseFlag = false;
        int jobId = this.jobId;
        BoxScope $this$Box = (BoxScope) boxScope;
        Composer $composer = (Composer) composer;
        int $changed = (Integer) changed;
        switch (kind) {
            case 0: {
                $this$Box.getClass();
                // Draws unless bit 16 is set with bit 1 clear; shouldExecute also receives bit 1
                // of the flags.
                if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16 ? true : falseFlag)) {
                    // Passes the job id, the fixed value 48, the composer and the tagged modifier.
                    ShrinkStatusKt.shrinkSavedText(jobId, 48, $composer, Modifiers.testTag(companion, "image-shrink-saved"));
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            // Same as kind 0.
            default: {
                $this$Box.getClass();
                if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16 ? true : falseFlag)) {
                    ShrinkStatusKt.shrinkSavedText(jobId, 48, $composer, Modifiers.testTag(companion, "image-shrink-saved"));
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
