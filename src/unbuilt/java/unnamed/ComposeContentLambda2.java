/*
 * Holds several composable content bodies in one Function2 that takes a Composer and a
 * changed-bits Integer, with the kind byte choosing the body. Kind 1 emits a row layout node with
 * a leading slot and a trailing slot wrapped in enter and exit transitions. Kind 4 renders an item
 * row, kind 5 shows a restore button tied to a note version, and any other kind draws a selection
 * handle. Kinds 1 and 5 check the changed bits and call skipToGroupEnd when composing can be
 * skipped; kinds 4 and the default always delegate.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import org.zalsarel.mobile.MainActivityKt;
import org.zalsarel.mobile.R;

public final class ComposeContentLambda2 implements Function2 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final boolean flag;


    /**
     * b picks the body, and first and second must have the types that body casts to.
     */
    public ComposeContentLambda2(boolean z, Object obj, FunctionBase fn, byte b) {
        this.kind = b;
        this.flag = z;
        this.first = obj;
        this.second = fn;
    }

    /**
     * Fixes kind 4, so invoke renders an item row from the item, flag and action.
     */
    public ComposeContentLambda2(ItemState obj, boolean z, Action obj2, int mask) {
        this.kind = 4;
        this.first = obj;
        this.flag = z;
        this.second = obj2;
    }

    /**
     * Fixes kind 6, which falls to the default branch and draws a selection handle for the given
     * direction and handle.
     */
    public ComposeContentLambda2(boolean z, ResolvedTextDirection direction,
            androidx.compose.foundation.text.selection.j handle, int mask) {
        this.kind = 6;
        this.flag = z;
        this.first = direction;
        this.second = handle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        EmptyKey empty = Composer.Companion.getEmpty();
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        boolean flag = this.flag;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        // Each kind is a separate composable lambda body
        switch (kind) {
            case 1:
                {
                    ComposableLambda leading = (ComposableLambda) first;
                    ComposableLambda trailing = (ComposableLambda) second;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // The body is skipped only when the low two changed bits equal 2 and the
                    // composer reports skipping; e.g. changed 2 with skipping true skips, while
                    // changed 0 always composes.
                    if (((changed & 3) != 2 || !composer.getSkipping())) {
                        boolean wide = this.flag;
                        float startPadding;
                        float endPadding;
                        // Wide rows pad 16 at the start and 20 at the end, with minimum width 80
                        // and start arrangement; narrow rows get no padding, minimum width 56 and
                        // center arrangement.
                        if (wide) {
                            startPadding = 16.0F;
                            endPadding = 20.0F;
                        } else {
                            startPadding = 0.0F;
                            endPadding = 0.0F;
                        }
                        Modifier rowModifier = ModifierFactory.padding(
                                SizeModifiers.sizeIn(modifier, wide ? 80.0F : 56.0F, 0.0F, 0.0F, 14), startPadding, 0.0F,
                                endPadding, 0.0F, 10);
                        VerticalAlignment verticalAlignment = Alignments.centerVertically;
                        RowPolicy policy = RowLayouts.rowMeasurePolicy(wide ? Arrangements.start : Arrangements.center,
                                verticalAlignment, composer, 48);
                        // The key hash, locals and materialized modifier are written onto the node
                        // through the setters once it has been created or reused.
                        int keyHash = composer.getCompoundKeyHash();
                        LocalValueMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        // Emit the row layout node
                        composer.startReusableNode();
                        // While inserting, a new UI node is created; otherwise the node already at
                        // this position is reused and the setters below update it.
                        if (composer.getInserting()) {
                            composer.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeSetter.set(ComposeNodeFunctions2.setMeasurePolicy, composer, policy);
                        ComposeNodeSetter.set(ComposeNodeFunctions2.setLocals, composer, locals);
                        Integer keyHashValue = keyHash;
                        ComposeNodeSetter.set(ComposeNodeFunctions2.setKeyHash, composer, keyHashValue);
                        ComposeNodeSetter.set(ComposeNodeFunctions2.setModifier, composer, materialized);
                        // The leading slot is always composed; the trailing slot is handed to the
                        // call below with fade-in plus horizontal-expand enter and fade-out plus
                        // horizontal-shrink exit transitions, keyed on wide.
                        leading.invoke(composer, 0);
                        EnterAnimation enter = Transitions.fadeIn(MotionSpecs.spec(3, composer), 0.0F, 2);
                        TimingSpec expandSpec = MotionSpecs.spec(1, composer);
                        HorizontalAlignment start = Alignments.start;
                        androidx.compose.animation.a.c(wide, null,
                                enter.plus(Transitions.expandHorizontally(expandSpec, start, 12)),
                                Transitions.fadeOut(MotionSpecs.spec(4, composer), 0.0F, 2)
                                        .plus(Transitions.shrinkHorizontally(MotionSpecs.spec(0, composer), start, 12)),
                                null,
                                ComposableLambdas.rememberLambda(-660008666,
                                        new ContentWrapperLambda(trailing, (byte) 1), composer),
                                composer, 1572870, 18);
                        // endNode closes the node opened by startReusableNode, so the two must
                        // stay paired on every path that opens one.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    ItemState item = (ItemState) first;
                    Action action = (Action) second;
                    Composer composer = (Composer) obj;
                    // Passes updateChangedFlags(1) as the changed bits and delegates without a
                    // skip check of its own.
                    MainActivityKt.itemRow(item, flag, action, composer, ComposeUtils2.updateChangedFlags(1));
                    return unit;
                }
            case 5:
                {
                    FileUtils4 version = (FileUtils4) first;
                    Callback callback = (Callback) second;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (((changed & 3) != 2 || !composer.getSkipping())) {
                        // The button is enabled only when the flag is set and a version exists, so
                        // a null version disables it.
                        boolean enabled = flag && version != null;
                        Modifier tagged = ModifierFactory.testTag(modifier, "restore-note-version");
                        // The remembered action is rebuilt when the version instance or the
                        // callback changes, or when nothing is remembered yet; the
                        // non-short-circuit | makes both checks run every time.
                        boolean invalid = composer.changedInstance(version) | composer.changed(callback);
                        Object remembered = composer.rememberedValue();
                        if (invalid || remembered == empty) {
                            // MultiActionTask kind 14 captures the version and callback for the
                            // restore click.
                            remembered = new MultiActionTask(version, callback, (byte) 14);
                            composer.updateRememberedValue(remembered);
                        }
                        androidx.compose.material3.b.o((Action) remembered, tagged, enabled, null, null, null,
                                SharedHelpers.restoreLabel, composer, 805306416, 504);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    ResolvedTextDirection direction = (ResolvedTextDirection) first;
                    androidx.compose.foundation.text.selection.j handle = (androidx.compose.foundation.text.selection.j) second;
                    Composer composer = (Composer) obj;
                    // flag, direction and handle go straight through, with updateChangedFlags(519)
                    // supplying the changed bits.
                    MutableStateFactory.selectionHandle(flag, direction, handle, composer,
                            ComposeUtils2.updateChangedFlags(519));
                    return unit;
                }
        }
    }
}
