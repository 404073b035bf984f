/*
 * Draws the body of the remote-missing dialog as a composable that is called with a Composer and
 * change flags. It emits one start-aligned column with 12-unit spacing. The column holds the
 * message string, then an error line when stateA holds a non-null string, then a progress
 * indicator while stateB is true. Both states are read inside invoke, so a change to either one
 * recomposes this body.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.zalsarel.mobile.R;

/**
 * The note screen's remote-missing dialog text (ComposeStateInvoker case 3, moved out): the message,
 * the resolution error held by stateA and the progress while stateB holds true.
 */
public final class RemoteMissingDialogText implements Function2 {
    public final State stateA;
    public final State stateB;

    public RemoteMissingDialogText(State stateA, State stateB) {
        this.stateA = stateA;
        this.stateB = stateB;
    }

    /**
     * obj is the Composer and obj2 holds the boxed change flags; the result is always Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier companion = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        State stateHolder = this.stateB;
        State stateHolder2 = this.stateA;
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                // The body is skipped only when the low two flag bits equal 2 and the composer
                // reports that it may skip; any other combination composes the column again.
                if ((intValue4 & 3) != 2 || !composer4.getSkipping()) {
                    // Emits a layout node holding the message, an optional error and a progress indicator
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(ModifierFactory.spacedBy(12.0f), Alignment.Companion.getStart(), composer4, 6);
                    // The key hash, composition locals and materialized modifier are read before
                    // the node starts, because they are written onto that node further down.
                    int hashCode = composer4.getCompoundKeyHash();
                    CompositionLocalMap locals = composer4.getCurrentCompositionLocalMap();
                    Modifier modifier2 = ComposedModifierKt.materializeModifier(composer4, companion);
                    composer4.startReusableNode();
                    // On first composition the composer is inserting, so a new UI node is created;
                    // on later passes the existing node is reused.
                    if (composer4.getInserting()) {
                        composer4.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer4.useNode();
                    }
                    ComposeNodeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer4, measurePolicy);
                    ComposeNodeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer4, locals);
                    ComposeNodeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer4, Integer.valueOf(hashCode));
                    ComposeNodeSetter.finishCompositeKey(composer4);
                    ComposeNodeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer4, modifier2);
                    AlertDialogs.text(StringResources.stringResource(R.string.remote_missing_message, composer4), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                    // A null value means there is no error to show. Each branch still opens its
                    // own replace group, so the two cases keep distinct slot structures.
                    String str2 = (String) stateHolder2.getValue();
                    if (str2 == null) {
                        composer4.startReplaceGroup(617034763);
                        composer4.endReplaceGroup();
                    } else {
                        composer4.startReplaceGroup(617034764);
                        StatusMessages.errorText(str2, "remote-missing-resolution-error", null, null, null, false, composer4, 48, 60);
                        composer4.endReplaceGroup();
                    }
                    // stateB must hold a non-null Boolean, since its value is unboxed directly.
                    if (((Boolean) stateHolder.getValue()).booleanValue()) {
                        composer4.startReplaceGroup(617290452);
                        StatusMessages.progress("remote-missing-resolution-progress", composer4);
                        composer4.endReplaceGroup();
                    } else {
                        composer4.startReplaceGroup(617394240);
                        composer4.endReplaceGroup();
                    }
                    // Closes the node opened by startReusableNode; the two calls must stay paired.
                    composer4.endNode();
                } else {
                    composer4.skipToGroupEnd();
                }
        return unit;
    }
}
