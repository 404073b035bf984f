/*
 * Draws the body of a deck card editor as a composable lambda: a vertically scrolling column whose
 * content depends on card. With no card it shows a loading indicator, or the load error with a
 * retry action. With a card it shows an optional info row, the done-change message, an optional
 * done badge, a title and description form, a due date picker and any save error. Editable cards
 * also get a row of archive and delete buttons. All state lives in MutableState fields shared with
 * the caller; the buttons only write flags or a counter, and busyState disables the controls.
 */
package org.zalsarel.mobile;

import android.content.res.Resources;

import kotlin.text.Regex;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.ArchiveKt;
import androidx.compose.material.icons.outlined.DeleteKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.TestTagKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import unnamed.Account;
import unnamed.CardState;
import unnamed.ComposeNodeSetter;
import unnamed.ConflictVersions;
import unnamed.DeckCardLinks;
import unnamed.Effects;
import unnamed.ModifierFactory;
import unnamed.StateWrite;
import unnamed.StringResources;

/**
 * Every field is set once in the constructor and read during invoke. The retry, reload, archive
 * and delete handlers are remembered without any input check, so they keep the state objects that
 * were current when they were first created, even if a later instance passes different ones.
 */
public final class DeckEditContent implements Function2 {
    /**
     * A null card selects the loading or load-error view; a non-null card selects the editor form.
     */
    public final CardState card;
    public final CoroutineScope scope;
    public final ApplicationComponent component;
    public final Account account;
    public final MutableState titleState;
    public final MutableState descriptionState;
    /**
     * Holds a Long (or null) that is 1000 times the value the due date widget works with; see the
     * conversions in invoke.
     */
    public final MutableState dueDateState;
    public final MutableState editingState;
    public final MutableState expandedState;
    public final MutableState selectedDoneState;
    public final MutableState doneBadgeVisibleState;
    public final Resources resources;
    /**
     * A null String here while card is null means the load is still in progress; any non-null
     * String is shown as the load error.
     */
    public final MutableState loadErrorState;
    /**
     * Only ever incremented by one, by the retry button of the load-error view; the caller sees
     * the change as the retry request.
     */
    public final MutableIntState searchResultsHolder;
    /**
     * Read as a Boolean and passed to the done badge; it must hold a non-null Boolean whenever the
     * done row is shown.
     */
    public final MutableState doneFlagState;
    /**
     * Read through DeckCardEditorUiKt.readFlag; when it is true, saving, the text fields, the due
     * date, reload, archive and delete are all disabled.
     */
    public final MutableState busyState;
    /**
     * A null String hides the error section; any other value is shown together with a reload
     * button.
     */
    public final MutableState errorState;
    /**
     * Set to true by the reload button and never reset here, so the caller must clear it once it
     * has acted.
     */
    public final MutableState reloadState;
    /**
     * Set to true by the archive button; the caller must reset it once it has acted.
     */
    public final MutableState archiveState;
    /**
     * Set to true by the delete button; the caller must reset it once it has acted.
     */
    public final MutableState deleteState;

