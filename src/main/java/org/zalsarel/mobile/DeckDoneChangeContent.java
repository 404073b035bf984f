/*
 * Redraws the deck-done message for the captured change and done text. When invoked, the first
 * argument is used as the composer and the second argument is ignored.
 */
package org.zalsarel.mobile;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class DeckDoneChangeContent implements Function2 {
    public final byte kind;
    public final DeckDoneChange change;
    public final String doneText;

    public DeckDoneChangeContent(DeckDoneChange change, String doneText, int changed, byte kind) {
        this.kind = kind;
        this.change = change;
        this.doneText = doneText;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        String doneText = this.doneText;
        DeckDoneChange change = this.change;
        Composer composer = (Composer) object;
        // Whatever kind holds, DeckDoneMessage gets the same arguments. updateChangedFlags(1) sets
        // the lowest changed bit, which makes the callee run its body instead of skipping.
        switch (kind) {
            case 0:
                DeckCardEditorWidgets.DeckDoneMessage(change, doneText, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            default:
                DeckCardEditorWidgets.DeckDoneMessage(change, doneText, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
        }
    }
}
