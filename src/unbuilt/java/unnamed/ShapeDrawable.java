/*
 * Drawable with two modes chosen by the constructor. Kind 0 draws and outlines the backgrounds of
 * an action bar container, and kind 1 paints a square icon in one colour with its own Paint. Alpha
 * and colour filter reach the paint only in kind 1, and kind 0 ignores them. getOpacity reports 0
 * (PixelFormat.UNKNOWN) for kind 0 and -3 (PixelFormat.TRANSLUCENT) otherwise.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ShapeDrawable extends Drawable {
      public final byte kind;
      public final Object target;

      public ShapeDrawable(int color) {
         super();
         this.kind = 1;
         // Flag 1 is Paint.ANTI_ALIAS_FLAG.
         Paint paint = new Paint(1);
         paint.setColor(color);
         this.target = paint;
      }

      private final void ignoreAlpha(int alpha) {
      }

      private final void ignoreColorFilter(ColorFilter filter) {
      }

      @Override
      public final void draw(Canvas canvas) {
         byte kind = this.kind;
         Object target = this.target;
         switch(kind) {
         case 0:
            ActionBarContainer container = (ActionBarContainer)target;
            // In split mode only the split background draws. Otherwise the main background draws
            // first and the stacked background on top of it, the latter only when the container is
            // stacked.
            if (container.mIsSplit) {
               Drawable split = container.mSplitBackground;
               if (split != null) {
                  split.draw(canvas);
               }
            } else {
               Drawable background = container.mBackground;
               if (background != null) {
                  background.draw(canvas);
               }

               Drawable stacked = container.mStackedBackground;
               if (stacked != null && container.mIsStacked) {
                  stacked.draw(canvas);
               }
            }

            return;
         default:
            // Drawn from the canvas origin in a square the size of the shorter side, with the
            // outline inset by half the stroke so the stroke stays inside. Example: 48x64 bounds
            // give side 48, stroke 6 and inset 3. The outline spans 3 to 45 with radius 6, and the
            // bar spans x 12 to 36 and y 21.12 to 26.88 with radius 3.
            float side = (float)Math.min(this.getBounds().width(), this.getBounds().height());
            float stroke = side / 8.0F;
            Paint paint = (Paint)target;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            float halfStroke = stroke / 2.0F;
            // Rounded outline, then a filled horizontal bar across the middle
            canvas.drawRoundRect(new RectF(halfStroke, halfStroke, side - halfStroke, side - halfStroke), stroke, stroke, paint);
            // The style is left as FILL, which is why each draw sets STROKE again first.
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(side * 0.25F, side * 0.44F, side * 0.75F, 0.56F * side, halfStroke, halfStroke, paint);
         }
      }

      @Override
      public final int getOpacity() {
         int opacity;
         switch(this.kind) {
         case 0:
            opacity = 0;
            break;
         default:
            opacity = -3;
         }

         return opacity;
      }

      @Override
      public final void getOutline(Outline outline) {
         byte kind = this.kind;
         Object target = this.target;
         switch(kind) {
         case 0:
            ActionBarContainer container = (ActionBarContainer)target;
            // The outline follows the split background in split mode and the main background
            // otherwise; the stacked background never contributes.
            if (container.mIsSplit) {
               if (container.mSplitBackground != null) {
                  container.mSplitBackground.getOutline(outline);
               }
            } else {
               Drawable background = container.mBackground;
               if (background != null) {
                  background.getOutline(outline);
               }
            }

            return;
         default:
            // Kind 1 uses the base Drawable outline built from its bounds.
            super.getOutline(outline);
         }

      }

      @Override
      public final void setAlpha(int alpha) {
         switch(this.kind) {
         case 0:
            break;
         default:
            Paint paint = (Paint)this.target;
            paint.setAlpha(alpha);
         }

      }

      @Override
      public final void setColorFilter(ColorFilter filter) {
         switch(this.kind) {
         case 0:
            break;
         default:
            ((Paint)this.target).setColorFilter(filter);
         }

      }

      /**
       * Kind 0: drawing and outlines follow the container's current background fields each time
       * rather than copies taken here.
       */
      public ShapeDrawable(ActionBarContainer container) {
         super();
         this.kind = 0;
         this.target = container;
      }
   }
