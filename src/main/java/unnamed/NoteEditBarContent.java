/*
 * Renders the trailing actions of a note's top bar as Compose row content. It starts with a
 * find-in-note icon button, then branches on the editing flag: either a lone more-actions menu
 * box, or a finish-editing text button followed by that box. The instance holds the screen's
 * shared state holders and callbacks. invoke reads the current note, the editing flag and the menu
 * flag, and passes most of that state to the dropdown content: NoteDetailMenu while viewing,
 * NoteEditorMenu while editing. Click handlers are cached in the composer's slot table and are
 * rebuilt only when the state objects they capture change.
 */
package unnamed;

import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.NoteDetailMenu;
import org.zalsarel.mobile.NoteEditorMenu;
import org.zalsarel.mobile.R;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MoreVertKt;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * Takes the row scope, the composer and the change flags. invoke must run inside a composition,
 * because it emits nodes and remembers values through the given Composer.
 */
public final class NoteEditBarContent implements Function3<RowScope, Composer, Integer, Unit> {
   /**
    * Boolean state flipped by the find button; turning it off also fires onQueryChange.
    */
   public final MutableState query;
   public final Function0 onQueryChange;
   public final Function0 onFinishEditing;
   public final androidx.compose.runtime.State noteDocument;
   /**
    * Boolean state that picks the branch in invoke: false shows only the menu box, while true adds
    * the finish-editing button and swaps in the editor menu.
    */
   public final MutableState editing;
   /**
    * Boolean state for dropdown visibility: the menu button sets it true and the dismiss handler
    * sets it false; both menus also receive it.
    */
   public final MutableState menuExpanded;
   public final boolean readOnly;
   public final ApplicationComponent host;
   public final MutableState measurePolicy;
   public final MutableState textState;
   public final MutableState onFormat;
   public final MutableState cursor;
   public final MutableState scrollState;
   public final MutableState shareDialogState;
   public final MutableState focusRequester;
   public final MutableState clipboard;
   public final Function0 onAction;
   public final MutableState onSave;
   /**
    * Coroutine scope forwarded only to NoteDetailMenu; invoke never launches anything on it
    * itself.
    */
   public final CoroutineScope colors;
   public final String title;
   public final MutableState isNewNote;
   public final androidx.compose.runtime.State search;
   public final androidx.compose.runtime.State replaceState;
   public final androidx.compose.runtime.State onReplace;
   public final androidx.compose.runtime.State onDismiss;
   /**
    * isPreviewing and onPreview reach only NoteEditorMenu, so they matter only while editing.
    */
   public final boolean isPreviewing;
   public final Function0 onPreview;

   /**
    * Stores each argument as given, with no checks. shareDialogState comes last in the parameter
    * list even though it is declared among the other fields, so positional call sites must follow
    * this order.
    */
   public NoteEditBarContent(
      MutableState query,
      Function0 onQueryChange,
      Function0 onFinishEditing,
      androidx.compose.runtime.State noteDocument,
      MutableState editing,
      MutableState menuExpanded,
      boolean readOnly,
      ApplicationComponent host,
      MutableState measurePolicy,
      MutableState textState,
      MutableState onFormat,
      MutableState cursor,
      MutableState scrollState,
      MutableState focusRequester,
      MutableState clipboard,
      Function0 onAction,
      MutableState onSave,
      CoroutineScope colors,
      String title,
      MutableState isNewNote,
      androidx.compose.runtime.State search,
      androidx.compose.runtime.State replaceState,
      androidx.compose.runtime.State onReplace,
      androidx.compose.runtime.State onDismiss,
      boolean isPreviewing,
      Function0 onPreview,
      MutableState shareDialogState
   ) {
      this.shareDialogState = shareDialogState;
      this.query = query;
      this.onQueryChange = onQueryChange;
      this.onFinishEditing = onFinishEditing;
      this.noteDocument = noteDocument;
      this.editing = editing;
      this.menuExpanded = menuExpanded;
      this.readOnly = readOnly;
      this.host = host;
      this.measurePolicy = measurePolicy;
      this.textState = textState;
      this.onFormat = onFormat;
      this.cursor = cursor;
      this.scrollState = scrollState;
      this.focusRequester = focusRequester;
      this.clipboard = clipboard;
      this.onAction = onAction;
      this.onSave = onSave;
      this.colors = colors;
      this.title = title;
      this.isNewNote = isNewNote;
      this.search = search;
      this.replaceState = replaceState;
      this.onReplace = onReplace;
      this.onDismiss = onDismiss;
      this.isPreviewing = isPreviewing;
      this.onPreview = onPreview;
   }

