/*
 * Renders one account's note settings form as a scrollable column: the account name, then a
 * loading indicator or the editable notes path, folder suggestions, file extension field and a
 * folder warning, and finally any error text. The instance captures the account, a flag and seven
 * MutableState holders; invoke reads them during composition and hands remembered StateWrite
 * callbacks to the fields so that edits are written back into the same states. The caller passes
 * the Composer and the changed bits, as it would to any compiled composable lambda.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.zalsarel.mobile.MainActivityKt;
import org.zalsarel.mobile.R;
/**
 * NoteSettingsContent id 1 (moved out with its lines): the account note settings form (the per-account
 * note settings dialog's text).
 */
public final class NoteSettingsForm implements Function2 {

    /**
     * The Account whose display name heads the form.
     */
    public final Object f$settings;
    public final Object f$notesState;
    public final Object f$folderState;
    public final Object f$folderList;
    /**
     * When true, the notes path field gets a browse trailing icon; the value is fixed for this
     * instance.
     */
    public final boolean f$discoveryActive$delegate;
    public final Object f$selectedFolder;
    public final Object f$rootLayout;
    public final Object f$pathState;
    public final Object f$onAction;

    /**
     * Parameter order differs from field order: mutableState holds the notes path, 2 the file
     * extension, 3 the loaded NoteSettings, 4 an error string, 5 the browse icon's own state, 6
     * the saving flag and 7 the folder name list, as invoke casts them.
     */
    public NoteSettingsForm(Account account, boolean z, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.f$settings = account;
        this.f$discoveryActive$delegate = z;
        this.f$notesState = mutableState;
        this.f$folderState = mutableState2;
        this.f$folderList = mutableState3;
        this.f$selectedFolder = mutableState4;
        this.f$rootLayout = mutableState5;
        this.f$pathState = mutableState6;
        this.f$onAction = mutableState7;
    }

