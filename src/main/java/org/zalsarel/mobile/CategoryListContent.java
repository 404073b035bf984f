/*
 * Draws a height-capped, vertically scrolling column of category choices. It shows an optional
 * copy caption, then a root row, then one row per entry in categories, then a "new category" row.
 * When newCategoryOpen holds true, it also shows a name field that takes focus. Each row's click
 * handler is kept in the composer's remembered slots and rebuilt only when a state it captures
 * reports a change. The same newCategoryOpen and selectedCategory objects go to every row's
 * handler, so all rows read and write shared state.
 */
package org.zalsarel.mobile;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import java.util.List;

import kotlin.jvm.functions.Function0;
import unnamed.AlertDialogs;
import unnamed.ArrowUpIcons;
import unnamed.HorizontalAlignments;
import kotlin.jvm.functions.Function1;
import unnamed.CategoryItem;
import unnamed.ColorFilterKt;
import unnamed.NewCategoryPathMessage;
import kotlin.jvm.functions.Function2;
import unnamed.ComposeNodeFunctions;
import unnamed.ComposeNodeSetter;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import unnamed.ThemeLocals;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.Arrangement;
import unnamed.FolderDialogSlots;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import unnamed.IconsSetD;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.ColumnLayouts;
import unnamed.LazyUtilsKt;
import androidx.compose.ui.layout.MeasurePolicy;
import unnamed.ModifierFactory;
import androidx.compose.ui.focus.FocusRequester;
import unnamed.NodeHolder;
import unnamed.OpenToggle;
import androidx.compose.runtime.CompositionLocal;
import unnamed.CategorySelect;
import unnamed.SearchFieldUpdate;
import unnamed.StringResources;
import androidx.compose.ui.text.TextStyle;

/**
 * Invoked as a composable body, with the Composer as the first argument and the boxed change
 * bitmask as the second; it always returns Unit.
 */
public final class CategoryListContent implements Function2 {
    /**
     * When true, a caption above the rows describes the copy; when false, an empty group takes its
     * place.
     */
    public final boolean copying;
    /**
     * Only the comparison with 1 matters: above 1 picks the plural caption, and anything else
     * picks the singular one.
     */
    public final int noteCount;
    public final String selectedCategoryId;
    public final MutableState newCategoryOpen;
    public final MutableState selectedCategory;
    public final List categories;
    /**
     * Attached to the name field and handed to the focus effect, so both work on the same focus
     * target.
     */
    public final FocusRequester sheetState;
    public final MutableState newCategoryName;
    /**
     * Passed both to the text field call and to the NewCategoryPathMessage lambda shown with the
     * field.
     */
    public final boolean canCreate;
    /**
     * Compared through isSameName against "" for the root and against each item's id; only a
     * matching row gets selectedCategoryId as its extra label, and every other row gets null.
     */
    public final String currentCategoryId;
    public final String newCategoryHint;

