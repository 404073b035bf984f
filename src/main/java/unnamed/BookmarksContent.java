/*
 * Composes the bookmarks screen body inside the scaffold padding. It builds a full-size column
 * that holds a search field bound to query, a row of filter chips when filters is non-empty, and
 * then the results section. query and selectedFilters are shared state. The field and the chips
 * read them for display, and their remembered callbacks are rebuilt only when those state objects
 * change. Both are read again to decide whether the results count as filtered. Nodes and replace
 * groups open and close in strict nesting order, so each start call must keep its matching end.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BookmarksContent implements Function3 {
   /**
    * Holds the search text as a String, read both for the field value and for the filtering test.
    */
   public final MutableState query;
   public final List filters;
   public final boolean enabled;
   public final List selectedTags;
   public final List suggestions;
   /**
    * Holds the selected filters as a List of Strings; a chip is selected when its string is in
    * this list.
    */
   public final MutableState selectedFilters;
   /**
    * Holds the BookmarkResults that are handed to resultsContent.
    */
   public final MutableState results;

   public BookmarksContent(MutableState query, List filters, boolean enabled, List selectedTags, List suggestions, MutableState selectedFilters, MutableState results) {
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
      PaddingValues padding = (PaddingValues)scopeArg;
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      padding.getClass();
      // When the padding bits of changed are still unknown, the composer is asked whether padding
      // changed, and the answer is folded into changed.
      if ((changed & 6) == 0) {
         changed |= composer.changed(padding) ? 4 : 2;
      }

      // The body runs unless the flag test matches and the composer is skipping; in that case
      // skipToGroupEnd keeps the previous output.
      if ((changed & 19) != 18 || !composer.getSkipping()) {
         Modifier contentModifier = SizeUtils.applyPadding(PaddingUtils.fillMaxSize, padding);
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
         int keyHash = composer.getCompoundKeyHash();
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ModifierMaterializer.materialize(composer, contentModifier);
         ComposeUiNode.Companion.getClass();
         composer.startReusableNode();
         // A node is created on first insertion, and on recomposition the existing node at this
         // position is reused; the setters below then update it.
         if (composer.getInserting()) {
            composer.createNode(ComposeUiNode.Companion.getConstructor());
         } else {
            composer.useNode();
         }

         ComposeNodeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
         ComposeNodeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
         ComposeNodeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHash);
         ComposeNodeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
         MutableState query = this.query;
         String queryText = (String)query.getValue();
         Modifier searchModifier = ModifierUtils.testTag(SizeUtils.paddingEach(PaddingUtils.fillMaxWidth, 16.0F, 4.0F, 16.0F, 12.0F), "bookmarks-search");
         Shape fieldShape = OutlinedTextFieldDefaults.INSTANCE.getShape(composer, 6);
         boolean queryChanged = composer.changed(query);
         Object onQueryChange = composer.rememberedValue();
         // The callback is rebuilt only when the query state object changes or nothing is
         // remembered yet, so recompositions reuse one instance.
         if (queryChanged || onQueryChange == Composer.Companion.getEmpty()) {
            onQueryChange = new StateWrite(query, (byte) 4);
            composer.updateRememberedValue(onQueryChange);
         }

         Function1 onValueChange = (Function1)onQueryChange;
         Function2 label = Closeables.labelContent;
         Function2 placeholder = Closeables.placeholderContent;
         Function2 iconContent = ComposableLambdaKt.rememberComposableLambda(-1598502317, true, new BookmarkSearchClear(query), composer, 54);
         FolderIcons.textField(queryText, onValueChange, searchModifier, false, null, null, label, placeholder, iconContent, null, null, false, null, null, null, true, 0, 0, fieldShape, null, composer, 918552576, 12582912, 6159480);
         List filters = this.filters;
         // Non-empty filters get the chip row. The empty branch still opens and closes a replace
         // group with its own key, so the two branches keep distinct groups.
         if (filters.isEmpty() ^ true) {
            composer.startReplaceGroup(247319939);
            Modifier rowModifier = ModifierUtils.testTag(SizeUtils.paddingDefaults(ScrollUtils.scrollable(PaddingUtils.fillMaxWidth, ScrollUtils.rememberScroll(composer), false), 16.0F, 0.0F, 16.0F, 4.0F, 2), "bookmarks-filters");
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ModifierFactory.spacedBy(8.0F), Alignment.Companion.getCenterVertically(), composer, 6);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
               composer.useNode();
            }

            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, rowLocals);
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, rowKeyHash);
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer, rowMaterialized);
            composer.startReplaceGroup(1534976010);
            Iterator iterator = filters.iterator();

            while(iterator.hasNext()) {
               String filter = (String)iterator.next();
               // A chip is selected when its string appears in the current selectedFilters list,
               // and only selected chips get the leading icon.
               boolean selected = ((List)this.selectedFilters.getValue()).contains(filter);
               Function2 leadingIcon;
               if (selected) {
                  leadingIcon = Closeables.selectedIcon;
               } else {
                  leadingIcon = null;
               }

               // Each chip gets its own test tag; for example, filter work gives
               // bookmarks-filter-work.
               Modifier chipModifier = ModifierUtils.testTag(Modifier.Companion, "bookmarks-filter-" + filter);
               boolean selectionChanged = composer.changed(this.selectedFilters);
               boolean filterChanged = composer.changed(filter);
               Object onClick = composer.rememberedValue();
               // Both changed checks run on every pass, before the test. A change in either one,
               // or an empty slot, rebuilds the toggle callback for this filter.
               if ((selectionChanged | filterChanged) || onClick == Composer.Companion.getEmpty()) {
                  onClick = new ToggleLambda(filter, this.selectedFilters, (byte) 11);
                  composer.updateRememberedValue(onClick);
               }

               FilterChips.filterChip(selected, (Function0)onClick, ComposableLambdaKt.rememberComposableLambda(-1714322450, true, new BookmarkChipLabel(filter), composer, 54), chipModifier, false, leadingIcon, null, null, null, null, composer, 384);
            }

            // Closes, in reverse order of opening, the loop group, the row node and the outer
            // filter group.
            composer.endReplaceGroup();
            composer.endNode();
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(248877720);
            composer.endReplaceGroup();
         }

         BookmarkResults resultsValue = (BookmarkResults)this.results.getValue();
         boolean filtering;
         // Filtering is on when the query has non-whitespace text or at least one filter is
         // selected. For example, a query of only spaces with no selection gives false, and an
         // empty query with one selected filter gives true.
         if (!kotlin.text.StringsKt.isBlank((String)query.getValue()) || !((List)this.selectedFilters.getValue()).isEmpty()) {
            filtering = true;
         } else {
            filtering = false;
         }

         SizeUtils.resultsContent(resultsValue, this.enabled, this.selectedTags, this.suggestions, filtering, composer, 0);
         // Closes the column node opened above.
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