    /**
     * obj is the Composer and obj2 the boxed changed bits; the result is always Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The composer's empty sentinel, compared against remembered values to tell whether a slot
        // has been filled yet.
        Object empty = Composer.Companion.getEmpty();
        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
        boolean discoveryActive = this.f$discoveryActive$delegate;
        Modifier modifierRoot = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        Object onAction = this.f$onAction;
        Object pathState = this.f$pathState;
        Object rootLayout = this.f$rootLayout;
        Object selectedFolder = this.f$selectedFolder;
        Object folderList = this.f$folderList;
        Object folderState = this.f$folderState;
        Object notesState = this.f$notesState;
        Object settings = this.f$settings;
                {
                    Account account = (Account) settings;
                    MutableState notesPath = (MutableState) notesState;
                    MutableState fileExtension = (MutableState) folderState;
                    MutableState accountInfo = (MutableState) folderList;
                    MutableState error = (MutableState) selectedFolder;
                    MutableState iconState = (MutableState) rootLayout;
                    MutableState saving = (MutableState) pathState;
                    MutableState folders = (MutableState) onAction;
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    // Bits 0 and 1 equal to 2 mean the caller reports nothing changed; only then,
                    // and only if the composer allows skipping, is the whole body skipped (flags 2
                    // with skipping true goes to skipToGroupEnd; flags 0 always renders).
                    if ((flags & 3) != 2 || !composer.getSkipping()) {
                        Arrangement.Vertical spacing = ModifierFactory.spacedBy(12.0F);
                        // Scroll state is remembered, so the offset survives recomposition; the
                        // arguments are enabled, no custom fling behaviour and not reversed.
                        Modifier scrollModifier = ScrollKt.verticalScroll(modifierRoot, Effects.rememberScrollState(composer), true, null, false);
                        MeasurePolicy policy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Companion.getStart(), composer, 6);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, scrollModifier);
                        // The column node is created on first insertion and reused afterwards; the
                        // four setters below then push the measure policy, locals, key hash and
                        // modifier read just above onto it.
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
                        ComposeNodeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                        Integer keyHashValue = keyHash;
                        ComposeNodeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
                        ComposeNodeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                        String title = account.getDisplayName();
                        TextStyle titleStyle = MaterialTheme.INSTANCE.getTypography(composer, 6).getBodyLarge();
                        long titleColor = NoteBodyColors.textColor(composer);
                        // The title fills the width in the bodyLarge style and the colour from
                        // NoteBodyColors.
                        AlertDialogs.text(title, SizeKt.fillMaxWidth(modifierRoot, 1.0F), titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0,
                                130040);
                        // The loading indicator shows only while neither settings nor an error
                        // exist; an error alone still shows the fields, with no folder excluded
                        // below.
                        if ((NoteSettings) accountInfo.getValue() == null && (String) error.getValue() == null) {
                            // Each branch has its own replace group key, so the slots of the
                            // loading view and the field view never mix when the state flips.
                            composer.startReplaceGroup(2084406773);
                            StatusMessages.progress("account-settings-loading", composer);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(2084579660);
                            String path = (String) notesPath.getValue();
                            ComposableLambda trailingIcon;
                            // The empty group on the other branch keeps the group structure
                            // balanced when the flag is false and no icon is passed.
                            if (discoveryActive) {
                                composer.startReplaceGroup(2084900944);
                                // rememberComposableLambda keeps one lambda instance across
                                // recompositions, so the text field sees a stable icon slot.
                                trailingIcon = ComposableLambdaKt.rememberComposableLambda(-1171708585, true, new NotesFolderBrowseIcon(iconState, saving, accountInfo), composer, 54);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(2085430579);
                                composer.endReplaceGroup();
                                trailingIcon = null;
                            }
                            // Every input in the form is disabled while the saving flag is true.
                            boolean pathEnabled = !(Boolean) saving.getValue();
                            Modifier pathModifier = TestTagKt.testTag(SizeKt.fillMaxWidth(modifierRoot, 1.0F), "notes-path");
                            // The callback is rebuilt only when the notes path state object
                            // differs from the last composition or nothing is remembered yet;
                            // otherwise the remembered instance is reused.
                            boolean pathChanged = composer.changed(notesPath);
                            Object onPathChange = composer.rememberedValue();
                            if (pathChanged || onPathChange == empty) {
                                onPathChange = new StateWrite(notesPath, (byte) 5);
                                composer.updateRememberedValue(onPathChange);
                            }
                            SearchIcons.textField(path, (Function1) onPathChange, pathModifier, pathEnabled, null, SettingsSingletons.notesPathLabel, null, null, trailingIcon, null, null, false, null, null,
                                    null, true, 0, 0, null, null, composer, 102236544, 12582912, 8256688);
                            // Suggestions are the folder names except the one equal to the loaded
                            // notes path with trailing slashes removed: path "Notes/" and folders
                            // ["Notes", "Work"] leave ["Work"]; with no settings loaded,
                            // trimmedPath is null and no name is excluded.
                            Iterable folderValues = (List) folders.getValue();
                            ArrayList candidates = new ArrayList();
                            for (Object item : folderValues) {
                                String folderName = (String) item;
                                NoteSettings info = (NoteSettings) accountInfo.getValue();
                                String infoPath;
                                String trimmedPath;
                                if (info != null && (infoPath = info.notesPath) != null) {
                                    trimmedPath = StringsKt.trimEnd(infoPath, new char[]{'/'});
                                } else {
                                    trimmedPath = null;
                                }
                                if (!Intrinsics.areEqual(folderName, trimmedPath)) {
                                    candidates.add(item);
                                }
                            }
                            String selectedPath = (String) notesPath.getValue();
                            boolean listEnabled = !(Boolean) saving.getValue();
                            // Each rememberedValue call reads the next slot in order, so these
                            // remember steps must run in the same sequence on every composition or
                            // callbacks would be read from the wrong slot.
                            boolean selectChanged = composer.changed(notesPath);
                            Object onSelect = composer.rememberedValue();
                            if (selectChanged || onSelect == empty) {
                                onSelect = new StateWrite(notesPath, (byte) 6);
                                composer.updateRememberedValue(onSelect);
                            }
                            // Picking a suggestion writes into the same notes path state as
                            // typing, through a StateWrite of its own kind.
                            MainActivityKt.FolderSuggestions(candidates, selectedPath, listEnabled, (Function1) onSelect, composer, 0);
                            String extension = (String) fileExtension.getValue();
                            boolean extensionEnabled = !(Boolean) saving.getValue();
                            Modifier extensionModifier = TestTagKt.testTag(SizeKt.fillMaxWidth(modifierRoot, 1.0F), "file-extension");
                            boolean extensionChanged = composer.changed(fileExtension);
                            Object onExtensionChange = composer.rememberedValue();
                            if (extensionChanged || onExtensionChange == empty) {
                                onExtensionChange = new StateWrite(fileExtension, (byte) 7);
                                composer.updateRememberedValue(onExtensionChange);
                            }
                            // The extension field's label and other slots come from
                            // NoteActionLambda instances of fixed kinds, built anew on each
                            // composition rather than remembered.
                            SearchIcons.textField(extension, (Function1) onExtensionChange, extensionModifier, extensionEnabled, null, new NoteActionLambda((byte) 2), null, null, null, new NoteActionLambda((byte) 15), new NoteActionLambda((byte) 23), false, null,
                                    null, null, true, 0, 0, null, null, composer, 102236544, 12583302, 8252080);
                            // The folder warning shows under the fields whenever they are shown,
                            // regardless of the path value.
                            StatusMessages.warningText(StringResources.stringResource(R.string.note_settings_folder_warning, composer), null, composer, 0, 2);
                            composer.endReplaceGroup();
                        }
                        // Any error text appears after both branches above, so it shows with the
                        // loading indicator absent and the fields present.
                        String errorText = (String) error.getValue();
                        if (errorText == null) {
                            composer.startReplaceGroup(2087100765);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(2087100766);
                            StatusMessages.errorText(errorText, "account-settings-error", null, null, null, false, composer, 48, 60);
                            composer.endReplaceGroup();
                        }
                        // Closes the column opened by startNode; everything emitted since is its
                        // content.
                        composer.endNode();
                    } else {
                        // Reuses the previous output of the whole form without running its body.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
    }
}
