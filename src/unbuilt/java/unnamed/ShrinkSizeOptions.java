package unnamed;

import java.util.ArrayList;

import kotlin.Pair;

/**
 * Segmented button content listing one button per (size, label) pair of the image shrink options.
 */
public final class ShrinkSizeOptions implements wq0 {
   /**
    * Each entry is cast to a Pair of Integer and String. A null size stands for the original and
    * gets the tag suffix "original".
    */
   public final ArrayList sizes;
   public final Integer selectedSize;
   public final boolean hasOriginal;
   public final int maxSize;
   public final rq0 onSelect;

   public ShrinkSizeOptions(ArrayList sizes, Integer selectedSize, boolean hasOriginal, int maxSize, rq0 onSelect) {
      this.sizes = sizes;
      this.selectedSize = selectedSize;
      this.hasOriginal = hasOriginal;
      this.maxSize = maxSize;
      this.onSelect = onSelect;
   }

   @Override
   public final Object c(Object scopeArg, Object composerArg, Object changedArg) {
      gp2 scope = (gp2)scopeArg;
      lr0 composer = (lr0)composerArg;
      int changed = (Integer)changedArg;
      scope.getClass();
      // If both bits of 6 are clear, the loop adds 4 when composer.f(scope) is true and 2
      // otherwise. The check below then uses mask 19 against 18.
      if ((changed & 6) == 0) {
         int scopeChanged;
         if (composer.f(scope)) {
            scopeChanged = 4;
         } else {
            scopeChanged = 2;
         }

         changed |= scopeChanged;
      }

      if (composer.Q(changed & 1, (changed & 19) != 18)) {
         ArrayList sizes = this.sizes;
         int count = sizes.size();
         int index = 0;
         int position = 0;

         while(position < count) {
            Object entry = sizes.get(position);
            ++position;
            int nextIndex = index + 1;
            // index starts at 0 and only increments, so it goes negative only after int overflow.
            // The throw null throws NullPointerException if dw.Q() returns normally.
            if (index < 0) {
               dw.Q();
               throw null;
            }

            Pair pair = (Pair)entry;
            Integer size = (Integer)pair.a();
            String label = (String)pair.b();
            boolean selected = v31.f(size, this.selectedSize);
            boolean enabled;
            // When hasOriginal is true, every option is disabled. Otherwise the original option
            // (null) and any size below maxSize are enabled. With maxSize 1024, for example, 800
            // is enabled and 1024 is not.
            if (!this.hasOriginal && (size == null || size < this.maxSize)) {
               enabled = true;
            } else {
               enabled = false;
            }

            pk2 segmentDefaults = pk2.a_2;
            yn2 shape = pk2.c(index, sizes.size(), composer);
            // A size of 800 gives the tag "image-shrink-size-800", and null gives
            // "image-shrink-size-original".
            String tag = "image-shrink-size-" + String.valueOf(size == null ? "original" : (Object)size);
            mn1 modifier = dl1.P(jn1.c, tag);
            rq0 onSelect = this.onSelect;
            // The non-short-circuit | makes both composer.f calls run on every pass. With ||, the
            // second call would be skipped whenever the first returns true.
            boolean invalid = composer.f(onSelect) | composer.f(size);
            // remembered click handler, recreated when the callback or the size changes
            Object onClick = composer.N();
            if (invalid || onClick == nz.a) {
               onClick = new MultiActionTask(onSelect, size, (byte)1);
               composer.i0(onClick);
            }

            androidx.compose.material3.b.j(
               scope,
               selected,
               (qq0)onClick,
               shape,
               modifier,
               enabled,
               null,
               null,
               null,
               null,
               cw.O(-1597631792, new TextContentLambda(label, (byte)13), composer),
               composer,
               changed & 14,
               48,
               992
            );
            index = nextIndex;
         }
      } else {
         composer.T();
      }

      return fa3.a;
   }
}
