package unnamed;

import android.content.Context;

import java.util.List;

import org.zalsarel.mobile.NotesViewModel;

/**
 * Composable body with two arguments, the composer and change flags. It draws a column with a
 * background, a top app bar, and an optional widget header below the bar.
 */
public final class NotebookItemContent implements ComposableFunction2 {
   public final long backgroundColor;
   public final Color2 titleColor;
   public final DrawerState notebook;
   public final Account folder;
   public final Color2 subtitleColor;
   public final boolean isSelected;
   public final MutableStateHolder isExpanded;
   public final MutableStateHolder noteCount;
   public final MutableStateHolder sortOrder;
   public final MutableStateHolder isPinned;
   public final MutableStateHolder isHighlighted;
   public final MutableStateHolder isFavorite;
   public final BeforeChangeListener onClick;
   public final MutableStateHolder isEditing;
   public final NotesViewModel viewModel;
   public final List tags;
   public final BeforeChangeListener onLongClick;
   public final BeforeChangeListener onDelete;
   public final String title;
   public final Filter icon;
   public final ContextHolder contextHolder;
   public final androidx.compose.material3.l sheet;
   public final MutableStateHolder isVisible;
   public final MutableStateHolder isEnabled;
   public final MutableStateHolder hasChanges;
   public final MutableStateHolder isLoading;
   public final MutableStateHolder hasError;
   public final Context context;
   public final BeforeChangeListener onSelect;
   public final MutableStateHolder isDragging;
   public final LinkPreview modifier;
   public final MutableStateHolder isChecked;
   public final MutableStateHolder isHovered;
   public final String subtitle;
   public final MutableStateHolder offset;
   public final MutableStateHolder scrollPosition;
   public final MutableStateHolder selectedIndex;
   public final MutableStateHolder count;
   public final MutableStateHolder isOpen;
   public final ErrorState animationSpec;
   public final MutableStateHolder showWidgetTitle;

   public NotebookItemContent(
           long backgroundColor,
           Color2 titleColor,
           DrawerState notebook,
           Account folder,
           Color2 subtitleColor,
           boolean isSelected,
           MutableStateHolder isExpanded,
           MutableStateHolder noteCount,
           MutableStateHolder sortOrder,
           MutableStateHolder isPinned,
           MutableStateHolder isHighlighted,
           MutableStateHolder isFavorite,
           BeforeChangeListener onClick,
           MutableStateHolder isEditing,
           NotesViewModel viewModel,
           List tags,
           BeforeChangeListener onLongClick,
           BeforeChangeListener onDelete,
           String title,
           Filter icon,
           ContextHolder contextHolder,
           androidx.compose.material3.l sheet,
           MutableStateHolder isVisible,
           MutableStateHolder isEnabled,
           MutableStateHolder hasChanges,
           MutableStateHolder isLoading,
           MutableStateHolder hasError,
           Context context,
           BeforeChangeListener onSelect,
           MutableStateHolder isDragging,
           LinkPreview modifier,
           MutableStateHolder isChecked,
           MutableStateHolder isHovered,
           String subtitle,
           MutableStateHolder offset,
           MutableStateHolder scrollPosition,
           MutableStateHolder selectedIndex,
           MutableStateHolder count,
           MutableStateHolder isOpen,
           ErrorState animationSpec,
           MutableStateHolder showWidgetTitle
   ) {
      this.backgroundColor = backgroundColor;
      this.titleColor = titleColor;
      this.notebook = notebook;
      this.folder = folder;
      this.subtitleColor = subtitleColor;
      this.isSelected = isSelected;
      this.isExpanded = isExpanded;
      this.noteCount = noteCount;
      this.sortOrder = sortOrder;
      this.isPinned = isPinned;
      this.isHighlighted = isHighlighted;
      this.isFavorite = isFavorite;
      this.onClick = onClick;
      this.isEditing = isEditing;
      this.viewModel = viewModel;
      this.tags = tags;
      this.onLongClick = onLongClick;
      this.onDelete = onDelete;
      this.title = title;
      this.icon = icon;
      this.contextHolder = contextHolder;
      this.sheet = sheet;
      this.isVisible = isVisible;
      this.isEnabled = isEnabled;
      this.hasChanges = hasChanges;
      this.isLoading = isLoading;
      this.hasError = hasError;
      this.context = context;
      this.onSelect = onSelect;
      this.isDragging = isDragging;
      this.modifier = modifier;
      this.isChecked = isChecked;
      this.isHovered = isHovered;
      this.subtitle = subtitle;
      this.offset = offset;
      this.scrollPosition = scrollPosition;
      this.selectedIndex = selectedIndex;
      this.count = count;
      this.isOpen = isOpen;
      this.animationSpec = animationSpec;
      this.showWidgetTitle = showWidgetTitle;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      int flags = (Integer) o1;
      // shouldExecute decides whether the body runs. When it does not, skipToGroupEnd keeps the
      // previous output for this group.
      if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
         ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
         ShapeSpec shape = ShapeDefaults.defaultShape;
         long backgroundColor = this.backgroundColor;
         Modifier background = BackgroundModifiers.background(modifierCompanion, backgroundColor, shape);
         LayoutPolicy layoutPolicy = ColumnLayouts.measurePolicy(Arrangements.defaultVertical, LayoutNodeSetters.defaultAlignment, composer, 0);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalState localState = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ModifierUtils.materialize(composer, background);
         // Starts the column's layout node. It is created on first insertion and reused on later
         // recompositions, and it is closed by end(true) at the bottom.
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(androidx.compose.ui.node.b.X);
         } else {
            composer.useNode();
         }

