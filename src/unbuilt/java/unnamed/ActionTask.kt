/*
 * Runs one of several unrelated callbacks, chosen by kind, against two untyped operands that each
 * branch casts to the types it expects. Callers pack the operands into first and second and later
 * call run(); if an operand doesn't match its branch, the cast fails with ClassCastException.
 * Kinds 2, 4, 6 and the fallback return computed values: a signed int, a packed Position, a
 * transformed text or null. The other kinds run only for their side effects and end with
 * VoidResult.INSTANCE. Nothing is kept between calls except what the operands themselves hold,
 * such as the IntRef that kind 2 flips.
 */
package unnamed

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.g
import androidx.compose.foundation.text.input.internal.m
import androidx.compose.foundation.text.input.internal.n
import androidx.compose.foundation.text.input.internal.selection.c
import androidx.compose.foundation.text.selection.j
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * first and second are read only by run(); kinds 0 to 6 each pick a branch, and any other value,
 * negative bytes included, goes to the newline-replacing text branch.
 */
class ActionTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Byte
) : Action {

    /**
     * Used for link clicks. kind is fixed at 5, and the first parameter is accepted but not
     * stored.
     */
    constructor(
        unused: androidx.compose.foundation.text.h,
        first: Range,
        second: UrlOpener
    ) : this(first, second, 5)

    override fun run(): Any? {
        when (kind.toInt()) {
            0 -> {
                val item = first as Item
                val tracker = second as ItemTracker
                // Nothing happens when item equals tracker.current. Otherwise every entry of
                // tracker.items matched by ItemPredicate(item, 10) is removed, and then the
                // listener, if one is set, is told once.
                if (!Checks.areEqual(item, tracker.current)) {
                    CollectionUtils.removeWhereMatching(tracker.items, ItemPredicate(item, 10))
                    tracker.listener?.onChanged()
                }
            }
            1 -> {
                val context = first as Context
                // The request code is the hash of the classified text, so the same text maps to
                // the same PendingIntent slot and the update flag refreshes that slot's intent
                // instead of keeping a stale one.
                val classification = second as TextClassification
                // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    classification.text.hashCode(),
                    classification.intent,
                    201326592
                )
                // From API 34 the send goes through Api34Impl; older versions call send()
                // directly.
                if (Build.VERSION.SDK_INT >= 34) {
                    Api34Impl.send(pendingIntent)
                } else {
                    pendingIntent.send()
                }
            }
            2 -> {
                val node = first as g
                val intRef = second as Ref.IntRef
                node.y.f()
                // n is 1 only when node.s holds and the toggle read from LocalNoteColors.state is
                // on; in every other case it is 2. node.y.f() runs first on every call.
                val n = if (node.s) {
                    val isPasswordVisible = NodeLocals.currentValueOf(node, LocalNoteColors.state) as ToggleState as ToggleStateImpl
                    if (isPasswordVisible.isOn()) 1 else 2
                } else {
                    2
                }
                // the sign flips on every call, the previous sign is used for the result
                val element = intRef.element
                // Example: with element 1 and n 2, the call returns 2 and leaves -1, so the next
                // call with the same n returns -2 and restores 1.
                intRef.element = element * -1
                return n * element
            }
            3 -> {
                val selectionState = first as c
                val textFieldNode = second as m
                // Focus is requested on focusNode.z only when selectionState.h is false and
                // textFieldNode.D has s set; otherwise the branch does nothing.
                if (!selectionState.h) {
                    val focusNode = textFieldNode.D
                    if (focusNode.s) {
                        FocusActions.request(focusNode.z)
                    }
                }
            }
            4 -> {
                val manager = first as j
                val sizeState = second as MutableState<*>
                val offset = (sizeState.value as PackedSize).packedSize
                val current = manager.h()
                // both coordinates NaN: unspecified position
                var result = 9205357640488583168L
                // Each missing piece leaves result unspecified: no position from h(), absent or
                // empty text from l(), no handle in r, no layout result or no text holder.
                if (current != null) {
                    val position = current.packedValue
                    if (manager.l()?.text?.ifEmpty { null } != null) {
                        val handleState = manager.r.value as Handle?
                        if (handleState != null) {
                            val offset2 = when (handleState) {
                                // Cursor and SelectionStart take the upper 32 bits of m().b as the
                                // text offset, and SelectionEnd takes the lower 32 bits; for
                                // 0x0000000500000009 that is 5 or 9.
                                Handle.Cursor, Handle.SelectionStart -> {
                                    val textRange = manager.m()
                                    val tb = textRange.b
                                    (tb shr 32)
                                }
                                Handle.SelectionEnd -> {
                                    val textRange = manager.m()
                                    val tb = textRange.b
                                    (tb and 0xFFFFFFFFL)
                                }
                            }
                            val offset3 = offset2.toInt()
                            val layoutHolder = manager.d
                            if (layoutHolder != null) {
                                val layoutResult = layoutHolder.layoutResult()
                                if (layoutResult != null) {
                                    val layoutCoordinates = manager.d
                                    if (layoutCoordinates != null) {
                                        val layoutState = layoutCoordinates.textHolder.current as AnnotatedText?
                                        if (layoutState != null) {
                                            // The handle offset is mapped through b_2.i and then
                                            // clamped to 0..length, so an offset past the end of
                                            // the text still selects a valid line.
                                            val mappedOffset = manager.b_2.i(offset3)
                                            val textLength = layoutState.text.length
                                            val n = TextMath.clamp(mappedOffset, 0, textLength)

                                            // x is the upper 32 bits of convert(position) read as
                                            // float bits, clamped between the line's left and
                                            // right edges; min and max keep the clamp valid when
                                            // the right edge is smaller than the left.
                                            val left = Float.fromBits((layoutResult.convert(position) shr 32).toInt())
                                            val multiParagraph = layoutResult.paragraphs
                                            val lines = multiParagraph.lineMetrics

                                            val paragraph = lines.lineForOffset(n)
                                            val start = multiParagraph.lineLeft(paragraph)
                                            val end = multiParagraph.lineRight(paragraph)
                                            val min = minOf(start, end)
                                            val max = maxOf(start, end)
                                            val clamped = TextMath.clampFloat(left, min, max)

                                            // A position is produced when the size is zero or when
                                            // raw x lies within half of the size's upper int from
                                            // the clamped x. With 100 there, x 240 clamped to 200
                                            // passes (40 ≤ 50), while x 260 fails (60 > 50) and
                                            // the result stays unspecified.
                                            if (PackedSize.isSame(offset, 0L) || !(abs(left - clamped) > (offset shr 32).toInt() / 2)) {
                                                val startY = lines.lineTop(paragraph)
                                                val endY = lines.lineBottom(paragraph)
                                                // y is the vertical middle of the line, so top 10
                                                // and bottom 30 give 20. x goes into the upper 32
                                                // bits and y into the lower 32 bits, both as raw
                                                // float bits.
                                                val midY = (endY - startY) / 2.0f + startY
                                                result = (clamped.toRawBits().toLong() shl 32) or
                                                        (midY.toRawBits().toLong() and 0xFFFFFFFFL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return Position(result)
            }
            5 -> {
                val range = first as Range
                val opener = second as UrlOpener
                val spanStyle = range.item as Link
                // Only UrlLink is handled; any other link type passes through with no effect.
                if (spanStyle is UrlLink) {
                    try {
                        val url = spanStyle.url
                        val contextOpener = opener as ContextUrlOpener
                        try {
                            contextOpener.context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                        } catch (e: ActivityNotFoundException) {
                            // Wrapping the missing-activity error in IllegalArgumentException
                            // sends it to the outer catch, so a link with no app to open it ends
                            // silently.
                            throw IllegalArgumentException("Can't open $url.", e)
                        }
                    } catch (e: IllegalArgumentException) {
                        // links that can't be opened are ignored
                    }
                }
            }
            6 -> {
                val textFieldState = first as n
                // The result is whatever TextMath.applyTransformation returns for a.c(), the
                // optional transform and the range from e().
                val transform = second as TextTransform?
                return TextMath.applyTransformation(textFieldState.a.c(), transform, textFieldState.e())
            }
            else -> {
                val textFieldState = first as n
                val transformation = second as SingleLineTransform
                val mutableState = textFieldState.e
                // When e holds a TransformedText, its text is the input, so the newline pass runs
                // on text that was already transformed; otherwise a.c() is used.
                val transformed = mutableState?.value as TransformedText?
                val content = if (transformed != null) transformed.text else textFieldState.a.c()
                val range = textFieldState.e()
                // replacements records each substituted span, so that selection and composition
                // offsets can be carried over into the new text.
                val replacements = OffsetMapping(2)
                val builder = StringBuilder()
                var changed = false
                var charCount: Int
                val length = content.chars.length
                var offset = 0
                // line feeds become spaces, carriage returns become zero width no-break spaces
                while (offset < length) {
                    // Reading by code point keeps surrogate pairs together. Only 10 and 13 are
                    // replaced, and both replacements are one char long, so the text length never
                    // changes.
                    val codePoint = Character.codePointAt(content, offset)
                    var replacement = codePoint
                    if (codePoint == 10) {
                        replacement = 32
                    } else if (codePoint == 13) {
                        replacement = 65279
                    }
                    charCount = Character.charCount(codePoint)
                    if (replacement != codePoint) {
                        val replacementCount = Character.charCount(replacement)
                        val replaceStart = builder.length
                        // The recorded span starts at the builder's current length, which equals
                        // the input offset because no earlier replacement changed the length; for
                        // "a\nb" the span is 1..2 with count 1.
                        val replaceEnd = builder.length + charCount
                        replacements.replace(replaceStart, replaceEnd, replacementCount)
                        changed = true
                    }
                    builder.appendCodePoint(replacement)
                    offset += charCount
                }
                val sequence: CharSequence = builder.toString()

                // If nothing was replaced, newText is the same content object, the identity check
                // fails and the branch returns null, meaning no transformed text.
                val newText = if (changed) sequence else content
                var newComputed: TransformedText? = null
                if (newText !== content) {
                    // The selection, and the composition when present, are mapped through
                    // replacements using the range from e(); the composition stays null when
                    // content has none.
                    val composition = TextMath.mapSelection(content.selection, replacements, range)
                    val annotations = content.composition
                    var spanComputer: RangeValue? = null
                    if (annotations != null) {
                        val list = annotations.packedRange
                        val sanitized = TextMath.mapSelection(list, replacements, range)
                        spanComputer = RangeValue(sanitized)
                    }
                    val annotatedText = TextContent(newText, composition, spanComputer, null, null, null, null, 120)
                    newComputed = TransformedText(annotatedText, replacements)
                }
                return newComputed
            }
        }
        return VoidResult.INSTANCE
    }
}
