/*
 * Renders three label contents of the image shrink panel, chosen by the kind given at
 * construction: 15 shows an error message saying no space is saved, and 17 and 18 each show an
 * icon followed by one line of text inside a button row. Each branch casts its three arguments to
 * a scope, a composer and change flags. It then either emits its content or skips to the end of
 * its group. Any other kind draws nothing and returns Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.zalsarel.mobile.MainActivityKt;
import org.zalsarel.mobile.R;

/**
 * The image viewer's shrink panel's labels, moved out of ComposeDialogActions with their lines: kind 15 the
 * no-savings message, 17 the add-as-new-image button's label, 18 the replace button's label.
 */
public final class ShrinkPanelLabels implements Function3<Object, Object, Object, Object> {
   public final byte kind;

   public ShrinkPanelLabels(int kind) {
      // The int is cut to its low byte, so 273 would become 17; 15, 17 and 18 pass through
      // unchanged.
      this.kind = (byte) kind;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      Object unit = Unit.INSTANCE;
      switch (kind) {
         case 15: {
            ColumnScope scope = (ColumnScope)scopeArg;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // getClass() throws NullPointerException on a null scope, so a missing scope fails
            // here.
            scope.getClass();
            // The body is skipped only when changed & 17 equals 16 and the composer is skipping.
            // For example, flags 16 while skipping keep the message as drawn, while flags 0 or 17
            // draw it again.
            if ((changed & 17) != 16 || !composer.getSkipping()) {
               // The tag literal is passed through unchanged. Any lookup by
               // "image-shrink-no-savings" depends on this exact spelling.
               MainActivityKt.errorMessage(
                  StringResources.stringResource(R.string.image_shrink_no_savings, composer),
                  false,
                  "image-shrink-no-savings",
                  composer,
                  432
               );
            } else {
               // Skipping to the group end keeps the slots already written, so the earlier content
               // stays on screen.
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 17: {
            RowScope scope = (RowScope)scopeArg;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            if ((changed & 17) != 16 || !composer.getSkipping()) {
               // The icon takes the button defaults' icon size and the text is padded at its start
               // by their icon spacing, so the label matches the standard icon-and-text button
               // layout.
               ImageVector icon = ShrinkLabelParts.addIcon();
               float iconSize = ShrinkLabelParts.iconSize;
               Modifier baseModifier = Modifier.Companion;
               // Compared with kind 12, kinds 17 and 18 pass 1 where kind 12 passes 0, and use
               // 24576 and 245756 as the last two values. Keep 17 and 18 identical apart from
               // their icon and label.
               IconButtonComposable.icon(icon, null, ShrinkLabelParts.size(baseModifier, iconSize), 0L, composer, 48, 8);
               // ShrinkLabelParts.text uses only maxLines here, so the label stays on one line and
               // a long translation ends in an ellipsis.
               ShrinkLabelParts.text(
                  StringResources.stringResource(R.string.image_shrink_add, composer),
                  ShrinkLabelParts.padding(
                     baseModifier,
                     ShrinkLabelParts.iconSpacing,
                     0.0F,
                     0.0F,
                     0.0F,
                     14
                  ),
                  0L,
                  0L,
                  null,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  1,
                  0,
                  null,
                  composer,
                  0,
                  24576,
                  245756
               );
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 18: {
            RowScope scope = (RowScope)scopeArg;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            if ((changed & 17) != 16 || !composer.getSkipping()) {
               // The layout is the same as kind 17, with the swap icon and the replace label
               // instead, so both buttons line up.
               ImageVector icon = ShrinkLabelParts.replaceIcon();
               float iconSize = ShrinkLabelParts.iconSize;
               Modifier baseModifier = Modifier.Companion;
               IconButtonComposable.icon(icon, null, ShrinkLabelParts.size(baseModifier, iconSize), 0L, composer, 48, 8);
               ShrinkLabelParts.text(
                  StringResources.stringResource(R.string.image_shrink_replace, composer),
                  ShrinkLabelParts.padding(
                     baseModifier,
                     ShrinkLabelParts.iconSpacing,
                     0.0F,
                     0.0F,
                     0.0F,
                     14
                  ),
                  0L,
                  0L,
                  null,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  1,
                  0,
                  null,
                  composer,
                  0,
                  24576,
                  245756
               );
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         // Kinds other than 15, 17 and 18 return Unit without touching the composer.
         default:
            return unit;
      }
   }
}