   @Override
   public final Unit invoke(RowScope _scope, Composer _composer, Integer flags) {
      // Node setters from ComposeUiNode: applier sets the modifier, colorScheme the compound key
      // hash, text the composition locals and join the measure policy. Each is applied to the box
      // node through ComposeNodeSetter.set.
      Function2 applier = ComposeUiNode.Companion.getSetModifier();
      Function2 colorScheme = ComposeUiNode.Companion.getSetCompositeKeyHash();
      Function2 text = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
      Function2 join = ComposeUiNode.Companion.getSetMeasurePolicy();
      // This local cursor is the Composer; this.cursor is a MutableState, a different object that
      // is passed to the menus.
      Composer cursor = _composer;
      int changed = (Integer)flags;
      Alignment alignment = Alignment.Companion.getTopStart();
      // The body is skipped only when the flag bits masked by 17 equal 16 and the composer allows
      // skipping. Flags 16 give 16 & 17 = 16, so a skipping composer jumps to the group end; flags
      // 17 give 17, which always recomposes.
      if ((changed & 17) != 16 || !cursor.getSkipping()) {
         // Reading State values during composition subscribes this scope, so a new note document,
         // editing flag or menu flag triggers recomposition. This note snapshot is passed to both
         // menus.
         Note documentState = (Note)this.noteDocument.getValue();
         ImageVector iconVector = SearchKt.getSearch(Icons.Filled.INSTANCE);
         String label = StringResources_androidKt.stringResource(R.string.find_in_note, cursor, 0);
         // The toggle lambda is rebuilt only if either captured object changed or the slot is
         // still empty on first composition. Otherwise the cached lambda is reused, which keeps
         // the button's click handler stable.
         boolean f = cursor.changed(this.query);
         boolean actionChanged = f | cursor.changed(this.onQueryChange);
         Object toggleAction = cursor.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (actionChanged || toggleAction == empty) {
            // Flips the query flag and invokes onQueryChange only when the flag has just turned
            // false: true becomes false and the callback runs, false becomes true and it does not.
            toggleAction = (Function0<Unit>) () -> { this.query.setValue(!(Boolean) this.query.getValue()); if (!(Boolean) this.query.getValue()) this.onQueryChange.invoke(); return Unit.INSTANCE; };
            cursor.updateRememberedValue(toggleAction);
         }

         IconCache.iconButton(iconVector, label, (Function0)toggleAction, null, false, "find-in-note", cursor, 196608, 88);
         boolean editingValue = (Boolean)this.editing.getValue();
         Modifier modifier = Modifier.Companion;
         Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
         // Each branch sits in its own replace group with a distinct key, so slots remembered in
         // one branch are not reused by the other when editing flips.
         if (!editingValue) {
            cursor.startReplaceGroup(-805097682);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            int hashKey = cursor.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap locals = cursor.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(cursor, modifier);
            // Starts a Box node. A new node is created from the ComposeUiNode constructor on first
            // insertion; otherwise the existing one is reused. The policy, locals, key hash and
            // modifier are then set on it.
            cursor.startReusableNode();
            if (cursor.getInserting()) {
               cursor.createNode(nodeFactory);
            } else {
               cursor.useNode();
            }

            ComposeNodeSetter.set(join, cursor, boxPolicy);
            ComposeNodeSetter.set(text, cursor, locals);
            ComposeNodeSetter.set(colorScheme, cursor, Integer.valueOf(hashKey));
            ComposeNodeSetter.set(applier, cursor, boxModifier);
            // The menu button and the dropdown below are emitted as children of this box until
            // endNode closes it.
            ImageVector menuIcon = MoreVertKt.getMoreVert(Icons.Filled.INSTANCE);
            String menuLabel = StringResources_androidKt.stringResource(R.string.more_note_actions, cursor, 0);
            boolean menuChanged = cursor.changed(this.menuExpanded);
            Object openAction = cursor.rememberedValue();
            // Opening only sets menuExpanded to true; the lambda is recreated just when that state
            // object itself changes.
            if (menuChanged || openAction == empty) {
               openAction = (Function0<Unit>) () -> { this.menuExpanded.setValue(true); return Unit.INSTANCE; };
               cursor.updateRememberedValue(openAction);
            }

            IconCache.iconButton(menuIcon, menuLabel, (Function0)openAction, null, false, "note-menu", cursor, 196608, 88);
            boolean expanded = (Boolean)this.menuExpanded.getValue();
            boolean expandedChanged = cursor.changed(this.menuExpanded);
            // The remember calls must keep the same order on every pass, because the composer
            // matches them to slots by position.
            Object dismissAction = cursor.rememberedValue();
            // The dismiss handler resets menuExpanded to false and is handed to the dropdown as
            // its dismiss callback.
            if (expandedChanged || dismissAction == empty) {
               dismissAction = (Function0<Unit>) () -> { this.menuExpanded.setValue(false); return Unit.INSTANCE; };
               cursor.updateRememberedValue(dismissAction);
            }

            // Shows the dropdown while expanded is true. Its content is a remembered composable
            // lambda wrapping NoteDetailMenu with the current note and every field except the
            // find, finish-editing, editing and preview ones.
            PopupMenus.dropdown(
               expanded,
               (Function0)dismissAction,
               null,
               null,
               null,
               null,
               0L,
               0.0F,
               ComposableLambdaKt.rememberComposableLambda(
                  543718306,
                  true, new NoteDetailMenu(
                     documentState,
                     this.readOnly,
                     this.host,
                     this.measurePolicy,
                     this.menuExpanded,
                     this.textState,
                     this.onFormat,
                     this.cursor,
                     this.scrollState,
                     this.focusRequester,
                     this.clipboard,
                     this.onAction,
                     this.onSave,
                     this.colors,
                     this.title,
                     this.isNewNote,
                     this.search,
                     this.replaceState,
                     this.onReplace,
                     this.onDismiss,
                     this.shareDialogState
                  ),
                  cursor, 54
               ),
               cursor,
               0,
               2044
            );
            // Closes the box node, then the replace group, in reverse order of opening; leaving
            // either open would break the composition's group structure.
            cursor.endNode();
            cursor.endReplaceGroup();
         } else {
            // Editing branch: it emits the finish-editing button before the menu box, and its
            // dropdown shows NoteEditorMenu instead of NoteDetailMenu.
            cursor.startReplaceGroup(-791386692);
            // The finish button is a Material TextButton with the standard text-button padding,
            // tagged finish-editing for tests. It calls onFinishEditing on click, and its content
            // comes from NoteMenuSlots.
            androidx.compose.foundation.layout.PaddingValues style = ButtonDefaults.INSTANCE.getTextButtonContentPadding();
            Modifier finishModifier = TestTagKt.testTag(modifier, "finish-editing");
            Function3 finishContent = (Function3) NoteMenuSlots.finishEditingContent;
            ButtonKt.TextButton(this.onFinishEditing, finishModifier, false, null, null, null, null, style, null, finishContent, cursor, 805306416, 380);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            int hashKey = cursor.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap locals = cursor.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(cursor, modifier);
            cursor.startReusableNode();
            if (cursor.getInserting()) {
               cursor.createNode(nodeFactory);
            } else {
               cursor.useNode();
            }

            ComposeNodeSetter.set(join, cursor, boxPolicy);
            ComposeNodeSetter.set(text, cursor, locals);
            ComposeNodeSetter.set(colorScheme, cursor, Integer.valueOf(hashKey));
            ComposeNodeSetter.set(applier, cursor, boxModifier);
            ImageVector menuIcon = MoreVertKt.getMoreVert(Icons.Filled.INSTANCE);
            String menuLabel = StringResources_androidKt.stringResource(R.string.more_note_actions, cursor, 0);
            boolean menuChanged = cursor.changed(this.menuExpanded);
            Object openAction = cursor.rememberedValue();
            if (menuChanged || openAction == empty) {
               openAction = (Function0<Unit>) () -> { this.menuExpanded.setValue(true); return Unit.INSTANCE; };
               cursor.updateRememberedValue(openAction);
            }

            IconCache.iconButton(menuIcon, menuLabel, (Function0)openAction, null, false, "note-menu", cursor, 196608, 88);
            boolean expanded = (Boolean)this.menuExpanded.getValue();
            boolean expandedChanged = cursor.changed(this.menuExpanded);
            Object dismissAction = cursor.rememberedValue();
            if (expandedChanged || dismissAction == empty) {
               dismissAction = (Function0<Unit>) () -> { this.menuExpanded.setValue(false); return Unit.INSTANCE; };
               cursor.updateRememberedValue(dismissAction);
            }

            // The editor menu gets a narrower set: host, the note, the menu, text, cursor, scroll,
            // focus, clipboard and search states, the preview flag, and the preview and replace
            // callbacks. It gets no save, share or read-only inputs.
            PopupMenus.dropdown(
               expanded,
               (Function0)dismissAction,
               null,
               null,
               null,
               null,
               0L,
               0.0F,
               ComposableLambdaKt.rememberComposableLambda(
                  279207851,
                  true, new NoteEditorMenu(
                     this.host, documentState, this.menuExpanded, this.textState, this.isPreviewing, this.cursor, this.scrollState, this.focusRequester, this.clipboard, this.onPreview, this.onReplace, this.search
                  ),
                  cursor, 54
               ),
               cursor,
               0,
               2044
            );
            cursor.endNode();
            cursor.endReplaceGroup();
         }

         return Unit.INSTANCE;
      } else {
         // Nothing relevant changed and skipping is allowed, so the previously emitted children
         // stay as they are.
         cursor.skipToGroupEnd();
         return Unit.INSTANCE;
      }
   }
}
