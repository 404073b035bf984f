/*
 * Draws a Row node holding two icon buttons for the share dialog's password field: one runs a
 * generate action and the other shows or hides the password. On each call the lambda reads its
 * captured fields. The Function1 and the Integer go into the generate action, the boolean enables
 * the generate button, and the MutableState picks the eye icon and label and is flipped by the
 * second button. Both click actions are kept in the composition's remembered slots. The three icon
 * vectors are built on first use and then held in static fields, so later compositions reuse them.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.zalsarel.mobile.R;

/**
 * The share password field's trailing buttons, generate and show/hide (ComposeLambda kind 8, moved out with its lines).
 */
public final class PasswordFieldButtons implements Function2 {
    /**
     * The visibility state, which invoke casts to MutableState and reads as a Boolean; it is
     * handed to both click actions.
     */
    public final Object first;
    /**
     * An Integer that is passed with the Function1 into the generate action; together with the
     * Function1 it forms the key that decides when that action is rebuilt.
     */
    public final Object second;
    /**
     * Enables the generate button only; the show/hide button ignores the false passed to it and
     * stays enabled whatever this holds.
     */
    public final boolean flag;
    /**
     * The Function1 handed to the generate action; a change to it, as judged by composer.changed,
     * rebuilds the remembered action.
     */
    public final Object third;
    public final byte kind;

    /**
     * Stores the arguments by position: the Function1 in third, the Integer in second, the flag as
     * it is and the MutableState in first, which is the order in which invoke casts them back.
     */
    public PasswordFieldButtons(final Function1 onDueSelected, final Integer year, final boolean enabled, final MutableState datePickerState) {
        this.kind = 8;
        this.third = onDueSelected;
        this.second = year;
        this.flag = enabled;
        this.first = datePickerState;
    }

