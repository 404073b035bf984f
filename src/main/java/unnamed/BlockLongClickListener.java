/*
 * Handles a long press on a MarkdownTextView by finding the line block nearest the last recorded
 * touch-down point and showing a small popup menu for that block. The SelectionDragHandler host
 * supplies the touch coordinates, density, blocks, visible lines and colors, and it also holds the
 * shared popup and highlight state. The listener writes the chosen block into hitRange and stores
 * the new popup back on the host. Hit testing needs the view's current text Layout, so no block is
 * chosen while the view has no layout. The menu is placed near the touch and kept inside the
 * visible window frame.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;

import org.zalsarel.mobile.R;

public final class BlockLongClickListener implements View.OnLongClickListener {
  public final SelectionDragHandler host;

  public BlockLongClickListener(SelectionDragHandler host) {
    this.host = host;
  }

  @Override
  public final boolean onLongClick(View v) {
    SelectionDragHandler dh = this.host;
    float touchX = dh.downX;
    float density = dh.density;
    float touchY = dh.downY;

    MarkdownTextView tv = dh.view;
    LineBlock block = null;
    Layout layout = tv.getLayout();
    if (layout != null) {
      // Minimum reach of each hit box in pixels: 24dp scaled by density, e.g. 48px at density 2.
      float hitSlop = 24.0f * density;
      ArrayList candidates = new ArrayList();
      for (Object element : (Iterable) dh.positionsByOffset.values()) {
        LineBlock it = (LineBlock) element;
        if (dh.visibleLines.contains(it.index)) {
          candidates.add(element);
        }
      }
      ArrayList hits = new ArrayList();
      Iterator candidateIterator = candidates.iterator();
      while (candidateIterator.hasNext()) {
        LineBlock offset = (LineBlock) candidateIterator.next();
        int lineNum = layout.getLineForOffset(offset.start);
        float lineTop = (float) tv.getTotalPaddingTop() + layout.getLineTop(lineNum);
        float lineBottom = (float) tv.getTotalPaddingTop() + layout.getLineBottom(lineNum);
        float centerY = (lineTop + lineBottom) / 2.0F;
        // The vertical reach is half the line height or the slop, whichever is larger; for a 40px
        // line at density 2 that is max(48, 20) = 48px either side of the line centre.
        float yHitTolerance = Math.max(hitSlop, (lineBottom - lineTop) / 2.0F);
        float glyphX = layout.getPrimaryHorizontal(offset.start) + (float) tv.getTotalPaddingLeft();
        boolean isRtl = dh.isRtl();
        int charPixelWidth = offset.indent;
        // The target centre lies half the block's indent away from the glyph at the block start,
        // to the left in LTR text and to the right in RTL; with indent 30 in LTR it sits 15px left
        // of the glyph.
        float centerX = isRtl ? glyphX + (float) charPixelWidth / 2.0F : glyphX - (float) charPixelWidth / 2.0F;
        float xHitTolerance = Math.max(charPixelWidth / 2.0f, hitSlop);
        Pair hit = null;
        if (!(Math.abs(touchY - centerY) > yHitTolerance)) {
          float distX = Math.abs(touchX - centerX);
          if (!(distX > xHitTolerance)) {
            float dist = Math.abs(touchY - centerY) + distX;
            hit = new Pair(offset, dist);
          }
        }
        if (hit != null) {
          hits.add(hit);
        }
      }
      Iterator hitIterator = hits.iterator();
      Object nearest = null;
      if (hitIterator.hasNext()) {
        nearest = hitIterator.next();
        if (hitIterator.hasNext()) {
          float minDist = ((Number) ((Pair) nearest).getSecond()).floatValue();
          do {
            Object item = hitIterator.next();
            float dist = ((Number) ((Pair) item).getSecond()).floatValue();
            // Strict comparison keeps the earlier hit on ties, so equal distances resolve to the
            // first block in iteration order.
            if (Float.compare(minDist, dist) > 0) {
              nearest = item;
              minDist = dist;
            }
          } while (hitIterator.hasNext());
        }
      }
      Pair nearestPair = (Pair) nearest;
      block = nearestPair != null ? (LineBlock) nearestPair.getFirst() : null;
    }

    // Returning false when no block is near lets the long press go to other handling; a detached
    // view still consumes it but shows nothing.
    if (block == null) {
      return false;
    } else if (!tv.isAttachedToWindow()) {
      return true;
    } else {
      PopupWindow prev = dh.popup;
      if (prev != null) {
        prev.dismiss();
      }

      dh.hitRange = block;
      dh.overlay.invalidateSelf();
      LinearLayout menu = new LinearLayout(tv.getContext());
      menu.setOrientation(LinearLayout.HORIZONTAL);
      menu.setPadding(dh.dpToPx(4), dh.dpToPx(4), dh.dpToPx(4), dh.dpToPx(4));
      GradientDrawable bg = new GradientDrawable();
      bg.setColor(dh.colors.background);
      bg.setCornerRadius(20.0f * density);
      bg.setStroke(dh.dpToPx(1), androidx.core.graphics.ColorUtils.setAlphaComponent(dh.colors.foreground, 55));
      menu.setBackground(bg);
      PopupWindow popup = new PopupWindow(menu, -2, -2, true);
      // The rounded background moves from the menu onto the popup window and is cleared from the
      // menu, so it is drawn only once and the elevation shadow follows its shape.
      popup.setBackgroundDrawable(menu.getBackground());
      menu.setBackground(null);
      popup.setElevation(8.0f * density);
      popup.setOutsideTouchable(true);
      popup.setOnDismissListener(new PopupDismissListener(dh));
      // Copy and delete both use ClipboardCopyAction and differ only in the mode byte, 0 or 1; the
      // delete button takes the danger color.
      SelectionDragHandler.addMenuButton(
          menu,
          dh,
          popup,
          R.string.task_copy_block,
          dh.colors.foreground,
          R.drawable.ic_task_copy,
          false,
          new ClipboardCopyAction(dh, block, (byte) 0));
      SelectionDragHandler.addMenuButton(
          menu,
          dh,
          popup,
          R.string.task_delete_block,
          dh.colors.danger,
          R.drawable.ic_task_delete,
          false,
          new ClipboardCopyAction(dh, block, (byte) 1));
      SelectionDragHandler.addMenuButton(
          menu, dh, popup, R.string.task_cancel, dh.colors.foreground, R.drawable.ic_task_cancel, true, new CancelAction());
      Rect screen = new Rect();
      tv.getWindowVisibleDisplayFrame(screen);
      menu.measure(0, 0);
      // If the natural row is wider than the visible frame less 32dp, the buttons are stacked
      // vertically at full width and the menu is measured again.
      if (menu.getMeasuredWidth() > screen.width() - dh.dpToPx(32)) {
        menu.setOrientation(LinearLayout.VERTICAL);
        int i = 0;
        for (int childCount = menu.getChildCount(); i < childCount; i++) {
          View child = menu.getChildAt(i);
          ViewGroup.LayoutParams lp = child.getLayoutParams();
          lp.width = -1;
        }

        menu.measure(0, 0);
      }

      int[] viewLoc = new int[2];
      tv.getLocationOnScreen(viewLoc);
      Layout currentLayout = tv.getLayout();
      RectF bounds = dh.getHandleRect(block, currentLayout);
      // Centres the menu on the block's handle rectangle in screen coordinates, then clamps it
      // into the frame; the max keeps the clamp range valid when the menu is wider than the frame.
      int popupX = Math.round(viewLoc[0] + bounds.centerX() - (float) (menu.getMeasuredWidth() / 2));
      popupX = androidx.core.math.MathUtils.clamp(popupX, screen.left, Math.max(screen.left, screen.right - menu.getMeasuredWidth()));
      // Places the menu 12dp above the touch point; if that would cross the top of the frame it
      // goes 12dp below instead, then it is clamped vertically the same way.
      int popupY = viewLoc[1] + (int) dh.downY - menu.getMeasuredHeight() - dh.dpToPx(12);
      if (popupY < screen.top) {
        popupY = viewLoc[1] + (int) dh.downY + dh.dpToPx(12);
      }

      popupY = androidx.core.math.MathUtils.clamp(popupY, screen.top, Math.max(screen.top, screen.bottom - menu.getMeasuredHeight()));
      dh.popup = popup;
      // Gravity 51 is TOP | LEFT, so popupX and popupY act as absolute screen offsets.
      popup.showAtLocation(tv, 51, popupX, popupY);
      return true;
    }
  }
}
