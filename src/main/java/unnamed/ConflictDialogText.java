/*
 * Composes the body of the note conflict dialog as one vertically scrolling column. On each
 * composition it reads four State fields: the conflicting note, the resolution error, the
 * in-progress flag and the conflict versions. The merge result and the resolve callback come from
 * the other two fields. The versions, base text, merge warning and buttons appear only once
 * version info exists, and every button is disabled while a resolution is running. Each button
 * click calls the resolve callback with a different pair of boolean flags.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import org.zalsarel.mobile.R;
import org.zalsarel.mobile.core.NoteMergeField;
import org.zalsarel.mobile.core.SyncState;

/**
 * ConflictDialogContent case 1 (moved out with its lines): the note screen's conflict dialog text
 * (message, resolution error, progress, the two versions, the common base and the three choices).
 */
public final class ConflictDialogText implements Function2<Composer, Integer, Unit> {
    /**
     * These hold invoke's inputs in constructor order: the conflict note state, error text state,
     * progress flag state, conflict version state, the merge result (may be null) and the
     * two-boolean resolve callback. invoke casts each one back to that type.
     */
    public final Object slotA;
    public final Object slotB;
    public final Object slotC;
    public final Object slotD;
    public final Object slotE;
    public final Object slotF;

    /**
     * Only the first two parameters are typed as State, but invoke also casts the third and fourth
     * to State, so callers must pass States there too.
     */
    public ConflictDialogText(State first, State second, Object third, Object fourth, Object fifth, Object sixth) {
        this.slotA = first;
        this.slotB = second;
        this.slotC = third;
        this.slotD = fourth;
        this.slotE = fifth;
        this.slotF = sixth;
    }

