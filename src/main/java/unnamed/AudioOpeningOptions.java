/*
 * Draws the audio link chooser as a Compose content lambda: a column holding a question text, a
 * full-width row whose whole area toggles a remembered yes/no choice, and two full-width buttons
 * that open the audio inside the app or with another app. The constructor captures eight values as
 * Object fields. Invoke casts them back, emits the column and row layout nodes by hand, and builds
 * each click handler once, keeping it in the composer's slots until one of the values it captured
 * changes. Both button actions are built around the same choice state that the row toggles.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.R;

/**
 * AudioRestoreDialogLambda kind 0 (moved out with its lines): the audio link chooser's text, with
 * the remember-choice switch and the internal and external open actions.
 */
public final class AudioOpeningOptions implements Function2<Composer, Integer, Unit> {
    /**
     * Every field is typed Object and cast back in invoke, so each cast must name the type its
     * constructor argument had. Second and third are assigned out of parameter order: third takes
     * the application component and second the second state.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;

    public AudioOpeningOptions(MutableState mutableState, ApplicationComponent applicationComponent, MutableState mutableState2, CoroutineScope contextHolder, Context context, String str, String str2, Function0 beforeChangeListener) {
        this.first = mutableState;
        this.third = applicationComponent;
        this.second = mutableState2;
        this.fourth = contextHolder;
        this.fifth = context;
        this.sixth = str;
        this.seventh = str2;
        this.eighth = beforeChangeListener;
    }

    @Override
    public final Unit invoke(Composer obj, Integer obj2) {
        Modifier companion = Modifier.Companion;
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        MutableState rememberChoice = (MutableState) this.first;
        ApplicationComponent applicationComponent = (ApplicationComponent) this.third;
        MutableState mutableState2 = (MutableState) this.second;
        CoroutineScope contextHolder = (CoroutineScope) this.fourth;
        Context context = (Context) this.fifth;
        String str = (String) this.sixth;
        String str2 = (String) this.seventh;
        Function0 beforeChangeListener = (Function0) this.eighth;
        Composer composer = obj;
        int changed = obj2;
        // The body is skipped only when the low two bits of the changed flags equal 2 and the
        // composer allows skipping; skipToGroupEnd then keeps the previous output. Any other
        // combination recomposes the whole chooser.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ModifierFactory.spacedBy(8.0F), Alignment.Companion.getStart(), composer, 6);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, companion);
            // On the first composition at this spot the composer is inserting, so a new layout
            // node is created; later passes reuse the existing node. Either way the four setters
            // refresh its measure policy, locals, key hash and modifier. The node stays open until
            // the final endNode, so every child emitted in between belongs to this column.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, columnLocals);
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(columnHash));
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer, columnModifier);
            TextComposable.Text(StringResources.stringResource(R.string.audio_open_question, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            Alignment.Vertical alignmentKey = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal rowSpacing = ModifierFactory.spacedBy(12.0F);
            // The row's modifier is built in order: full width, clipped to the theme's small
            // shape, toggleable, padded, then tagged for tests. Clipping before toggleable bounds
            // the click indication to that shape, and putting padding after toggleable keeps the
            // padded area inside the clickable region.
            Modifier clipped = ClipKt.clip(AudioOpeningParts.FILL_WIDTH, MaterialTheme.INSTANCE.getShapes(composer, MaterialTheme.$stable).getSmall());
            boolean remembered = (Boolean) rememberChoice.getValue();
            int role = 1;
            // The toggle callback is remembered against the choice state object. It is rebuilt
            // only when that object itself changes or nothing is stored yet, not when its value
            // flips.
            boolean stateChanged = composer.changed(rememberChoice);
            Object toggle = composer.rememberedValue();
            if (stateChanged || toggle == empty) {
                toggle = AudioOpeningParts.toggle(rememberChoice);
                composer.updateRememberedValue(toggle);
            }
            Modifier padding = TestTagKt.testTag(ModifierFactory.padding(RenameNoteDialogParts.toggleable(clipped, remembered, true, role, (Function1) toggle), 0.0F, 8.0F), "audio-remember-opening");
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowSpacing, alignmentKey, composer, 54);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, padding);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, rowLocals);
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(rowHash));
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer, rowModifier);
            // The switch gets null as its change callback, so it only displays the state. Taps
            // anywhere in the row, the switch included, go through the row's toggleable modifier.
            SwitchKt.Switch((Boolean) rememberChoice.getValue(), null, null, null, false, null, null, composer, 48, 124);
            TextComposable.Text(StringResources.stringResource(R.string.audio_remember_choice, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            composer.endNode();
            // The single | instead of || makes every changed call run on each composition, so each
            // key keeps its own slot in the composer; short-circuiting would skip slots and
            // misalign later reads. If any key differs, a new open action is built with the
            // current values.
            boolean internalChanged = composer.changed(rememberChoice) | composer.changedInstance(applicationComponent) | composer.changed(mutableState2);
            Object openInternal = composer.rememberedValue();
            if (internalChanged || openInternal == empty) {
                openInternal = new AudioOpenInternal(applicationComponent, rememberChoice, mutableState2);
                composer.updateRememberedValue(openInternal);
            }
            ButtonKt.Button((Function0) openInternal, TestTagKt.testTag(ModifierFactory.paddingEdges(AudioOpeningParts.FILL_WIDTH, 0.0F, 8.0F, 0.0F, 0.0F, 13), "audio-open-internal"), false, null, null, null, null, null, null, AudioOpeningParts.internalLabel, composer, 805306416, 508);
            // The external action captures seven values, so a change in any of them, the two
            // strings and the listener included, replaces the remembered action; otherwise the
            // stored instance would keep the old values.
            boolean externalChanged = composer.changed(rememberChoice) | composer.changedInstance(applicationComponent) | composer.changedInstance(contextHolder) | composer.changedInstance(context) | composer.changed(str) | composer.changed(str2) | composer.changed(beforeChangeListener);
            Object openExternal = composer.rememberedValue();
            if (externalChanged || openExternal == empty) {
                AudioOpenExternal noteEditCoroutine = new AudioOpenExternal(contextHolder, beforeChangeListener, rememberChoice, context, str, str2, applicationComponent);
                composer.updateRememberedValue(noteEditCoroutine);
                openExternal = noteEditCoroutine;
            }
            ButtonKt.OutlinedButton((Function0) openExternal, TestTagKt.testTag(AudioOpeningParts.FILL_WIDTH, "audio-open-external"), false, null, null, null, null, null, null, AudioOpeningParts.externalLabel, composer, 805306416, 508);
            // Closes the column opened before the question text. Each startReusableNode must pair
            // with an endNode, or the composer's node tree goes out of step.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
