/*
 * Renders one of two Compose UIs, picked by the kind byte each constructor fixes. Kind 0 draws a
 * deck editor in a width-limited scrolling column: while the deck is null, a loading indicator or
 * a load error with retry; otherwise a chip row for read-only or archived decks, title and
 * description fields, a due timestamp field, an optional error with reload, and an archive button
 * for editable, unarchived decks. Any other kind draws an account-settings save button. Both
 * variants read the same fields, whose types depend on kind, and skip their work when the composer
 * has nothing to redo.
 */
package unnamed;

import kotlin.text.Regex;

import org.zalsarel.mobile.AccountSaveHandler;
import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.DeckCardEditorSupport;
import org.zalsarel.mobile.R;

/**
 * The fields hold different objects per kind, so invoke casts each one by kind; the constructor
 * used must match the branch that will read them.
 */
public final class DeckEditLambda implements ComposableFunction2 {
   /**
    * 0 selects the deck editor branch; every other value, including the 1 set by the settings
    * constructor, selects the save button branch.
    */
   public final byte kind;
   /**
    * The deck being edited, possibly null, for kind 0; the settings source handed to the save
    * handler otherwise.
    */
   public final Object item;
   /**
    * Due timestamp state in kind 0; in the other kind it holds the saving flag read by canSave and
    * by the button content.
    */
   public final MutableStateHolder dueState;
   public final MutableStateHolder loadErrorState;
   /**
    * List state captured by the retry action in kind 0; the string argument for the save handler
    * otherwise.
    */
   public final Object loader;
   /**
    * Saving state checked through DeckCardEditorSupport.isSaving in kind 0; the loaded settings
    * state in the other kind.
    */
   public final MutableStateHolder busyState;
   /**
    * Title and description texts in kind 0; in the other kind the two texts that must both be
    * non-blank before saving.
    */
   public final MutableStateHolder titleState;
   public final MutableStateHolder descriptionState;
   /**
    * Error message state in kind 0; the application component in the other kind.
    */
   public final Object messageState;
   /**
    * Reload state in kind 0; the context holder in the other kind.
    */
   public final Object reloadState;
   /**
    * Archive state in kind 0; the before-change listener in the other kind.
    */
   public final Object archiveState;

   /**
    * Builds the save button variant; parameters land in the shared fields by position, e.g.
    * savingState goes into dueState and settingsState into busyState.
    */
   public DeckEditLambda(ContextHolder contextHolder, SettingsSource source, BeforeChangeListener listener, MutableStateHolder savingState, MutableStateHolder loadErrorState, MutableStateHolder settingsState, MutableStateHolder firstTextState, MutableStateHolder secondTextState, String argument, ApplicationComponent app) {
      this.kind = 1;
      this.dueState = savingState;
      this.loadErrorState = loadErrorState;
      this.item = source;
      this.messageState = app;
      this.reloadState = contextHolder;
      this.busyState = settingsState;
      this.titleState = firstTextState;
      this.descriptionState = secondTextState;
      this.archiveState = listener;
      this.loader = argument;
   }