    @Override
    public final Unit invoke(Composer arg, Integer changed) {
        // Fetched once so that the remembered-value checks below can compare against the
        // composer's empty sentinel.
        Object empty = Composer.Companion.getEmpty();
        Modifier companion = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        {
            State conflictState = (State) slotA;
            State errorState = (State) slotB;
            State progressState = (State) slotC;
            State versionState = (State) slotD;
            NoteMergeResult mergeState = (NoteMergeResult) slotE;
            Function2 onResolve = (Function2) slotF;
            Composer composer = (Composer) arg;
            int flags = (Integer) changed;
            // When the low two changed bits equal 2 and the composer may skip, no input changed
            // and the whole body is skipped via skipToGroupEnd.
            if ((flags & 3) != 2 || !composer.getSkipping()) {
                // The children are spaced 12 apart and start-aligned by the measure policy built
                // below.
                Arrangement.Vertical spacing = ModifierFactory.spacedBy(12.0F);
                // The column is bounded by heightInMax at 560 and scrolls vertically with a
                // remembered scroll state, so long version texts stay inside the dialog.
                Modifier modifier = ScrollKt.verticalScroll(ConflictVersions.heightInMax(companion, 560.0F), Effects.rememberScrollState(composer), true, null, false);
                Alignment.Horizontal alignment = Alignment.Companion.getStart();
                MeasurePolicy layout = ColumnKt.columnMeasurePolicy(spacing, alignment, composer, 6);
                int hashCode = composer.getCompoundKeyHash();
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                // Starts the column's layout node, creating a new node only while inserting and
                // otherwise reusing the existing one. The endNode at the end closes it, so
                // everything composed in between becomes its child.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(ComposeUiNode.Companion.getConstructor());
                } else {
                    composer.useNode();
                }
                // Each setter writes the node property only when inserting or when the value
                // changed. The setter functions are kept in locals so the button column below can
                // reuse them.
                Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                ComposeNodeSetter.set(setPolicy, composer, layout);
                Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                ComposeNodeSetter.set(setLocals, composer, locals);
                Integer hash = hashCode;
                Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                ComposeNodeSetter.set(setHash, composer, hash);
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                ComposeNodeSetter.set(setModifier, composer, materialized);
                Note conflict = (Note) conflictState.getValue();
                String message;
                // A READ_ONLY_CONFLICT note gets the read-only message, and any other state,
                // including a null note, gets the general one. Each branch runs in its own replace
                // group, so switching between them replaces the content instead of misaligning
                // slots.
                if ((conflict != null ? conflict.getSyncState() : null) == SyncState.READ_ONLY_CONFLICT) {
                    composer.startReplaceGroup(1009969880);
                    Note current = (Note) conflictState.getValue();
                    // folderAwareString chooses between the two resources given the note's account
                    // id. With no note, the empty string is passed as the account id.
                    message = FolderAwareDialogText.folderAwareString(R.string.conflict_read_only_message,
                            R.string.local_folder_conflict_read_only_message, composer,
                            current != null ? current.getAccountId() : "");
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1010269836);
                    Note current = (Note) conflictState.getValue();
                    message = FolderAwareDialogText.folderAwareString(R.string.conflict_message, R.string.local_folder_conflict_message, composer,
                            current != null ? current.getAccountId() : "");
                    composer.endReplaceGroup();
                }
                AlertDialogs.text(message, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                String error = (String) errorState.getValue();
                // Even the empty branch opens and closes a group with its own key, which keeps the
                // group structure stable when the error appears or clears.
                if (error == null) {
                    composer.startReplaceGroup(1010607332);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1010607333);
                    StatusMessages.errorText(error, "conflict-resolution-error", null, null, null, false, composer, 48, 60);
                    composer.endReplaceGroup();
                }
                // StatusMessages.progress, tagged conflict-resolution-progress, is composed only
                // while the progress flag is true.
                if ((Boolean) progressState.getValue()) {
                    composer.startReplaceGroup(1010773307);
                    StatusMessages.progress("conflict-resolution-progress", composer);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1010871329);
                    composer.endReplaceGroup();
                }
                NoteConflictInfo version = (NoteConflictInfo) versionState.getValue();
                // Without version info, nothing is composed after the message, error and progress,
                // including the three buttons.
                if (version == null) {
                    composer.startReplaceGroup(1011105626);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1011105627);
                    ConflictVersions.versions(version, composer);
                    ConflictVersions.labeledText(StringResources.stringResource(R.string.conflict_common_base, composer), ConflictVersions.baseText(version),
                            TestTagKt.testTag(companion, "conflict-base-version"), composer, 384);
                    Set unmergeable;
                    // The warning shows only when a merge result exists and lists at least one
                    // unmergeable field. For example, conflicts {TITLE, FAVORITE} give the two
                    // localized labels joined by the list separator inside
                    // conflict_merge_unavailable.
                    if (mergeState != null && !(unmergeable = mergeState.conflicts).isEmpty()) {
                        composer.startReplaceGroup(753402195);
                        Pair[] pairArr = new Pair[4];
                        pairArr[0] = new Pair<>(NoteMergeField.TITLE, StringResources.stringResource(R.string.merge_field_title, composer));
                        pairArr[1] = new Pair<>(NoteMergeField.CONTENT, StringResources.stringResource(R.string.merge_field_content, composer));
                        pairArr[2] = new Pair<>(NoteMergeField.CATEGORY, StringResources.stringResource(R.string.merge_field_category, composer));
                        pairArr[3] = new Pair<>(NoteMergeField.FAVORITE, StringResources.stringResource(R.string.merge_field_favorite, composer));
                        // Maps each of the four merge fields to its localized label for the
                        // formatter below.
                        Map labels = MapsKt.mapOf(pairArr);
                        String separator = StringResources.stringResource(R.string.list_separator, composer);
                        boolean labelsChanged = composer.changed(labels);
                        Object formatter = composer.rememberedValue();
                        // The formatter is rebuilt only when the labels map changed. changed
                        // compares by equality, so a fresh map with the same labels keeps the
                        // remembered formatter.
                        if (labelsChanged || formatter == empty) {
                            formatter = (Function1<Object, CharSequence>) field -> (CharSequence) labels.get(field);
                            composer.updateRememberedValue(formatter);
                        }
                        // joinToString with no prefix or postfix and a limit of -1 puts every
                        // unmergeable field into the text, so the truncation marker never appears.
                        StatusMessages.errorText(StringResources_androidKt.stringResource(R.string.conflict_merge_unavailable,
                                new Object[]{CollectionsKt.joinToString(unmergeable, separator, "", "", -1, "...", (Function1) formatter)}, composer, 0),
                                "conflict-merge-unavailable", null, null, null, false, composer, 48, 60);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(754595757);
                        composer.endReplaceGroup();
                    }
                    // A nested column spaced 8 apart holds the three full-width buttons, and its
                    // node is built the same way as the outer one.
                    MeasurePolicy buttonLayout = ColumnKt.columnMeasurePolicy(ModifierFactory.spacedBy(8.0F), alignment, composer, 6);
                    int buttonHash = composer.getCompoundKeyHash();
                    CompositionLocalMap buttonLocals = composer.getCurrentCompositionLocalMap();
                    Modifier buttonModifier = ComposedModifierKt.materializeModifier(composer, companion);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    // Reuses the outer setters with this node's own policy, locals, key hash and
                    // modifier.
                    ComposeNodeSetter.set(setPolicy, composer, buttonLayout);
                    ComposeNodeSetter.set(setLocals, composer, buttonLocals);
                    ComposeNodeSetter.set(setHash, composer, buttonHash);
                    ComposeNodeSetter.set(setModifier, composer, buttonModifier);
                    // Merge is enabled only when no resolution is running and a merge result
                    // exists with no unmergeable fields, so a null merge result keeps it disabled.
                    boolean canMerge = !(Boolean) progressState.getValue() && mergeState != null && mergeState.conflicts.isEmpty();
                    Modifier mergeModifier = TestTagKt.testTag(SizeKt.fillMaxWidth(companion, 1.0F), "merge-conflict-versions");
                    // Each click lambda is remembered and rebuilt only when onResolve changed, so
                    // the button keeps the same instance across recompositions.
                    boolean mergeChanged = composer.changed(onResolve);
                    Object mergeAction = composer.rememberedValue();
                    if (mergeChanged || mergeAction == empty) {
                        // The three buttons differ only in the flags sent to onResolve: merge
                        // passes (false, true), keep local passes (true, false) and use server
                        // passes (false, false).
                        mergeAction = (Function0<Unit>) () -> (Unit) onResolve.invoke(false, true);
                        composer.updateRememberedValue(mergeAction);
                    }
                    ButtonKt.Button((Function0) mergeAction, mergeModifier, canMerge, null, null, null, null, null, null, ConflictVersions.mergeLabel, composer,
                            805306416, 504);
                    // Keep local and use server stay clickable whenever no resolution is running,
                    // regardless of the merge result.
                    boolean canKeepLocal = !(Boolean) progressState.getValue();
                    Modifier keepLocalModifier = TestTagKt.testTag(SizeKt.fillMaxWidth(companion, 1.0F), "keep-local-conflict-copy");
                    boolean keepLocalChanged = composer.changed(onResolve);
                    Object keepLocalAction = composer.rememberedValue();
                    if (keepLocalChanged || keepLocalAction == empty) {
                        keepLocalAction = (Function0<Unit>) () -> (Unit) onResolve.invoke(true, false);
                        composer.updateRememberedValue(keepLocalAction);
                    }
                    ButtonKt.OutlinedButton((Function0) keepLocalAction, keepLocalModifier, canKeepLocal, null, null, null, null, null, null, ConflictVersions.keepLocalLabel, composer,
                            805306416, 504);
                    boolean canUseServer = !(Boolean) progressState.getValue();
                    Modifier useServerModifier = TestTagKt.testTag(SizeKt.fillMaxWidth(companion, 1.0F), "use-server-conflict-version");
                    boolean useServerChanged = composer.changed(onResolve);
                    Object useServerAction = composer.rememberedValue();
                    if (useServerChanged || useServerAction == empty) {
                        useServerAction = (Function0<Unit>) () -> (Unit) onResolve.invoke(false, false);
                        composer.updateRememberedValue(useServerAction);
                    }
                    ButtonKt.OutlinedButton((Function0) useServerAction, useServerModifier, canUseServer, null, null, null, null, null, null,
                            ConflictVersions.useServerLabel(conflictState), composer, 805306416, 504);
                    // Closes the button column first and then the version group, and the outer
                    // endNode below closes the scrolling column.
                    composer.endNode();
                    composer.endReplaceGroup();
                }
                composer.endNode();
            } else {
                // When skipped, the previously composed dialog text stays as it was.
                composer.skipToGroupEnd();
            }
            return unit;
        }
    }
}
