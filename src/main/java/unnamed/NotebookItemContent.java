/*
 * A composable body, called with a Composer and change flags, that emits one column node with a
 * rectangular background holding a top app bar. The bar's colors are derived from backgroundColor
 * and titleColor. Its three slot lambdas (TopBarTitle, NoteSearchPanel and TopBarActions) are
 * built from the captured fields. Most fields are not read here; they are handed to those slots,
 * and several of them (isSelected, isPinned, isFavorite, isHighlighted, viewModel, title) go to
 * more than one slot.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.material3.DrawerState;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import android.content.Context;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;
import org.zalsarel.mobile.data.FolderScope;

import org.zalsarel.mobile.ApplicationComponent;

public final class NotebookItemContent implements Function2 {
   /**
    * Used as the column's background and, when titleColor is set, as the bar's container colors
    * unless it equals 16L.
    */
   public final long backgroundColor;
   /**
    * Null selects the bar's default colors; otherwise its value overrides the navigation icon,
    * title and action colors.
    */
   public final Color2 titleColor;
   public final FolderScope notebook;
   public final Account folder;
   public final Color2 subtitleColor;
   public final boolean isSelected;
   /**
    * This state holder and the ones after it are not read in invoke; they are passed as they are
    * into the slot lambdas below, so a change of type or order here must follow the constructors
    * of those lambdas.
    */
   public final MutableState isExpanded;
   public final MutableState noteCount;
   public final MutableState sortOrder;
   public final MutableState isPinned;
   public final State isHighlighted;
   public final MutableState isFavorite;
   public final Function0 onClick;
   public final MutableState isEditing;
   public final ApplicationComponent viewModel;
   public final List tags;
   public final Function0 onLongClick;
   public final Function0 onDelete;
   public final String title;
   public final Function1 icon;
   public final CoroutineScope contextHolder;
   public final DrawerState sheet;
   public final MutableState isVisible;
   public final MutableState isEnabled;
   public final MutableState hasChanges;
   public final MutableState isLoading;
   public final MutableState hasError;
   public final Context context;
   public final Function0 onSelect;
   public final MutableState isDragging;
   public final MutableIntState modifier;
   public final MutableState isChecked;
   public final State isHovered;
   public final String subtitle;
   public final MutableState offset;
   public final MutableState scrollPosition;
   public final MutableState selectedIndex;
   public final State count;
   public final MutableState isOpen;
   public final State animationSpec;
   public final State showWidgetTitle;

   public NotebookItemContent(
           long backgroundColor,
           Color2 titleColor,
           FolderScope notebook,
           Account folder,
           Color2 subtitleColor,
           boolean isSelected,
           MutableState isExpanded,
           MutableState noteCount,
           MutableState sortOrder,
           MutableState isPinned,
           State isHighlighted,
           MutableState isFavorite,
           Function0 onClick,
           MutableState isEditing,
           ApplicationComponent viewModel,
           List tags,
           Function0 onLongClick,
           Function0 onDelete,
           String title,
           Function1 icon,
           CoroutineScope contextHolder,
           DrawerState sheet,
           MutableState isVisible,
           MutableState isEnabled,
           MutableState hasChanges,
           MutableState isLoading,
           MutableState hasError,
           Context context,
           Function0 onSelect,
           MutableState isDragging,
           MutableIntState modifier,
           MutableState isChecked,
           State isHovered,
           String subtitle,
           MutableState offset,
           MutableState scrollPosition,
           MutableState selectedIndex,
           State count,
           MutableState isOpen,
           State animationSpec,
           State showWidgetTitle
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
      // (flags & 3) == 2 with a skipping composer means nothing changed, so skipToGroupEnd is
      // used; any other combination runs the full body.
      if (((flags & 3) != 2 || !composer.getSkipping())) {
         Modifier.Companion modifierCompanion = Modifier.Companion;
         Shape shape = RectangleShapeKt.getRectangleShape();
         long backgroundColor = this.backgroundColor;
         Modifier background = BackgroundModifiers.background(modifierCompanion, backgroundColor, shape);
         // Children are stacked from the top and aligned to the start edge.
         MeasurePolicy layoutPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
         // The key hash, composition locals and materialized modifier are read before the node is
         // started, because they are written onto that node right after it exists.
         int keyHash = composer.getCompoundKeyHash();
         CompositionLocalMap localState = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composer, background);
         // A new node is created only while inserting; on recomposition the existing node is
         // reused. endNode further down must close this node on every path.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(ComposeUiNode.Companion.getConstructor());
         } else {
            composer.useNode();
         }

         // Sets the layout policy, locals, key hash and modifier on the current node, in the order
         // the composer expects after createNode or useNode.
         ComposeNodeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, layoutPolicy);
         ComposeNodeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localState);
         Integer boxedKeyHash = keyHash;
         ComposeNodeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxedKeyHash);
         ComposeNodeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
         Color2 titleColor = this.titleColor;
         TopBarColors colors;
         CompositionLocal colorSchemeKey;
         // The two branches use different replace-group keys so each keeps its own composition
         // slots when titleColor switches between null and non-null.
         if (titleColor == null) {
            composer.startReplaceGroup(-950923198);
            float defaultHeight = TopBarDefaults.defaultHeight;
            colorSchemeKey = ColorSchemeKt.getLocalColorScheme();
            colors = TopBarDefaults.colors((ColorScheme) composer.consume(colorSchemeKey));
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-950815101);
            float defaultHeight = TopBarDefaults.defaultHeight;
            long titleValue = titleColor.value;
            long fallback = Color2.fallback;
            colorSchemeKey = ColorSchemeKt.getLocalColorScheme();
            TopBarColors defaults = TopBarDefaults.colors((ColorScheme) composer.consume(colorSchemeKey));
            // 16L marks a color that is not set; the default colors are used instead
            long containerColor = backgroundColor != 16L ? backgroundColor : defaults.containerColor;
            long scrolledContainerColor = backgroundColor == 16L ? defaults.scrolledContainerColor : backgroundColor;
            long navigationIconColor = titleValue != 16L ? titleValue : defaults.navigationIconColor;
            long titleContentColor = titleValue != 16L ? titleValue : defaults.titleColor;
            long actionIconColor = titleValue == 16L ? defaults.actionIconColor : titleValue;
            // The subtitle color comes from Color2.fallback, not from titleColor, and uses the
            // default when that value is 16L.
            long subtitleContentColor = fallback == 16L ? defaults.subtitleColor : fallback;
            colors = new TopBarColors(containerColor, scrolledContainerColor, navigationIconColor, titleContentColor, actionIconColor, subtitleContentColor);
            composer.endReplaceGroup();
         }

         // Each slot is wrapped with rememberComposableLambda under a fixed key, so the same
         // lambda instance is kept across recompositions and only its captured values are updated.
         TopBars.topAppBar(
                 ComposableLambdaKt.rememberComposableLambda(219187137, true, new TopBarTitle(
                         this.isSelected, this.isExpanded, this.noteCount, this.sortOrder, titleColor, this.isPinned, this.isHighlighted, this.isFavorite),
                         composer, 54),
                 null,
                 ComposableLambdaKt.rememberComposableLambda(-1607651585, true, new NoteSearchPanel(
                         this.isSelected, this.isPinned, this.onClick, this.isFavorite, this.isEditing, this.viewModel, this.folder, this.tags, this.onLongClick, this.onDelete, this.title, this.icon),
                         composer, 54),
                 ComposableLambdaKt.rememberComposableLambda(1682442230, true, new TopBarActions(
                         this.isSelected, this.contextHolder, this.sheet, this.isVisible, this.isEnabled, this.isPinned, this.isFavorite,
                         this.isHighlighted, this.hasChanges, this.isLoading, this.hasError, this.context, this.title, this.notebook,
                         this.onSelect, this.isDragging, this.modifier, this.isChecked, this.viewModel, this.isHovered, this.subtitle,
                         this.offset, this.scrollPosition, this.selectedIndex, this.count, this.isOpen, this.animationSpec),
                         composer, 54),
                 0.0F,
                 null,
                 colors,
                 composer,
                 3462,
                 178
         );
         // Closes the node opened by startReusableNode, after the top bar has been emitted as its
         // child.
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
