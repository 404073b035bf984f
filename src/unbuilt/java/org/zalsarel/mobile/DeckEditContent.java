package org.zalsarel.mobile;

import android.content.res.Resources;

import kotlin.text.Regex;

import unnamed.Account;
import unnamed.CallbackActions;
import unnamed.CardSectionContent;
import unnamed.CardState;
import unnamed.DeckNameRules;
import unnamed.IconsSetD;
import unnamed.IconsSetG;
import unnamed.SearchResultsHolder;
import unnamed.StateActions;
import unnamed.StateSetters;
import unnamed.c22;
import unnamed.cl1;
import unnamed.cs2;
import unnamed.cw;
import unnamed.di3;
import unnamed.dl1;
import unnamed.e71;
import unnamed.eq1;
import unnamed.fa3;
import unnamed.fi;
import unnamed.fy1;
import unnamed.g93;
import unnamed.hf0;
import unnamed.hz;
import unnamed.it2;
import unnamed.jn1;
import unnamed.lr0;
import unnamed.lx;
import unnamed.m61;
import unnamed.mh2;
import unnamed.mn1;
import unnamed.nh0;
import unnamed.nh2;
import unnamed.nv;
import unnamed.nz;
import unnamed.o30;
import unnamed.qq0;
import unnamed.rp2;
import unnamed.rq0;
import unnamed.s51;
import unnamed.se0;
import unnamed.sv;
import unnamed.t5;
import unnamed.tv;
import unnamed.v62;
import unnamed.v9;
import unnamed.vm;
import unnamed.vq0;
import unnamed.vy0;
import unnamed.wt0;
import unnamed.ww;
import unnamed.wy;
import unnamed.wy0;
import unnamed.yw;
import unnamed.yy1;
import unnamed.zk1;

/**
 * Content of the deck card editor. A null card shows either loading or a load error with retry.
 * Otherwise it shows the info section, the done row, the title, description and due date fields,
 * and any error. Editable cards also get archive and delete buttons.
 */
public final class DeckEditContent implements vq0 {
    public final CardState card;
    public final o30 scope;
    public final ApplicationComponent component;
    public final Account account;
    public final eq1 titleState;
    public final eq1 descriptionState;
    public final eq1 dueDateState;
    public final eq1 editingState;
    public final eq1 expandedState;
    public final eq1 selectedDoneState;
    public final eq1 doneBadgeVisibleState;
    public final Resources resources;
    public final eq1 loadErrorState;
    public final SearchResultsHolder searchResultsHolder;
    public final eq1 doneFlagState;
    public final eq1 busyState;
    public final eq1 errorState;
    public final eq1 reloadState;
    public final eq1 archiveState;
    public final eq1 deleteState;

    public DeckEditContent(CardState card, o30 scope, ApplicationComponent component, Account account, eq1 titleState,
            eq1 descriptionState, eq1 dueDateState, eq1 editingState, eq1 expandedState, eq1 selectedDoneState,
            eq1 doneBadgeVisibleState, Resources resources, eq1 loadErrorState, SearchResultsHolder searchResultsHolder,
            eq1 doneFlagState, eq1 busyState, eq1 errorState, eq1 reloadState, eq1 archiveState, eq1 deleteState) {
        this.card = card;
        this.scope = scope;
        this.component = component;
        this.account = account;
        this.titleState = titleState;
        this.descriptionState = descriptionState;
        this.dueDateState = dueDateState;
        this.editingState = editingState;
        this.expandedState = expandedState;
        this.selectedDoneState = selectedDoneState;
        this.doneBadgeVisibleState = doneBadgeVisibleState;
        this.resources = resources;
        this.loadErrorState = loadErrorState;
        this.searchResultsHolder = searchResultsHolder;
        this.doneFlagState = doneFlagState;
        this.busyState = busyState;
        this.errorState = errorState;
        this.reloadState = reloadState;
        this.archiveState = archiveState;
        this.deleteState = deleteState;
    }

