/*
 * When the class loads, builds a Handler for the main Looper by calling Handler.createAsync
 * through reflection and wraps it in an AndroidHandler. A failure is caught and turned into a null
 * handler, so loading the class does not throw.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import kotlin.Result;

public abstract class AsyncHandlers {

    private static volatile Choreographer choreographer;

    /**
     * Zero defined as a public field
     */
    public static final int ZERO = 0;

    static {
        Object mainHandler;
        try {
            mainHandler = new AndroidHandler(createAsyncHandler(Looper.getMainLooper()));
        } catch (Throwable e) {
            mainHandler = new Result.Failure(e);
        }
        AndroidHandler handler = (AndroidHandler) (mainHandler instanceof Result.Failure ? null : mainHandler);
    }

    /**
     * Create a new async handler on the [Looper].
     */
    public static final Handler createAsyncHandler(Looper looper) {
        try {
            // createAsync is static, so invoke gets a null receiver. Any reflection exception
            // passes through rethrow unchanged.
            Object object = Handler.class.getDeclaredMethod("createAsync", Looper.class).invoke(null, looper);
            return (Handler)object;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
