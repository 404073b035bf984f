/*
 * Runs one of three composable bodies chosen by kind, with up to four captured objects. Kinds 7
 * and 8 are restart blocks. They call FileDestinationDialog or FileShareDialog again with the
 * captured component, share state, list and string. Kind 9 emits a row by hand: a surface holding
 * an icon, then a column with the shared file's name and its kind text, with the size appended
 * when known.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.MainActivityKt;
import org.zalsarel.mobile.R;

/**
 * ComposeLambdaWrapper kinds 7 to 9, moved out with their lines: the restart blocks of the shared
 * file's destination dialog (7) and of the share dialog (8), and the dialog's file row (9: the
 * file's icon, its name, and its kind and size).
 */
public final class FileShareDialogLambda implements Function2 {
    // Selects which composable body invoke() runs.
    public final byte kind;

    /**
     * Per kind: the application component (7, 8) or the icon (9).
     */
    public final Object capture1;

    /**
     * The shared file (7, 9) or the share progress (8).
     */
    public final Object capture2;

    /**
     * The directory list (7), the name list (8), or the formatted size, which may be null (9).
     */
    public final Object capture3;

    /**
     * The content string (7), a string passed on (8), or the file's kind description (9).
     */
    public final Object capture4;

    public FileShareDialogLambda(final Object o, final Object o2, final Object o3, final Object o4, final byte kind) {
        this.kind = kind;
        this.capture1 = o;
        this.capture2 = o2;
        this.capture3 = o3;
        this.capture4 = o4;
    }

    /**
     * o is the composer and o2 the changed-flags int.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 9: {
                final ImageVector icon = (ImageVector) this.capture1;
                final SharedFile item = (SharedFile) this.capture2;
                final String size = (String) this.capture3;
                String description = (String) this.capture4;
                final Composer composer = (Composer) o;
                final int intValue = (int) o2;
                // When the low two changed bits equal 2 and the composer is skipping, the body is
                // skipped; otherwise it is emitted.
                if (((intValue & 0x3) != 0x2 || !composer.getSkipping())) {
                    // Full-width row with 12 dp padding on every side.
                    final Modifier rowModifier = ModifierFactory.paddingAll(SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f), 12.0f);
                    final RowPolicy rowPolicy = RowLayout.rowPolicy(new SpacedArrangement(12.0f, true, new StartAligner()), BoxAlignment.centerVertically, composer, 54);
                    // The key hash, locals and materialized modifier are read before the node
                    // starts, so they describe this position.
                    final int hash = composer.getCompoundKeyHash();
                    final CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    final Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    composer.startReusableNode();
                    // A new layout node is created when inserting; otherwise the existing node at
                    // this slot is reused.
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    }
                    else {
                        composer.useNode();
                    }
                    // The measure policy, locals, key hash and modifier are applied in this order
                    // through the node setters; the column below reuses the same setters.
                    final Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposeNodeSetter.set(setPolicy, composer, rowPolicy);
                    final Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposeNodeSetter.set(setLocals, composer, locals);
                    final Integer hashValue = hash;
                    final Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    ComposeNodeSetter.set(setHash, composer, hashValue);
                    final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    ComposeNodeSetter.set(setModifier, composer, materialized);
                    // A 42 dp square surface with the medium shape and pill colors, holding the
                    // file icon.
                    SurfaceComposables.surface(SizeModifiers.size(Modifier.Companion, 42.0f), ThemeAccess.shapes(composer).medium, ThemeAccess.colors(composer).pillContainer, ThemeAccess.colors(composer).pillContent, 0.0f, 0.0f, null,
                            ComposableLambdas.rememberLambda(-173620571, new IconContent(icon, (byte) 0), composer), composer, 12582918, 112);
                    // The column is a second node nested inside the row node, with a top
                    // arrangement and start alignment.
                    final ColumnPolicy columnPolicy = ColumnLayout.columnPolicy(Arrangements.top, BoxAlignment.start, composer, 0);
                    final int columnHash = composer.getCompoundKeyHash();
                    final CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    final Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    }
                    else {
                        composer.useNode();
                    }
                    ComposeNodeSetter.set(setPolicy, composer, columnPolicy);
                    ComposeNodeSetter.set(setLocals, composer, columnLocals);
                    NodeHashes.setHash(columnHash, composer, setHash, composer);
                    ComposeNodeSetter.set(setModifier, composer, columnMaterialized);
                    AlertDialogs.text(item.getDisplayName(), null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, ThemeAccess.typography(composer).bodyStyle, composer, 0, 24960,
                            110590);
                    // Separate replace-group keys keep the two branches' slots apart, so switching
                    // between them replaces the group rather than mixing slots.
                    if (size == null) {
                        composer.startReplaceGroup(-1818623292);
                    }
                    else {
                        composer.startReplaceGroup(-1818564082);
                        // With a known size, the description becomes the formatted kind-and-size
                        // string; without one, only the kind is shown.
                        description = MutableStateFactory.formatString(R.string.shared_file_kind_size, new Object[] { description, size }, composer);
                    }
                    composer.endReplaceGroup();
                    final TextStyle bodyStyle = ThemeAccess.typography(composer).bodyMedium;
                    AlertDialogs.text(description, null, ThemeAccess.colors(composer).mutedText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                    // Nodes end in reverse order: first the column, then the row.
                    composer.endNode();
                    composer.endNode();
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                final ApplicationComponent applicationComponent = (ApplicationComponent) this.capture1;
                final FileShareProgress target = (FileShareProgress) this.capture2;
                final List names = (List) this.capture3;
                final String dependency = (String) this.capture4;
                final Composer composer = (Composer) o;
                ((Integer) o2).getClass();
                // Uses the changed flags that updateChangedFlags returns for the constant 9, not
                // the incoming ones.
                MainActivityKt.FileShareDialog(applicationComponent, target, names, dependency, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            }
            case 7: {
                final ApplicationComponent applicationComponent = (ApplicationComponent) this.capture1;
                final SharedFile sharedFile = (SharedFile) this.capture2;
                final ArrayList directories = (ArrayList) this.capture3;
                final String content = (String) this.capture4;
                final Composer composer = (Composer) o;
                ((Integer) o2).getClass();
                MainActivityKt.FileDestinationDialog(applicationComponent, sharedFile, directories, content, composer, RecomposeScopeImplKt.updateChangedFlags(73));
                return Unit.INSTANCE;
            }
            // Any other kind draws nothing.
            default:
                return Unit.INSTANCE;
        }
    }
}