         // These setters must follow createNode/useNode, because they write into the node just
         // started.
         ComposerApplier.set(LayoutNodeSetters.setMeasurePolicy, composer, layoutPolicy);
         ComposerApplier.set(LayoutNodeSetters.setLocalState, composer, localState);
         Integer boxedKeyHash = keyHash;
         ComposerApplier.set(LayoutNodeSetters.setKeyHash, composer, boxedKeyHash);
         ComposerApplier.update(composer);
         ComposerApplier.set(LayoutNodeSetters.setModifier, composer, materialized);
         Color2 titleColor = this.titleColor;
         TopBarColors colors;
         CompositionLocalKey colorSchemeKey;
         // With no title color, the bar takes its colors from the theme scheme as they are.
         // Otherwise the theme colors are the base and the set colors override them.
         if (titleColor == null) {
            // Each branch has its own group key, so switching between null and non-null title
            // color replaces the group instead of reusing mismatched slots.
            composer.startReplaceGroup(-950923198);
            float defaultHeight = TopBarDefaults.defaultHeight;
            // colorSchemeKey is assigned in both branches, so the header code further down can
            // always consume it.
            colorSchemeKey = LocalColors.scheme;
            colors = TopBarDefaults.colors((ColorPalette) composer.consume(colorSchemeKey));
            composer.end(false);
         } else {
            composer.startReplaceGroup(-950815101);
            float defaultHeight = TopBarDefaults.defaultHeight;
            long titleValue = titleColor.value;
            long fallback = Color2.fallback;
            colorSchemeKey = LocalColors.scheme;
            TopBarColors defaults = TopBarDefaults.colors((ColorPalette) composer.consume(colorSchemeKey));
            // 16L marks a color that is not set; the default colors are used instead
            long containerColor = backgroundColor != 16L ? backgroundColor : defaults.containerColor;
            // Same 16L rule as above. The container and scrolled container both take the
            // background unless it is unset.
            long scrolledContainerColor = backgroundColor == 16L ? defaults.scrolledContainerColor : backgroundColor;
            // Navigation icon, title and action icon share the title color, and each falls back to
            // its own default only when that color is 16L.
            long navigationIconColor = titleValue != 16L ? titleValue : defaults.navigationIconColor;
            long titleContentColor = titleValue != 16L ? titleValue : defaults.titleColor;
            long actionIconColor = titleValue == 16L ? defaults.actionIconColor : titleValue;
            // The subtitle color here comes from Color2.fallback, not from the subtitleColor
            // field.
            long subtitleContentColor = fallback == 16L ? defaults.subtitleColor : fallback;
            colors = new TopBarColors(containerColor, scrolledContainerColor, navigationIconColor, titleContentColor, actionIconColor, subtitleContentColor);
            composer.end(false);
         }

