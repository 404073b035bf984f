/*
 * Renders one segmented button for each entry of sizes inside a single-choice segmented row, as a
 * composable lambda that takes a scope, a composer and change flags. Each entry is a Pair of a
 * nullable Integer size and a String label. A button is selected when its size equals
 * selectedSize, and clicking it calls onSelect with that size. The five fields are set at
 * construction and read again on every recomposition.
 */
package unnamed;

import java.util.ArrayList;

import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.util.Objects;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Segmented button content listing one button per (size, label) pair of the image shrink options.
 */
public final class ShrinkSizeOptions implements Function3<Object, Object, Object, Object> {
   /**
    * Entries must be kotlin Pairs of an Integer (null allowed) and a String, or the casts in
    * invoke throw; an empty list emits no buttons.
    */
   public final ArrayList sizes;
   public final Integer selectedSize;
   public final boolean hasOriginal;
   public final int maxSize;
   public final Function1 onSelect;

   public ShrinkSizeOptions(ArrayList sizes, Integer selectedSize, boolean hasOriginal, int maxSize, Function1 onSelect) {
      this.sizes = sizes;
      this.selectedSize = selectedSize;
      this.hasOriginal = hasOriginal;
      this.maxSize = maxSize;
      this.onSelect = onSelect;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      SingleChoiceSegmentedButtonRowScope scope = (SingleChoiceSegmentedButtonRowScope)scopeArg;
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      scope.getClass();
      // When bits 2 and 4 are both clear, the scope's change state is added here: 4 if the
      // composer reports the scope changed, otherwise 2.
      if ((changed & 6) == 0) {
         int scopeChanged;
         if (composer.changed(scope)) {
            scopeChanged = 4;
         } else {
            scopeChanged = 2;
         }

         changed |= scopeChanged;
      }

      // Skips only when the masked flags equal 18 and the composer is skipping. For example, 16
      // with an unchanged scope becomes 18 and can skip, while 0 becomes 2 and always composes.
      if ((changed & 19) != 18 || !composer.getSkipping()) {
         ArrayList sizes = this.sizes;
         int count = sizes.size();
         int index = 0;
         int position = 0;

         while(position < count) {
            Object entry = sizes.get(position);
            ++position;
            int nextIndex = index + 1;
            // index runs beside position and turns negative only after wrapping past
            // Integer.MAX_VALUE, so this throws rather than pass a negative index to itemShape.
            if (index < 0) {
               CollectionsKt.throwIndexOverflow();
               throw null;
            }

            Pair pair = (Pair)entry;
            Integer size = (Integer)pair.getFirst();
            String label = (String)pair.getSecond();
            boolean selected = Objects.equals(size, this.selectedSize);
            boolean enabled;
            // With maxSize 1024, size 512 or null is enabled and 2048 is not; whenever hasOriginal
            // is true, every button is disabled.
            if (!this.hasOriginal && (size == null || size < this.maxSize)) {
               enabled = true;
            } else {
               enabled = false;
            }

            SegmentedButtonDefaults segmentDefaults = SegmentedButtonDefaults.INSTANCE;
            Shape shape = segmentDefaults.itemShape(index, sizes.size(), null, composer, 0, 4);
            // A null size gives the tag image-shrink-size-original, and 512 gives
            // image-shrink-size-512.
            String tag = "image-shrink-size-" + String.valueOf(size == null ? "original" : (Object)size);
            Modifier modifier = Modifiers.testTag(Modifier.Companion, tag);
            Function1 onSelect = this.onSelect;
            // The non-short-circuit | runs both changed checks on every pass.
            boolean invalid = composer.changed(onSelect) | composer.changed(size);
            // remembered click handler, recreated when the callback or the size changes
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == Composer.Companion.getEmpty()) {
               onClick = (Function0<Unit>) () -> { onSelect.invoke(size); return Unit.INSTANCE; };
               composer.updateRememberedValue(onClick);
            }

            SegmentedButtonKt.SegmentedButton(
               scope,
               selected,
               (Function0)onClick,
               shape,
               modifier,
               enabled,
               null,
               null,
               null,
               null,
               (Function2) ComposableLambdaKt.rememberComposableLambda(-1597631792, true, new TextContentLambda(label, (byte)13), composer, 54),
               composer,
               changed & 14,
               48,
               992
            );
            index = nextIndex;
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
