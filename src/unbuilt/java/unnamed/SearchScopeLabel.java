/*
 * Draws one radio button whose selected state reflects the search scope; the kind byte decides
 * which scope counts as selected.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.zalsarel.mobile.core.NoteSearchScope;

public final class SearchScopeLabel implements Function2 {
    public final NoteSearchScope scope;
    public final byte kind;

    public SearchScopeLabel(NoteSearchScope scope, byte b) {
        this.kind = b;
        this.scope = scope;
    }

    @Override // unnamed.ComposableFunction2
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 shows the button selected for TITLE_AND_CONTENT and every other kind shows it
        // selected for TITLE, so a TITLE scope appears selected only in an instance with a
        // non-zero kind.
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // shouldRender gets bit 0 of changed and whether the low two bits differ from 2;
                // when it returns false the group is skipped and no button is drawn.
                if (composer.shouldRender(changed & 1, ((changed & 3) != 2))) {
                    NoteSearchScope noteSearchScope = this.scope;
                    Selectors.radioButton(noteSearchScope == NoteSearchScope.TITLE_AND_CONTENT, null, false, null, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                if (composer2.shouldRender(changed2 & 1, ((changed2 & 3) != 2))) {
                    NoteSearchScope noteSearchScope2 = this.scope;
                    Selectors.radioButton(noteSearchScope2 == NoteSearchScope.TITLE, null, false, null, composer2, 48);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
