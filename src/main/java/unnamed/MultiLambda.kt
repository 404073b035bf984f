/*
 * Draws the create-note floating action button as a composable body taking a Composer and a
 * changed-bits Int. The constructor stores the hide flag, the button callback and three state
 * holders in untyped fields. invoke casts them back and opens one of three composer groups: an
 * extended button with the search label, a plain button, or nothing.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

class MultiLambda : (Any, Any) -> Any {
    // Selects which of the four captured bodies runs in invoke
    val variant: Byte
    val second: Any?
    val third: Any?
    val fourth: Any?
    val flag: Boolean
    val first: Any?


    override fun invoke(input: Any, data: Any): Any {
        when (variant.toInt()) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val scope = first as () -> Unit
                val showCreateNoteButton = second as State<*>
                val currentTabExists = third as MutableState<*>
                val searchText = fourth as MutableState<*>
                // input must be the Composer and data the changed Int; any other types fail with
                // ClassCastException.
                val composer = input as Composer
                val changed = data as Int

                // The body is skipped only when the low two bits of changed equal 2 and the
                // composer allows skipping. For example, changed = 2 with skipping true jumps to
                // skipToGroupEnd, while changed = 3 always redraws.
                if (((changed and 3) != 2 || !composer.skipping)) {
                    // The button shows when not hidden and either showCreateNoteButton is false or
                    // currentTabExists is true. For example, flag false, show true and exists
                    // false falls through to the empty group.
                    if (!flag && (!(showCreateNoteButton.value as Boolean) || (currentTabExists.value as Boolean))) {
                        composer.startReplaceGroup(-1396454107)
                        val fromSearch = FileNameUtils2.isValidName(searchText.value as String)
                        val base = Modifier
                        if (fromSearch) {
                            composer.startReplaceGroup(-1396394587)
                            val modifier: Modifier = base.testTag("create-note-from-search")
                            FloatingButtons.extendedFloatingActionButton(FloatingButtons.fromSearchLabel, FloatingButtons.createNoteIcon, scope, modifier, composer)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-1395992424)
                            val modifier: Modifier = base.testTag("create-note")
                            FloatingButtons.floatingActionButton(scope, modifier, FloatingButtons.createNoteIcon, composer)
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    } else {
                        // The empty group still opens and closes, so each start stays paired with
                        // an end.
                        composer.startReplaceGroup(-1395540196)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
            else -> throw IllegalStateException("variant $variant")
        }
    }

    constructor(
        hideButton: Boolean,
        scope: Function0<Unit>,
        showCreateNoteButton: State<*>,
        currentTabExists: MutableState<*>,
        searchText: MutableState<*>
    ) {
        variant = 0
        this.flag = hideButton
        this.first = scope
        this.second = showCreateNoteButton
        this.third = currentTabExists
        this.fourth = searchText
    }
}
