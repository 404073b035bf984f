/*
 * Lays out the notes folder picker as one column node. It shows the path field with its up action,
 * then the missing-folder warning when that flag is set. Below that it shows exactly one of three
 * things: the error with a retry button, a loading indicator while no listing exists, or the
 * listing. The listing starts with a root hint or a folder summary row, followed by the subfolder
 * entries. The remembered actions write back into the same path, missing and retry states this
 * composable reads, so each click drives the next composition. Every node begun with
 * startReusableNode must be closed by a matching endNode.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.zalsarel.mobile.R;

/**
 * ScreenContentLambda kind 11 (moved out with its lines): the notes folder picker's text (the
 * folder path with its up button, the missing-folder warning, then an error with retry, a loading
 * indicator or the folder's summary and its subfolders).
 */
public final class NoteFolderPickerContent implements Function2 {
    /**
     * Hold, in order, the path, missing flag, listing, error and retry-count states; invoke casts
     * them back to MutableState.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /** The picker's path, missing flag, listing, error and retry count. */
    public NoteFolderPickerContent(MutableState path, MutableState missing, MutableState listing, MutableState error, MutableState retry) {
        this.first = path;
        this.second = missing;
        this.third = listing;
        this.fourth = error;
        this.fifth = retry;
    }

    @Override
    public final Object invoke(Object oObj, Object i) {
            {
                MutableState eq = (MutableState) this.first;
                MutableState eq2 = (MutableState) this.second;
                MutableState eq3 = (MutableState) this.third;
                MutableState eq4 = (MutableState) this.fourth;
                MutableState ip = (MutableState) this.fifth;
                Composer composer = (Composer) oObj;
                int value4 = (Integer) i;
                // Returns at once, skipping the whole group, only when the low two bits of the
                // changed argument equal 2 and the composer allows skipping.
                if (!((value4 & 3) != 2 || !composer.getSkipping())) {
                    composer.skipToGroupEnd();
                    return UnitResult.INSTANCE;
                }
                Modifier c5 = Modifier.Companion;
                // Column with 12dp spacing for the folder picker contents
                MeasurePolicy wy1 = ColumnKt.columnMeasurePolicy(ModifierFactory.spacedBy(12.0f), Alignment.Companion.getStart(), composer, 6);
                // The key hash, the composition locals and the materialized modifier are read
                // before the node starts, because the setters below apply them to it.
                int hashCode2 = composer.getCompoundKeyHash();
                CompositionLocalMap v3 = composer.getCurrentCompositionLocalMap();
                Modifier mVarb4 = ComposedModifierKt.materializeModifier(composer, c5);
                ComposerHolder.INSTANCE.getClass();
                composer.startReusableNode();
                // On first composition a new layout node is created; on later compositions the
                // existing node is reused.
                if (composer.getInserting()) {
                    composer.createNode(ComposeUiNode.Companion.getConstructor());
                } else {
                    composer.useNode();
                }
                // The measure policy, locals, key hash and modifier are applied to the open column
                // node; these calls must stay between startReusableNode and the endNode at the end
                // of invoke.
                ComposeNodeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, wy1);
                ComposeNodeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, v3);
                ComposeNodeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(hashCode2));
                ComposeNodeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer, mVarb4);
                // Folder picker error/root state and entries
                String mutableState = (String) eq.getValue();
                // The up action is rebuilt only when the path state object changes or nothing is
                // remembered yet; otherwise the remembered instance is reused.
                boolean z = composer.changed(eq);
                Object a = composer.rememberedValue();
                if (z || a == EmptyMarker.EMPTY) {
                    // The up action clears missing and cuts the path at its last slash: "a/b/c"
                    // becomes "a/b", and "a" becomes "" (the root), since substringBeforeLast
                    // falls back to "" when no slash is found.
                    a = new ZeroTextAction(eq2, eq, (byte) 6);
                    composer.updateRememberedValue(a);
                }
                org.zalsarel.mobile.NoteScreens.folderPathField(mutableState, (Function0) a, composer, 0);
                // Each branch has its own replace group key, and the empty else group keeps the
                // slot structure stable when the warning disappears.
                if ((Boolean) eq2.getValue()) {
                    composer.startReplaceGroup(-1169101838);
                    IconButtonComposable.warningText(Strings.string(R.string.note_folder_picker_missing, composer), null, composer, 0, 2);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1169000933);
                    composer.endReplaceGroup();
                }
                FolderListing value2 = (FolderListing) eq3.getValue();
                // A non-null error wins over any listing, so a stale listing stays hidden until
                // the error state is cleared.
                if ((String) eq4.getValue() != null) {
                    composer.startReplaceGroup(-1561726959);
                    String str2 = (String) eq4.getValue();
                    String s3 = str2 == null ? "" : str2;
                    Object a4 = composer.rememberedValue();
                    // The retry action captures only the retry state, so it is remembered once
                    // with no change key; each click adds one, for example 0 becomes 1.
                    if (a4 == EmptyMarker.EMPTY) {
                        a4 = new ErrorRetryAction(ip, (byte) 5);
                        composer.updateRememberedValue(a4);
                    }
                    IconButtonComposable.errorRetry(s3, "note-folder-picker-error", (Function0) a4, "note-folder-picker-retry", null, false, composer, 3504, 48);
                    composer.endReplaceGroup();
                } else if (value2 == null) {
                    composer.startReplaceGroup(-1561717413);
                    IconButtonComposable.loading(6, 0, composer, "note-folder-picker-loading");
                    composer.endReplaceGroup();
                } else {
                    FolderSummary a5 = value2.getFolder();
                    composer.startReplaceGroup(-1168458960);
                    // An empty path is the root, which gets a hint text instead of the summary
                    // row; the subfolder entries below are shown in both cases.
                    if (((String) eq.getValue()).length() == 0) {
                        composer.startReplaceGroup(-1168436671);
                        String s2 = Strings.string(R.string.note_folder_picker_root_hint, composer);
                        MaterialTheme a7 = MaterialTheme.INSTANCE;
                        TextStyle str3 = a7.getTypography(composer, 6).getBodyMedium();
                        long str4 = org.zalsarel.mobile.DeckEditParts.onSurfaceVariant(a7.getColorScheme(composer, 6));
                        AlertDialogs.text(s2, null, str4, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            str3, composer, 0, 0, 131066);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1168067027);
                        Alignment.Vertical q = Alignment.Companion.getCenterVertically();
                        // Opens a nested row node whose icon and summary are centred vertically
                        // with 8dp between them; it is closed by the endNode that follows the
                        // summary text.
                        MeasurePolicy qmVar = RowKt.rowMeasurePolicy(ModifierFactory.spacedBy(8.0f), q, composer, 54);
                        int value5 = composer.getCompoundKeyHash();
                        CompositionLocalMap v4 = composer.getCurrentCompositionLocalMap();
                        Modifier mVarb5 = ComposedModifierKt.materializeModifier(composer, c5);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, qmVar);
                        ComposeNodeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, v4);
                        LayoutSupport.setKeyHash(value5, composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                        ComposeNodeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer, mVarb5);
                        // A folder whose hasDatabase is true gets the filled folder icon; any
                        // other folder gets the outlined one.
                        ImageVector wy1_2 = a5.getHasDatabase() ? androidx.compose.material.icons.filled.FolderKt.getFolder(Icons.Filled.INSTANCE) : androidx.compose.material.icons.outlined.FolderKt.getFolder(Icons.Outlined.INSTANCE);
                        MaterialTheme a_2 = MaterialTheme.INSTANCE;
                        long j = NoteBodyColors.accentColor(composer);
                        IconComposables.icon(wy1_2, null, SizeModifiers.size(c5, 18.0f), j, composer, 432, 0);
                        String summary = org.zalsarel.mobile.NoteScreens.folderSummary(a5, composer);
                        TextStyle str5 = a_2.getTypography(composer, 6).getBodyMedium();
                        long str6 = org.zalsarel.mobile.DeckEditParts.onSurfaceVariant(a_2.getColorScheme(composer, 6));
                        AlertDialogs.text(summary, ModifierFactory.testTag(c5, "note-folder-picker-summary"), str6, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            str5, composer, 48, 0, 131064);
                        // Closes the summary row node, before its replace group ends.
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                    List b = value2.getChildren();
                    // The select action is rebuilt on the same condition as the up action.
                    // Choosing a child sets the path to that child's path and clears missing, and
                    // the listing shown comes from the listing state.
                    boolean a3_2 = composer.changed(eq);
                    Object a2_3 = composer.rememberedValue();
                    if (a3_2 || a2_3 == EmptyMarker.EMPTY) {
                        a2_3 = new FolderSelectAction(eq2, eq, (byte) 11);
                        composer.updateRememberedValue(a2_3);
                    }
                    org.zalsarel.mobile.NoteScreens.folderEntries(b, (Function1) a2_3, composer, 0);
                    composer.endReplaceGroup();
                }
                // Closes the column node opened at the start, after every branch has emitted its
                // children.
                composer.endNode();
                return UnitResult.INSTANCE;
            }
    }
}
