/*
 * Runs one of six deferred actions, chosen by the `kind` byte, whenever `invoke` is called. The
 * five untyped fields are cast to different types in each branch, so a constructor must put each
 * argument in the slot its branch reads. Depending on `kind`, `invoke` either sets something up
 * and returns a disposer for it, fills in an input request, folds in a drag sample and returns a
 * Boolean, or draws content plus a text cursor. The last four branches read the argument `p1`.
 */
package unnamed

import android.graphics.Paint
import android.media.MediaPlayer
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Ref

class DeferredAction(
    @JvmField val state: Any?,
    @JvmField val holder: Any?,
    @JvmField val target: Any?,
    @JvmField val owner: Any?,
    @JvmField val scope: Any?,
    @JvmField val kind: Byte,
): UnaryFunction {

    /**
     * Feeds kind 2. The test tag goes into `target` and the properties into `owner`, which is the
     * swap that branch expects when it casts them back.
     */
    constructor(
        popupLayout: PopupWindowLayout,
        onDismissRequest: Supplier,
        properties: PopupSettings,
        testTag: String, layoutDirection: LayoutDirection,
    ) : this(popupLayout, onDismissRequest, testTag, properties, layoutDirection, 2)

    /**
     * Feeds kind 3. `positionState` goes into `owner` and `onCompleted` into `scope`, which are
     * the slots that branch reads them from.
     */
    constructor(
        player: MediaPlayer?,
        lifecycleHost: LifecycleHost,
        durationState: StateValue,
        onCompleted: StateRef,
        positionState: StateValue,
    ) : this(player, lifecycleHost, durationState, positionState, onCompleted, 3)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {

            // Registers a result callback under `key` and hands back a disposer that holds the
            // launcher holder.
            0.toByte() -> {
                val launcherHolder = state as LauncherHolder
                val registry = holder as ResultRegistry
                val key = target as String
                val contract = owner as ResultContract
                val currentOnResult = scope as StateRef

                // The key is registered and its callback stored before the stored results are
                // checked, so a result that arrived earlier reaches this callback at once.
                val callback = ResultCallback(currentOnResult, 0.toByte())
                val pending = registry.pendingResults
                registry.registerKey(key)
                registry.keyToCallback.put(key, CallbackEntry(contract, callback))

                // Each stored result is removed as it is handed over, so a later registration
                // under the same key does not get it again. Already-parsed results are handled
                // first, then raw pending ones run through `contract.parseResult`.
                val parsed = registry.parsedPendingResults
                if (parsed.containsKey(key)) {
                    val result = parsed.get(key)
                    parsed.remove(key)
                    callback.onResult(result)
                }

                val pendingResult = SharedHelpers.getParcelableCompat(key, pending) as ActivityResultData?
                if (pendingResult != null) {
                    pending.remove(key)
                    val resultCode = pendingResult.resultCode
                    callback.onResult(contract.parseResult(pendingResult.data, resultCode))
                }
                // The launcher is set only after any stored result has been delivered.
                launcherHolder.launcher = RegisteredLauncher(registry, key, contract, 1.toByte())

                DisposeAction(
                    launcherHolder,
                    0.toByte()
                )
            }

            // Copies the text value, IME settings and callbacks into the request. The fields that
            // depend on the node come from `adapter.a`.
            1.toByte() -> {
                val textValue = state as TextValue
                val adapter = holder as androidx.compose.foundation.text.input.internal.a
                val imeOptions = target as ImeConfig
                val editSink = owner as EditCommandSink
                val onImeAction = scope as UnaryFunction
                val request = p1 as InputMethodRequest

                val node = adapter.a
                request.state = textValue
                request.imeOptions = imeOptions
                request.onEditCommand = editSink
                request.onImeAction = onImeAction
                request.textFieldState = node?.textFieldState
                request.selectionManager = node?.selectionManager
                // When the node is null, the text field state, the selection manager and the view
                // configuration are all left null.
                request.viewConfiguration = if (node != null) {
                    ComposeHelpers.currentValueOf(node, CompositionKeys.localViewConfig) as ViewConfig
                } else {
                    null
                }
                NoResult.INSTANCE
            }

            2.toByte() -> {
                val popupLayout = state as PopupWindowLayout
                val onDismissRequest = holder as Supplier
                val properties = owner as PopupSettings
                val testTag = target as String
                val layoutDirection = scope as LayoutDirection

                // The popup view is added to the window manager with its own layout params before
                // its parameters are updated. The returned disposer holds that same layout.
                popupLayout.windowManager.addView(popupLayout, popupLayout.layoutParams)
                popupLayout.updateParameters(
                    onDismissRequest,
                    properties,
                    testTag,
                    layoutDirection,
                )

                DisposeAction(popupLayout, 2.toByte())
            }

            // Reads the player's duration into `durationState`, hooks up completion, and registers
            // a lifecycle observer. The observer is registered even when the player is null.
            3.toByte() -> {
                val player = state as MediaPlayer?
                val lifecycleHost = holder as LifecycleHost
                val durationState = target as StateValue
                val onCompleted = scope as StateRef
                val positionState = owner as StateValue
                if (player != null) {
                    val duration = player.duration
                    // A negative duration, which MediaPlayer reports when none is known, is stored
                    // as 0.
                    val clamped = if (duration < 0) 0 else duration
                    (durationState as MutableIntValue).setIntValue(clamped)
                    player.setOnCompletionListener(CompletionListener(onCompleted, durationState, positionState))
                }

                val observer = PlaybackObserver(player, onCompleted, 0.toByte())
                lifecycleHost.lifecycle().addObserver(observer)

                ObserverDisposer(lifecycleHost, observer, player, 2.toByte())
            }

            // Returns true only when `o.g` produced a sample. Only in that case are the shared
            // refs updated.
            4.toByte() -> {
                val dragLogic = state as androidx.compose.foundation.gestures.o
                @Suppress("UNCHECKED_CAST")
                val accumulated = holder as Ref.ObjectRef<Any?>
                val latestDelta = target as Ref.FloatRef
                val scrollLogic = owner as androidx.compose.foundation.gestures.v
                val moved = scope as Ref.BooleanRef
                val delta = p1 as Float

                val sample = androidx.compose.foundation.gestures.o.g(dragLogic.g)
                if (sample != null) {
                    // Feed both axes of the packed offset into the velocity trackers
                    val trackers = dragLogic.e
                    val time = sample.uptime
                    val offset = sample.offset
                    (trackers.first as AxisVelocityTracker).addPosition(Float.fromBits((offset shr 32).toInt()), time)
                    (trackers.second as AxisVelocityTracker).addPosition(Float.fromBits((offset and 0xffffffffL).toInt()), time)
                    // The sample is added onto the running total in `accumulated`, and
                    // `latestDelta` is recomputed from the combined offset.
                    val combined = (accumulated.element as TimedOffset).plus(sample)
                    accumulated.element = combined
                    latestDelta.element = scrollLogic.j(scrollLogic.f(combined.offset))
                    // `moved` is true unless `LoaderCallback.isNegligible` reports that the gap
                    // between the new delta and `p1` is negligible.
                    moved.element = !LoaderCallback.isNegligible(latestDelta.element - delta)
                }
                sample != null
            }

            else -> {
                // Draws the content first, so the cursor line ends up on top of it.
                val cursorState = state as androidx.compose.foundation.text.input.internal.b
                val mapping = holder as OffsetMapping
                val textValue = target as TextValue
                val layoutState = owner as TextLayoutState
                val brush = scope as CursorBrush
                val drawer = p1 as ContentDrawer

                drawer.drawContent()
                val drawScope = drawer.drawScope
                val cursorAlpha = cursorState.c.g()
                // An alpha of zero skips the cursor entirely, but the content is still drawn.
                if (cursorAlpha != 0.0f) {
                    val selection = textValue.selection
                    val rangeMarker = TextRangeInfo.marker
                    // The cursor sits at the high 32 bits of the packed selection, mapped into
                    // transformed text. With no layout, a zero rectangle is used.
                    val cursorOffset = mapping.originalToTransformed((selection shr 32).toInt())
                    val layout = layoutState.layoutResult()
                    val cursorRect = if (layout != null) {
                        layout.paragraphs.cursorRect(cursorOffset)
                    } else {
                        Bounds(0.0f, 0.0f, 0.0f, 0.0f)
                    }

                    // The width is 2 dp rounded down to whole pixels, with a minimum of 1. At a
                    // density of 2.625, 5.25 px becomes 5.
                    var thickness = Math.floor(drawer.toPx(2.0f).toDouble()).toFloat()
                    if (thickness < 1.0f) {
                        thickness = 1.0f
                    }

                    // Keep the whole stroke inside the drawing area
                    var halfWidth = thickness / 2.0f
                    // `x` is clamped to at most the draw width minus half the stroke. The next
                    // check raises it to at least half the stroke, leaving the result in
                    // `halfWidth`.
                    var x = cursorRect.left + halfWidth
                    val maxX = Float.fromBits((drawScope.size() shr 32).toInt()) - halfWidth
                    if (x > maxX) {
                        x = maxX
                    }
                    if (!(x < halfWidth)) {
                        halfWidth = x
                    }

                    // Odd widths are centred on a half pixel to stay crisp
                    val centerX = if (thickness.toInt() % 2 == 1) {
                        // With a stroke of 5 and `x` = 102.8, the centre becomes 102 + 0.5 =
                        // 102.5. An even stroke is rounded to the nearest whole pixel instead.
                        Math.floor(halfWidth.toDouble()).toFloat() + 0.5f
                    } else {
                        Math.rint(halfWidth.toDouble()).toFloat()
                    }

                    val top = cursorRect.top
                    // Both ends pack the same x in the high 32 bits, with the rect's top or bottom
                    // in the low bits, which gives a vertical line.
                    val start = (centerX.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                    val bottom = cursorRect.bottom
                    val end = (centerX.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)

                    val canvas = drawScope.drawParams.canvas
                    // The stroke paint is created once and cached on the draw scope. Its style is
                    // set only when it is first made.
                    var paint = drawScope.strokePaint
                    if (paint == null) {
                        paint = PaintFactory.createPaint()
                        paint.setStyle(1)
                        drawScope.strokePaint = paint
                    }
                    val nativePaint = paint.nativePaint as Paint
                    brush.applyTo(cursorAlpha, drawScope.size(), paint)
                    if (!Equality.areEqual(paint.colorFilter, null)) {
                        paint.setColorFilter(null)
                    }
                    // Each paint property is written only when it differs from the current value.
                    // The brush is applied on every draw so the current alpha is used.
                    if (paint.blendMode != 3) {
                        paint.setBlendMode(3)
                    }
                    if (nativePaint.strokeWidth != thickness) {
                        paint.setStrokeWidth(thickness)
                    }
                    if (nativePaint.strokeMiter != 4.0f) {
                        nativePaint.strokeMiter = 4.0f
                    }
                    if (paint.strokeCap() != 0) {
                        paint.setStrokeCap(0)
                    }
                    if (paint.strokeJoin() != 0) {
                        paint.setStrokeJoin(0)
                    }
                    if (!nativePaint.isFilterBitmap) {
                        paint.setFilterQuality(1)
                    }
                    canvas.drawLine(start, end, paint)
                }
                NoResult.INSTANCE
            }
        }
    }
}