    public CategoryListContent(boolean copying, int noteCount, String selectedCategoryId,
                               MutableState newCategoryOpen, MutableState selectedCategory, List categories,
                               FocusRequester sheetState, MutableState newCategoryName, boolean canCreate,
                               String currentCategoryId, String newCategoryHint) {
        this.copying = copying;
        this.noteCount = noteCount;
        this.selectedCategoryId = selectedCategoryId;
        this.newCategoryOpen = newCategoryOpen;
        this.selectedCategory = selectedCategory;
        this.categories = categories;
        this.sheetState = sheetState;
        this.newCategoryName = newCategoryName;
        this.canCreate = canCreate;
        this.currentCategoryId = currentCategoryId;
        this.newCategoryHint = newCategoryHint;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $changed = ((Integer) p2).intValue();
        Unit unit = Unit.INSTANCE;
        // Skips only when the low two bits of $changed equal 2 and the composer reports skipping;
        // then the previous output is kept and nothing below runs.
        if (!(($changed & 3) != 2 || !$composer.getSkipping())) {
            $composer.skipToGroupEnd();
            return unit;
        }
        Arrangement.Vertical scrollableModifier = ModifierFactory.spacedBy(2.0f);
        Modifier startAlignment = Modifier.Companion;
        // Fills the width and caps the height at 520, so a long list scrolls inside the column
        // using a remembered scroll state rather than growing without limit.
        Modifier scrolledModifier = ModifierFactory.verticalScroll(
                ColorFilterKt.heightIn(ColorFilterKt.fillMaxWidth(startAlignment, 1.0f), 0.0f, 520.0f, 1),
                ModifierFactory.rememberScrollState($composer), false, true);
        MeasurePolicy boxMeasurePolicy = ColumnLayouts.INSTANCE.columnPolicy(scrollableModifier, HorizontalAlignments.start, $composer, 6);
        int compositeKeyHash = $composer.getCompoundKeyHash();
        CompositionLocalMap currentComposer = $composer.getCurrentCompositionLocalMap();
        Modifier outerModifier = ComposedModifierKt.materializeModifier($composer, scrolledModifier);
        // Opens the column node: it is created on first insertion and reused on later passes, and
        // it must be closed by the endNode at the end.
        $composer.startReusableNode();
        if ($composer.getInserting()) {
            $composer.createNode(ComposeUiNode.Companion.getConstructor());
        } else {
            $composer.useNode();
        }
        // The measure policy, locals, key hash and modifier are set on the node before any child
        // is emitted, so the children are laid out by this column policy.
        ComposeNodeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), $composer, boxMeasurePolicy);
        ComposeNodeSetter.set(ComposeNodeFunctions.setCompositionLocalMap, $composer, currentComposer);
        Integer hash = compositeKeyHash;
        ComposeNodeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), $composer, hash);
        ComposeNodeSetter.set(ComposeUiNode.Companion.getSetModifier(), $composer, outerModifier);
        // Each branch opens a group with its own key, and the false branch opens an empty one, so
        // the group structure stays aligned whichever way copying goes.
        if (this.copying) {
            $composer.startReplaceableGroup(-2108708309);
            // For example, noteCount 3 gives copy_notes_description, while 1 or 0 gives
            // copy_note_description.
            String copyDescription = StringResources.stringResource(this.noteCount > 1 ? R.string.copy_notes_description : R.string.copy_note_description, $composer);
            CompositionLocal localTheme = ThemeLocals.localTheme;
            TextStyle captionStyle = ((NodeHolder) $composer.consume(localTheme)).typography.bodyStyle;
            long captionColor = ((NodeHolder) $composer.consume(localTheme)).colors.mutedContent;
            AlertDialogs.Text(copyDescription, ModifierFactory.padding(startAlignment, 0.0f, 0.0f, 0.0f, 12.0f, 7), captionColor,
                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, $composer, 48, 0, 131064);
            $composer.endReplaceableGroup();
        } else {
            $composer.startReplaceableGroup(-2108161903);
            $composer.endReplaceableGroup();
        }
        String rootLabel = StringResources.stringResource(R.string.category_undefined_root, $composer);
        MutableState newCategoryOpen = this.newCategoryOpen;
        MutableState selectedCategory = this.selectedCategory;
        // The root row uses the empty id "" both for the selected check and for the label match
        // below.
        boolean rootSelected = MainActivityKt.isNameTaken(newCategoryOpen, selectedCategory, "");
        ImageVector rootIcon = ArrowUpIcons.rootIcon();
        String currentCategoryId = this.currentCategoryId;
        String selectedCategoryId = this.selectedCategoryId;
        String rootCategoryLabel = MainActivityKt.isSameName(currentCategoryId, "") ? selectedCategoryId : null;
        // The non-short-circuit | makes both changed calls run every time; each call reads and
        // records a slot, so skipping one would shift every later remembered value.
        boolean rootChanged = $composer.changed(newCategoryOpen) | $composer.changed(selectedCategory);
        Object rootClick = $composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // Builds the handler on the first pass, when the slot is empty, or when either captured
        // state changed; otherwise the stored handler is reused.
        if (rootChanged || rootClick == empty) {
            // A null item marks the root row's handler.
            rootClick = new CategorySelect(null, newCategoryOpen, selectedCategory);
            $composer.updateRememberedValue(rootClick);
        }
        MainActivityKt.AudioRow(rootLabel, rootSelected, "note-category-root", 0,
                rootIcon, rootCategoryLabel,
                (Function0) rootClick, $composer, 384, 8);
        // One fixed-key group wraps the whole loop, so each item's remembered handler is matched
        // by its position in the list.
        $composer.startReplaceableGroup(-345082572);
        for (CategoryItem categoryItem : (List<CategoryItem>) this.categories) {
            String categoryTitle = categoryItem.title;
            String categoryId = categoryItem.id;
            boolean selected = MainActivityKt.isNameTaken(newCategoryOpen, selectedCategory, categoryId);
            String takenCategoryLabel = MainActivityKt.isSameName(currentCategoryId, categoryId) ? selectedCategoryId : null;
            String categoryRowTestTag = "note-category-" + categoryId;
            // The row index is one deeper than the item level: a level-0 item is drawn at 1, while
            // the root and new rows use 0.
            int categoryRowIndex = categoryItem.level + 1;
            // changedInstance also rebuilds the handler when a different CategoryItem object
            // occupies this position.
            boolean categoryChanged = $composer.changed(newCategoryOpen) | $composer.changed(selectedCategory)
                    | $composer.changedInstance(categoryItem);
            Object categoryClick = $composer.rememberedValue();
            if (categoryChanged || categoryClick == empty) {
                categoryClick = new CategorySelect(categoryItem, newCategoryOpen, selectedCategory);
                $composer.updateRememberedValue(categoryClick);
            }
            MainActivityKt.AudioRow(categoryTitle, selected, categoryRowTestTag, categoryRowIndex, null,
                    takenCategoryLabel, (Function0) categoryClick, $composer, 0, 16);
        }
        $composer.endReplaceableGroup();
        String newCategoryLabel = StringResources.stringResource(R.string.category_new, $composer);
        // The new row shows as selected exactly while the name field is open.
        boolean newCategoryAction = ((Boolean) newCategoryOpen.getValue()).booleanValue();
        ImageVector newCategoryIcon = IconsSetD.addIcon();
        boolean newCategoryChanged = $composer.changed(newCategoryOpen);
        Object newCategoryClick = $composer.rememberedValue();
        if (newCategoryChanged || newCategoryClick == empty) {
            // This handler captures only newCategoryOpen, so that state's change is the only
            // rebuild trigger besides an empty slot.
            newCategoryClick = new OpenToggle(newCategoryOpen, (byte) 28);
            $composer.updateRememberedValue(newCategoryClick);
        }
        MainActivityKt.AudioRow(newCategoryLabel, newCategoryAction, "note-category-new", 0,
                newCategoryIcon, null, (Function0) newCategoryClick,
                $composer, 384, 40);
        // Reading the value during composition makes this block recompose whenever newCategoryOpen
        // changes.
        if (((Boolean) newCategoryOpen.getValue()).booleanValue()) {
            $composer.startReplaceableGroup(-2106645910);
            Object focusEffect = $composer.rememberedValue();
            FocusRequester sheetState = this.sheetState;
            // The effect lambda is created only when its slot is empty, so it keeps the
            // FocusRequester it was first given for as long as this group stays composed.
            if (focusEffect == empty) {
                focusEffect = MainActivityKt.newCategoryFocusEffect(sheetState);
                $composer.updateRememberedValue(focusEffect);
            }
            // The Unit key makes the effect start once each time the field group enters
            // composition and be cancelled when the field is removed.
            EffectsKt.LaunchedEffect(unit, (Function2) focusEffect, $composer, 6);
            MutableState newCategoryName = this.newCategoryName;
            String taskCategoryName = (String) newCategoryName.getValue();
            // The field fills the width, sits 8 below the rows, is linked to sheetState so the
            // effect can focus it, and carries a test tag.
            Modifier taskLoginInputTestTag = ModifierFactory.testTag(
                    FocusRequesterModifierKt.focusRequester(ModifierFactory.padding(ColorFilterKt.fillMaxWidth(startAlignment, 1.0f), 0.0f, 8.0f, 0.0f, 0.0f, 13), sheetState),
                    "new-note-category-field");
            boolean nameChanged = $composer.changed(newCategoryName);
            Object onNameChange = $composer.rememberedValue();
            if (nameChanged || onNameChange == empty) {
                // Rebuilt when the newCategoryName state object changes, so edits are always
                // written into the state the field currently reads.
                onNameChange = new SearchFieldUpdate(newCategoryName, (byte) 12);
                $composer.updateRememberedValue(onNameChange);
            }
            boolean canCreate = this.canCreate;
            LazyUtilsKt.TextField(taskCategoryName, (Function1) onNameChange, taskLoginInputTestTag,
                    false, null, new FolderDialogSlots(null, (byte) 0), null, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(-200033526, true, new NewCategoryPathMessage(canCreate, this.newCategoryHint, newCategoryName), $composer, 54),
                    canCreate, null, null, null,
                    true, 0, 0, null, null, $composer, 1572864, 12583296, 8245176);
            $composer.endReplaceableGroup();
        } else {
            $composer.startReplaceableGroup(-2105193839);
            $composer.endReplaceableGroup();
        }
        // Closes the column node opened before the children were emitted.
        $composer.endNode();
        return unit;
    }
}
