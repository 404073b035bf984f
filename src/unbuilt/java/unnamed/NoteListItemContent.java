/*
 * Composes one note row as a layout node measured as a Row. Its modifier chain adds a divider for
 * some items, a test tag, the background color, selection semantics, optional click handling and
 * padding. The children come from a NoteListItemBody lambda inside a styled surface. invoke drives
 * Compose's node calls directly, so startNode, the node setters and endNode must stay in that
 * order.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import java.util.List;

public final class NoteListItemContent implements ComposeFunction {
    public final NoteItem card;
    public final NoteRef note;
    public final long background;
    public final boolean selected;
    public final String title;
    public final Action onClick;
    public final Action onLongClick;
    public final float elevation;
    public final NoteColors colors;
    public final long contentColor;
    public final boolean pinned;
    public final long timestamp;
    public final float tonalElevation;
    public final Action trailing;
    public final boolean showTrailing;
    public final List tags;
    public final Integer count;
    public final boolean enabled;
    /**
     * Narrowed from an int by the constructor, so values outside -128 to 127 wrap: 200 is stored
     * as -56.
     */
    public final byte alignment;
    public final String subtitle;
    public final long noteId;

    public NoteListItemContent(NoteItem card, NoteRef note, long background, boolean selected, String title, Action onClick,
            Action onLongClick, float elevation, NoteColors colors, long contentColor, boolean pinned, long timestamp,
            float tonalElevation, Action trailing, boolean showTrailing, List tags, Integer count, boolean enabled,
            int alignment, String subtitle, long noteId) {
        this.card = card;
        this.note = note;
        this.background = background;
        this.selected = selected;
        this.title = title;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.elevation = elevation;
        this.colors = colors;
        this.contentColor = contentColor;
        this.pinned = pinned;
        this.timestamp = timestamp;
        this.tonalElevation = tonalElevation;
        this.trailing = trailing;
        this.showTrailing = showTrailing;
        this.tags = tags;
        this.count = count;
        this.enabled = enabled;
        this.alignment = (byte) alignment;
        this.subtitle = subtitle;
        this.noteId = noteId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OutlineShape rectangle = DividerKit.RECTANGLE;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Skips only when the flags masked by 3 equal 2 and the composer is skipping; flags of 0,
        // 1 or 3 always recompose.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            Modifier modifier = EmptyModifier.INSTANCE;
            Modifier fullWidth = SizeModifiers.fillWidth(modifier, 1.0F);
            NoteItem noteItem = this.card;
            Integer groupIndex = noteItem.groupIndex;
            boolean interactive = noteItem.interactive;
            Modifier divider;
            // Only grouped, non-interactive items get the divider, which is built from the theme's
            // divider color. Each branch opens a group with its own key.
            if (groupIndex != null && !interactive) {
                composer.startReplaceGroup(-79590100);
                divider = ModifierFactory.paddingWithMask(ModifierFactory.background(modifier,
                        ((ThemeValues) composer.consume(CompositionKeys.THEME_VALUES)).colors.dividerColor, rectangle),
                        0.0F, 0.0F, 0.0F, 1.0F, 7);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-79434418);
                composer.endReplaceGroup();
                divider = modifier;
            }
            Modifier withDivider = fullWidth.then(divider);
            NoteRef note = this.note;
            // The tag is "note-" plus the note id, for example "note-15", and the background uses
            // the background field with a rectangle shape.
            Modifier tagged = ModifierFactory.background(ModifierFactory.testTag(withDivider, "note-" + note.id), background,
                    rectangle);
            boolean selected = this.selected;
            // The semantics callback is rebuilt only when selected changes or on first
            // composition.
            boolean changed = composer.changedFlag(selected);
            Object semanticsCallback = composer.rememberedValue();
            if (changed || semanticsCallback == Composer.Companion.getEmpty()) {
                semanticsCallback = new ChangedCallbackHolder((byte) 1, selected);
                composer.updateRememberedValue(semanticsCallback);
            }
            Modifier withSemantics = PaddingModifiers.withSemantics(tagged, false, (Callback) semanticsCallback);
            String str = title;
            Action action = onClick;
            Action longAction = onLongClick;
            // Interactive items append click handling built from the title, onClick and
            // onLongClick. Other items append the empty modifier, which adds nothing.
            Modifier clickable = withSemantics.then(interactive
                    ? BadgeText.clickableWithDefaults(modifier, false, str, null, null, action, longAction, 237)
                    : modifier);
            // The start padding comes from the PaddingValue in colors, top and bottom padding from
            // elevation, and the end padding is fixed at 8.
            float startPadding = ((PaddingValue) colors.getValue()).start;
            float verticalPadding = this.elevation;
            Modifier padded = ModifierFactory.padding(clickable, startPadding, verticalPadding, 8.0F, verticalPadding);
            VerticalAlignment verticalAlignment = Alignments.CENTER_VERTICALLY;
            // Children are arranged from the start and centered vertically.
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangers.START, verticalAlignment, composer, 48);
            int compositeKey = composer.getCompoundKeyHash();
            LocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            composer.startNode();
            // A new node is created only while inserting; otherwise the existing node is reused
            // and the setters update it.
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            ComposeNodeSetter.set(ComposeNodeFunctions.SET_COMPOSITE_KEY, composer, Integer.valueOf(compositeKey));
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            SurfaceShape shape = SurfaceShapes.DEFAULT;
            // Children compose inside SurfaceHost.provide with a style from contentColor and the
            // default surface shape. The body receives the row's values, with str and action
            // passed as title and click.
            SurfaceHost.provide(ShapeStyles.styled(contentColor, shape),
                    ComposeUtils.composableLambda(-493375808, new NoteListItemBody(pinned, selected, timestamp, longAction, note,
                            noteItem, str, action, tonalElevation, trailing, showTrailing, tags, count, enabled, alignment,
                            subtitle, noteId), composer),
                    composer, 56);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
