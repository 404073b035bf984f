/*
 * Restart lambda that captures an owner, an enabled flag, two content lambdas and the call flags.
 * When invoked with a composer, it re-renders through owner.render and returns Unit.
 */
package unnamed;

public final class RecomposeScopeUpdate implements ComposeFunction {
    public final ComposableOwner owner;
    public final boolean enabled;
    public final androidx.compose.runtime.internal.a firstContent;
    public final androidx.compose.runtime.internal.a secondContent;
    public final short changedFlags;
    public final byte defaultFlags;

    public RecomposeScopeUpdate(ComposableOwner composableOwner, boolean enabled, androidx.compose.runtime.internal.a firstContent, androidx.compose.runtime.internal.a secondContent, int changedFlags, int defaultFlags) {
        this.owner = composableOwner;
        this.enabled = enabled;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        // Narrowing drops high bits: changedFlags keeps 16 bits and defaultFlags keeps 8, so a
        // defaultFlags of 0x100 is stored as 0. A changedFlags value of 0x8000 becomes -32768.
        this.changedFlags = (short) changedFlags;
        this.defaultFlags = (byte) defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The short is sign-extended before bit 0 is set; for example, -32768 becomes -32767.
        int updatedFlags = ComposeUtils2.updateChangedFlags(this.changedFlags | 1);
        this.owner.render(this.enabled, this.firstContent, this.secondContent, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
