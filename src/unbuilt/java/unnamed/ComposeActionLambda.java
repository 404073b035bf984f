/*
 * Emits one small piece of Compose dialog or editor UI, chosen by the byte `kind`, with every
 * branch reading the single MutableState captured at construction. The method `c` receives a
 * scope, the Composer and an int of change flags. Each branch first asks `composer.Q` whether to
 * emit, and calls `composer.T` instead when it returns false. The branches render save and saving
 * labels, an attachment progress box, a segmented row of date insert kinds, a conflict button with
 * a cached cloud-download icon, a dismiss button, and create and stop buttons for share links.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.zalsarel.mobile.DeckCardEditorUiKt;
import org.zalsarel.mobile.NoteEditorUiKt;
import org.zalsarel.mobile.R;
import org.zalsarel.mobile.ShareLinkCard;
import org.zalsarel.mobile.core.InsertDateKind;

/**
 * Shared by several call sites. The meaning of `valueState` depends on `kind`: a saving flag, the
 * selected InsertDateKind, an ApiResponse, or a Boolean for deck creation.
 */
public final class ComposeActionLambda implements wq0 {
    /**
     * Selects the branch in `c`. Only 0, 1 and 3 through 9 emit anything; 2 and every other value
     * reach `default` and return Unit without composing.
     */
    public final byte kind;
    public final MutableState valueState;

    /**
     * Argument order is state first, then kind, which is the reverse of the field order.
     */
    public ComposeActionLambda(MutableState valueState, byte kind) {
        this.kind = kind;
        this.valueState = valueState;
    }

