package unnamed

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.PopupWindow
import androidx.core.graphics.ColorUtils

/** A task item of a render: its index among the note's task items, its text range, and the width of its checkbox margin. */
class LineBlock(@JvmField val index: Int, @JvmField val start: Int, @JvmField val end: Int, @JvmField val indent: Int)

/** A task drag in progress: the dragged item, the indexes it may move to, the touch positions and the current target. */
class LineDrag(
    @JvmField val block: LineBlock,
    @JvmField val targets: List<Int>,
    @JvmField val startY: Float,
    @JvmField var y: Float,
    @JvmField var rawY: Float,
    @JvmField var target: Int,
) {
    /** How far the viewer scrolled since the drag started. */
    @JvmField
    var scrollOffset: Float = 0f
}

/** Padding of the viewer. */
class EdgeInsets(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)

/** The viewer's visible part (in window coordinates, kept by the screen) and the scroll of its container (returns the distance scrolled). */
class AnchorHelper(@JvmField val visibleBounds: Rect, @JvmField val scrollBy: (Float) -> Float)

/** The colours of the task block menu. */
class TaskMenuColors(@JvmField val background: Int, @JvmField val foreground: Int, @JvmField val danger: Int)

/** Draws the drag handles of the movable task items at the viewer's trailing edge, and the dragged item and its drop position while dragging. */
class DragOverlay(private val handler: SelectionDragHandler) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun draw(canvas: Canvas) {
        val view = handler.view
        val layout = view.layout ?: return
        val color = view.currentTextColor
        val density = handler.density
        paint.style = Paint.Style.FILL
        for (index in handler.handleRanges.keys) {
            val block = handler.positionsByOffset[index] as? LineBlock ?: continue
            val x = if (handler.isRtl) handler.touchSlop / 2f else view.width - handler.touchSlop / 2f
            val y = (layout.getLineTop(layout.getLineForOffset(block.start)) + layout.getLineBottom(layout.getLineForOffset(block.start))) / 2f +
                view.totalPaddingTop
            paint.color = ColorUtils.setAlphaComponent(color, 120)
            for (row in -1..1) {
                canvas.drawRect(x - 8 * density, y + row * 4 * density - density, x + 8 * density, y + row * 4 * density + density, paint)
            }
        }
        handler.hitRange?.let { selected ->
            val rect = handler.getHandleRect(selected, layout)
            paint.color = ColorUtils.setAlphaComponent(color, 30)
            canvas.drawRect(rect, paint)
        }
        val drag = handler.dragState ?: return
        val rect = handler.getHandleRect(drag.block, layout)
        val dy = (drag.y + drag.scrollOffset - drag.startY) * handler.dragProgress
        paint.color = ColorUtils.setAlphaComponent(color, (40 * handler.dragProgress).toInt())
        canvas.drawRect(rect.left, rect.top + dy, rect.right, rect.bottom + dy, paint)
        val target = handler.positionsByOffset[drag.target] as? LineBlock ?: return
        val targetRect = handler.getHandleRect(target, layout)
        val lineY = if (drag.target > drag.block.index) targetRect.bottom else targetRect.top
        paint.color = ColorUtils.setAlphaComponent(color, 160)
        canvas.drawRect(targetRect.left, lineY - density, targetRect.right, lineY + density, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

/** Runs every animation frame of a drag: scrolls the viewer when the finger is near the top or bottom of its visible part. */
class DragAutoScroll(private val handler: SelectionDragHandler) : Runnable {
    override fun run() {
        val drag = handler.dragState ?: return
        val anchor = handler.anchorHelper
        if (anchor != null && !anchor.visibleBounds.isEmpty) {
            val edge = 48 * handler.density
            val bounds = anchor.visibleBounds
            val delta = when {
                drag.rawY < bounds.top + edge -> -(bounds.top + edge - drag.rawY) / 4
                drag.rawY > bounds.bottom - edge -> (drag.rawY - (bounds.bottom - edge)) / 4
                else -> 0f
            }
            if (delta != 0f) {
                drag.scrollOffset += anchor.scrollBy(delta)
                handler.updateDragTarget()
            }
        }
        handler.view.postOnAnimation(this)
    }
}

/** Keeps the overlay the size of the viewer. */
class OverlayLayoutListener(private val handler: SelectionDragHandler) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        handler.overlay.setBounds(0, 0, right - left, bottom - top)
    }
}

/** Ends a drag and closes the menu when the viewer leaves the window. */
class DragDetachListener(private val handler: SelectionDragHandler) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) = Unit

    override fun onViewDetachedFromWindow(v: View) {
        handler.endDrag()
        handler.popup?.dismiss()
    }
}

/** A button of the task block menu: closes the menu, then runs its action. */
class PopupButtonClickListener(private val window: PopupWindow, private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        window.dismiss()
        action()
    }
}

/** Clears the menu's item highlight when the task block menu closes. */
class PopupDismissListener(private val handler: SelectionDragHandler) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        handler.popup = null
        handler.hitRange = null
        handler.overlay.invalidateSelf()
    }
}

/** The task block menu's "cancel": the menu closes (PopupButtonClickListener), nothing else. */
class CancelAction : () -> Unit {
    override fun invoke() = Unit
}