    @Override // unnamed.vq0
    public final Object f(Object obj, Object obj2) {
        lr0 composer = (lr0) obj;
        int changed = (Integer) obj2;
        // When composer.Q returns false, none of the content below runs and composer.T() is called
        // instead.
        if (composer.Q(changed & 1, (changed & 3) != 2)) {
            fi columnSpacing = new fi(16.0F, true, new t5());
            jn1 modifier = jn1.c;
            mn1 scrollModifier = dl1.O(rp2.e(modifier, 0.0F, 560.0F, 1), dl1.J(composer), false, true);
            vm start = lx.s;
            yw columnPolicy = ww.a(columnSpacing, start, composer, 6);
            int compositeKey = Long.hashCode(composer.U);
            v62 localMap = composer.l();
            mn1 materialized = tv.P(composer, scrollModifier);
            hz.d.getClass();
            // On every path, each composer.Z(...) is matched by one composer.p(false), and each
            // c0() block ends with composer.p(true). This holds here and for the form and row
            // blocks. Keep that pairing when adding branches.
            composer.c0();
            boolean inserting = composer.T;
            m61 nodeFactory = androidx.compose.ui.node.b.X;
            // Exactly one of these runs: with composer.T true the node is created from
            // nodeFactory, otherwise composer.l0() is called.
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.l0();
            }
            wy setPolicy = hf0.n;
            fy1.K(setPolicy, composer, columnPolicy);
            wy setLocalMap = hf0.m;
            fy1.K(setLocalMap, composer, localMap);
            Integer keyValue = compositeKey;
            wy setCompositeKey = hf0.o;
            fy1.K(setCompositeKey, composer, keyValue);
            fy1.G(composer);
            wy setModifier = hf0.l;
            fy1.K(setModifier, composer, materialized);
            CardState card = this.card;
            eq1 busyState = this.busyState;
            // nz.a marks an empty slot. Each handler below is built only when composer.N() returns
            // it, or also when a checked input has changed.
            v9 empty = nz.a;
            if (card == null) {
                composer.Z(-232945745);
                it2 loadError = this.loadErrorState;
                // A null loadError means loading is still in progress. A non-null value shows the
                // error with a retry action.
                if ((String) loadError.getValue() == null) {
                    composer.Z(-232913443);
                    IconsSetD.LoadingState(6, 0, composer, "deck-edit-loading");
                    composer.p(false);
                } else {
                    composer.Z(-232809841);
                    String value = (String) loadError.getValue();
                    if (value == null) {
                        // A null at this second read is shown as empty text.
                        value = "";
                    }
                    Object onRetry = composer.N();
                    if (onRetry == empty) {
                        onRetry = new CallbackActions(searchResultsHolder, (byte) 3);
                        composer.i0(onRetry);
                    }
                    IconsSetD.ErrorState(value, "deck-edit-load-error", (qq0) onRetry, "deck-edit-retry", null, false, composer, 3504, 48);
                    composer.p(false);
                }
                composer.p(false);
            } else {
                boolean archived = card.archived;
                boolean editable = card.editable;
                composer.Z(-232226669);
                // The done row appears only for an editable, non-archived card that supports done.
                // done is true only for a done card whose row is hidden.
                boolean showDoneRow = editable && !archived && card.doneSupported;
                boolean done = card.isDone() && !showDoneRow;
                // The info section is shown for read-only cards, archived cards, and done cards
                // without a done row. An open editable card gets an empty group.
                if (editable && !archived && !done) {
                    composer.Z(-230381704);
                    composer.p(false);
                } else {
                    composer.Z(-232127841);
                    sv.c(null, new fi(8.0F, true, new t5()), new fi(8.0F, true, new t5()), null, 0, 0,
                            cw.O(1840199622, new CardSectionContent(done, card, (byte) 2), composer), composer, 1573296, 57);
                    composer.p(false);
                }
                eq1 selectedDone = this.selectedDoneState;
                eq1 expanded = this.expandedState;
                // Visible whenever selectedDone holds anything other than DeckDoneChange.NONE.
                androidx.compose.animation.a.d((DeckDoneChange) selectedDone.getValue() != DeckDoneChange.NONE, null,
                        nh0.d(null, 0.0F, 3).a(nh0.c(null, 15)), nh0.e(null, 0.0F, 3).a(nh0.j(null, 15)), null,
                        cw.O(-1410029458, new DeckDoneContent(selectedDone, expanded, (byte) 1), composer), composer, 1600518, 18);
                eq1 title = this.titleState;
                eq1 description = this.descriptionState;
                eq1 dueDate = this.dueDateState;
                eq1 error = this.errorState;
                if (showDoneRow) {
                    composer.Z(-229912426);
                    boolean isDone = card.isDone();
                    String doneLabel = card.doneLabel;
                    eq1 doneFlag = this.doneFlagState;
                    boolean doneFlagValue = (Boolean) doneFlag.getValue();
                    boolean canSave;
                    // While busy, saving is disabled without checking the title. Otherwise the
                    // title must pass DeckNameRules.isValidName.
                    if (!DeckCardEditorScreenKt.isBusy(busyState)) {
                        Regex namePattern = DeckNameRules.namePattern;
                        canSave = DeckNameRules.isValidName((String) title.getValue());
                    } else {
                        canSave = false;
                    }
                    o30 scope = this.scope;
                    ApplicationComponent component = this.component;
                    Account account = this.account;
                    eq1 editing = this.editingState;
                    eq1 doneBadgeVisible = this.doneBadgeVisibleState;
                    Resources resources = this.resources;
                    // The non-short-circuit | makes every check call run each time. onSave is
                    // rebuilt if any one of them reports a change.
                    boolean invalid = composer.h(card) | composer.h(scope) | composer.h(component) | composer.h(account)
                            | composer.f(title) | composer.f(description) | composer.f(dueDate) | composer.f(editing)
                            | composer.f(expanded) | composer.f(selectedDone) | composer.f(doneBadgeVisible)
                            | composer.h(resources);
                    Object onSave = composer.N();
                    if (invalid || onSave == empty) {
                        onSave = new DeckSaveAction(card, scope, busyState, doneFlag, error, component, account, resources,
                                title, description, dueDate, editing, expanded, selectedDone, doneBadgeVisible);
                        composer.i0(onSave);
                    }
                    DeckCardEditorScreenKt.DeckDoneRow(isDone, doneLabel, doneFlagValue, canSave, (qq0) onSave, composer, 0);
                    composer.p(false);
                } else {
                    composer.Z(-227450344);
                    composer.p(false);
                }
                // Fields are enabled only for an editable card that is not busy.
                boolean fieldsEnabled = editable && !DeckCardEditorScreenKt.isBusy(busyState);
                // Form column holding the title and description fields.
                yw formPolicy = ww.a(new fi(12.0F, true, new t5()), start, composer, 6);
                int formKey = Long.hashCode(composer.U);
                v62 formLocals = composer.l();
                mn1 formModifier = tv.P(composer, modifier);
                composer.c0();
                if (composer.T) {
                    composer.k(nodeFactory);
                } else {
                    composer.l0();
                }
                fy1.K(setPolicy, composer, formPolicy);
                fy1.K(setLocalMap, composer, formLocals);
                c22.s(formKey, composer, setCompositeKey, composer);
                fy1.K(setModifier, composer, formModifier);
                String titleValue = (String) title.getValue();
                Regex namePattern = DeckNameRules.namePattern;
                boolean titleInvalid = !DeckNameRules.isValidName((String) title.getValue());
                // The length limit is separate from titleInvalid. For example, 256 characters adds
                // titleTooLong, while exactly 255 adds nothing.
                androidx.compose.runtime.internal.a titleSupport = ((String) title.getValue()).length() > 255 ? IconsSetG.titleTooLong : null;
                s51 titleKeyboard = new s51(0, 0, 126);
                mn1 titleModifier = dl1.P(rp2.c(modifier, 1.0F), "deck-edit-title");
                boolean titleChanged = composer.f(title);
                Object onTitleChange = composer.N();
                if (titleChanged || onTitleChange == empty) {
                    // Bytes 12, 13 and 14 pick the StateSetters action. Each must stay paired with
                    // the state it is given.
                    onTitleChange = new StateSetters(title, (byte) 12);
                    composer.i0(onTitleChange);
                }
                unnamed.ly1.c(titleValue, (rq0) onTitleChange, titleModifier, fieldsEnabled, null, IconsSetG.titleLabel, null, null, null, null,
                        titleSupport, titleInvalid, null, titleKeyboard, null, true, 0, 0, null, null, composer, 1573248, 12779520, 8212400);
                String descriptionValue = (String) description.getValue();
                s51 descriptionKeyboard = new s51(0, 0, 126);
                mn1 descriptionModifier = dl1.P(rp2.c(modifier, 1.0F), "deck-edit-description");
                boolean descriptionChanged = composer.f(description);
                Object onDescriptionChange = composer.N();
                if (descriptionChanged || onDescriptionChange == empty) {
                    onDescriptionChange = new StateSetters(description, (byte) 13);
                    composer.i0(onDescriptionChange);
                }
                unnamed.ly1.c(descriptionValue, (rq0) onDescriptionChange, descriptionModifier, fieldsEnabled, null, IconsSetG.descriptionLabel, null,
                        null, null, null, null, false, null, descriptionKeyboard, null, false, 10, 4, null, null, composer, 1573248,
                        906166272, 7569328);
                composer.p(true);
                Long dueDateValue = (Long) dueDate.getValue();
                boolean dueDateChanged = composer.f(dueDate);
                Object onDueDateChange = composer.N();
                if (dueDateChanged || onDueDateChange == empty) {
                    onDueDateChange = new StateSetters(dueDate, (byte) 14);
                    composer.i0(onDueDateChange);
                }
                DeckCardEditorScreenKt.DueDateRow(dueDateValue, fieldsEnabled, "deck-edit", (rq0) onDueDateChange, composer, 384);
                String errorValue = (String) error.getValue();
                // A null error shows nothing. Otherwise the error shows with a reload action that
                // is enabled only when not busy.
                if (errorValue == null) {
                    composer.Z(-225138892);
                    composer.p(false);
                } else {
                    composer.Z(-225138891);
                    Object onReload = composer.N();
                    if (onReload == empty) {
                        onReload = new StateActions(reloadState, (byte) 18);
                        composer.i0(onReload);
                    }
                    IconsSetD.ErrorState(errorValue, "deck-edit-error", (qq0) onReload, "deck-edit-reload",
                            yy1.X(R.string.deck_reload_card, composer), !DeckCardEditorScreenKt.isBusy(busyState), composer, 3504, 0);
                    composer.p(false);
                }
                composer.p(false);
            }
            // Archive and delete appear only for editable cards. Archive is dropped once the card
            // is archived, but delete stays.
            if (card != null && card.editable) {
                composer.Z(-224587122);
                se0 colorSchemeLocal = cl1.a_2;
                di3.j(null, 0.0F, ((zk1) composer.j(colorSchemeLocal)).a.B, composer, 0, 3);
                fi rowSpacing = new fi(8.0F, true, new t5());
                mn1 rowModifier = rp2.c(modifier, 1.0F);
                nh2 rowPolicy = mh2.a(rowSpacing, lx.p, composer, 6);
                int rowKey = Long.hashCode(composer.U);
                v62 rowLocals = composer.l();
                mn1 rowMaterialized = tv.P(composer, rowModifier);
                composer.c0();
                if (composer.T) {
                    composer.k(nodeFactory);
                } else {
                    composer.l0();
                }
                fy1.K(setPolicy, composer, rowPolicy);
                fy1.K(setLocalMap, composer, rowLocals);
                c22.s(rowKey, composer, setCompositeKey, composer);
                fy1.K(setModifier, composer, rowMaterialized);
                if (!card.archived) {
                    composer.Z(-322727253);
                    wy0 archiveIcon = g93.W;
                    // Outlined archive icon, built once and cached.
                    if (archiveIcon == null) {
                        vy0 builder = new vy0("Outlined.Archive", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        cs2 fill = new cs2(-72057594037927936L);
                        wt0 path = new wt0((byte) 1);
                        path.h(20.54F, 5.23F);
                        path.g(-1.39F, -1.68F);
                        path.b(18.88F, 3.21F, 18.47F, 3.0F, 18.0F, 3.0F);
                        path.f(6.0F, 3.0F);
                        path.c(-0.47F, 0.0F, -0.88F, 0.21F, -1.16F, 0.55F);
                        path.f(3.46F, 5.23F);
                        path.b(3.17F, 5.57F, 3.0F, 6.02F, 3.0F, 6.5F);
                        path.f(3.0F, 19.0F);
                        path.c(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.e(14.0F);
                        path.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.f(21.0F, 6.5F);
                        path.c(0.0F, -0.48F, -0.17F, -0.93F, -0.46F, -1.27F);
                        path.a();
                        path.h(6.24F, 5.0F);
                        path.e(11.52F);
                        path.g(0.81F, 0.97F);
                        path.f(5.44F, 5.97F);
                        path.g(0.8F, -0.97F);
                        path.a();
                        path.h(5.0F, 19.0F);
                        path.f(5.0F, 8.0F);
                        path.e(14.0F);
                        path.m(11.0F);
                        path.f(5.0F, 19.0F);
                        path.a();
                        path.h(13.45F, 10.0F);
                        path.e(-2.9F);
                        path.m(3.0F);
                        path.f(8.0F, 13.0F);
                        path.g(4.0F, 4.0F);
                        path.g(4.0F, -4.0F);
                        path.e(-2.55F);
                        path.a();
                        vy0.a(builder, path.a, fill, null, 1.0F, 0, 2, 1.0F);
                        archiveIcon = builder.b();
                        g93.W = archiveIcon;
                    }
                    String archiveLabel = yy1.X(R.string.deck_archive, composer);
                    long archiveColor = ((zk1) composer.j(colorSchemeLocal)).a.s;
                    boolean archiveEnabled = !DeckCardEditorScreenKt.isBusy(busyState);
                    Object onArchive = composer.N();
                    // onArchive and onDelete are built once per slot and never rebuilt, because no
                    // captured value is checked for change.
                    if (onArchive == empty) {
                        onArchive = new StateActions(archiveState, (byte) 19);
                        composer.i0(onArchive);
                    }
                    DeckCardEditorScreenKt.DeckActionButton(archiveIcon, archiveLabel, archiveColor, archiveEnabled, (qq0) onArchive,
                            dl1.P(new e71(1.0F, true), "deck-edit-archive"), composer, 24576);
                    composer.p(false);
                } else {
                    composer.Z(-322201586);
                    composer.p(false);
                }
                wy0 deleteIcon = nv.o();
                String deleteLabel = yy1.X(R.string.deck_delete, composer);
                long deleteColor = ((zk1) composer.j(colorSchemeLocal)).a.w;
                boolean deleteEnabled = !DeckCardEditorScreenKt.isBusy(busyState);
                Object onDelete = composer.N();
                if (onDelete == empty) {
                    onDelete = new StateActions(deleteState, (byte) 20);
                    composer.i0(onDelete);
                }
                DeckCardEditorScreenKt.DeckActionButton(deleteIcon, deleteLabel, deleteColor, deleteEnabled, (qq0) onDelete,
                        dl1.P(new e71(1.0F, true), "deck-edit-delete"), composer, 24576);
                composer.p(true);
                composer.p(false);
            } else {
                composer.Z(-223255176);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.T();
        }
        return fa3.a;
    }
}