    /**
     * obj is the caller's scope, obj2 the Composer, and obj3 the boxed change-flag int. The result
     * is Unit on every path except case 3, which returns null when a date kind has no tag.
     */
    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        byte kind = this.kind;
        // Sentinel compared with `composer.N()`: when the slot still holds it, no callback has
        // been remembered yet, so one is built and stored with `i0`.
        v9 empty = nz.a;
        jn1 modifier = jn1.c;
        Unit unit = Unit.a;
        MutableState mutableState = this.valueState;
        switch (kind) {
            case 0:
                oh2 alertScope = (oh2) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                alertScope.getClass();
                // The second argument is false only when bit 16 is set and bit 1 is clear. For
                // example, 16 & 17 == 16 gives false, while 17 & 17 == 17 gives true.
                if (composer.Q(intValue & 1, (intValue & 17) != 16)) {
                    // Shows `deck_saving` while `readFlag` reports true for the state, and
                    // `deck_save` otherwise.
                    n33.b(yy1.X(DeckCardEditorUiKt.readFlag(mutableState) ? R.string.deck_saving : R.string.deck_save, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.T();
                }
                return unit;
            case 1:
                ic boxScope = (ic) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                boxScope.getClass();
                if (composer2.Q(intValue2 & 1, (intValue2 & 17) != 16)) {
                    // The same local key is read twice through `composer.j`, so the fields `a.h`
                    // and `a.i` come from one provided value at this position.
                    se0 localKey = cl1.a_2;
                    bw2.a(dl1.P(rp2.c(modifier, 1.0f), "editor-attachment-progress"), null, ((zk1) composer2.j(localKey)).a.h, ((zk1) composer2.j(localKey)).a.i, 0.0f, 0.0f, null, cw.O(261243675, new StateLambda(mutableState, (byte) 8), composer2), composer2, 12582918, 114);
                } else {
                    composer2.T();
                }
                return unit;
            // Kind 2 (the shared file dialog's confirm label) moved to ShareConfirmLabel.
            case 3:
                gp2 rowScope = (gp2) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                rowScope.getClass();
                // Change bits for `rowScope` are filled in only when neither bit of mask 6 is
                // already set: 4 if `composer.f` reports a change, 2 if not. The check below then
                // uses mask 19 against 18.
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer4.f(rowScope) ? 4 : 2;
                }
                if (composer4.Q(intValue4 & 1, (intValue4 & 19) != 18)) {
                    int i = 0;
                    // The index `i` travels with each entry so that `pk2.c` can pick a shape from
                    // the position and the entry count.
                    for (Object obj4 : (u) InsertDateKind.entries) {
                        int i2 = i + 1;
                        // Guards against the running index overflowing below zero; `dw.Q` is
                        // called and the loop ends by throwing.
                        if (i < 0) {
                            dw.Q();
                            throw null;
                        }
                        InsertDateKind insertDateKind = (InsertDateKind) obj4;
                        boolean z2 = insertDateKind == ((InsertDateKind) mutableState.getValue());
                        pk2 segmentDefaults = pk2.a_2;
                        yn2 shape = pk2.c(i, ((k) InsertDateKind.entries).a(), composer4);
                        int ordinal = insertDateKind.ordinal();
                        // Ordinal 0 maps to "date" and ordinal 1 to "datetime". Any further entry
                        // gets null, which calls `o41.e` and ends the whole lambda with null.
                        String str = ordinal != 0 ? ordinal != 1 ? null : "datetime" : "date";
                        if (str == null) {
                            o41.e();
                            return null;
                        }
                        // For example, the second entry gets the tag "insert-date-kind-datetime".
                        mn1 tagModifier = dl1.P(modifier, "insert-date-kind-" + str);
                        // Non-short-circuit `|` makes both composer checks run on every pass. The
                        // click handler is rebuilt when either the state object or this entry's
                        // ordinal changes.
                        boolean changed = composer4.f(mutableState) | composer4.d(insertDateKind.ordinal());
                        Object onClick = composer4.N();
                        if (changed || onClick == empty) {
                            // The handler captures the entry and the state; `MultiActionTask` kind
                            // 2 handles the selection.
                            onClick = new MultiActionTask(insertDateKind, mutableState, (byte) 2);
                            composer4.i0(onClick);
                        }
                        // `intValue4 & 14` forwards only the `rowScope` change bits to the
                        // segmented button.
                        androidx.compose.material3.b.j(rowScope, z2, (Function0) onClick, shape, tagModifier, false, null, null, null, cw.O(1013040274, new ComposeLambda4(insertDateKind, mutableState, (byte) 21), composer4), cw.O(-1331062048, new DateKindLambda(insertDateKind, (byte) 0), composer4), composer4, intValue4 & 14, 54, 496);
                        i = i2;
                    }
                } else {
                    composer4.T();
                }
                return unit;
            case 4:
                oh2 alertScope3 = (oh2) obj;
                Composer composer6 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                alertScope3.getClass();
                if (composer6.Q(intValue5 & 1, (intValue5 & 17) != 16)) {
                    // Ids that `ou2.g0` matches against "local-folder-" get the icon from `sv.H`.
                    // A null response, a null id and every other id get the Filled.CloudDownload
                    // vector.
                    ApiResponse current = (ApiResponse) mutableState.getValue();
                    String currentId;
                    wy0 icon;
                    if (current != null && (currentId = current.id) != null && ou2.g0(currentId, "local-folder-", false)) {
                        icon = sv.H();
                    } else {
                        // The vector is stored in the static `bt.b_2` on first use, so the path
                        // below is built at most once while that field stays set.
                        icon = bt.b_2;
                        if (icon == null) {
                            // 24 by 24 size and viewport; the path coordinates below are in that
                            // 24-unit space.
                            vy0 iconBuilder = new vy0("Filled.CloudDownload", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            cs2 fill = new cs2(-72057594037927936L);
                            wt0 pathBuilder = c22.e(19.35f, 10.04f);
                            pathBuilder.b(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f);
                            pathBuilder.b(9.11f, 4.0f, 6.6f, 5.64f, 5.35f, 8.04f);
                            pathBuilder.b(2.34f, 8.36f, 0.0f, 10.91f, 0.0f, 14.0f);
                            pathBuilder.c(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f);
                            pathBuilder.e(13.0f);
                            pathBuilder.c(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f);
                            pathBuilder.c(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f);
                            pathBuilder.a();
                            pathBuilder.h(17.0f, 13.0f);
                            pathBuilder.g(-5.0f, 5.0f);
                            pathBuilder.g(-5.0f, -5.0f);
                            pathBuilder.e(3.0f);
                            pathBuilder.l(9.0f);
                            pathBuilder.e(4.0f);
                            pathBuilder.m(4.0f);
                            pathBuilder.e(3.0f);
                            pathBuilder.a();
                            vy0.a(iconBuilder, pathBuilder.a, fill, null, 1.0f, 0, 2, 1.0f);
                            icon = iconBuilder.b();
                            bt.b_2 = icon;
                        }
                    }
                    // The state is read again here. `sv.r` picks between the two conflict strings
                    // using the id, which may be null.
                    ApiResponse apiResponse = (ApiResponse) mutableState.getValue();
                    bt.e(0, composer6, icon, sv.r(R.string.conflict_use_server, R.string.local_folder_conflict_use_folder, composer6, apiResponse != null ? apiResponse.id : null));
                } else {
                    composer6.T();
                }
                return unit;
            case 5:
                oh2 alertScope4 = (oh2) obj;
                Composer composer7 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                alertScope4.getClass();
                if (composer7.Q(intValue6 & 1, (intValue6 & 17) != 16)) {
                    boolean changed2 = composer7.f(mutableState);
                    Object onDismiss = composer7.N();
                    if (changed2 || onDismiss == empty) {
                        // Remembered like the click handler in case 3; it is rebuilt only when
                        // `composer.f` reports that the state changed.
                        onDismiss = new Callback2(mutableState, (byte) 20);
                        composer7.i0(onDismiss);
                    }
                    // Tagged "dismiss-large-note-notice"; the button's label comes from
                    // `DialogButtons.dismissContent`.
                    androidx.compose.material3.b.o((Function0) onDismiss, dl1.P(modifier, "dismiss-large-note-notice"), false, null, null, null, DialogButtons.dismissContent, composer7, 805306416, 508);
                } else {
                    composer7.T();
                }
                return unit;
            case 6:
                oh2 alertScope5 = (oh2) obj;
                Composer composer8 = (Composer) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                alertScope5.getClass();
                if (composer8.Q(intValue7 & 1, (intValue7 & 17) != 16)) {
                    // `action_saving` while `isSaving` is true for the state, and `action_save`
                    // otherwise.
                    n33.b(yy1.X(NoteEditorUiKt.isSaving(mutableState) ? R.string.action_saving : R.string.action_save, composer8), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262142);
                } else {
                    composer8.T();
                }
                return unit;
            case 7:
                oh2 alertScope6 = (oh2) obj;
                Composer composer9 = (Composer) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                alertScope6.getClass();
                if (composer9.Q(intValue8 & 1, (intValue8 & 17) != 16)) {
                    // Each branch opens its own group with a distinct key through `Z` and closes
                    // it with `p(false)`, so switching branches replaces the content instead of
                    // reusing slots. Every `Z` needs its matching `p`.
                    if (NoteEditorUiKt.isCreatingDeck(mutableState)) {
                        composer9.Z(-1513602619);
                        db2.a(rp2.k(modifier, 18.0f), 0L, 2.0f, 0, 0.0f, composer9, 390, 58);
                        composer9.p(false);
                    } else {
                        composer9.Z(-1513429763);
                        rw0.a(g93.y(), null, rp2.k(modifier, 18.0f), 0L, composer9, 432, 8);
                        composer9.p(false);
                    }
                    // The label reads the state as a Boolean directly: `deck_creating` when true,
                    // `deck_create_and_link` when false.
                    n33.b(yy1.X(((Boolean) mutableState.getValue()).booleanValue() ? R.string.deck_creating : R.string.deck_create_and_link, composer9), dl1.F(modifier, 8.0f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 48, 0, 262140);
                } else {
                    composer9.T();
                }
                return unit;
            case 8:
                oh2 alertScope7 = (oh2) obj;
                Composer composer10 = (Composer) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                alertScope7.getClass();
                if (composer10.Q(intValue9 & 1, (intValue9 & 17) != 16)) {
                    // While busy, a progress indicator, a spacer and the creating label replace
                    // the icon button.
                    if (ShareLinkCard.isBusy(mutableState)) {
                        composer10.Z(-1722458558);
                        db2.a(rp2.k(modifier, fr.h), 0L, 2.0f, 0, 0.0f, composer10, 384, 58);
                        jw1.c(composer10, rp2.o(modifier, fr.n));
                        n33.b(yy1.X(R.string.share_note_creating, composer10), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                        composer10.p(false);
                    } else {
                        composer10.Z(-1722084760);
                        bt.e(0, composer10, g93.y(), yy1.X(R.string.share_note_create_link, composer10));
                        composer10.p(false);
                    }
                } else {
                    composer10.T();
                }
                return unit;
            case 9:
                oh2 alertScope8 = (oh2) obj;
                Composer composer11 = (Composer) obj2;
                int intValue10 = ((Integer) obj3).intValue();
                alertScope8.getClass();
                if (composer11.Q(intValue10 & 1, (intValue10 & 17) != 16)) {
                    // Same layout as case 8, but the label reads `share_note_stop` in both states;
                    // only the busy check decides between the spinner and the `vv.q` icon.
                    if (ShareLinkCard.isBusy(mutableState)) {
                        composer11.Z(2138003016);
                        db2.a(rp2.k(modifier, fr.h), 0L, 2.0f, 0, 0.0f, composer11, 384, 58);
                        jw1.c(composer11, rp2.o(modifier, fr.n));
                        n33.b(yy1.X(R.string.share_note_stop, composer11), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 262142);
                        composer11.p(false);
                    } else {
                        composer11.Z(2138370211);
                        bt.e(0, composer11, vv.q(), yy1.X(R.string.share_note_stop, composer11));
                        composer11.p(false);
                    }
                } else {
                    composer11.T();
                }
                return unit;
            // Also reached by kind 2, which has no case here.
            default:
                return unit;
        }
    }
}