    public DeckEditContent(CardState card, CoroutineScope scope, ApplicationComponent component, Account account, MutableState titleState,
            MutableState descriptionState, MutableState dueDateState, MutableState editingState, MutableState expandedState, MutableState selectedDoneState,
            MutableState doneBadgeVisibleState, Resources resources, MutableState loadErrorState, MutableIntState searchResultsHolder,
            MutableState doneFlagState, MutableState busyState, MutableState errorState, MutableState reloadState, MutableState archiveState, MutableState deleteState) {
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
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the low two bits of changed are tested: when they equal 2 and the composer reports
        // skipping, the content is not rebuilt.
        int changed = (Integer) obj2;
        // When the body may be skipped, none of the content below runs and skipToGroupEnd() is called
        // instead.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            Arrangement.HorizontalOrVertical columnSpacing = ModifierFactory.spacedBy(16.0F);
            Modifier modifier = Modifier.Companion;
            // The column is wrapped with heightInMax(560) before vertical scrolling is added, so
            // taller content scrolls inside that height. The scroll state is remembered, so the
            // scroll position survives recomposition.
            Modifier scrollModifier = ScrollKt.verticalScroll(ConflictVersions.heightInMax(modifier, 560.0F), Effects.rememberScrollState(composer), true, null, false);
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnSpacing, start, composer, 6);
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, scrollModifier);
            // On every path, each startReplaceGroup(...) is matched by one endReplaceGroup(), and each
            // startReusableNode() block ends with endNode(). This holds here and for the form and row
            // blocks. Keep that pairing when adding branches.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            // nodeFactory and the four setters fetched below are reused later for the form column
            // and the action row, which are built the same way.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Exactly one of these runs: while inserting the node is created from
            // nodeFactory, otherwise useNode() is called.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // The policy, locals, key and modifier are applied to the node just created or reused,
            // before any child is emitted into it.
            ComposeNodeSetter.set(setPolicy, composer, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeNodeSetter.set(setLocalMap, composer, localMap);
            Integer keyValue = compositeKey;
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeNodeSetter.set(setCompositeKey, composer, keyValue);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeNodeSetter.set(setModifier, composer, materialized);
            CardState card = this.card;
            MutableState busyState = this.busyState;
            // Composer.Companion.getEmpty() marks an empty slot. Each handler below is built only when rememberedValue() returns
            // it, or also when a checked input has changed.
            Object empty = Composer.Companion.getEmpty();
            if (card == null) {
                composer.startReplaceGroup(-232945745);
                State loadError = this.loadErrorState;
                // The state is read twice, here and in the else branch. The null check on the
                // second read means errorState never receives null: it gets "" instead.
                if ((String) loadError.getValue() == null) {
                    composer.startReplaceGroup(-232913443);
                    DeckEditParts.loading(6, 0, composer, "deck-edit-loading");
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-232809841);
                    String value = (String) loadError.getValue();
                    if (value == null) {
                        value = "";
                    }
                    Object onRetry = composer.rememberedValue();
                    if (onRetry == empty) {
                        // Each tap adds one to the counter, for example from 3 to 4. The lambda
                        // reads the field when tapped, so taps never collapse into a single value.
                        onRetry = (Function0<Unit>) () -> { searchResultsHolder.setIntValue(searchResultsHolder.getIntValue() + 1); return Unit.INSTANCE; };
                        composer.updateRememberedValue(onRetry);
                    }
                    DeckEditParts.errorState(value, "deck-edit-load-error", (Function0) onRetry, "deck-edit-retry", null, false, composer, 3504, 48);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                boolean archived = card.archived;
                boolean editable = card.editable;
                composer.startReplaceGroup(-232226669);
                // The done row needs all three of editable, not archived and doneSupported. For
                // example, an archived card never shows it, even when doneSupported is true.
                boolean showDoneRow = editable && !archived && card.doneSupported;
                // The done flag for the info row is true only for a done card without a done row.
                // For example, an editable, unarchived, doneSupported card that is done gives
                // showDoneRow true and done false, so its state shows in the badge and not in the
                // info row.
                boolean done = card.isDone() && !showDoneRow;
                // The info row is left out only for editable, unarchived cards whose computed done
                // is false. The empty group keeps the group structure the same on both paths.
                if (editable && !archived && !done) {
                    composer.startReplaceGroup(-230381704);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-232127841);
                    FlowLayoutKt.FlowRow(null, ModifierFactory.spacedBy(8.0F), ModifierFactory.spacedBy(8.0F), 0, 0, null,
                            (Function3) DeckEditParts.cardInfo(done, card), composer, 1573296, 57);
                    composer.endReplaceGroup();
                }
                MutableState selectedDone = this.selectedDoneState;
                MutableState expanded = this.expandedState;
                // Called for every loaded card, whichever rows are shown around it.
                DeckEditParts.doneChangeMessage(selectedDone, expanded, composer);
                MutableState title = this.titleState;
                MutableState description = this.descriptionState;
                MutableState dueDate = this.dueDateState;
                MutableState error = this.errorState;
                if (showDoneRow) {
                    composer.startReplaceGroup(-229912426);
                    boolean isDone = card.isDone();
                    String doneLabel = card.doneAt;
                    MutableState doneFlag = this.doneFlagState;
                    boolean doneFlagValue = (Boolean) doneFlag.getValue();
                    boolean canSave;
                    // While busy, saving is disabled without checking the title. Otherwise the
                    // title must pass DeckCardLinks.isValidTitle.
                    if (!DeckCardEditorUiKt.readFlag(busyState)) {
                        Regex namePattern = DeckCardLinks.pattern;
                        canSave = DeckCardLinks.isValidTitle((String) title.getValue());
                    } else {
                        canSave = false;
                    }
                    CoroutineScope scope = this.scope;
                    ApplicationComponent component = this.component;
                    Account account = this.account;
                    MutableState editing = this.editingState;
                    MutableState doneBadgeVisible = this.doneBadgeVisibleState;
                    Resources resources = this.resources;
                    // The checks are joined with the non-short-circuit |, so every changed call
                    // runs on every composition and the composer reads the same number of slots
                    // each time; with ||, later calls would be skipped once one returned true.
                    boolean invalid = composer.changedInstance(card) | composer.changedInstance(scope) | composer.changedInstance(component) | composer.changedInstance(account)
                            | composer.changed(title) | composer.changed(description) | composer.changed(dueDate) | composer.changed(editing)
                            | composer.changed(expanded) | composer.changed(selectedDone) | composer.changed(doneBadgeVisible)
                            | composer.changedInstance(resources);
                    Object onSave = composer.rememberedValue();
                    if (invalid || onSave == empty) {
                        // The save handler comes from DeckEditParts.doneToggle and captures the
                        // card, scope, component, account, resources and the edit states. It is
                        // rebuilt whenever any checked input differs from the last composition.
                        onSave = DeckEditParts.doneToggle(card, scope, busyState, doneFlag, error, component, account, resources,
                                title, description, dueDate, editing, expanded, selectedDone, doneBadgeVisible);
                        composer.updateRememberedValue(onSave);
                    }
                    // The badge receives the card's stored done state and doneAt label, the
                    // current done flag, and whether saving is allowed.
                    DeckCardEditorWidgets.DeckDoneBadge(isDone, doneLabel, doneFlagValue, canSave, (Function0) onSave, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-227450344);
                    composer.endReplaceGroup();
                }
                // The fields accept input only for an editable card while busyState is false. A
                // read-only card still shows its values, just disabled.
                boolean fieldsEnabled = editable && !DeckCardEditorUiKt.readFlag(busyState);
                // Form column holding the title and description fields.
                MeasurePolicy formPolicy = ColumnKt.columnMeasurePolicy(ModifierFactory.spacedBy(12.0F), start, composer, 6);
                int formKey = composer.getCompoundKeyHash();
                CompositionLocalMap formLocals = composer.getCurrentCompositionLocalMap();
                // The form column uses the plain modifier with 12 spacing, so unlike the outer
                // column it neither scrolls nor has a height cap.
                Modifier formModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeNodeSetter.set(setPolicy, composer, formPolicy);
                ComposeNodeSetter.set(setLocalMap, composer, formLocals);
                ComposeNodeSetter.set(setCompositeKey, composer, formKey);
                ComposeNodeSetter.set(setModifier, composer, formModifier);
                String titleValue = (String) title.getValue();
                Regex namePattern = DeckCardLinks.pattern;
                // The title is cast to String and its length is read, so titleState must hold a
                // non-null String whenever a card is shown.
                boolean titleInvalid = !DeckCardLinks.isValidTitle((String) title.getValue());
                // The too-long hint appears from 256 characters on: a 255-character title gets
                // null support, a 256-character one gets titleTooLong. This hint is separate from
                // the isValidTitle result used for the error flag.
                ComposableLambda titleSupport = ((String) title.getValue()).length() > 255 ? DeckEditParts.titleTooLong : null;
                KeyboardOptions titleKeyboard = KeyboardOptions.Companion.getDefault();
                Modifier titleModifier = TestTagKt.testTag(SizeKt.fillMaxWidth(modifier, 1.0F), "deck-edit-title");
                boolean titleChanged = composer.changed(title);
                Object onTitleChange = composer.rememberedValue();
                if (titleChanged || onTitleChange == empty) {
                    // Bytes 12 and 13 pick the StateWrite action. Each must stay paired with
                    // the state it is given.
                    onTitleChange = new StateWrite(title, (byte) 12);
                    composer.updateRememberedValue(onTitleChange);
                }
                DeckEditParts.textField(titleValue, (Function1) onTitleChange, titleModifier, fieldsEnabled, null, DeckEditParts.titleLabel, null, null, null, null,
                        titleSupport, titleInvalid, null, titleKeyboard, null, true, 0, 0, null, null, composer, 1573248, 12779520, 8212400);
                String descriptionValue = (String) description.getValue();
                KeyboardOptions descriptionKeyboard = KeyboardOptions.Companion.getDefault();
                Modifier descriptionModifier = TestTagKt.testTag(SizeKt.fillMaxWidth(modifier, 1.0F), "deck-edit-description");
                boolean descriptionChanged = composer.changed(description);
                Object onDescriptionChange = composer.rememberedValue();
                if (descriptionChanged || onDescriptionChange == empty) {
                    onDescriptionChange = new StateWrite(description, (byte) 13);
                    composer.updateRememberedValue(onDescriptionChange);
                }
                // Like the title field, the description field uses fieldsEnabled; it never gets an
                // error flag or supporting text.
                DeckEditParts.textField(descriptionValue, (Function1) onDescriptionChange, descriptionModifier, fieldsEnabled, null, DeckEditParts.descriptionLabel, null,
                        null, null, null, null, false, null, descriptionKeyboard, null, false, 10, 4, null, null, composer, 1573248,
                        906166272, 7569328);
                // Closes the form column, so the due date picker and the error section below are
                // placed in the outer scrolling column.
                composer.endNode();
                // The stored value is divided by 1000 with integer division before it reaches the
                // widget: 5000 becomes 5, and 5999 also becomes 5. A null value stays null.
                Long dueDateValue = dueDate.getValue() == null ? null : (Long) dueDate.getValue() / 1000;
                boolean dueDateChanged = composer.changed(dueDate);
                Object onDueDateChange = composer.rememberedValue();
                if (dueDateChanged || onDueDateChange == empty) {
                    // A value picked in the widget is multiplied back by 1000 before it is stored,
                    // so a picked 7 is stored as 7000, and null clears the due date.
                    onDueDateChange = (Function1<Long, Unit>) due -> { dueDate.setValue(due == null ? null : due * 1000); return Unit.INSTANCE; };
                    composer.updateRememberedValue(onDueDateChange);
                }
                DeckCardEditorWidgets.DeckDueDate(dueDateValue, fieldsEnabled, "deck-edit", (Function1) onDueDateChange, composer, 384);
                String errorValue = (String) error.getValue();
                if (errorValue == null) {
                    composer.startReplaceGroup(-225138892);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-225138891);
                    Object onReload = composer.rememberedValue();
                    if (onReload == empty) {
                        onReload = (Function0<Unit>) () -> { reloadState.setValue(true); return Unit.INSTANCE; };
                        composer.updateRememberedValue(onReload);
                    }
                    DeckEditParts.errorState(errorValue, "deck-edit-error", (Function0) onReload, "deck-edit-reload",
                            StringResources.stringResource(R.string.deck_reload_card, composer), !DeckCardEditorUiKt.readFlag(busyState), composer, 3504, 0);
                    composer.endReplaceGroup();
                }
                // Closes the group opened for the non-null card branch.
                composer.endReplaceGroup();
            }
            // This block sits outside the card null check above, so card must be tested again
            // before its fields are read.
            if (card != null && card.editable) {
                composer.startReplaceGroup(-224587122);
                // The color scheme is read once and used for both buttons: onSurfaceVariant for
                // archive and error for delete.
                ColorScheme colorSchemeLocal = MaterialTheme.INSTANCE.getColorScheme(composer, 6);
                DeckEditParts.divider(composer);
                Arrangement.HorizontalOrVertical rowSpacing = ModifierFactory.spacedBy(8.0F);
                Modifier rowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowSpacing, Alignment.Companion.getTop(), composer, 6);
                int rowKey = composer.getCompoundKeyHash();
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeNodeSetter.set(setPolicy, composer, rowPolicy);
                ComposeNodeSetter.set(setLocalMap, composer, rowLocals);
                ComposeNodeSetter.set(setCompositeKey, composer, rowKey);
                ComposeNodeSetter.set(setModifier, composer, rowMaterialized);
                // An archived card offers only delete; the empty group keeps the group structure
                // the same on both paths.
                if (!card.archived) {
                    composer.startReplaceGroup(-322727253);
                    ImageVector archiveIcon = ArchiveKt.getArchive(Icons.Outlined.INSTANCE);
                    String archiveLabel = StringResources.stringResource(R.string.deck_archive, composer);
                    long archiveColor = DeckEditParts.onSurfaceVariant(colorSchemeLocal);
                    boolean archiveEnabled = !DeckCardEditorUiKt.readFlag(busyState);
                    Object onArchive = composer.rememberedValue();
                    if (onArchive == empty) {
                        onArchive = (Function0<Unit>) () -> { archiveState.setValue(true); return Unit.INSTANCE; };
                        composer.updateRememberedValue(onArchive);
                    }
                    DeckCardEditorWidgets.DeckActionButton(archiveIcon, archiveLabel, archiveColor, archiveEnabled, (Function0) onArchive,
                            TestTagKt.testTag(RowScopeInstance.INSTANCE.weight(modifier, 1.0F, true), "deck-edit-archive"), composer, 24576);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-322201586);
                    composer.endReplaceGroup();
                }
                ImageVector deleteIcon = DeleteKt.getDelete(Icons.Outlined.INSTANCE);
                String deleteLabel = StringResources.stringResource(R.string.deck_delete, composer);
                long deleteColor = DeckEditParts.error(colorSchemeLocal);
                boolean deleteEnabled = !DeckCardEditorUiKt.readFlag(busyState);
                Object onDelete = composer.rememberedValue();
                if (onDelete == empty) {
                    onDelete = (Function0<Unit>) () -> { deleteState.setValue(true); return Unit.INSTANCE; };
                    composer.updateRememberedValue(onDelete);
                }
                DeckCardEditorWidgets.DeckActionButton(deleteIcon, deleteLabel, deleteColor, deleteEnabled, (Function0) onDelete,
                        TestTagKt.testTag(RowScopeInstance.INSTANCE.weight(modifier, 1.0F, true), "deck-edit-delete"), composer, 24576);
                // Closes the action row; the endNode after this closes the outer column opened at
                // the top of invoke.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-223255176);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
