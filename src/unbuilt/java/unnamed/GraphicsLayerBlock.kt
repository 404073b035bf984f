/*
 * Packs one of three callbacks into a single Callback whose invoke picks a case by caseIndex and
 * casts the four untyped arguments to that case's types, so callers must pass them in matching
 * order. Case 0 draws a stroked path and then a slightly enlarged fill under a temporary
 * translation, undoing each transform in finally blocks. Case 1 writes scale, translation and
 * alpha from animated states to a FloatSink. Any other index forwards a frame time to an animation
 * run scope.
 */
package unnamed

import kotlin.jvm.internal.Ref

class GraphicsLayerBlock private constructor(
    // Selects which of the three captured bodies runs in invoke.
    val caseIndex: Byte,
    val firstArg: Any?,
    val scale: Float,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?
) : Callback {

    /**
     * Case 0 constructor: scale moves ahead of transition, so transition becomes secondArg,
     * animation becomes thirdArg and spec becomes fourthArg, matching the casts in case 0.
     */
    constructor(measure: LazyMeasure, transition: Transition, animation: FloatAnimation, scale: Float, spec: Spec) :
        this(0, measure, scale, transition, animation, spec)

    /**
     * Passes caseIndex through, so this constructor serves case 1 and the default case.
     */
    constructor(first: Any?, scale: Float, second: Any?, offsetState: ReadState, fourth: Any?, caseIndex: Byte) :
        this(caseIndex, first, scale, second, offsetState, fourth)

    override fun invoke(arg: Any): Any {
        return when (caseIndex.toInt()) {
            0 -> {
                val measure = firstArg as LazyMeasure
                val transition = secondArg as Transition
                val animation = thirdArg as FloatAnimation
                val strokeScale = scale
                val spec = fourthArg as Spec
                val scope = arg as DrawScope

                // The outer finally applies the opposite translation, so the transform returns to
                // its prior state even if drawing throws.
                val dx = -measure.offsetX
                val dy = -measure.offsetY
                (scope.drawContext().transform as CanvasTransform).applyTranslation(dx, dy)

                try {
                    DrawScope.drawShape(scope, transition.path, animation, 0.0f, StrokeStyle(strokeScale * 2.0f, 0.0f, 0, 0, 30), 52)

                    // The size is packed as two float bit patterns: width in the high half, height in the low half.
                    val scaleX = Float.fromBits((scope.size() shr 32).toInt()).let { width ->
                        (width + 1.0f) / width
                    }
                    // Scaling by (h + 1) / h enlarges the fill by one unit per dimension; for
                    // example, height 100 gives 1.01.
                    val scaleY = Float.fromBits((scope.size() and 0xFFFFFFFF).toInt()).let { height ->
                        (height + 1.0f) / height
                    }

                    val center = scope.center()
                    val context = scope.drawContext()
                    val previousSize = context.size()
                    // Size is captured before the save and written back after the restore, so the
                    // context leaves this block with its original size.
                    context.canvas().save()
                    try {
                        (context.transform as CanvasTransform).applyScale(scaleX, scaleY, center)
                        DrawScope.drawShape(scope, spec, animation, 0.0f, null, 28)
                    } finally {
                        context.canvas().restore()
                        context.setSize(previousSize)
                    }
                } finally {
                    (scope.drawContext().transform as CanvasTransform).applyTranslation(-dx, -dy)
                }
                Unit
            }
            1 -> {
                val progress = firstArg as androidx.compose.animation.core.a
                val sizeState = secondArg as FloatState
                val offsetState = thirdArg as ReadState
                val extraOffsetState = fourthArg as FloatState
                val sink = arg as FloatSink

                val pulse = UnitLine.lerp(0.92f, 1.0f, (progress.d() as Number).toFloat())
                // Shrink falls as scale rises: scale 1 gives 0.85, and scale 0 leaves 1.0.
                val shrink = 1.0f - scale * 0.15f
                val size = sizeState as DpValue
                sink.setScaleX(size.floatValue() * pulse * shrink)
                sink.setScaleY(size.floatValue() * pulse * shrink)
                // The offset is packed like size, with x in the high 32 bits and y in the low 32
                // bits.
                sink.setTranslationX(Float.fromBits(((offsetState.value as OffsetValue).packed shr 32).toInt()))
                val offsetY = Float.fromBits(((offsetState.value as OffsetValue).packed and 0xFFFFFFFF).toInt())
                sink.setTranslationY((extraOffsetState as DpValue).floatValue() + offsetY)
                sink.setAlpha((progress.d() as Number).toFloat())
                Unit
            }
            else -> {
                // Animation frame callback
                val objectRef = firstArg as Ref.ObjectRef<*>
                val animation = secondArg as AnimationDefinition
                val state = thirdArg as AnimationStateHolder
                val block = fourthArg as Callback
                val longValue = arg as Long
                val element = objectRef.element
                element as AnimationRunScope
                // The ref's element must already be an AnimationRunScope, or the cast above throws
                // before the frame is forwarded.
                androidx.compose.animation.core.e.g(element, longValue, scale, animation, state, block)
                Unit
            }
        }
    }
}
