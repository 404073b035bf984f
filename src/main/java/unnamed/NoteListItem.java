/*
 * Renders one note row as a Compose layout node. invoke builds a modifier chain from the captured
 * fields and emits a row node with start arrangement and vertical centring. It then hands the
 * remaining fields to NoteRowContent inside a provided content colour. The chain runs full width,
 * then an optional divider background, a background with test tag, remembered selection semantics,
 * click handling only in selection mode, and padding.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

/**
 * Composable body for one note row. Every field is captured at construction; some build the row's
 * modifier chain and the rest go to NoteRowContent.
 */
public final class NoteListItem implements Function2 {
    public final AppPalette colorScheme;
    public final long contentPadding;
    public final float cornerRadius;
    public final long lastModified;
    public final boolean pinned;
    public final NoteSummary note;
    public final long containerColor;
    public final float elevation;
    public final boolean enabled;
    public final boolean expanded;
    public final List tags;
    public final Integer badgeCount;
    public final long timestamp;
    public final int maxLines;
    public final String subtitle;

    /**
     * The paddingValues argument is stored in contentPadding; selected and the three callbacks are
     * assigned here even though their fields are declared after the constructor.
     */
    public NoteListItem(AppPalette colorScheme, NoteSummary note, long paddingValues, boolean selected, Function0 onClick, Function0 onLongClick, float cornerRadius, long containerColor, float elevation, boolean enabled, Function0 onActionClick, boolean expanded, List tags, Integer badgeCount, long timestamp, boolean pinned, int maxLines, String subtitle, long lastModified) {
        this.colorScheme = colorScheme;
        this.note = note;
        this.contentPadding = paddingValues;
        this.selected = selected;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.cornerRadius = cornerRadius;
        this.containerColor = containerColor;
        this.elevation = elevation;
        this.enabled = enabled;
        this.onActionClick = onActionClick;
        this.expanded = expanded;
        this.tags = tags;
        this.badgeCount = badgeCount;
        this.timestamp = timestamp;
        this.pinned = pinned;
        this.maxLines = maxLines;
        this.subtitle = subtitle;
        this.lastModified = lastModified;
    }

    public final boolean selected;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onActionClick;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        Shape shape = RectangleShapeKt.getRectangleShape();


        // When the low two bits of changed equal 2 and the composer is skipping, the else branch
        // skips the whole group; any other combination, for example changed = 3, runs the body.
        if (((changed & 3) != 2) || !composer.getSkipping()) {
            AppPalette colorScheme = this.colorScheme;
            Modifier root = Modifier.Companion;
            Modifier highlighted;
            // The divider background applies only when a highlight index is set and selection mode
            // is off. Each branch opens its own replace group with a distinct key, so the composer
            // can tell them apart when the condition flips.
            if (colorScheme.highlightIndex != null && !colorScheme.selectionMode) {
                composer.startReplaceGroup(-79590100);
                highlighted = ModifierFactory.paddingEdges(BackgroundModifiers.background(root, NoteBodyColors.dividerColor(composer), shape), 0.0f, 0.0f, 0.0f, 1.0f, 7);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-79434418);
                composer.endReplaceGroup();
                highlighted = root;
            }
            NoteSummary note = this.note;
            Modifier combined = SizeKt.fillMaxWidth(root, 1.0f).then(highlighted);
            long padding = this.contentPadding;
            String id = note.getLocalId();
            // The test tag is "note-" plus the local id, so id 42 gives "note-42". The long held
            // in contentPadding goes to background in the same argument position the divider
            // colour takes above.
            Modifier tagged = BackgroundModifiers.background(TestTagKt.testTag(combined, "note-" + id), padding, shape);
            final boolean selected = this.selected;
            // The semantics callback is rebuilt only when selected changes or on first
            // composition, when the slot still holds the empty marker; otherwise the remembered
            // holder is reused.
            boolean selectedChanged = composer.changed(selected);
            Object semantics = composer.rememberedValue();
            if (selectedChanged || semantics == Composer.Companion.getEmpty()) {
                semantics = new ChangedCallbackHolder((byte) 1, selected);
                composer.updateRememberedValue(semantics);
            }
            Modifier withSemantics = SemanticsModifierKt.semantics(tagged, false, (Function1) semantics);
            Function0 onClick = this.onClick;
            Function0 onLongClick = this.onLongClick;
            // Click and long-click handlers are attached only in selection mode; otherwise the
            // bare root modifier is appended, which adds nothing to the chain.
            Modifier clickable = withSemantics.then(colorScheme.selectionMode ? NoteRowKit.clickable(root, false, null, null, onClick, onLongClick, 239) : root);
            float f = this.cornerRadius;
            // cornerRadius supplies two of the four padding values, beside the fixed 20 and 8.
            Modifier padded = ModifierFactory.paddingEdges(clickable, 20.0f, f, 8.0f, f, 0);
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            ComposeUiNode.Companion.getClass();
            // A new UI node is created on first insertion and the existing one is reused
            // otherwise. The four setters below must run before the children are composed and
            // before endNode closes the node.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(keyHash));
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            // The container colour is provided around the content lambda so NoteRowContent
            // renders with it.
            ProvidedValue contentValue = NoteRowKit.contentColor(this.containerColor);
            // NoteRowContent receives its own copies of what it draws from, including the click
            // callbacks also used in the modifier; selected, cornerRadius, contentPadding and
            // containerColor are not passed to it.
            NoteRowContent noteListItemContent = new NoteRowContent(this.colorScheme, this.onClick, this.onLongClick, this.elevation, this.enabled, this.note, this.onActionClick, this.expanded, this.tags, this.badgeCount, this.timestamp, this.pinned, this.maxLines, this.subtitle, this.lastModified);
            // The content lambda is remembered under a fixed key and run inside
            // CompositionLocalProvider, so the provided colour reaches only this content.
            CompositionLocalKt.CompositionLocalProvider(contentValue, (Function2) ComposableLambdaKt.rememberComposableLambda(-493375808, true, noteListItemContent, composer, 54), composer, 56);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
