/*
 * One composable lambda class serves two menus, chosen by kind: kind 0 builds search-filter menu
 * items that update a query state, and kind 1 builds a folder root item with a single child entry.
 * Each constructor fixes kind and stores its arguments into the shared fields, whose runtime types
 * differ by kind, and invoke casts them back to the matching types. Both branches skip work when
 * the composer reports nothing changed. Each branch caches its click callbacks in remembered slots
 * so they survive recomposition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import org.zalsarel.mobile.R;
import org.zalsarel.mobile.core.NoteSearchScope;

public final class SearchFilterContent implements ComposableLambda {
   /**
    * 0 selects the search menu branch; 1, or any other nonzero value, selects the folder branch in
    * invoke's default case.
    */
   public final byte kind;
   public final Callback onSearch;
   public final Object queryState;
   public final Object allFolders;
   public final Callback onAllFolders;
   public final Object scope;

   public SearchFilterContent(FolderTree folderTree, FolderScope folderScope, Callback onSearch, String scope, Callback onAllFolders) {
      super();
      // Here queryState holds the folder tree, allFolders the folder scope and scope the new-item
      // label string.
      this.kind = 1;
      this.queryState = folderTree;
      this.allFolders = folderScope;
      this.onSearch = onSearch;
      this.scope = scope;
      this.onAllFolders = onAllFolders;
   }

   public SearchFilterContent(Callback onSearch, MutableState queryState, Boolean allFolders, Callback onAllFolders, NoteSearchScope scope) {
      super();
      this.kind = 0;
      this.onSearch = onSearch;
      this.queryState = queryState;
      this.allFolders = allFolders;
      this.onAllFolders = onAllFolders;
      this.scope = scope;
   }

   @Override
   public Object invoke(Object receiver, Object composerArg, Object changedArg) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Object empty = Composer.Companion.getEmpty();
      Callback onAllFolders = this.onAllFolders;
      Object scope = this.scope;
      Callback onSearch = this.onSearch;
      Object allFolders = this.allFolders;
      Object queryState = this.queryState;
      switch(kind) {
      case 0: {
         MutableState state = (MutableState)queryState;
         Boolean searchAllFolders = (Boolean)allFolders;
         NoteSearchScope searchScope = (NoteSearchScope)scope;
         ContentScope contentScope = (ContentScope)receiver;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         contentScope.getClass();
         // Recomposes unless changed has bit 16 set and bit 1 clear while the composer is
         // skipping, e.g. changed 16 skips to the group end, while 17 or 0 recomposes.
         if(((changed & 17) != 16 || !composer.getSkipping())) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier titleContentModifier = PaddingModifiers.testTag(companion, "search-filter-title-content");
            ComposableLambdaImpl titleContentText = DialogButtons.searchTitleContentText;
            // The non-short-circuit | makes each composer.changed call run every time, which keeps
            // the slot reads in the same order on every composition; a new callback is built only
            // when an input changed or the slot is still empty.
            boolean titleContentInvalid = composer.changed(onSearch) | composer.changed(state);
            Object titleContentClick = composer.rememberedValue();
            if(titleContentInvalid || titleContentClick == empty) {
               titleContentClick = new QueryStateUpdater(onSearch, state, (byte)3);
               composer.updateRememberedValue(titleContentClick);
            }

            // Each item's trailing content is cached under its own integer key with a lambda bound
            // to the search scope; the two items pass variants 0 and 1.
            EqualityKt.menuItem(titleContentText, (SelectCallback)titleContentClick, titleContentModifier, ComposeUtils.rememberCachedValue(-1452950739, new SearchFilterLambda(searchScope, (byte)0), composer), null, false, null, null, composer, 3462, 496);
            Modifier titleModifier = PaddingModifiers.testTag(companion, "search-filter-title");
            ComposableLambdaImpl titleText = DialogButtons.searchTitleText;
            boolean titleInvalid = composer.changed(onSearch) | composer.changed(state);
            Object titleClick = composer.rememberedValue();
            if(titleInvalid || titleClick == empty) {
               titleClick = new QueryStateUpdater(onSearch, state, (byte)4);
               composer.updateRememberedValue(titleClick);
            }

            EqualityKt.menuItem(titleText, (SelectCallback)titleClick, titleModifier, ComposeUtils.rememberCachedValue(1493286806, new SearchFilterLambda(searchScope, (byte)1), composer), null, false, null, null, composer, 3462, 496);
            // The all-folders item, with a divider above it, appears only when a Boolean was
            // supplied; null hides it.
            if(searchAllFolders != null) {
               // Both branches open a replace group with a different key, the empty one included,
               // so the composer sees a distinct group structure for each case.
               composer.startReplaceGroup(-2117841491);
               ProgressComposables.divider(null, 0.0F, 0L, composer, 0, 7);
               Modifier allFoldersModifier = PaddingModifiers.testTag(companion, "search-all-folders");
               ComposableLambdaImpl allFoldersText = DialogButtons.searchAllFoldersText;
               // Three inputs key this callback, so a change in the toggle callback, the current
               // flag or the query state rebuilds it.
               boolean allFoldersInvalid = composer.changed(onAllFolders) | composer.changed(searchAllFolders) | composer.changed(state);
               Object allFoldersClick = composer.rememberedValue();
               if(allFoldersInvalid || allFoldersClick == empty) {
                  allFoldersClick = new ActionDispatcher(onAllFolders, searchAllFolders, state, (byte)20);
                  composer.updateRememberedValue(allFoldersClick);
               }

               EqualityKt.menuItem(allFoldersText, (SelectCallback)allFoldersClick, allFoldersModifier, ComposeUtils.rememberCachedValue(-380757262, new ComposeContentLambda(searchAllFolders, (byte)29), composer), null, false, null, null, composer, 3462, 496);
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(-2117144766);
               composer.endReplaceGroup();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      default: {
         FolderTree folderTree = (FolderTree)queryState;
         FolderScope folderScope = (FolderScope)allFolders;
         String newItemLabel = (String)scope;
         ColumnScope columnScope = (ColumnScope)receiver;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         columnScope.getClass();
         if(((changed & 17) != 16 || !composer.getSkipping())) {
            String rootTitle = StringResources.stringResource(R.string.folders_root, composer);
            boolean expanded = folderScope.expanded;
            folderTree.getClass();
            // The expanded flag of the folder scope picks between the tree's expanded and
            // collapsed icons.
            int icon = expanded ? folderTree.expandedIcon : folderTree.collapsedIcon;
            boolean selected = folderScope.isSelected();
            Object fixedValue = composer.rememberedValue();
            // No inputs are checked here, so this callback is created on the first composition and
            // reused afterwards.
            if(fixedValue == empty) {
               fixedValue = new StateInitializer((byte)11);
               composer.updateRememberedValue(fixedValue);
            }

            SelectCallback fixedAction = (SelectCallback)fixedValue;
            // The root click depends only on onSearch and the new-item click only on onAllFolders,
            // and each is rebuilt when its own callback changes.
            boolean searchChanged = composer.changed(onSearch);
            Object rootClick = composer.rememberedValue();
            if(searchChanged || rootClick == empty) {
               rootClick = new ActionCallback(onSearch, (byte)12);
               composer.updateRememberedValue(rootClick);
            }

            SelectCallback rootAction = (SelectCallback)rootClick;
            ImageVector newIcon = IconsSetD.addIcon();
            boolean allFoldersChanged = composer.changed(onAllFolders);
            Object newClick = composer.rememberedValue();
            if(allFoldersChanged || newClick == empty) {
               newClick = new ActionCallback(onAllFolders, (byte)13);
               composer.updateRememberedValue(newClick);
            }

            SelectCallback newAction = (SelectCallback)newClick;
            // The only child entry takes the stored scope string as its label, the add icon and
            // the click built from onAllFolders.
            FolderItemComposables.folderItem(rootTitle, icon, 0, selected, false, false, fixedAction, rootAction, "folder-root", ListUtils.listOf(new FolderListItem(newItemLabel, newIcon, "new", false, newAction)), composer, 102457728);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      }
   }
}
