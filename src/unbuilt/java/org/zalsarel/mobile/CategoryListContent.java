package org.zalsarel.mobile;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import java.util.List;

import unnamed.Action;
import unnamed.ActionDispatcher;
import unnamed.AlertDialogs;
import unnamed.Alignment;
import unnamed.ArrowUpIcons;
import unnamed.BoxAlignment;
import unnamed.Callback;
import unnamed.CategoryItem;
import unnamed.ColorFilterKt;
import unnamed.ComposeContentLambda2;
import unnamed.ComposeFunction;
import unnamed.ComposeLayout;
import unnamed.ComposeNodeFunctions;
import unnamed.ComposeNodeSetter;
import unnamed.ComposeUtils;
import unnamed.Composer;
import unnamed.CompositionKeys;
import unnamed.CompositionLocalMap;
import unnamed.CornerShape;
import unnamed.DialogButtons;
import unnamed.EmptyKey;
import unnamed.EmptyMarker;
import unnamed.Icons;
import unnamed.IconsSetD;
import unnamed.IconsSetG;
import unnamed.ImageVector;
import unnamed.LayoutComposables;
import unnamed.LazyUtilsKt;
import unnamed.Logger;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierFactory;
import unnamed.MutableState;
import unnamed.MutableStateHolder;
import unnamed.NodeHolder;
import unnamed.OpenToggle;
import unnamed.ProvidableLocal;
import unnamed.StateResetAction;
import unnamed.StateUpdater;
import unnamed.StringResources;
import unnamed.StringsHolder;
import unnamed.TextStyle;
import unnamed.Unit;

/**
 * Body of the change-category dialog. In order it shows an optional copy description, the root
 * row, one row per category and a "new category" row. While that row is open, a name field
 * follows.
 */
public final class CategoryListContent implements ComposeFunction {
    public final boolean copying;
    public final int noteCount;
    public final String selectedCategoryId;
    public final MutableState newCategoryOpen;
    public final MutableState selectedCategory;
    public final List categories;
    public final MutableState sheetState;
    public final MutableState newCategoryName;
    public final boolean canCreate;
    public final String currentCategoryId;
    public final String newCategoryHint;