   /**
    * Composer and changed-flag bits arrive untyped; all fields are copied into locals first and
    * cast inside the branch chosen by kind. Both branches return the Unit instance.
    */
   @Override
   public final Object invoke(Object composer, Object flags) {
      byte kind = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      EmptyMarker2 emptyMarker = ComposableDefaults.EMPTY;
      IconCatalog iconCatalog = IconCatalog.INSTANCE;
      Object loader = this.loader;
      Object archiveState = this.archiveState;
      Object reloadState = this.reloadState;
      Object messageState = this.messageState;
      Object item = this.item;
      switch(kind) {
      case 0: {
         TimestampedItem deck = (TimestampedItem)item;
         ListState listState = (ListState)loader;
         ReadableState errorMessage = (MutableStateHolder)messageState;
         MutableStateHolder reload = (MutableStateHolder)reloadState;
         MutableStateHolder archive = (MutableStateHolder)archiveState;
         UiComposer ui = (UiComposer)composer;
         int changedFlags = (Integer)flags;
         // Recomposition gate: passes bit 0 of the flags and whether the low two bits differ from
         // 2. For flags 2 that is (0, false); when the composer declines, the else branch skips
         // the group.
         if(ui.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            Spacing columnSpacing = new Spacing(16.0F, new CoroutineErrors((byte)17));
            // The outer column is constrained to widths 0 to 560 and scrolls vertically with a
            // remembered scroll state; its children are spaced 16 apart and start-aligned.
            UiModifier columnModifier = ScrollModifiers.verticalScroll(PaddingUtils.widthIn(iconCatalog, 0.0F, 560.0F, 1), ScrollModifiers.rememberScrollState(ui), true);
            ColorProvider start = ComposeConstants.START;
            ColumnPolicy columnPolicy = ColorUtils.measurePolicy(columnSpacing, start, ui, 6);
            int keyHash = Long.hashCode(ui.compoundKeyHash);
            LocalsMap locals = ui.currentLocalMap();
            UiModifier materialized = ModifierUtils.materialize(ui, columnModifier);
            NodeDefaults.COMPANION.getClass();
            // Opens the column's layout node: a new node is created while inserting, otherwise the
            // existing one is reused. The setters below act on that node, so they must follow this
            // step, and the final ui.end(true) closes it.
            ui.startReusableNode();
            boolean inserting = ui.inserting;
            IndexedLambda nodeFactory = androidx.compose.ui.node.b.X;
            if(inserting) {
               ui.createNode(nodeFactory);
            } else {
               ui.useNode();
            }

            ComposeKey setMeasurePolicy = ComposeConstants.SET_MEASURE_POLICY;
            ComposerApplier.set(setMeasurePolicy, ui, columnPolicy);
            ComposeKey setLocals = ComposeConstants.SET_LOCALS;
            ComposerApplier.set(setLocals, ui, locals);
            Integer keyHashValue = keyHash;
            ComposeKey setKeyHash = ComposeConstants.SET_KEY_HASH;
            ComposerApplier.set(setKeyHash, ui, keyHashValue);
            ComposerApplier.applyPending(ui);
            ComposeKey setModifier = ComposeConstants.SET_MODIFIER;
            ComposerApplier.set(setModifier, ui, materialized);
            // Read once so every later isSaving check in this branch uses the same state.
            MutableStateHolder busy = this.busyState;
            // No deck yet: a null load error means loading is still in progress, otherwise the
            // error is shown with a retry action. Each path sits in its own replace group so
            // switching between them replaces the content.
            if(deck == null) {
               ui.startReplaceGroup(-232945745);
               ReadableState loadError = this.loadErrorState;
               if((String)loadError.getValue() == null) {
                  ui.startReplaceGroup(-232913443);
                  MenuIcons.showLoading("deck-edit-loading", ui, 6, 0);
                  ui.end(false);
               } else {
                  ui.startReplaceGroup(-232809841);
                  String value = (String)loadError.getValue();
                  // The error state is read a second time here; an empty string is used if that
                  // read yields null.
                  String message = value == null ? "" : value;
                  // The retry action is created only when nothing is remembered yet, so it keeps
                  // the first listState it captured across recompositions.
                  Object retry = ui.rememberedValue();
                  if(retry == emptyMarker) {
                     retry = new ListRetryAction(listState, (byte)3);
                     ui.updateRememberedValue(retry);
                  }

                  MenuIcons.showError(message, "deck-edit-load-error", (BeforeChangeListener)retry, "deck-edit-retry", null, false, ui, 3504, 48);
                  ui.end(false);
               }

               ui.end(false);
            } else {
               boolean canEdit = deck.canEdit;
               ui.startReplaceGroup(-232342950);
               // The chip row is only shown for read-only or archived decks.
               if(canEdit && !deck.archived) {
                  ui.startReplaceGroup(-231171336);
                  ui.end(false);
               } else {
                  ui.startReplaceGroup(-232366820);
                  NoteIcons.wrapRow(null, new Spacing(8.0F, new CoroutineErrors((byte)17)), new Spacing(8.0F, new CoroutineErrors((byte)17)), null, 0, 0, ObjectEquality.composableLambda(1840199622, new SwitchingLambda(deck, (byte)4), ui), ui, 1573296, 57);
                  ui.end(false);
               }

               // Fields are editable only when the deck allows edits and no save is running; e.g.
               // canEdit true while a save runs gives false.
               boolean enabled;
               if(canEdit && !DeckCardEditorSupport.isSaving(busy)) {
                  enabled = true;
               } else {
                  enabled = false;
               }

               // Inner column spaced 12 apart holds the title and description fields; its node is
               // opened like the outer one and closed by the ui.end(true) after the description
               // field.
               ColumnPolicy fieldsPolicy = ColorUtils.measurePolicy(new Spacing(12.0F, new CoroutineErrors((byte)17)), start, ui, 6);
               int fieldsKeyHash = Long.hashCode(ui.compoundKeyHash);
               LocalsMap fieldsLocals = ui.currentLocalMap();
               UiModifier fieldsModifier = ModifierUtils.materialize(ui, iconCatalog);
               ui.startReusableNode();
               if(ui.inserting) {
                  ui.createNode(nodeFactory);
               } else {
                  ui.useNode();
               }

               ComposerApplier.set(setMeasurePolicy, ui, fieldsPolicy);
               ComposerApplier.set(setLocals, ui, fieldsLocals);
               ComposerEmitter.setKeyHash(fieldsKeyHash, ui, setKeyHash, ui);
               ComposerApplier.set(setModifier, ui, fieldsModifier);
               MutableStateHolder title = this.titleState;
               String titleValue = (String)title.getValue();
               Regex titlePattern = TitleValidation.PATTERN;
               // The title is flagged invalid whenever TitleValidation rejects the current text.
               boolean titleInvalid = !TitleValidation.isValid((String)title.getValue());
               // Titles longer than 255 characters get a supporting hint.
               androidx.compose.runtime.internal.a titleSupport = ((String)title.getValue()).length() > 255 ? ModifierUtils.titleTooLongText : null;
               TextStyleSpec titleOptions = new TextStyleSpec(0, 126);
               FillModifier fillMaxWidth = PaddingUtils.FILL_MAX_WIDTH;
               UiModifier titleModifier = ModifierUtils.testTag(fillMaxWidth, "deck-edit-title");
               // Each change callback is rebuilt when its state object changed or nothing is
               // remembered yet, so it always writes to the current state.
               boolean titleChanged = ui.changed(title);
               Object onTitleChange = ui.rememberedValue();
               if(titleChanged || onTitleChange == emptyMarker) {
                  onTitleChange = new StateUpdater(title, (byte)7);
                  ui.updateRememberedValue(onTitleChange);
               }

               FolderIcons.textField(titleValue, (Filter)onTitleChange, titleModifier, enabled, null, ModifierUtils.titleLabel, null, null, null, null, titleSupport, titleInvalid, null, titleOptions, null, true, 0, 0, null, null, ui, 1573248, 12779520, 8212400);
               MutableStateHolder description = this.descriptionState;
               String descriptionValue = (String)description.getValue();
               TextStyleSpec descriptionOptions = new TextStyleSpec(0, 126);
               UiModifier descriptionModifier = ModifierUtils.testTag(fillMaxWidth, "deck-edit-description");
               boolean descriptionChanged = ui.changed(description);
               Object onDescriptionChange = ui.rememberedValue();
               if(descriptionChanged || onDescriptionChange == emptyMarker) {
                  onDescriptionChange = new StateUpdater(description, (byte)8);
                  ui.updateRememberedValue(onDescriptionChange);
               }

               FolderIcons.textField(descriptionValue, (Filter)onDescriptionChange, descriptionModifier, enabled, null, ModifierUtils.descriptionLabel, null, null, null, null, null, false, null, descriptionOptions, null, false, 10, 4, null, null, ui, 1573248, 906166272, 7569328);
               ui.end(true);
               // The due value may be null; the timestamp field receives it as is, with deck-edit
               // as its tag prefix.
               MutableStateHolder due = dueState;
               Long dueValue = (Long)due.getValue();
               boolean dueChanged = ui.changed(due);
               Object onDueChange = ui.rememberedValue();
               if(dueChanged || onDueChange == emptyMarker) {
                  onDueChange = new StateUpdater(due, (byte)9);
                  ui.updateRememberedValue(onDueChange);
               }

               DeckCardEditorSupport.timestampField(dueValue, enabled, "deck-edit", (Filter)onDueChange, ui, 384);
               // A non-null message adds an error block whose action is a click handler bound to
               // the reload state; its button is disabled while a save runs.
               String errorText = (String)errorMessage.getValue();
               if(errorText == null) {
                  ui.startReplaceGroup(-228859884);
                  ui.end(false);
               } else {
                  ui.startReplaceGroup(-228859883);
                  Object onReload = ui.rememberedValue();
                  if(onReload == emptyMarker) {
                     onReload = new StateClickHandler(reload, (byte)14);
                     ui.updateRememberedValue(onReload);
                  }

                  MenuIcons.showError(errorText, "deck-edit-error", (BeforeChangeListener)onReload, "deck-edit-reload", StringResources.stringResource(R.string.deck_reload_card, ui), !DeckCardEditorSupport.isSaving(busy), ui, 3504, 0);
                  ui.end(false);
               }

               ui.end(false);
            }

            // For a loaded deck exactly one of the chip row and this archive section is shown,
            // since their conditions are complementary: archive appears only when the deck is
            // editable and not archived.
            if(deck != null && deck.canEdit && !deck.archived) {
               ui.startReplaceGroup(-228305634);
               ComparisonUtils.divider(null, 0.0F, 0L, ui, 0, 7);
               // Archiving is disabled while a save is running.
               boolean archiveEnabled = !DeckCardEditorSupport.isSaving(busy);
               ButtonColorSet colors = ButtonStyles.colors;
               UiModifier archiveModifier = ModifierUtils.testTag(iconCatalog, "deck-edit-archive");
               // Bound to the archive state and remembered once; like the reload handler it is not
               // rebuilt on later compositions.
               Object onArchive = ui.rememberedValue();
               if(onArchive == emptyMarker) {
                  onArchive = new StateClickHandler(archive, (byte)15);
                  ui.updateRememberedValue(onArchive);
               }

               androidx.compose.material3.a.d((BeforeChangeListener)onArchive, archiveModifier, archiveEnabled, null, null, null, colors, ModifierUtils.archiveButtonContent, ui, 805306422, 376);
               ui.end(false);
            } else {
               ui.startReplaceGroup(-227542600);
               ui.end(false);
            }

            // Closes the outer column node opened before the deck checks.
            ui.end(true);
         } else {
            // Nothing to redo: the composer skips the rest of this group.
            ui.skipToGroupEnd();
         }

         return unit;
      }
      default: {
         // Save button variant: fields are cast back to the types the settings constructor stored.
         SettingsSource source = (SettingsSource)item;
         ApplicationComponent app = (ApplicationComponent)messageState;
         ContextHolder contextHolder = (ContextHolder)reloadState;
         BeforeChangeListener listener = (BeforeChangeListener)archiveState;
         String argument = (String)loader;
         UiComposer ui = (UiComposer)composer;
         int changedFlags = (Integer)flags;
         if(ui.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            MutableStateHolder settingsState = this.busyState;
            NoteSettings settings = (NoteSettings)settingsState.getValue();
            MutableStateHolder savingState = dueState;
            MutableStateHolder firstText = this.titleState;
            MutableStateHolder secondText = this.descriptionState;
            // Saving is allowed only when settings are loaded, both texts are non-blank and the
            // saving flag is false; e.g. settings present with a blank second text gives false.
            boolean canSave = settings != null && !StringUtil.isBlank((String)firstText.getValue()) && !StringUtil.isBlank((String)secondText.getValue()) && !(Boolean)savingState.getValue();
            UiModifier saveModifier = ModifierUtils.testTag(iconCatalog, "save-account-settings");
            boolean savingChanged = ui.changed(savingState);
            MutableStateHolder loadError = this.loadErrorState;
            // Non-short-circuit | makes every changed check run on each composition; if any input
            // changed, or nothing is remembered, a new save handler capturing all ten inputs is
            // built.
            boolean anyChanged = savingChanged | ui.changed(loadError) | ui.changedInstance(source) | ui.changedInstance(app) | ui.changedInstance(contextHolder) | ui.changed(settingsState) | ui.changed(firstText) | ui.changed(secondText) | ui.changed(listener) | ui.changed(argument);
            Object onSave = ui.rememberedValue();
            if(anyChanged || onSave == emptyMarker) {
               onSave = new AccountSaveHandler(contextHolder, source, listener, savingState, loadError, settingsState, firstText, secondText, argument, app);
               ui.updateRememberedValue(onSave);
            }

            // Button content comes from a remembered composable lambda over the saving state; the
            // button's enabled flag is canSave.
            androidx.compose.material3.a.g((BeforeChangeListener)onSave, saveModifier, canSave, null, null, null, ObjectEquality.composableLambda(-679236783, new SaveButtonContent(savingState, (byte)2), ui), ui, 805306416, 504);
         } else {
            ui.skipToGroupEnd();
         }

         return unit;
      }
      }
   }

   /**
    * Builds the deck editor variant (kind 0); each argument goes into the field of the same name.
    */
   public DeckEditLambda(TimestampedItem item, MutableStateHolder dueState, MutableStateHolder loadErrorState, ListState loader, MutableStateHolder busyState, MutableStateHolder titleState, MutableStateHolder descriptionState, MutableStateHolder messageState, MutableStateHolder reloadState, MutableStateHolder archiveState) {
      this.kind = 0;
      this.item = item;
      this.dueState = dueState;
      this.loadErrorState = loadErrorState;
      this.loader = loader;
      this.busyState = busyState;
      this.titleState = titleState;
      this.descriptionState = descriptionState;
      this.messageState = messageState;
      this.reloadState = reloadState;
      this.archiveState = archiveState;
   }
}
