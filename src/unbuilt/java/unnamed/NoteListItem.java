package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

/**
 * Composable body for one note row. Every field is captured at construction; some build the row's
 * modifier chain and the rest go to NoteListItemContent.
 */
public final class NoteListItem implements Function2 {
    public final NoteListConfig colorScheme;
    public final long contentPadding;
    public final float cornerRadius;
    public final long lastModified;
    public final boolean pinned;
    public final NoteData note;
    public final long containerColor;
    public final float elevation;
    public final boolean enabled;
    public final boolean expanded;
    public final List tags;
    public final Integer badgeCount;
    public final long timestamp;
    public final int maxLines;
    public final String subtitle;

    public NoteListItem(NoteListConfig colorScheme, NoteData note, long paddingValues, boolean selected, Function0 onClick, Function0 onLongClick, float cornerRadius, long containerColor, float elevation, boolean enabled, Function0 onActionClick, boolean expanded, List tags, Integer badgeCount, long timestamp, boolean pinned, int maxLines, String subtitle, long lastModified) {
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
        Filter1 shape = Closeables.defaultShape;


        // The row is emitted unless the low two bits of changed equal 2. In that case the previous
        // output is kept through skipToGroupEnd.
        if (composer.shouldRender(changed & 1, ((changed & 3) != 2))) {
            NoteListConfig colorScheme = this.colorScheme;
            Modifier root = ComposableFunction1.root;
            Modifier highlighted;
            // The row is highlighted only when a highlight index is set and selection mode is off.
            // Both branches open and close a replace group with distinct keys, so the group
            // structure stays balanced whichever branch runs.
            if (colorScheme.highlightIndex != null && !colorScheme.selectionMode) {
                composer.startReplaceGroup(-79590100);
                highlighted = SizeUtils.paddingWithDefaults(ComparisonUtils.background(root, ((ThemeColors) composer.consume(ThemeLocals.colors)).highlight, shape), 0.0f, 0.0f, 0.0f, 1.0f, 7);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-79434418);
                composer.endReplaceGroup();
                highlighted = root;
            }
            NoteData note = this.note;
            Modifier combined = PaddingUtils.baseModifier.then(highlighted);
            long padding = this.contentPadding;
            String id = note.id;
            // The test tag is "note-" followed by the note id; for example, id "42" gives
            // "note-42".
            Modifier tagged = ComparisonUtils.background(ModifierUtils.testTag(combined, "note-" + id), padding, shape);
            final boolean selected = this.selected;
            boolean selectedChanged = composer.changed(selected);
            Object semantics = composer.rememberedValue();
            // The semantics object is rebuilt only when selected changes or nothing has been
            // remembered yet. Otherwise the remembered instance is reused.
            if (selectedChanged || semantics == Composer.Companion.getEmpty()) {
                semantics = new SelectionSemantics((byte) 1, selected);
                composer.updateRememberedValue(semantics);
            }
            Modifier withSemantics = Semantics.semantics(tagged, false, (Function1) semantics);
            Function0 onClick = this.onClick;
            Function0 onLongClick = this.onLongClick;
            // Click and long-click handlers are attached only in selection mode. Otherwise only
            // the plain root modifier is added.
            Modifier clickable = withSemantics.then(colorScheme.selectionMode ? ModifierUtils.clickable(root, false, null, null, onClick, onLongClick, 239) : root);
            float f = this.cornerRadius;
            Modifier padded = SizeUtils.padding(clickable, 20.0f, f, 8.0f, f);
            VerticalAlignment alignment = ComposeConstants.rowAlignment;
            MeasurePolicy measurePolicy = LayoutUtils.rowMeasurePolicy(ComposerDefaults.arrangement, alignment, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalState locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            ComposeNodes.INSTANCE.getClass();
            // A new node is created while inserting; otherwise the existing one is reused. The
            // measure policy, locals and key hash are set, pending changes are applied, then the
            // modifier is set, and end(true) closes the node.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(ComposeConstants.measurePolicySetter, composer, measurePolicy);
            ComposeNodeSetter.set(ComposeConstants.localsSetter, composer, locals);
            ComposeNodeSetter.set(ComposeConstants.keyHashSetter, composer, Integer.valueOf(keyHash));
            ComposerApplier.applyPending(composer);
            ComposeNodeSetter.set(ComposeConstants.modifierSetter, composer, materialized);
            // The container colour is provided around the content lambda so NoteListItemContent
            // renders with it.
            ContentValue contentValue = ComposerEmitter.withColor(this.containerColor, Constants.defaultSpec);
            NoteListItemContent noteListItemContent = new NoteListItemContent(this.colorScheme, this.onClick, this.onLongClick, this.elevation, this.enabled, this.note, this.onActionClick, this.expanded, this.tags, this.badgeCount, this.timestamp, this.pinned, this.maxLines, this.subtitle, this.lastModified);
            ComparisonUtils.provide(contentValue, GeneratedAdapterFactory.composableLambda(-493375808, noteListItemContent, composer), composer, 56);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
