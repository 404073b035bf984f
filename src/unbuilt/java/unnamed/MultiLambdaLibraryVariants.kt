@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.Handle
import kotlin.jvm.internal.Ref.LongRef
import org.zalsarel.mobile.NoteShareDialog

/**
 * The variants 1-3 of MultiLambda that no app code constructs (a Material list-item slot, the
 * share dialog restart and a text selection handle drag; decompiled library internals), kept apart.
 * Bundles four callback bodies in one type. Each constructor fixes the variant and decides what
 * the four slots and flag hold.
 */
class MultiLambdaLibraryVariants : ComposeFunction2 {
    // Selects which of the four captured bodies runs in invoke
    val variant: Byte
    val second: Any?
    val third: Any?
    val fourth: Any?
    val flag: Boolean
    val first: Any?

    constructor(
        leadingContent: ComposeFunction2?,
        colors: SlotColors,
        enabled: Boolean,
        trailingContent: androidx.compose.runtime.internal.a?,
        content: ComposeFunction2?
    ) {
        // Variant 1 stores leading, trailing and main content as nullable, so invoke checks
        // leading and trailing before using them.
        variant = 1
        this.first = leadingContent
        this.second = colors
        this.flag = enabled
        this.third = trailingContent
        this.fourth = content
    }

    override fun invoke(input: Any, data: Any): Any {
        when (variant.toInt()) {
            1 -> {
                val leadingContent = first as ComposeFunction2?
                val colors = second as SlotColors
                val trailingContent = third as androidx.compose.runtime.internal.a?
                val content = fourth as ComposeFunction2?
                val composer = input as Composer
                val changed = data as Int

                if (((changed and 3) != 2 || !composer.skipping)) {
                    if (leadingContent != null) {
                        composer.startReplaceGroup(-864613344)
                        // Leading content is drawn with the enabled or disabled leading color,
                        // depending on flag.
                        LocalProvider.provide(
                            LocalValues.provide(if (flag) colors.leadingColor else colors.disabledLeadingColor, ContentColorLocals.localContentColor),
                            ComposableLambdas.remember(1241781204, SlotContent(leadingContent, 3), composer),
                            composer,
                            56
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-864297175)
                        composer.endReplaceGroup()
                    }
                    // The headline row is always provided, even when both leading and trailing
                    // content are null.
                    val contentColorLocal = ContentColorLocals.localContentColor
                    LocalProvider.provide(
                        LocalValues.provide(if (flag) colors.headlineColor else colors.disabledHeadlineColor, contentColorLocal),
                        ComposableLambdas.remember(-893579015, SlotRowContent(leadingContent, trailingContent, content, 24), composer),
                        composer,
                        56
                    )
                    // Trailing content reuses the same content color local, with the trailing or
                    // disabled trailing color chosen by flag.
                    if (trailingContent != null) {
                        composer.startReplaceGroup(-863399043)
                        LocalProvider.provide(
                            LocalValues.provide(if (flag) colors.trailingColor else colors.disabledTrailingColor, contentColorLocal),
                            ComposableLambdas.remember(-782441013, TrailingSlotContent(trailingContent, 10), composer),
                            composer,
                            56
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-863079991)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
            2 -> {
                val text = second as String
                val onChange = third as TextCallback
                val state = fourth as DialogState
                val onDismiss = first as Action
                val composer = input as Composer
                data as Int
                // The incoming change bits are not passed on. The dialog is rendered with freshly
                // computed flags.
                val changed = ChangedFlags.update(1)
                NoteShareDialog.render(text, onChange, state, flag, onDismiss, composer, changed)
                return Unit
            }
            else -> {
                val dragDelta = first as LongRef
                val selectionState = second as androidx.compose.foundation.text.input.internal.selection.c
                val handle = third as Handle
                val startPosition = fourth as LongRef
                input as PointerChange
                val offset = data as OffsetValue

                // The delta is added before the layout check, so moves made while no layout exists
                // still count once one appears.
                dragDelta.element = OffsetValue.add(dragDelta.element, offset.packed)
                val layoutHolder = selectionState.b
                val textFieldState = selectionState.a
                val layoutResult = layoutHolder.layoutCache.current()
                if (layoutResult != null) {
                    val layout = layoutResult.layout
                    // The handle position is the drag start plus the total delta. For example, a
                    // start of (10,20) with an accumulated (5,-3) gives (15,17).
                    selectionState.D(handle, OffsetValue.add(startPosition.element, dragDelta.element))
                    val isStartHandle = flag
                    val start: Int
                    val end: Int
                    // The selection range is packed as start in the high and end in the low 32 bits
                    if (isStartHandle) {
                        start = layout.offsetForPosition(selectionState.p())
                        val selection = textFieldState.f().i
                        // When dragging the start handle, only the start follows the pointer, and
                        // the current end is kept.
                        end = (selection and 0xffffffffL).toInt()
                    } else {
                        val selection = textFieldState.f().i
                        // When dragging the end handle, the current start is taken from the high
                        // 32 bits and kept.
                        start = (selection shr 32).toInt()
                        end = layout.offsetForPosition(selectionState.p())
                    }
                    val previousSelection = textFieldState.f().i
                    val newSelection = selectionState.E(
                        textFieldState.f(),
                        start,
                        end,
                        isStartHandle,
                        SelectionAdjustments.adjustment,
                        false,
                        false,
                        SelectionCallback(9)
                    )
                    // The new selection is stored unless it would collapse a selection that was
                    // not collapsed before, so a drag never turns a range into a caret.
                    if (PackedRange.isCollapsed(previousSelection) || !PackedRange.isCollapsed(newSelection)) {
                        textFieldState.m(newSelection)
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Variant 2 accepts changed but does not store it.
     */
    constructor(text: String, onChange: TextCallback, state: DialogState, flag: Boolean, onDismiss: Action, changed: Int) {
        variant = 2
        this.second = text
        this.third = onChange
        this.fourth = state
        this.flag = flag
        this.first = onDismiss
    }

    /**
     * Variant 3 holds dragDelta and startPosition as shared references, so the accumulated delta
     * carries across invocations.
     */
    constructor(
        dragDelta: LongRef,
        selectionState: androidx.compose.foundation.text.input.internal.selection.c,
        handle: Handle,
        startPosition: LongRef,
        isStartHandle: Boolean
    ) {
        variant = 3
        this.first = dragDelta
        this.second = selectionState
        this.third = handle
        this.fourth = startPosition
        this.flag = isStartHandle
    }
}
