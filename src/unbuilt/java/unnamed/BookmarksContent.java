package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Bookmarks body inside the scaffold padding: a search field, then a filter chip row when filters
 * exist, then results.
 */
public final class BookmarksContent implements ComposableFunction3 {
   public final MutableStateHolder query;
   public final List filters;
   public final boolean enabled;
   public final List selectedTags;
   public final List suggestions;
   public final MutableStateHolder selectedFilters;
   public final MutableStateHolder results;

   public BookmarksContent(MutableStateHolder query, List filters, boolean enabled, List selectedTags, List suggestions, MutableStateHolder selectedFilters, MutableStateHolder results) {
      this.query = query;
      this.filters = filters;
      this.enabled = enabled;
      this.selectedTags = selectedTags;
      this.suggestions = suggestions;
      this.selectedFilters = selectedFilters;
      this.results = results;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      InnerPadding padding = (InnerPadding)scopeArg;
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      padding.getClass();
      // If the caller sent no stability bits for padding (bits 1 and 2 are zero), compare it here.
      // 4 means changed, 2 means same.
      if ((changed & 6) == 0) {
         changed |= composer.changed(padding) ? 4 : 2;
      }

      // When shouldExecute refuses (flags show padding unchanged, changed & 19 == 18),
      // skipToGroupEnd keeps the earlier output.
      if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
         Modifier contentModifier = SizeUtils.applyPadding(PaddingUtils.fillMaxSize, padding);
         ColumnPolicy columnPolicy = ColorUtils.columnPolicy(ComposerDefaults.topArrangement, ComposeConstants.startAlignment, composer, 0);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalState locals = composer.currentLocals();
         Modifier materialized = ModifierUtils.materialize(composer, contentModifier);
         UiNodeFactory.companion.getClass();
         // Node protocol: on first insertion the node is created, otherwise the existing one is
         // reused. Policy, locals, key hash and modifier are then set, before any children.
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(androidx.compose.ui.node.b.X);
         } else {
            composer.useNode();
         }

         ComposerApplier.set(ComposeConstants.setMeasurePolicy, composer, columnPolicy);
         ComposerApplier.set(ComposeConstants.setLocals, composer, locals);
         ComposerApplier.set(ComposeConstants.setKeyHash, composer, keyHash);
         ComposerApplier.applyPending(composer);
         ComposerApplier.set(ComposeConstants.setModifier, composer, materialized);
         MutableStateHolder query = this.query;
         String queryText = (String)query.getValue();
         Modifier searchModifier = ModifierUtils.testTag(SizeUtils.paddingEach(PaddingUtils.fillMaxWidth, 16.0F, 4.0F, 16.0F, 12.0F), "bookmarks-search");
         CornerShape fieldShape = ((Shapes)composer.consume(ThemeLocals.localShapes)).fieldShape;
         // The query callback is rebuilt only when the query state object changes, so the text
         // field keeps a stable lambda.
         boolean queryChanged = composer.changed(query);
         Object onQueryChange = composer.rememberedValue();
         if (queryChanged || onQueryChange == ComposableDefaults.empty) {
            onQueryChange = new StateUpdater(query, (byte) 4);
            composer.updateRememberedValue(onQueryChange);
         }

         Filter onValueChange = (Filter)onQueryChange;
         androidx.compose.runtime.internal.a label = Closeables.labelContent;
         androidx.compose.runtime.internal.a placeholder = Closeables.placeholderContent;
         androidx.compose.runtime.internal.a iconContent = ObjectEquality.composableLambda(-1598502317, new SettingsLambda(query, (byte) 4), composer);
         // The trailing ints are Compose change and default bitmasks for this call's parameters.
         FolderIcons.textField(queryText, onValueChange, searchModifier, false, null, null, label, placeholder, iconContent, null, null, false, null, null, null, true, 0, 0, fieldShape, null, composer, 918552576, 12582912, 6159480);
         List filters = this.filters;
         // Each branch opens a replace group with its own key. Switching between an empty and a
         // non-empty filter list therefore replaces slots instead of reusing them.
         if (filters.isEmpty() ^ true) {
            composer.startReplaceGroup(247319939);
            Modifier rowModifier = ModifierUtils.testTag(SizeUtils.paddingDefaults(ScrollUtils.scrollable(PaddingUtils.fillMaxWidth, ScrollUtils.rememberScroll(composer), false), 16.0F, 0.0F, 16.0F, 4.0F, 2), "bookmarks-filters");
            RowPolicy rowPolicy = LayoutUtils.rowPolicy(new PaddingValues(8.0F, new CoroutineErrors((byte) 17)), ComposeConstants.centerVertically, composer, 6);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalState rowLocals = composer.currentLocals();
            Modifier rowMaterialized = ModifierUtils.materialize(composer, rowModifier);
            composer.startNode();
            if (composer.inserting) {
               composer.createNode(androidx.compose.ui.node.b.X);
            } else {
               composer.useNode();
            }

            ComposerApplier.set(ComposeConstants.setMeasurePolicy, composer, rowPolicy);
            ComposerApplier.set(ComposeConstants.setLocals, composer, rowLocals);
            ComposerEmitter.applyKeyHash(rowKeyHash, composer, ComposeConstants.setKeyHash, composer);
            ComposerApplier.set(ComposeConstants.setModifier, composer, rowMaterialized);
            composer.startReplaceGroup(1534976010);
            Iterator iterator = filters.iterator();

            while(iterator.hasNext()) {
               String filter = (String)iterator.next();
               // Selection is read from state on every pass, so toggling a filter recomposes the
               // chip.
               boolean selected = ((List)this.selectedFilters.getValue()).contains(filter);
               androidx.compose.runtime.internal.a leadingIcon;
               if (selected) {
                  leadingIcon = Closeables.selectedIcon;
               } else {
                  leadingIcon = null;
               }

               Modifier chipModifier = ModifierUtils.testTag(IconCatalog.base, "bookmarks-filter-" + filter);
               boolean selectionChanged = composer.changed(this.selectedFilters);
               boolean filterChanged = composer.changed(filter);
               Object onClick = composer.rememberedValue();
               // Non-short-circuit | makes both changed() calls always run. Each call advances the
               // slot position and must happen on every pass.
               if ((selectionChanged | filterChanged) || onClick == ComposableDefaults.empty) {
                  // Rebuilt whenever the selection state or the filter string differs from the
                  // last pass for this slot.
                  onClick = new ToggleLambda(filter, this.selectedFilters, (byte) 11);
                  composer.updateRememberedValue(onClick);
               }

               androidx.compose.material3.b.b(selected, (BeforeChangeListener)onClick, ObjectEquality.composableLambda(-1714322450, new ComposeContentLambda4(filter, (byte) 2), composer), chipModifier, false, leadingIcon, null, null, null, null, composer, 384);
            }

            // Closes, in order, the loop group, the row node and the outer replace group,
            // mirroring their starts.
            composer.end(false);
            composer.end(true);
            composer.end(false);
         } else {
            composer.startReplaceGroup(248877720);
            composer.end(false);
         }

         BookmarkResults resultsValue = (BookmarkResults)this.results.getValue();
         boolean filtering;
         // Filtering means a non-blank query or at least one selected filter.
         if (!StringUtil.isBlank((String)query.getValue()) || !((List)this.selectedFilters.getValue()).isEmpty()) {
            filtering = true;
         } else {
            filtering = false;
         }

         SizeUtils.resultsContent(resultsValue, this.enabled, this.selectedTags, this.suggestions, filtering, composer, 0);
         // Closes the column node started above.
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