    /**
     * The composer calls this with itself as the first argument and its changed bit flags as an
     * Integer, and it returns Unit on both paths.
     */
    @Override
    public final Object invoke(final Object currentEntity, final Object changed) {
        final Modifier companion = Modifier.Companion;
        // The composer's empty marker, which rememberedValue returns for a slot that has not been
        // written yet; both remembered actions below test against it.
        final Object emptyKey = Composer.Companion.getEmpty();
        final Function1 onGenerate = (Function1) this.third;
        final Integer number = (Integer) this.second;
        final MutableState passwordVisible = (MutableState) this.first;
        final Composer composer = (Composer) currentEntity;
        final int i = (Integer) changed;
        // Skips only when the low two bits of changed equal 2 and the composer allows skipping.
        // For example, changed 2 with skipping true skips, while changed 0, 1 or 3 always
        // composes.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            // Row layout node holding the two icon buttons
            final MeasurePolicy policy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            // The compound key hash and the composition-local map are captured at this position
            // and written into the node below, so the node carries this call site's identity and
            // locals.
            final int keyHash = composer.getCompoundKeyHash();
            final CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            // Only the empty Modifier.Companion is passed in, so no size, padding or other layout
            // modifier is added to the row here.
            final Modifier modifier = ModifierMaterializer.materialize(composer, companion);
            // The node opened here is closed by composer.endNode() at the end of this
            // branch. A fresh node is created only while inserting; otherwise the existing
            // one is reused.
            composer.startReusableNode();
            // During first composition a new layout node is built from the ComposeUiNode
            // constructor; on recomposition useNode takes over the node already in the slot table,
            // so the row is not recreated.
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            // Measure policy, locals and key hash are pushed on every run, and the modifier is set last.
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            final Integer keyHashValue = keyHash;
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer, modifier);
            // Icon vectors are built once and cached
            ImageVector autoFixIcon = AutoFixIcons.autoFixHigh;
            if (autoFixIcon == null) {
                // Builds a 24 by 24 vector named Filled.AutoFixHigh; all path coordinates below
                // are in that 24-unit viewport.
                final VectorBuilder builder = new VectorBuilder("Filled.AutoFixHigh", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                // One fill serves the whole path; addPath below gives it full alpha and passes no
                // stroke.
                final SolidFill fill = new SolidFill(-72057594037927936L);
                final PathBuilder path = IconPaths.startWithLine(7.5F, 5.6F, 10.0F, 7.0F);
                path.lineTo(8.6F, 4.5F);
                path.lineTo(10.0F, 2.0F);
                path.lineTo(7.5F, 3.4F);
                path.lineTo(5.0F, 2.0F);
                path.lineToRelative(1.4F, 2.5F);
                path.lineTo(5.0F, 7.0F);
                // Each close ends one closed shape, and the following moveTo starts the next shape
                // without a connecting line.
                path.close();
                path.moveTo(19.5F, 15.4F);
                path.lineTo(17.0F, 14.0F);
                path.lineToRelative(1.4F, 2.5F);
                path.lineTo(17.0F, 19.0F);
                path.lineToRelative(2.5F, -1.4F);
                path.lineTo(22.0F, 19.0F);
                path.lineToRelative(-1.4F, -2.5F);
                path.lineTo(22.0F, 14.0F);
                path.close();
                path.moveTo(22.0F, 2.0F);
                path.lineToRelative(-2.5F, 1.4F);
                path.lineTo(17.0F, 2.0F);
                path.lineToRelative(1.4F, 2.5F);
                path.lineTo(17.0F, 7.0F);
                path.lineToRelative(2.5F, -1.4F);
                path.lineTo(22.0F, 7.0F);
                path.lineToRelative(-1.4F, -2.5F);
                path.close();
                path.moveTo(14.37F, 7.29F);
                path.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                path.lineTo(1.29F, 18.96F);
                path.curveToRelative(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
                path.lineToRelative(2.34F, 2.34F);
                path.curveToRelative(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
                path.lineTo(16.7F, 11.05F);
                path.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                path.lineToRelative(-2.33F, -2.35F);
                path.close();
                path.moveTo(13.34F, 12.78F);
                path.lineToRelative(-2.12F, -2.12F);
                path.lineToRelative(2.44F, -2.44F);
                path.lineToRelative(2.12F, 2.12F);
                path.lineToRelative(-2.44F, 2.44F);
                path.close();
                // All subpaths go in as a single node list, so they share the one fill; the join
                // and miter arguments do not affect a path that is only filled.
                VectorBuilder.addPath(builder, path.getNodes(), fill, null, 1.0F, 0, 2, 1.0F);
                autoFixIcon = builder.build();
                // Stored in the shared static field, so the next composition takes the non-null
                // branch and skips the path building.
                AutoFixIcons.autoFixHigh = autoFixIcon;
            }
            // The generate button's description, read through stringResource on every composition
            // rather than being cached like the icon.
            final String generateLabel = StringResources.stringResource(R.string.share_note_generate_password, composer);
            // The non-short-circuit | makes both changed calls run every time. Each call reads and
            // updates its own slot, so skipping the second call whenever the first reports a
            // change would shift every slot after it. The visibility state is not part of this
            // key.
            final boolean inputsChanged = composer.changed(onGenerate) | composer.changed(number);
            Object generateAction = composer.rememberedValue();
            // The action is rebuilt when either key changed, or on first composition while the
            // slot still holds the empty marker; otherwise the stored instance is reused.
            if (inputsChanged || generateAction == emptyKey) {
                generateAction = new ThreeArgLambda(onGenerate, number, passwordVisible, (byte) 25);
                composer.updateRememberedValue(generateAction);
            }
            // The default bits 72 (64 + 8) include 8, so the null modifier becomes Modifier. They
            // exclude 16, since 72 and 16 is 0, so the enabled argument reduces to flag.
            IconButtons.iconButton(autoFixIcon, generateLabel, (Function0) generateAction, null, flag, "note-share-generate-password", composer, 196608, 72);
            ImageVector visibilityIcon;
            // True gives the Filled.VisibilityOff vector and the hide label; false gives the
            // Filled.Visibility vector and the show label.
            if ((Boolean) passwordVisible.getValue()) {
                visibilityIcon = IconButtons.visibilityOff;
                // Built only while its own static field is still null, in the same way as the
                // generate icon.
                if (visibilityIcon == null) {
                    final VectorBuilder builder = new VectorBuilder("Filled.VisibilityOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    final SolidFill fill = new SolidFill(-72057594037927936L);
                    final PathBuilder path = IconPaths.startAt(12.0F, 7.0F);
                    path.curveToRelative(2.76F, 0.0F, 5.0F, 2.24F, 5.0F, 5.0F);
                    path.curveToRelative(0.0F, 0.65F, -0.13F, 1.26F, -0.36F, 1.83F);
                    path.lineToRelative(2.92F, 2.92F);
                    path.curveToRelative(1.51F, -1.26F, 2.7F, -2.89F, 3.43F, -4.75F);
                    path.curveToRelative(-1.73F, -4.39F, -6.0F, -7.5F, -11.0F, -7.5F);
                    path.curveToRelative(-1.4F, 0.0F, -2.74F, 0.25F, -3.98F, 0.7F);
                    path.lineToRelative(2.16F, 2.16F);
                    path.curveTo(10.74F, 7.13F, 11.35F, 7.0F, 12.0F, 7.0F);
                    path.close();
                    path.moveTo(2.0F, 4.27F);
                    path.lineToRelative(2.28F, 2.28F);
                    path.lineToRelative(0.46F, 0.46F);
                    path.curveTo(3.08F, 8.3F, 1.78F, 10.02F, 1.0F, 12.0F);
                    path.curveToRelative(1.73F, 4.39F, 6.0F, 7.5F, 11.0F, 7.5F);
                    path.curveToRelative(1.55F, 0.0F, 3.03F, -0.3F, 4.38F, -0.84F);
                    path.lineToRelative(0.42F, 0.42F);
                    path.lineTo(19.73F, 22.0F);
                    path.lineTo(21.0F, 20.73F);
                    // Adds a line to (3.27, 3) and then one back to this subpath's start point (2,
                    // 4.27), which closes the outline without a close call.
                    IconPaths.appendLines(path, 3.27F, 3.0F, 2.0F, 4.27F);
                    path.moveTo(7.53F, 9.8F);
                    path.lineToRelative(1.55F, 1.55F);
                    path.curveToRelative(-0.05F, 0.21F, -0.08F, 0.43F, -0.08F, 0.65F);
                    path.curveToRelative(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                    path.curveToRelative(0.22F, 0.0F, 0.44F, -0.03F, 0.65F, -0.08F);
                    path.lineToRelative(1.55F, 1.55F);
                    path.curveToRelative(-0.67F, 0.33F, -1.41F, 0.53F, -2.2F, 0.53F);
                    path.curveToRelative(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                    path.curveToRelative(0.0F, -0.79F, 0.2F, -1.53F, 0.53F, -2.2F);
                    path.close();
                    path.moveTo(11.84F, 9.02F);
                    path.lineToRelative(3.15F, 3.15F);
                    path.lineToRelative(0.02F, -0.16F);
                    path.curveToRelative(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
                    path.lineToRelative(-0.17F, 0.01F);
                    path.close();
                    VectorBuilder.addPath(builder, path.getNodes(), fill, null, 1.0F, 0, 2, 1.0F);
                    visibilityIcon = builder.build();
                    IconButtons.visibilityOff = visibilityIcon;
                }
            } else {
                visibilityIcon = ComposeHelpers.visibility;
                // This eye vector also has its own static field, separate from the other two
                // icons.
                if (visibilityIcon == null) {
                    final VectorBuilder builder = new VectorBuilder("Filled.Visibility", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    final SolidFill fill = new SolidFill(-72057594037927936L);
                    final PathBuilder path = IconPaths.startAt(12.0F, 4.5F);
                    path.curveTo(7.0F, 4.5F, 2.73F, 7.61F, 1.0F, 12.0F);
                    path.curveToRelative(1.73F, 4.39F, 6.0F, 7.5F, 11.0F, 7.5F);
                    // A reflective curve mirrors the previous curve's second control point, which
                    // is why it takes only four numbers.
                    path.reflectiveCurveToRelative(9.27F, -3.11F, 11.0F, -7.5F);
                    path.curveToRelative(-1.73F, -4.39F, -6.0F, -7.5F, -11.0F, -7.5F);
                    path.close();
                    path.moveTo(12.0F, 17.0F);
                    path.curveToRelative(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                    path.reflectiveCurveToRelative(2.24F, -5.0F, 5.0F, -5.0F);
                    path.reflectiveCurveToRelative(5.0F, 2.24F, 5.0F, 5.0F);
                    path.reflectiveCurveToRelative(-2.24F, 5.0F, -5.0F, 5.0F);
                    path.close();
                    path.moveTo(12.0F, 9.0F);
                    path.curveToRelative(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                    path.reflectiveCurveToRelative(1.34F, 3.0F, 3.0F, 3.0F);
                    path.reflectiveCurveToRelative(3.0F, -1.34F, 3.0F, -3.0F);
                    path.reflectiveCurveToRelative(-1.34F, -3.0F, -3.0F, -3.0F);
                    path.close();
                    VectorBuilder.addPath(builder, path.getNodes(), fill, null, 1.0F, 0, 2, 1.0F);
                    visibilityIcon = builder.build();
                    ComposeHelpers.visibility = visibilityIcon;
                }
            }
            // Reads the state again with the same mapping as the icon: true gives the hide label
            // and false gives the show label.
            final String toggleLabel = StringResources.stringResource(((Boolean) passwordVisible.getValue()).booleanValue() ? R.string.share_note_hide_password
                    : R.string.share_note_show_password, composer);
            // This remembered slot comes after the generate action's slot, so the two
            // rememberedValue calls must keep this order. No changed keys are checked here, so the
            // slot is filled only while it holds the empty marker.
            Object toggleAction = composer.rememberedValue();
            if (toggleAction == emptyKey) {
                // On each click the action sets the state to its negation, and the next
                // composition then swaps the icon and the label.
                toggleAction = new StateLambda(passwordVisible, (byte) 13);
                composer.updateRememberedValue(toggleAction);
            }
            // The default bits 88 (64 + 16 + 8) include 8 and 16, so the modifier falls back to
            // its default and enabled becomes true although false is passed.
            IconButtons.iconButton(visibilityIcon, toggleLabel, (Function0) toggleAction, null, false, "note-share-toggle-password", composer, 196992, 88);
            // Both icon buttons were emitted between the node's start and this call, which makes
            // them the Row's children.
            composer.endNode();
        } else {
            // Skipping leaves the earlier row, its buttons and both remembered actions as they are
            // in the slot table.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
