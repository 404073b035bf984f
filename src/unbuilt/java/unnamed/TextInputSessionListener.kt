/*
 * Pushes editor text changes to the platform input method. A restart request restarts input and
 * skips everything else. Otherwise extracted text is sent while the change flag is set, and the
 * selection is reported only when it or the composition differs from the old value.
 */
package unnamed

import android.view.inputmethod.ExtractedText
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef

class TextInputSessionListener(
  @JvmField val state: InputMethodHandle,
  @JvmField val changedFlag: BooleanRef,
  @JvmField val isPassword: IntRef,
) : TextChangeListener {
  override fun onTextChanged(
    oldValue: TextValue,
    newValue: TextValue,
    restartInput: Boolean,
  ) {
    val start = oldValue.selection
    val composition = oldValue.composition

    val r = newValue.selection
    val r2 = newValue.composition
    val handle = state
    if (restartInput) {
      val impl = handle as InputMethodHandleImpl
      impl.inputMethodManager().restartInput(impl.view)
      return
    }

    // The int held in isPassword is passed as the extracted-text token.
    if (changedFlag.element) {
      val token = isPassword.element
      val text: ExtractedText = ExtractedTexts.from(newValue)
      val impl = handle as InputMethodHandleImpl
      impl.inputMethodManager().updateExtractedText(impl.view, token, text)
    }
    // When both the selection and the composition are unchanged, no updateSelection call is made.
    if (TextSpan.same(start, r) && composition == r2) return
    val selectionStart = TextSpan.start(r)
    val selectionEnd = TextSpan.end(r)
    val compositionStart: Int
    val compositionEnd: Int
    // A missing composition is reported as -1 for both its start and its end.
    if (r2 != null) {
      val range = r2.packed
      compositionStart = TextSpan.start(range)
      compositionEnd = TextSpan.end(range)
    } else {
      compositionStart = -1
      compositionEnd = -1
    }
    val impl = handle as InputMethodHandleImpl
    impl.inputMethodManager().updateSelection(impl.view, selectionStart, selectionEnd, compositionStart, compositionEnd)
  }
}
