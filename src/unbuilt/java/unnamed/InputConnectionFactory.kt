/*
 * Builds an input connection each time the platform asks for one. It resets the change flag and
 * token, and creates a fresh session state holding the text field state and an empty callback
 * vector. It then wires every constructor dependency into a new session bridge and fills the
 * EditorInfo from the current text and the IME options. Finally it wraps the session together with
 * that EditorInfo.
 */
package unnamed

import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef

class InputConnectionFactory(
  @JvmField val changedFlag: BooleanRef,
  @JvmField val isPassword: IntRef,
  @JvmField val textFieldState: androidx.compose.foundation.text.input.internal.n,
  @JvmField val imeOptions: ImeConfig,
  @JvmField val inputMethod: InputMethodHandle,
  @JvmField val onImeAction: UnaryCallback,
  @JvmField val contentHandler: ContentHandler,
  @JvmField val layoutHolder: LayoutHolder,
  @JvmField val sessionCallback: SessionCallback,
  @JvmField val viewSettings: ViewSettings,
  @JvmField val onKeyEvent: UnaryCallback,
) : InputConnectionProvider {

  override fun createInputConnection(info: EditorInfo): InputConnection {
    // Both refs are reset for each new connection, so it starts with the flag false and the token
    // 0. The same ref objects are then handed to the session, so anything the session later writes
    // to them is seen by every other holder of those refs.
    val flag = changedFlag
    flag.element = false
    val token = isPassword
    token.element = 0
    val sessionState = SessionState()
    val state = textFieldState
    sessionState.textState = state
    // The callback vector starts with zero entries backed by a 16-slot array.
    sessionState.callbacks = CallbackVector(0, arrayOfNulls<UnaryCallback>(16))
    val session = ImeSessionBridge(0)
    session.sessionState = sessionState
    session.textState = state
    session.inputMethod = inputMethod
    session.onImeAction = onImeAction
    session.contentHandler = contentHandler
    session.extractMonitoring = flag
    session.extractToken = token
    session.layoutHolder = layoutHolder
    session.sessionCallback = sessionCallback
    session.viewSettings = viewSettings
    session.onKeyEvent = onKeyEvent
    session.stateOwner = sessionState
    EditorInfoUpdates.update(info, state.f(), state.f().i, imeOptions)
    return androidx.compose.foundation.text.input.internal.f(session, info)
  }
}
