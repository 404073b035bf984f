/*
 * Renders one of several screen fragments from a single two-argument composable callback, choosing
 * the fragment by the kind byte fixed at construction. invoke receives the composer and a boxed
 * flag word, switches on kind, and casts the five untyped slots to whatever that branch expects.
 * Some branches only forward the slots to a screen composable. The rest first ask the composer
 * whether work is needed, then emit layout nodes with one repeated sequence: measure policy, key
 * hash, locals, materialized modifier, create-or-reuse node, four property setters, children, end.
 * Callbacks passed to buttons are kept in the composer's remembered slots and rebuilt only on
 * first composition or when a keyed input reports a change.
 */
package unnamed;

import android.content.Context;

import java.time.LocalDateTime;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import kotlin.collections.builders.ListBuilder;

import org.zalsarel.mobile.R;

/**
 * Every field is final, so an instance never changes after construction; ComposeFunction supplies
 * the two-argument invoke that the composer calls.
 */
public final class ScreenContentLambda implements ComposeFunction {
    /**
     * Selects the branch in invoke. Values 0, 1, 2, 3, 6, 7, 8, 9, 10, 13 and 14 have their own
     * cases, and any other value takes the default branch.
     */
    public final byte kind;
    /**
     * The five slots are untyped and their meaning depends on kind. The two typed constructors
     * assign them out of declaration order, so check the constructor used for a kind before
     * reading a slot.
     */
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object second;
    public final Object first;

