package unnamed;

import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.NoteEditorContent;
import org.zalsarel.mobile.NoteEditorPreview;
import org.zalsarel.mobile.R;

/**
 * Content of the note edit bar. It shows the find button, then either the menu alone or the
 * finish-editing button plus the menu, depending on the editing state. Most holders are only
 * passed through to the dropdown content.
 */
public final class NoteEditBarContent implements ComposeFunction2 {
   public final StateHolder query;
   public final Action onQueryChange;
   public final Action onFinishEditing;
   public final StateHolder noteDocument;
   public final StateHolder editing;
   public final StateHolder menuExpanded;
   public final boolean readOnly;
   public final ApplicationComponent host;
   public final StateHolder measurePolicy;
   public final StateHolder textState;
   public final StateHolder onFormat;
   public final StateHolder onInsert;
   public final StateHolder cursor;
   public final StateHolder scrollState;
   public final StateHolder focusRequester;
   public final StateHolder clipboard;
   public final Action onAction;
   public final StateHolder onSave;
   public final StateHolder onClose;
   public final Theme colors;
   public final String title;
   public final StateHolder isNewNote;
   public final StateHolder search;
   public final StateHolder replaceState;
   public final StateHolder onReplace;
   public final StateHolder onDismiss;
   public final boolean isPreviewing;
   public final Action onPreview;