    public CategoryListContent(boolean copying, int noteCount, String selectedCategoryId,
                               MutableState newCategoryOpen, MutableState selectedCategory, List categories,
                               MutableState sheetState, MutableState newCategoryName, boolean canCreate,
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
        if (!$(($changed & 3) != 2 || !composer.getSkipping())) {
            $composer.skipToGroupEnd();
            return unit;
        }
        CornerShape scrollableModifier = new CornerShape(2.0f, true, new Logger());
        Alignment startAlignment = Alignment.Companion;
        // Fills the width and caps the height at 520. Longer lists scroll vertically inside that
        // limit instead of growing the dialog.
        Modifier scrolledModifier = ModifierFactory.verticalScroll(
                ColorFilterKt.heightIn(ColorFilterKt.fillMaxWidth(startAlignment, 1.0f), 0.0f, 520.0f, 1),
                ModifierFactory.rememberScrollState($composer), false, true);
        MeasurePolicy boxMeasurePolicy = LayoutComposables.Box(scrollableModifier, BoxAlignment.startAlignment, $composer, 6);
        int compositeKeyHash = Long.hashCode($composer.compositeKey);
        CompositionLocalMap currentComposer = $composer.currentCompositionLocalMap();
        Modifier outerModifier = ComposedModifierKt.materializeModifier($composer, scrolledModifier);
        $composer.startDefaults();
        if ($composer.getInserting()) {
            $composer.createNode(ComposeUiNode.Companion.getConstructor());
        } else {
            $composer.useNode();
        }
        ComposeNodeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), $composer, boxMeasurePolicy);
        ComposeNodeSetter.set(ComposeNodeFunctions.setCompositionLocalMap, $composer, currentComposer);
        Integer hash = compositeKeyHash;
        ComposeNodeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), $composer, hash);
        ComposeNodeSetter.endNode($composer);
        ComposeNodeSetter.set(ComposeUiNode.Companion.getSetModifier(), $composer, outerModifier);
        // The description shows only when copying. `noteCount` above 1 picks the plural text. The
        // empty group in the other branch keeps the group layout stable.
        if (this.copying) {
            $composer.startReplaceableGroup(-2108708309);
            String copyDescription = StringResources.stringResource(this.noteCount > 1 ? R.string.copy_notes_description : R.string.copy_note_description, $composer);
            ProvidableLocal localTheme = CompositionKeys.LocalTheme;
            TextStyle captionStyle = ((NodeHolder) $composer.consume(localTheme)).typography.captionStyle;
            long captionColor = ((NodeHolder) $composer.consume(localTheme)).colors.captionColor;
            AlertDialogs.Text(copyDescription, ModifierFactory.padding(startAlignment, 0.0f, 0.0f, 0.0f, 12.0f, 7), captionColor,
                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, $composer, 48, 0, 131064);
            $composer.endReplaceableGroup(false);
        } else {
            $composer.startReplaceableGroup(-2108161903);
            $composer.endReplaceableGroup(false);
        }
        String rootLabel = StringResources.stringResource(R.string.category_undefined_root, $composer);
        MutableState newCategoryOpen = this.newCategoryOpen;
        MutableState selectedCategory = this.selectedCategory;
        // The root row is checked with "" in the same places where category rows pass their own
        // id.
        boolean rootSelected = MainActivityKt.isNameTaken(newCategoryOpen, selectedCategory, "");
        ImageVector rootIcon = ArrowUpIcons.rootIcon();
        String currentCategoryId = this.currentCategoryId;
        String selectedCategoryId = this.selectedCategoryId;
        // Only the row whose id matches `currentCategoryId` gets `selectedCategoryId` as its extra
        // label. Every other row gets null.
        String rootCategoryLabel = MainActivityKt.isSameName(currentCategoryId, "") ? selectedCategoryId : null;
        // `|` instead of `||` makes every `changed()` call run, so each compared value is recorded
        // on every composition. The handler is rebuilt only when a captured state changes or
        // nothing is remembered yet.
        boolean rootChanged = $composer.changed(newCategoryOpen) | $composer.changed(selectedCategory);
        Object rootClick = $composer.rememberedValue();
        EmptyKey empty = EmptyMarker.Value;
        if (rootChanged || rootClick == empty) {
            rootClick = new StateResetAction(newCategoryOpen, selectedCategory, (byte) 24);
            $composer.updateRememberedValue(rootClick);
        }
        MainActivityKt.AudioRow(rootLabel, rootSelected, "note-category-root", 0,
                rootIcon, rootCategoryLabel,
                (Action) rootClick, $composer, 384, 8);
        // This group wraps the loop, so a changing number of category rows stays inside one group.
        $composer.startReplaceableGroup(-345082572);
        for (CategoryItem categoryItem : (List<CategoryItem>) this.categories) {
            String categoryTitle = categoryItem.title;
            String categoryId = categoryItem.id;
            boolean selected = MainActivityKt.isNameTaken(newCategoryOpen, selectedCategory, categoryId);
            String takenCategoryLabel = MainActivityKt.isSameName(currentCategoryId, categoryId) ? selectedCategoryId : null;
            String categoryRowTestTag = StringsHolder.rememberNoteTag("note-category-", categoryId);
            // Indent is level plus one. Root sits at 0, a level-0 category at 1, and a level-2
            // category at 3.
            int categoryRowIndex = categoryItem.level + 1;
            // `changedInstance` also rebuilds the handler when a different item lands at this
            // position, so a click never targets a stale category.
            boolean categoryChanged = $composer.changed(newCategoryOpen) | $composer.changed(selectedCategory)
                    | $composer.changedInstance(categoryItem);
            Object categoryClick = $composer.rememberedValue();
            if (categoryChanged || categoryClick == empty) {
                categoryClick = new ActionDispatcher(categoryItem, newCategoryOpen, selectedCategory, (byte) 19);
                $composer.updateRememberedValue(categoryClick);
            }
            MainActivityKt.AudioRow(categoryTitle, selected, categoryRowTestTag, categoryRowIndex, null,
                    takenCategoryLabel, (Action) categoryClick, $composer, 0, 16);
        }
        $composer.endReplaceableGroup(false);
        String newCategoryLabel = StringResources.stringResource(R.string.category_new, $composer);
        // The "new category" row shows as selected while its field is open.
        boolean newCategoryAction = ((Boolean) newCategoryOpen.getValue()).booleanValue();
        ImageVector newCategoryIcon = IconsSetD.addIcon();
        boolean newCategoryChanged = $composer.changed(newCategoryOpen);
        Object newCategoryClick = $composer.rememberedValue();
        if (newCategoryChanged || newCategoryClick == empty) {
            newCategoryClick = new OpenToggle(newCategoryOpen, (byte) 28);
            $composer.updateRememberedValue(newCategoryClick);
        }
        MainActivityKt.AudioRow(newCategoryLabel, newCategoryAction, "note-category-new", 0,
                newCategoryIcon, null, (Action) newCategoryClick,
                $composer, 384, 40);
        if (((Boolean) newCategoryOpen.getValue()).booleanValue()) {
            $composer.startReplaceableGroup(-2106645910);
            // Created only when nothing is remembered, without a `changed()` check. It is made
            // once each time this branch enters composition.
            Object focusEffect = $composer.rememberedValue();
            MutableState sheetState = this.sheetState;
            if (focusEffect == empty) {
                focusEffect = new MainActivityKt$ChangeNoteCategoryDialog$5$1$5$1(sheetState, null);
                $composer.updateRememberedValue(focusEffect);
            }
            // Keyed on `Unit`, so the effect starts once when the field appears and recomposition
            // does not restart it.
            IconsSetG.LaunchedEffect((ComposeFunction) focusEffect, $composer, unit);
            MutableState newCategoryName = this.newCategoryName;
            String taskCategoryName = (String) newCategoryName.getValue();
            Modifier taskLoginInputTestTag = ModifierFactory.testTag(
                    Icons.focusRequester(ModifierFactory.padding(ColorFilterKt.fillMaxWidth(startAlignment, 1.0f), 0.0f, 8.0f, 0.0f, 0.0f, 13), sheetState),
                    "new-note-category-field");
            boolean nameChanged = $composer.changed(newCategoryName);
            Object onNameChange = $composer.rememberedValue();
            if (nameChanged || onNameChange == empty) {
                onNameChange = new StateUpdater(newCategoryName, (byte) 12);
                $composer.updateRememberedValue(onNameChange);
            }
            // `canCreate` goes both to the trailing content lambda and to the field.
            boolean canCreate = this.canCreate;
            LazyUtilsKt.TextField(taskCategoryName, (Callback) onNameChange, taskLoginInputTestTag,
                    false, null, DialogButtons.colors, null, null, null, null,
                    ComposeUtils.rememberCachedValue(-200033526, new ComposeContentLambda2(canCreate, this.newCategoryHint, newCategoryName), $composer),
                    canCreate, null, null, null,
                    true, 0, 0, null, null, $composer, 1572864, 12583296, 8245176);
            $composer.endReplaceableGroup(false);
        } else {
            $composer.startReplaceableGroup(-2105193839);
            $composer.endReplaceableGroup(false);
        }
        // Closes the box group opened by `startDefaults` above.
        $composer.endReplaceableGroup(true);
        return unit;
    }
}