    // Box holding the content lambda and the context menu provider
    private final Object renderLayout(Object oObj, Object i) {
        // Only kind 14 reaches this method. The slots are read as modifier, state holder, two
        // content objects and an action, in that order of first through fifth.
        UiModifier modifier = (UiModifier) this.first;
        StateHolder mutableState = (StateHolder) this.second;
        androidx.compose.runtime.internal.a aVar = (androidx.compose.runtime.internal.a) this.third;
        androidx.compose.foundation.text.contextmenu.provider.a dVar = (androidx.compose.foundation.text.contextmenu.provider.a) this.fourth;
        Action action = (Action) this.fifth;
        ComposeContext composer = (ComposeContext) oObj;
        int value = (Integer) i;
        // shouldExecute gets bit 0 of the flag word and whether the low two bits differ from 2.
        // For a flag word of 2 both tests are false-ish, so the composer may skip. When it returns
        // false, skipToGroupEnd keeps the previous output and nothing below runs.
        if (!composer.shouldExecute(value & 1, (value & 3) != 2)) {
            composer.skipToGroupEnd();
            return UnitResult.INSTANCE;
        }
        // rememberedValue returns EmptyMarker.EMPTY only on first composition. Because no
        // changed() check guards this slot, the StateCallbackLambda built here is reused on every
        // later recomposition.
        Object callback = composer.rememberedValue();
        if (callback == EmptyMarker.EMPTY) {
            callback = new StateCallbackLambda(mutableState, (byte) 8);
            composer.updateRememberedValue(callback);
        }
        // The remembered callback is folded into the caller's modifier before materialization, so
        // it becomes part of the node's modifier chain.
        UiModifier next = BadgeText.withCallback(modifier, (Callback) callback);
        BoxAlignment boxAlignment = BoxLayouts.measurePolicy(Alignments.TOP_START, true);
        // Long.hashCode folds the 64-bit compound key into an int by XOR of its two halves, which
        // is the form SET_KEY_HASH takes.
        int hashCode = Long.hashCode(composer.compoundKeyHash);
        LocalsMap v = composer.currentLocals();
        UiModifier mVarb = ComposeLayout.materializeModifier(composer, next);
        ComposerHolder.INSTANCE.getClass();
        // startReusableNode must be paired with the end(true) at the bottom of this method. While
        // inserting, a new node is created; otherwise the existing node at this position is
        // reused.
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(androidx.compose.ui.node.b.X);
        } else {
            composer.useNode();
        }
        // The four setters run in a fixed order. updateKeyHash follows SET_KEY_HASH, and the
        // modifier is applied last.
        ComposeNodeSetter.set(ComposeNodeFunctions.SET_MEASURE_POLICY, composer, boxAlignment);
        ComposeNodeSetter.set(ComposeNodeFunctions.SET_LOCALS, composer, v);
        ComposeNodeSetter.set(ComposeNodeFunctions.SET_KEY_HASH, composer, Integer.valueOf(hashCode));
        ComposeNodeSetter.updateKeyHash(composer);
        ComposeNodeSetter.set(ComposeNodeFunctions.SET_MODIFIER, composer, mVarb);
        // Both child calls sit between the node start and its end(true), so whatever they emit is
        // placed inside this node.
        aVar.f(composer, 0);
        dVar.b(action, composer, 6);
        // Closes the node group opened by startReusableNode. An early return between the two would
        // leave the composer's group stack unbalanced.
        composer.end(true);
        return UnitResult.INSTANCE;
    }

    /**
     * oObj is always the composer and i the boxed flag word. Every branch returns
     * UnitResult.INSTANCE.
     */
    @Override
    public final Object invoke(Object oObj, Object i) {
        switch (this.kind) {
            case 6: {
                CardSelection cv = (CardSelection) this.first;
                Action qq = (Action) this.second;
                Action qq2 = (Action) this.third;
                Callback rq = (Callback) this.fourth;
                UiModifier modifier = (UiModifier) this.fifth;
                ComposeContext composer = (ComposeContext) oObj;
                ((Integer) i).getClass();
                // The incoming flag word is only null-checked by the getClass call on the boxed
                // value. The callee receives a fixed flag value from ChangedFlags.updateFlags
                // instead.
                org.zalsarel.mobile.NoteScreens.cardSelector(cv, qq, qq2, rq, modifier, composer, ChangedFlags.updateFlags(3465));
                return UnitResult.INSTANCE;
            }
            case 1: {
                // Slots three to five hold three nullable content objects, the second slot a theme
                // and the first a text style, matching the typed constructor for kind 1. The
                // output is a full-width column containing a row, followed by an optional divider.
                androidx.compose.runtime.internal.a aVar = (androidx.compose.runtime.internal.a) this.third;
                androidx.compose.runtime.internal.a aVar2 = (androidx.compose.runtime.internal.a) this.fourth;
                androidx.compose.runtime.internal.a aVar3 = (androidx.compose.runtime.internal.a) this.fifth;
                Theme v = (Theme) this.second;
                TypeStyle k2 = (TypeStyle) this.first;
                ComposeContext composer = (ComposeContext) oObj;
                int value = (Integer) i;
                if (!composer.shouldExecute(value & 1, (value & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return UnitResult.INSTANCE;
                }
                // END is kept only when the first content is null. If both the first and second
                // are present, the result is SPACE_BETWEEN. If only the first is present, it is
                // START. For example, first present and second null gives START.
                HorizontalArrangement b1 = ArrangementDefaults.END;
                UiModifier modifier = SizeModifiers.fillMaxWidth(BaseModifier.INSTANCE, 1.0f);
                ColumnPolicy yw = LayoutComposables.measurePolicy(ArrangementDefaults.TOP, Alignments.START, composer, 0);
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                LocalsMap v1 = composer.currentLocals();
                UiModifier mVarb = ComposeLayout.materializeModifier(composer, modifier);
                ComposerHolder.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(androidx.compose.ui.node.b.X);
                } else {
                    composer.useNode();
                }
                ComposeNodeSetter.set(ComposeNodeFunctions.SET_MEASURE_POLICY, composer, yw);
                ComposeNodeSetter.set(ComposeNodeFunctions.SET_LOCALS, composer, v1);
                ComposeNodeSetter.set(ComposeNodeFunctions.SET_KEY_HASH, composer, Integer.valueOf(hashCode));
                ComposeNodeSetter.updateKeyHash(composer);
                ComposeNodeSetter.set(ComposeNodeFunctions.SET_MODIFIER, composer, mVarb);
                // Title and actions share the row: spread apart when both exist
                if (aVar != null) {
                    if (aVar2 != null) {
                        b1 = ArrangementDefaults.SPACE_BETWEEN;
                    } else {
                        b1 = ArrangementDefaults.START;
                    }
                }
                UiModifier modifier2 = SizeModifiers.fillMaxWidth(BaseModifier.INSTANCE, 1.0f);
                // The row uses the arrangement chosen above and centers its children vertically.
                MaterialBox qmVar = StyleDefaults.measurePolicy(b1, Alignments.CENTER_VERTICALLY, composer, 48);
                int value1 = Long.hashCode(composer.compoundKeyHash);
                LocalsMap v2 = composer.currentLocals();
                UiModifier mVarb2 = ComposeLayout.materializeModifier(composer, modifier2);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(androidx.compose.ui.node.b.X);
                } else {
                    composer.useNode();
                }
                ComposeNodeSetter.set(ComposeNodeFunctions.SET_MEASURE_POLICY, composer, qmVar);
                ComposeNodeSetter.set(ComposeNodeFunctions.SET_LOCALS, composer, v2);
                LayoutSupport.setKeyHash(value1, composer, ComposeNodeFunctions.SET_KEY_HASH, composer);
                ComposeNodeSetter.set(ComposeNodeFunctions.SET_MODIFIER, composer, mVarb2);
                // Each branch opens a replace group with its own key, so the composer can tell on
                // recomposition which branch ran before. The empty group in the absent case keeps
                // the group structure balanced.
                if (aVar != null) {
                    composer.startReplaceGroup(1552443252);
                    // The first content is wrapped in BoxContent kind 3 and handed to
                    // provideTextStyle together with the text style from the first slot.
                    AlertDialogs.provideTextStyle(k2, ComposeUtils.composableLambda(-818278020, new BoxContent(aVar, (byte) 3), composer), composer, 48);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1552633530);
                    composer.end(false);
                }
                // The end(false) after this if/else closes whichever of the two replace groups was
                // started.
                if (aVar2 == null) {
                    composer.startReplaceGroup(1552672465);
                } else {
                    composer.startReplaceGroup(-504103120);
                    aVar2.f(composer, 0);
                }
                composer.end(false);
                // The first end(true) closes the row node; the end(true) at the bottom of the case
                // closes the outer column node.
                composer.end(true);
                // The divider is skipped only when all three contents are null. If any one is
                // present, the divider is drawn with the theme's dividerColor.
                if (aVar3 == null && aVar == null && aVar2 == null) {
                    composer.startReplaceGroup(555234774);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(555152128);
                    DividerComposables.divider(null, 0.0f, v.dividerColor, composer, 0, 3);
                    composer.end(false);
                }
                composer.end(true);
                return UnitResult.INSTANCE;
            }
            case 0: {
                // Builds a surface from the outline factory in the first slot and the theme's
                // containerColor. The surface holds a ContentLambda of kind 7 that captures the
                // three content slots. Its height wraps the content and passes through heightIn
                // with the literal bounds shown.
                OutlineFactoryContract yn = (OutlineFactoryContract) this.first;
                Theme v = (Theme) this.second;
                androidx.compose.runtime.internal.a aVar = (androidx.compose.runtime.internal.a) this.third;
                androidx.compose.runtime.internal.a aVar2 = (androidx.compose.runtime.internal.a) this.fourth;
                androidx.compose.runtime.internal.a aVar3 = (androidx.compose.runtime.internal.a) this.fifth;
                ComposeContext composer = (ComposeContext) oObj;
                int value = (Integer) i;
                if (!composer.shouldExecute(value & 1, (value & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return UnitResult.INSTANCE;
                }
                UiModifier modifier = SizeModifiers.heightIn(SizeModifiers.wrapContentHeight(), 0.0f, 568.0f, 1);
                Scaffolds.surface(modifier, yn, v.containerColor, 0L, 0.0f, 0.0f, null,
                    ComposeUtils.composableLambda(1782015378, new ContentLambda(aVar, aVar2, aVar3, (byte) 7), composer),
                    composer, 12582912, 104);
                return UnitResult.INSTANCE;
            }
            case 9: {
                // Emits a row with two buttons, tagged clear-diagnostics and close-diagnostics.
                // Each button's action is kept in its own remembered slot.
                DiagnosticsScope o = (DiagnosticsScope) this.first;
                StateHolder eq = (StateHolder) this.second;
                org.zalsarel.mobile.AppComponent appComponent = (org.zalsarel.mobile.AppComponent) this.third;
                String s = (String) this.fourth;
                StateHolder eq2 = (StateHolder) this.fifth;
                ComposeContext composer = (ComposeContext) oObj;
                int value2 = (Integer) i;
                if (!composer.shouldExecute(value2 & 1, (value2 & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return UnitResult.INSTANCE;
                }
                BaseModifier c4 = BaseModifier.INSTANCE;
                MaterialBox qmVar = StyleDefaults.measurePolicy(ArrangementDefaults.START, Alignments.TOP, composer, 0);
                int value3 = Long.hashCode(composer.compoundKeyHash);
                LocalsMap v2 = composer.currentLocals();
                UiModifier mVarb3 = ComposeLayout.materializeModifier(composer, c4);
                ComposerHolder.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(androidx.compose.ui.node.b.X);
                } else {
                    composer.useNode();
                }
                ComposeNodeSetter.set(ComposeNodeFunctions.SET_MEASURE_POLICY, composer, qmVar);
                ComposeNodeSetter.set(ComposeNodeFunctions.SET_LOCALS, composer, v2);
                ComposeNodeSetter.set(ComposeNodeFunctions.SET_KEY_HASH, composer, Integer.valueOf(value3));
                ComposeNodeSetter.updateKeyHash(composer);
                ComposeNodeSetter.set(ComposeNodeFunctions.SET_MODIFIER, composer, mVarb3);
                // The clear button is enabled only while the first state holder contains a
                // non-null String.
                boolean z = (String) eq.getValue() != null;
                UiModifier modifier3 = ModifierFactory.testTag(c4, "clear-diagnostics");
                // Non-short-circuit | makes every changed call run on each pass, even after one
                // returns true. The action is rebuilt when the scope, state holder, component or
                // string changes, or on first composition.
                boolean z2 = composer.changedInstance(o) | composer.changed(eq) | composer.changedInstance(appComponent) | composer.changed(s);
                Object a = composer.rememberedValue();
                if (z2 || a == EmptyMarker.EMPTY) {
                    a = new org.zalsarel.mobile.ClearDiagnosticsAction(o, appComponent, s, eq);
                    composer.updateRememberedValue(a);
                }
                androidx.compose.material3.b.o((Action) a, modifier3, z, null, null, null, TextComposables.clearDiagnosticsContent, composer, 805306416, 504);
                // The close action is keyed only on the second state holder, so it is rebuilt only
                // when that holder changes.
                boolean a2 = composer.changed(eq2);
                Object a3 = composer.rememberedValue();
                if (a2 || a3 == EmptyMarker.EMPTY) {
                    a3 = new ArrowUpLambda(eq2, (byte) 0);
                    composer.updateRememberedValue(a3);
                }
                androidx.compose.material3.b.o((Action) a3, ModifierFactory.testTag(c4, "close-diagnostics"), false, null, null, null, TextComposables.closeDiagnosticsContent, composer, 805306416, 508);
                // Closes the row node opened at the start of this case.
                composer.end(true);
                return UnitResult.INSTANCE;
            }
            case 3: {
                // Emits a vertically centered row: the deck_edit_card string as a title, then an
                // external-edit text button tagged deck-edit-external.
                Context context = (Context) this.first;
                org.zalsarel.mobile.AppComponent appComponent = (org.zalsarel.mobile.AppComponent) this.second;
                Account y = (Account) this.third;
                LinkState l = (LinkState) this.fourth;
                StateHolder eq = (StateHolder) this.fifth;
                ComposeContext composer = (ComposeContext) oObj;
                int value6 = (Integer) i;
                if (!composer.shouldExecute(value6 & 1, (value6 & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return UnitResult.INSTANCE;
                }
                BaseModifier c6 = BaseModifier.INSTANCE;
                MaterialBox rowPolicy = StyleDefaults.measurePolicy(ArrangementDefaults.START, Alignments.CENTER_VERTICALLY, composer, 48);
                int hashCode3 = Long.hashCode(composer.compoundKeyHash);
                LocalsMap v4 = composer.currentLocals();
                UiModifier modifier6 = ComposeLayout.materializeModifier(composer, c6);
                ComposerHolder.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(androidx.compose.ui.node.b.X);
                } else {
                    composer.useNode();
                }
                ComposeNodeSetter.set(ComposeNodeFunctions.SET_MEASURE_POLICY, composer, rowPolicy);
                ComposeNodeSetter.set(ComposeNodeFunctions.SET_LOCALS, composer, v4);
                ComposeNodeSetter.set(ComposeNodeFunctions.SET_KEY_HASH, composer, Integer.valueOf(hashCode3));
                ComposeNodeSetter.updateKeyHash(composer);
                ComposeNodeSetter.set(ComposeNodeFunctions.SET_MODIFIER, composer, modifier6);
                // External deck editor action and title
                String s4 = Strings.string(R.string.deck_edit_card, composer);
                // The title's modifier is a FlagElement built with 1.0f and true.
                FlagElement modifier7 = new FlagElement(1.0f, true);
                AlertDialogs.text(s4, modifier7, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 262140);
                // The button is disabled while DeckEditing.isBusy reports the state holder in the
                // fifth slot as busy.
                boolean z = !org.zalsarel.mobile.DeckEditing.isBusy(eq);
                UiModifier modifier8 = ModifierFactory.testTag(c6, "deck-edit-external");
                // The remembered ActionRunnable is keyed on the context, component, account and
                // link state, but not on the busy holder, which only controls whether the button
                // is enabled.
                boolean z2 = composer.changedInstance(context) | composer.changedInstance(appComponent) | composer.changedInstance(y) | composer.changedInstance(l);
                Object a = composer.rememberedValue();
                if (z2 || a == EmptyMarker.EMPTY) {
                    ActionRunnable yj1 = new ActionRunnable(context, appComponent, y, l, (byte) 4);
                    composer.updateRememberedValue(yj1);
                    a = yj1;
                }
                ComposeLayout.textButton((Action) a, modifier8, z, null, null, IconsSetG.externalEditContent, composer, 1572912, 56);
                // Closes the row node.
                composer.end(true);
                return UnitResult.INSTANCE;
            }
            case 10: {
                // Forwards the component, two strings, an action and a callback to
                // settingsSection. The flag word is handled as in kind 6.
                org.zalsarel.mobile.AppComponent appComponent = (org.zalsarel.mobile.AppComponent) this.first;
                String s5 = (String) this.second;
                String str = (String) this.third;
                Action qq = (Action) this.fourth;
                Callback rq = (Callback) this.fifth;
                ComposeContext composer = (ComposeContext) oObj;
                ((Integer) i).getClass();
                org.zalsarel.mobile.NoteScreens.settingsSection(appComponent, s5, str, qq, rq, composer, ChangedFlags.updateFlags(9));
                return UnitResult.INSTANCE;
            }
            case 2: {
                // Slot order matches the typed constructor for kind 2: card state, theme, screen
                // state, callbacks and mutable holder in slots one to five.
                CardState i1 = (CardState) this.first;
                ScreenState ur1 = (ScreenState) this.third;
                Callbacks f = (Callbacks) this.fourth;
                Theme v = (Theme) this.second;
                MutableStateHolder t = (MutableStateHolder) this.fifth;
                ComposeContext composer = (ComposeContext) oObj;
                int value8 = (Integer) i;
                if (!composer.shouldExecute(value8 & 1, (value8 & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return UnitResult.INSTANCE;
                }
                // selectedMillis is a boxed Long and is passed on unchanged, null included. The
                // start millis come from the current MonthInfo in monthHolder.
                Long raw = i1.selectedMillis();
                long j2 = ((MonthInfo) i1.monthHolder.getValue()).startMillis;
                int color = i1.modeIndex();
                // Two ItemAction callbacks, of kinds 1 and 2, are each rebuilt when the card state
                // changes. Remembered slots are consumed in call order, so these two blocks must
                // keep their order.
                boolean f1 = composer.changed(i1);
                Object a = composer.rememberedValue();
                if (f1 || a == EmptyMarker.EMPTY) {
                    a = new ItemAction(i1, (byte) 1);
                    composer.updateRememberedValue(a);
                }
                Callback rq = (Callback) a;
                boolean f2 = composer.changed(i1);
                Object a2 = composer.rememberedValue();
                if (f2 || a2 == EmptyMarker.EMPTY) {
                    a2 = new ItemAction(i1, (byte) 2);
                    composer.updateRememberedValue(a2);
                }
                // The display values, both callbacks, the year range, the current selectable
                // state, the theme and the mutable holder are all passed to n.k.
                androidx.compose.material3.n.k(raw, j2, color, rq, (Callback) a2, ur1, i1.yearRange, f, (ItemState) i1.selectableHolder.getValue(), v, t, composer, 0);
                return UnitResult.INSTANCE;
            }
            case 7: {
                // Forwards two strings, an action, a callback and a nested composable to linkRow
                // with updateFlags(1). The incoming flag word is only null-checked.
                String s4 = (String) this.first;
                String s5 = (String) this.second;
                Action qq3 = (Action) this.third;
                Callback rq3 = (Callback) this.fourth;
                ComposeFunction vq3 = (ComposeFunction) this.fifth;
                ComposeContext composer = (ComposeContext) oObj;
                ((Integer) i).getClass();
                org.zalsarel.mobile.NoteScreens.linkRow(s4, s5, qq3, rq3, vq3, composer, ChangedFlags.updateFlags(1));
                return UnitResult.INSTANCE;
            }
            case 8: {
                // Chooses between a loading indicator and a fetch-title button, using the Boolean
                // in the fourth slot. A null value there would fail on unboxing.
                String s6 = (String) this.first;
                StateHolder eq = (StateHolder) this.second;
                StateHolder eq2 = (StateHolder) this.third;
                ValueHolder eq3 = (StateHolder) this.fourth;
                ShareInfo ip = (ShareInfo) this.fifth;
                ComposeContext composer = (ComposeContext) oObj;
                int value10 = (Integer) i;
                if (!composer.shouldExecute(value10 & 1, (value10 & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return UnitResult.INSTANCE;
                }
                if ((Boolean) eq3.getValue()) {
                    composer.startReplaceGroup(-1874148287);
                    // While loading, a 20-size circular progress indicator tagged
                    // link-title-loading is shown instead of the button.
                    UiModifier modifier9 = ModifierFactory.testTag(SizeModifiers.size(BaseModifier.INSTANCE, 20.0f), "link-title-loading");
                    ProgressComposables.circularProgress(modifier9, 0L, 2.0f, 0, 0.0f, composer, 390, 58);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1873871705);
                    // The fetch-title button is enabled only when the first-slot string is
                    // non-null.
                    boolean z4 = s6 != null;
                    UiModifier modifier10 = ModifierFactory.testTag(BaseModifier.INSTANCE, "link-fetch-title");
                    // The LinkTitleAction is keyed on the first two state holders only. The
                    // ShareInfo it captures is taken when the action is built and is refreshed
                    // only when one of those holders changes.
                    boolean changed = composer.changed(eq) | composer.changed(eq2);
                    Object a = composer.rememberedValue();
                    if (changed || a == EmptyMarker.EMPTY) {
                        a = new LinkTitleAction(eq, eq2, ip, (byte) 0);
                        composer.updateRememberedValue(a);
                    }
                    Action qq4 = (Action) a;
                    ComposeLayout.textButton(qq4, modifier10, z4, null, null, BadgeText.fetchTitleContent, composer, 1572912, 56);
                    composer.end(false);
                }
                return UnitResult.INSTANCE;
            }
            case 13: {
                // Emits a padded column. It holds a row with an icon beside a text column, and
                // below that an optional full-width row for the trailing content in the first
                // slot.
                RowContent wq = (RowContent) this.first;
                VectorIcon wy12 = (VectorIcon) this.second;
                String title = (String) this.third;
                String path = (String) this.fourth;
                String value11 = (String) this.fifth;
                ComposeContext composer = (ComposeContext) oObj;
                int value12 = (Integer) i;
                if (!composer.shouldExecute(value12 & 1, (value12 & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return UnitResult.INSTANCE;
                }
                // Bottom padding depends on the trailing content. With no trailing row it is 10,
                // giving padding 12, 10, 12, 10. With a trailing row it is 0, giving 12, 10, 12,
                // 0.
                boolean z5 = wq == null;
                BaseModifier c4 = BaseModifier.INSTANCE;
                UiModifier modifier11 = ModifierFactory.padding(c4, 12.0f, 10.0f, 12.0f, z5 ? 10.0f : 0.0f);
                HorizontalAlignment toggle = Alignments.START;
                ColumnPolicy wy1_3 = LayoutComposables.measurePolicy(ArrangementDefaults.TOP, toggle, composer, 0);
                int value13 = Long.hashCode(composer.compoundKeyHash);
                LocalsMap v5 = composer.currentLocals();
                UiModifier mVarb6 = ComposeLayout.materializeModifier(composer, modifier11);
                ComposerHolder.INSTANCE.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(androidx.compose.ui.node.b.X);
                } else {
                    composer.useNode();
                }
                ComposeNodeSetter.set(ComposeNodeFunctions.SET_MEASURE_POLICY, composer, wy1_3);
                ComposeNodeSetter.set(ComposeNodeFunctions.SET_LOCALS, composer, v5);
                ComposeNodeSetter.set(ComposeNodeFunctions.SET_KEY_HASH, composer, Integer.valueOf(value13));
                ComposeNodeSetter.updateKeyHash(composer);
                ComposeNodeSetter.set(ComposeNodeFunctions.SET_MODIFIER, composer, mVarb6);
                // The inner row spaces its children 12 apart and aligns them to the top.
                MaterialBox qmVar = StyleDefaults.measurePolicy(new SpacedArrangement(12.0f, true, new AlignmentAdapter()), Alignments.TOP, composer, 6);
                int valueint = Long.hashCode(composer.compoundKeyHash);
                LocalsMap v6 = composer.currentLocals();
                UiModifier mVarb7 = ComposeLayout.materializeModifier(composer, c4);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(androidx.compose.ui.node.b.X);
                } else {
                    composer.useNode();
                }
                ComposeNodeSetter.set(ComposeNodeFunctions.SET_MEASURE_POLICY, composer, qmVar);
                ComposeNodeSetter.set(ComposeNodeFunctions.SET_LOCALS, composer, v6);
                LayoutSupport.setKeyHash(valueint, composer, ComposeNodeFunctions.SET_KEY_HASH, composer);
                ComposeNodeSetter.set(ComposeNodeFunctions.SET_MODIFIER, composer, mVarb7);
                // The icon is sized 18 and shifted down by 2 of top padding so it lines up with
                // the first text line.
                IconComposables.icon(wy12, null, SizeModifiers.size(ModifierFactory.paddingWithDefaults(c4, 0.0f, 2.0f, 0.0f, 0.0f, 13), 18.0f), 0L, composer, 432, 8);
                ColumnPolicy wy13 = LayoutComposables.measurePolicy(new SpacedArrangement(2.0f, true, new AlignmentAdapter()), toggle, composer, 6);
                int value14 = Long.hashCode(composer.compoundKeyHash);
                LocalsMap v7 = composer.currentLocals();
                UiModifier mVarb8 = ComposeLayout.materializeModifier(composer, c4);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(androidx.compose.ui.node.b.X);
                } else {
                    composer.useNode();
                }
                ComposeNodeSetter.set(ComposeNodeFunctions.SET_MEASURE_POLICY, composer, wy13);
                ComposeNodeSetter.set(ComposeNodeFunctions.SET_LOCALS, composer, v7);
                LayoutSupport.setKeyHash(value14, composer, ComposeNodeFunctions.SET_KEY_HASH, composer);
                ComposeNodeSetter.set(ComposeNodeFunctions.SET_MODIFIER, composer, mVarb8);
                LocalKey themeKey = CompositionKeys.LOCAL_THEME;
                // The body style is read from the LOCAL_THEME composition local at this point of
                // the tree.
                TypeStyle title_style = ((NodeHolder) composer.consume(themeKey)).typography.body;
                // The third-slot string is used only as a test tag, and no tag is added when it is
                // null. The displayed text is the fourth-slot string.
                UiModifier modifier13 = title == null ? c4 : ModifierFactory.testTag(c4, title);
                AlertDialogs.text(path, modifier13, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, title_style, composer, 0, 0, 131068);
                String detail_style = value11;
                // The detail line is drawn in caption style only when it is non-null. The two
                // branches use different group keys.
                if (detail_style == null) {
                    composer.startReplaceGroup(1373317764);
                } else {
                    composer.startReplaceGroup(1373317765);
                    AlertDialogs.text(detail_style, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((NodeHolder) composer.consume(themeKey)).typography.caption, composer, 0, 0, 131070);
                }
                // Closes whichever replace group was opened. The two end(true) calls after it
                // close the text column node and then the icon row node, in that order.
                composer.end(false);
                composer.end(true);
                composer.end(true);
                // The trailing row is full width, arranged to the END and vertically centered. The
                // trailing content is invoked inside it with DefaultInstance as its receiver and
                // flag 6.
                if (wq == null) {
                    composer.startReplaceGroup(-509982553);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-510231886);
                    VerticalAlignment q = Alignments.CENTER_VERTICALLY;
                    UiModifier modifier14 = SizeModifiers.fillMaxWidth(c4, 1.0f);
                    MaterialBox qmVar2 = StyleDefaults.measurePolicy(ArrangementDefaults.END, q, composer, 54);
                    int value15 = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap v8 = composer.currentLocals();
                    UiModifier mVarb9 = ComposeLayout.materializeModifier(composer, modifier14);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(androidx.compose.ui.node.b.X);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeSetter.set(ComposeNodeFunctions.SET_MEASURE_POLICY, composer, qmVar2);
                    ComposeNodeSetter.set(ComposeNodeFunctions.SET_LOCALS, composer, v8);
                    LayoutSupport.setKeyHash(value15, composer, ComposeNodeFunctions.SET_KEY_HASH, composer);
                    ComposeNodeSetter.set(ComposeNodeFunctions.SET_MODIFIER, composer, mVarb9);
                    Integer integer1 = 6;
                    wq.invoke(DefaultInstance.INSTANCE, composer, integer1);
                    // end(true) closes the trailing row node and end(false) closes its replace
                    // group. The final end(true) after the if/else closes the outer padded column.
                    composer.end(true);
                    composer.end(false);
                }
                composer.end(true);
                return UnitResult.INSTANCE;
            }
            case 14: {
                // Kind 14 is handled by renderLayout, which builds a single box node.
                return renderLayout(oObj, i);
            }
            default: {
                // Any kind not matched above lands here. The third and fourth slots are passed
                // untyped to ViewComposables.render along with a fixed flag value.
                ViewState i1 = (ViewState) this.first;
                ViewOptions g1 = (ViewOptions) this.second;
                ViewHandler bl = (ViewHandler) this.fifth;
                ComposeContext composer = (ComposeContext) oObj;
                ((Integer) i).getClass();
                int i2 = ChangedFlags.updateFlags(1);
                ViewComposables.render(i1, g1, this.third, this.fourth, bl, composer, i2);
                return UnitResult.INSTANCE;
            }
        }
    }

    /**
     * Fixes kind to 2 and stores the arguments in the slot order that case 2 reads: card state
     * first, theme second, screen state third, callbacks fourth and mutable holder fifth.
     */
    public ScreenContentLambda(CardState k, ScreenState g, Callbacks h1, Theme j, MutableStateHolder i) {
        this.kind = 2;
        this.first = k;
        this.third = g;
        this.fourth = h1;
        this.second = j;
        this.fifth = i;
    }

    /**
     * Fixes kind to 1. The three content objects go to slots three to five, the theme to the
     * second slot and the text style to the first, as case 1 expects.
     */
    public ScreenContentLambda(androidx.compose.runtime.internal.a g, androidx.compose.runtime.internal.a h1,
            androidx.compose.runtime.internal.a i, Theme j, TypeStyle k) {
        this.kind = 1;
        this.third = g;
        this.fourth = h1;
        this.fifth = i;
        this.second = j;
        this.first = k;
    }

    /**
     * The caller chooses kind, and the slots are filled in argument order. Nothing checks the
     * types against kind, so a mismatch surfaces as a ClassCastException when invoke casts a slot.
     */
    public ScreenContentLambda(Object o, Object o1, Object o2, Object o3, Object o4, byte b1) {
        this.kind = b1;
        this.first = o;
        this.second = o1;
        this.third = o2;
        this.fourth = o3;
        this.fifth = o4;
    }

    /**
     * Fills the slots and kind exactly as the constructor above does.
     */
    public ScreenContentLambda(Object o, Object o1, Object o2, Object o3, Object o4, int i, byte b1) {
        this.kind = b1;
        this.first = o;
        this.second = o1;
        this.third = o2;
        this.fourth = o3;
        this.fifth = o4;
    }
}