         TopBars.topAppBar(
                 SharedUtils.composableLambda(219187137, new TopBarTitle(
                         this.isSelected, this.isExpanded, this.noteCount, this.sortOrder, titleColor, this.isPinned, this.isHighlighted, this.isFavorite),
                         composer),
                 null,
                 SharedUtils.composableLambda(-1607651585, new NoteSearchPanel(
                         this.isSelected, this.isPinned, this.onClick, this.isFavorite, this.isEditing, this.viewModel, this.folder, this.tags, this.onLongClick, this.onDelete, this.title, this.icon),
                         composer),
                 SharedUtils.composableLambda(1682442230, new TopBarActions(
                         this.isSelected, this.contextHolder, this.sheet, this.isVisible, this.isEnabled, this.isPinned, this.isFavorite,
                         this.isHighlighted, this.hasChanges, this.isLoading, this.hasError, this.context, this.title, this.notebook,
                         this.onSelect, this.isDragging, this.modifier, this.isChecked, this.viewModel, this.isHovered, this.subtitle,
                         this.offset, this.scrollPosition, this.selectedIndex, this.count, this.isOpen, this.animationSpec),
                         composer),
                 0.0F,
                 null,
                 colors,
                 composer,
                 3462,
                 178
         );
         // The header is drawn only when the current widget settings ask for it. Reading the state
         // here makes this block recompose when that setting changes.
         if (((WidgetSettings) this.showWidgetTitle.getValue()).showHeader) {
            composer.startReplaceGroup(-920085762);
            Context localContext = (Context) composer.consume(LocalNotProvided.localContext);
            DrawerState notebook = this.notebook;
            String folderName;
            // A special notebook with isAll set shows the "all notes" label. Any other special
            // notebook shows "uncategorized", and ordinary notebooks show their own name.
            if (notebook.isSpecial() && notebook.isAll) {
               folderName = localContext.getString(org.zalsarel.mobile.R.string.widget_all_notes);
            } else if (notebook.isSpecial()) {
               folderName = localContext.getString(org.zalsarel.mobile.R.string.widget_uncategorized);
            } else {
               folderName = notebook.name;
            }

            String accountName = this.folder.displayName;
            long headerTitleColor;
            if (titleColor == null) {
               composer.startReplaceGroup(2048538478);
               headerTitleColor = ((ColorPalette) composer.consume(colorSchemeKey)).textColor;
               composer.end(false);
            } else {
               // This group is opened and closed even though it reads nothing, so both color
               // branches leave the same group structure.
               composer.startReplaceGroup(2048537145);
               composer.end(false);
               headerTitleColor = titleColor.value;
            }

            Color2 subtitleColor = this.subtitleColor;
            long headerSubtitleColor;
            if (subtitleColor == null) {
               composer.startReplaceGroup(2048542613);
               headerSubtitleColor = ((ColorPalette) composer.consume(colorSchemeKey)).secondaryTextColor;
               composer.end(false);
            } else {
               composer.startReplaceGroup(2048541218);
               composer.end(false);
               headerSubtitleColor = subtitleColor.value;
            }

            WidgetHeader.render(folderName, accountName, headerTitleColor, headerSubtitleColor, composer, 0);
            composer.end(false);
         } else {
            // An empty group stands in for the header, so toggling showHeader swaps groups instead
            // of shifting slots.
            composer.startReplaceGroup(-919625443);
            composer.end(false);
         }

         // true closes the node started by startReusableNode.
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
