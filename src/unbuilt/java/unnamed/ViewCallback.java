/*
 * Runs one of several actions against an AndroidComposeView, chosen by the kind byte. The actions
 * are building a text-input object from a theme, running a task on the handler's thread, moving
 * focus, and reading the saved-state registry or the scroll-capture flag.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.ui.platform.AndroidComposeView;

/**
 * View-related function callbacks
 */
public final class ViewCallback implements Callback {
    public final byte kind;
    public final AndroidComposeView view;

    public ViewCallback(AndroidComposeView owner, byte kind) {
        this.kind = kind;
        this.view = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        UnitValue unit = UnitValue.INSTANCE;
        AndroidComposeView view = this.view;
        switch (this.kind) {
            case 0: {
                Theme themeAttrs = (Theme) arg;
                return new androidx.compose.ui.platform.c(
                        view,
                        view.getTextInputService(),
                        themeAttrs);
            }
            case 1: {
                SelectCallback runnable = (SelectCallback) arg;
                Handler handler = view.getHandler();
                // Runs the task inline when the caller is already on the handler's looper, and
                // otherwise posts it wrapped in CallbackRunnable. With no handler, the test
                // compares null to Looper.myLooper(): on a thread without a looper both are null
                // and the task runs inline, while on a looper thread it is dropped.
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    runnable.invoke();
                } else {
                    Handler handler2 = view.getHandler();
                    if (handler2 != null) {
                        handler2.post(new CallbackRunnable(runnable, (byte) 0));
                    }
                }

                return unit;
            }
            case 2: {
                FocusDirection focusDirection = (FocusDirection) arg;
                ((FocusController) view.getFocusOwner()).moveFocus(focusDirection.value, false);
                return unit;
            }
            case 3: {
                // Kinds 3 and up use their argument only for the cast.
                CompositionLocalMap it = (CompositionLocalMap) arg;
                return view.getSavedStateRegistry();
            }
            default: {
                CompositionLocalMap it = (CompositionLocalMap) arg;
                return view.getScrollCaptureInProgress();
            }
        }
    }
}