   public NoteEditBarContent(
      StateHolder query,
      Action onQueryChange,
      Action onFinishEditing,
      StateHolder noteDocument,
      StateHolder editing,
      StateHolder menuExpanded,
      boolean readOnly,
      ApplicationComponent host,
      StateHolder measurePolicy,
      StateHolder textState,
      StateHolder onFormat,
      StateHolder onInsert,
      StateHolder cursor,
      StateHolder scrollState,
      StateHolder focusRequester,
      StateHolder clipboard,
      Action onAction,
      StateHolder onSave,
      StateHolder onClose,
      Theme colors,
      String title,
      StateHolder isNewNote,
      StateHolder search,
      StateHolder replaceState,
      StateHolder onReplace,
      StateHolder onDismiss,
      boolean isPreviewing,
      Action onPreview
   ) {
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
      this.onInsert = onInsert;
      this.cursor = cursor;
      this.scrollState = scrollState;
      this.focusRequester = focusRequester;
      this.clipboard = clipboard;
      this.onAction = onAction;
      this.onSave = onSave;
      this.onClose = onClose;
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
   public final Object invoke(Object _scope, Object _composer, Object flags) {
      NodeSetter applier = ComposeNodeFunctions.setModifier;
      NodeSetter colorScheme = ComposeNodeFunctions.setCompositeKeyHash;
      NodeSetter text = ComposeNodeFunctions.setLocals;
      NodeSetter join = ComposeNodeFunctions.setMeasurePolicy;
      UiComposer cursor = (UiComposer)_composer;
      int changed = (Integer)flags;
      LayoutAlignment alignment = LayoutAlignments.menuAnchor;
      if (cursor.shouldExecute(changed & 1, (changed & 17) != 16)) {
         // Read once per pass and shared with the dropdown content built below.
         ApiResponse documentState = (ApiResponse)this.noteDocument.getValue();
         IconImage iconVector = SearchIcons.searchIcon();
         String label = MutableStateFactory.getString(R.string.find_in_note, cursor);
         // The toggle action is rebuilt only when the query holder or the callback object changes.
         // Otherwise the remembered instance is reused across recompositions.
         boolean f = cursor.changed(this.query);
         boolean actionChanged = f | cursor.changed(this.onQueryChange);
         Object toggleAction = cursor.rememberedValue();
         SlotMarker empty = SlotMarkers.EMPTY;
         // The EMPTY marker means this slot has never been written, so the first pass always
         // creates the action.
         if (actionChanged || toggleAction == empty) {
            toggleAction = new ToggleClickAction(this.onQueryChange, this.query, (byte)4);
            cursor.updateRememberedValue(toggleAction);
         }

         IconCache.iconButton(iconVector, label, (Action)toggleAction, null, false, "find-in-note", cursor, 196608, 88);
         // The editing value picks the branch. Each branch uses its own group key, so switching
         // modes replaces the content rather than updating it in place.
         boolean editingValue = (Boolean)this.editing.getValue();
         EmptyModifier modifier = EmptyModifier.INSTANCE;
         NodeFactory nodeFactory = androidx.compose.ui.node.b.X;
         if (!editingValue) {
            cursor.startReplaceGroup(-805097682);
            AlignmentValue boxPolicy = LayoutPolicies.forAlignment(alignment, false);
            int hashKey = Long.hashCode(cursor.compoundKeyHash);
            LocalValues locals = cursor.currentLocals();
            UiModifier boxModifier = ComposeLayout.materialize(cursor, modifier);
            ComposerHolder.companion.getClass();
            // The node is created on the first insertion and reused afterwards. It must exist
            // before the setters below apply the measure policy, locals, key hash and modifier.
            cursor.startReusableNode();
            if (cursor.inserting) {
               cursor.createNode(nodeFactory);
            } else {
               cursor.useNode();
            }

            ComposeNodeSetter.set(join, cursor, boxPolicy);
            ComposeNodeSetter.set(text, cursor, locals);
            CompositeKeyHashes.update(hashKey, cursor, colorScheme, cursor);
            ComposeNodeSetter.set(applier, cursor, boxModifier);
            IconImage menuIcon = ArrowUpIcons.menuIcon();
            String menuLabel = MutableStateFactory.getString(R.string.more_note_actions, cursor);
            // changed() compares the holder object passed in, not the value it holds, so flipping
            // the menu does not rebuild the action.
            boolean menuChanged = cursor.changed(this.menuExpanded);
            // Remembered slots are read in call order. The open action and then the dismiss action
            // must keep this order between passes, or each would pick up the other's slot.
            Object openAction = cursor.rememberedValue();
            if (menuChanged || openAction == empty) {
               openAction = new MenuClickAction(this.menuExpanded, (byte)24);
               cursor.updateRememberedValue(openAction);
            }

            IconCache.iconButton(menuIcon, menuLabel, (Action)openAction, null, false, "note-menu", cursor, 196608, 88);
            // The current expansion is read here, while the dismiss action keeps the same holder.
            boolean expanded = (Boolean)this.menuExpanded.getValue();
            boolean expandedChanged = cursor.changed(this.menuExpanded);
            Object dismissAction = cursor.rememberedValue();
            if (expandedChanged || dismissAction == empty) {
               dismissAction = new MenuClickAction(this.menuExpanded, (byte)25);
               cursor.updateRememberedValue(dismissAction);
            }

            // The lambda key here differs from the editing branch's key 279207851, so the two
            // dropdown bodies are never confused.
            PopupMenus.dropdown(
               expanded,
               (Action)dismissAction,
               null,
               null,
               null,
               null,
               0L,
               0.0F,
               ComposeUtils.rememberLambda(
                  543718306,
                  new NoteEditorContent(
                     documentState,
                     this.readOnly,
                     this.host,
                     this.measurePolicy,
                     this.menuExpanded,
                     this.textState,
                     this.onFormat,
                     this.onInsert,
                     this.cursor,
                     this.scrollState,
                     this.focusRequester,
                     this.clipboard,
                     this.onAction,
                     this.onSave,
                     this.onClose,
                     this.colors,
                     this.title,
                     this.isNewNote,
                     this.search,
                     this.replaceState,
                     this.onReplace,
                     this.onDismiss
                  ),
                  cursor
               ),
               cursor,
               0,
               2044
            );
            cursor.end(true);
            cursor.end(false);
         } else {
            // Editing branch: it emits the finish-editing button before the menu box, and its
            // dropdown shows NoteEditorPreview instead of NoteEditorContent.
            cursor.startReplaceGroup(-791386692);
            ButtonStyle style = MaterialColors.buttonStyle;
            UiModifier finishModifier = ModifierFactory.tagged(modifier, "finish-editing");
            androidx.compose.runtime.internal.a finishContent = DialogButtons.finishContent;
            androidx.compose.material3.b.e(this.onFinishEditing, finishModifier, false, null, null, null, style, finishContent, cursor, 805306416, 380);
            AlignmentValue boxPolicy = LayoutPolicies.forAlignment(alignment, false);
            int hashKey = Long.hashCode(cursor.compoundKeyHash);
            LocalValues locals = cursor.currentLocals();
            UiModifier boxModifier = ComposeLayout.materialize(cursor, modifier);
            ComposerHolder.companion.getClass();
            // Same node setup as the non-editing branch, but in this branch's own group.
            cursor.startReusableNode();
            if (cursor.inserting) {
               cursor.createNode(nodeFactory);
            } else {
               cursor.useNode();
            }

            ComposeNodeSetter.set(join, cursor, boxPolicy);
            ComposeNodeSetter.set(text, cursor, locals);
            CompositeKeyHashes.update(hashKey, cursor, colorScheme, cursor);
            ComposeNodeSetter.set(applier, cursor, boxModifier);
            IconImage menuIcon = ArrowUpIcons.menuIcon();
            String menuLabel = MutableStateFactory.getString(R.string.more_note_actions, cursor);
            boolean menuChanged = cursor.changed(this.menuExpanded);
            Object openAction = cursor.rememberedValue();
            // The remembered slots follow the same order as in the other branch. The tags 26 and
            // 27 differ from 24 and 25 used there.
            if (menuChanged || openAction == empty) {
               openAction = new MenuClickAction(this.menuExpanded, (byte)26);
               cursor.updateRememberedValue(openAction);
            }

            IconCache.iconButton(menuIcon, menuLabel, (Action)openAction, null, false, "note-menu", cursor, 196608, 88);
            boolean expanded = (Boolean)this.menuExpanded.getValue();
            boolean expandedChanged = cursor.changed(this.menuExpanded);
            Object dismissAction = cursor.rememberedValue();
            if (expandedChanged || dismissAction == empty) {
               dismissAction = new MenuClickAction(this.menuExpanded, (byte)27);
               cursor.updateRememberedValue(dismissAction);
            }

            PopupMenus.dropdown(
               expanded,
               (Action)dismissAction,
               null,
               null,
               null,
               null,
               0L,
               0.0F,
               ComposeUtils.rememberLambda(
                  279207851,
                  new NoteEditorPreview(
                     this.host, documentState, this.menuExpanded, this.textState, this.isPreviewing, this.cursor, this.scrollState, this.focusRequester, this.clipboard, this.onPreview, this.onReplace, this.search
                  ),
                  cursor
               ),
               cursor,
               0,
               2044
            );
            cursor.end(true);
            cursor.end(false);
         }

         return UnitResult.VALUE;
      } else {
         // Skipping keeps the previously emitted content. Both paths return the same unit value.
         cursor.skipToGroupEnd();
         return UnitResult.VALUE;
      }
   }
}
