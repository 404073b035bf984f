/*
 * Packs four single-argument callbacks into one class: the tag byte picks the behavior, two object
 * slots hold its inputs and one float holds a number. Tag 0 draws content and then a rotated
 * outline. Tag 1 steps a scroll animation and tracks the distance already consumed. Tag 2 places a
 * measured child horizontally, and any other tag advances a frame-driven motion and reports the
 * change. Each branch casts the slots to the types it expects, so the tag must match the data the
 * constructor stored.
 */
package unnamed

import kotlin.jvm.internal.Ref.FloatRef

class ActionFunction : UnaryCallback {
  /**
   * Fixed at construction; the two typed constructors set 2 and 3 themselves, while the general
   * one takes any tag from its caller.
   */
  @JvmField
  @Suppress("PropertyName")
  val `$tag`: Byte

  @JvmField
  val `$data3`: Float

  @JvmField
  val `$data`: Any?

  @JvmField
  val `$data2`: Any?

  constructor(placeable: MeasuredPlaceable, owner: androidx.compose.material3.e0, fallbackOffset: Float) {
    `$tag` = 2
    `$data` = placeable
    `$data2` = owner
    `$data3` = fallbackOffset
  }

  /**
   * The caller must pair the tag with slot contents of the types that tag's branch casts to.
   */
  constructor(value: Float, data: Any?, data2: Any?, tag: Byte) {
    `$tag` = tag
    `$data3` = value
    `$data` = data
    `$data2` = data2
  }

  constructor(motion: androidx.compose.foundation.gestures.x, durationScale: Float, onDelta: UnaryCallback) {
    `$tag` = 3
    `$data` = motion
    `$data3` = durationScale
    `$data2` = onDelta
  }

  override fun invoke(arg: Any?): Any? {
    // Read once before dispatch. Depending on the branch it is an x offset, a clamp limit, a
    // fallback x position or a duration scale.
    val limit = `$data3`
    when (`$tag`.toInt()) {
      0 -> {
        val outline = `$data` as OutlineShape
        val brush = `$data2` as BrushFill
        val scope = arg as LayoutDrawScope
        // Content is drawn first so the outline lands on top of it.
        scope.drawContent()
        val drawContext = scope.canvasScope.drawContext
        val previousSize = drawContext.size()
        // Saving before transforming and restoring in finally keeps the translation and rotation
        // out of later drawing, even if drawing the outline throws.
        drawContext.canvas().save()
        try {
          val transform = drawContext.transform as MultiRoleHolder
          transform.translate(limit, 0.0f)
          // The pivot 0L unpacks to the point (0, 0), so the rotation turns about the already
          // translated origin.
          transform.rotate(45.0f, 0L)
          DrawHelpers.drawOutline(scope, outline, brush, 46)
        } finally {
          CanvasStates.restore(drawContext, previousSize)
        }
        return Unit
      }
      1 -> {
        val consumed = `$data` as FloatRef
        val scrollScope: DeltaScrollScope = `$data2` as DefaultScrollScope
        val animationScope = arg as AnimationScopeHandle
        // With limit 0 neither branch below runs, so the target stays 0 and the delta becomes the
        // negative of what was already consumed.
        var target = 0.0f
        // Clamps the animated value to the limit on the side of its sign.
        if (limit > 0.0f) {
          target = (animationScope.valueState.value as Number).toFloat()
          if (target > limit) {
            target = limit
          }
        } else if (limit < 0.0f) {
          target = (animationScope.valueState.value as Number).toFloat()
          if (target < limit) {
            target = limit
          }
        }
        // Only the part not yet applied is scrolled. With limit 100, an animated value of 130 and
        // 60 already consumed, the target is 100 and the delta is 40.
        val delta = target - consumed.element
        // The animation stops when the scroll consumes a different amount than asked, or when
        // clamping changed the target, as in the example where 100 differs from 130.
        if (delta != scrollScope.scrollBy(delta) || target != (animationScope.valueState.value as Number).toFloat()) {
          animationScope.cancelAnimation()
        }
        // Consumed advances by the requested delta even when the scroll took less.
        consumed.element += delta
        return Unit
      }
      2 -> {
        val placeable = `$data` as MeasuredPlaceable
        val owner = `$data2` as androidx.compose.material3.e0
        val scope = arg as PlacementContext
        val animatable = owner.x
        // The x position comes from the owner's animatable when there is one, truncated toward
        // zero, and otherwise from the fallback offset; y is always 0.
        PlacementContext.place(
          scope,
          placeable,
          if (animatable != null) (animatable.d() as Number).toFloat().toInt() else limit.toInt(),
          0
        )
        return Unit
      }
      else -> {
        val motion = `$data` as androidx.compose.foundation.gestures.x
        val onDelta = `$data2` as UnaryCallback
        val frameTimeNanos = arg as Long
        var startTime = motion.b_2
        // Long.MIN_VALUE marks that no frame has been seen yet, so the first frame uses its own
        // time as the start and its elapsed time is zero.
        if (startTime == Long.MIN_VALUE) {
          motion.b_2 = frameTimeNanos
          startTime = frameTimeNanos
        }
        val current = motion.e
        val currentVector = FloatVector(current)
        val target = androidx.compose.foundation.gestures.x.f
        // A duration scale of 0 jumps straight to the spec's full duration. Otherwise the
        // nanoseconds since the last recorded frame are divided by the scale, so 16,000,000 ns at
        // scale 2 gives 8,000,000 ns.
        val playTime = if (limit == 0.0f)
          motion.a.durationNanos(FloatVector(current), target, motion.c)
        else
          Maths.roundToLong((frameTimeNanos - startTime) / limit)
        // Each frame restarts the spec from the current value and stored velocity toward the
        // shared target, so only this frame's play time is used.
        val value = (motion.a.valueFromNanos(playTime, currentVector, target, motion.c) as FloatVector).value
        motion.c = motion.a.velocityFromNanos(playTime, currentVector, target, motion.c) as FloatVector
        // Storing this frame's time makes the next frame measure only its own interval.
        motion.b_2 = frameTimeNanos
        // The reported delta is the old value minus the new one, so motion toward a larger target
        // is passed on as a negative number.
        val delta = motion.e - value
        motion.e = value
        onDelta.invoke(delta)
        return Unit
      }
    }
  }
}
