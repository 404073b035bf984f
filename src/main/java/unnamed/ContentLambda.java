/*
 * Renders the account avatar from MainActivityKt as Compose content for a stored host component
 * and account. The kind byte picks the call: 0 passes a size modifier of 32 built on
 * Modifier.Companion, and any other value passes a null modifier. invoke unboxes the changed bits.
 * It skips the call through skipToGroupEnd only when the low two bits equal 2 and the composer
 * reports it can skip.
 */
package unnamed;

import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.MainActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final ApplicationComponent host;
    public final Account valueReference;

    public final byte kind;

    public ContentLambda(final ApplicationComponent internalViewModel, final Account mainViewModel, final byte kind) {
        this.kind = kind;
        this.host = internalViewModel;
        this.valueReference = mainViewModel;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        // Arrow cases do not fall through, so exactly one avatar call runs per invoke.
        switch (this.kind) {
            case 0 -> {
                final Composer composer = (Composer) composerObject;
                final int changed = ((Integer) changedObject).intValue();
                if (((changed & 3) != 2 || !composer.getSkipping())) {
                    MainActivityKt.accountAvatar(this.host, this.valueReference,
                            ModifierFactory.size(Modifier.Companion, 32.0F),
                            composer, 392, 0);
                } else {
                    composer.skipToGroupEnd();
                }
            }
            default -> {
                final Composer composer = (Composer) composerObject;
                final int changed = ((Integer) changedObject).intValue();
                if (((changed & 3) != 2 || !composer.getSkipping())) {
                    MainActivityKt.accountAvatar(this.host, this.valueReference, null, composer, 8, 4);
                } else {
                    composer.skipToGroupEnd();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
