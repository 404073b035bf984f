/*
 * Registers and unregisters one platform back callback with an OnBackInvokedDispatcher at a fixed
 * priority, choosing the callback type by SDK level at construction.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbackHandler extends BackHandlerBase {
   public final int priority;
   public boolean registered;
   public final OnBackInvokedDispatcher dispatcher;
   public final OnBackInvokedCallback callback;

   public BackCallbackHandler(OnBackInvokedDispatcher dispatcher, int priority) {
      this.dispatcher = dispatcher;
      this.priority = priority;
      OnBackInvokedCallback backCallback;
      // Exactly API 33 gets a BackCallbackLambda; every other level gets a ProgressBackCallback.
      if (Build.VERSION.SDK_INT == 33) {
         backCallback = new BackCallbackLambda(this, (byte) 2);
      } else {
         backCallback = new ProgressBackCallback(this);
      }

      this.callback = backCallback;
   }

   @Override
   public final void setBackEnabled(boolean enabled) {
      OnBackInvokedCallback backCallback = this.callback;
      // The registered flag makes repeated calls idempotent: enabling twice registers once, and
      // disabling an unregistered callback does nothing.
      if (enabled && !this.registered) {
         this.dispatcher.registerOnBackInvokedCallback(this.priority, backCallback);
         this.registered = true;
      } else if (!enabled && this.registered) {
         this.dispatcher.unregisterOnBackInvokedCallback(backCallback);
         this.registered = false;
      }

   }
}
