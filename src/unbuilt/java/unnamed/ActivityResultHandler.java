/*
 * Handles three unrelated jobs through one object that pairs a target with a kind byte: activity
 * results in onResult, database helper creation in createOpenHelper, and no-argument object
 * creation in createInstance. Each entry point casts target to the type its branch expects, so the
 * kind and the target must be paired to match when the handler is built. A mismatch fails with a
 * ClassCastException on first use. onResult tests kinds 0 and 1 and sends every other kind to the
 * camera branch, while createInstance tests only kind 3.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import kotlin.Result;

import org.zalsarel.mobile.AudioNoteActivity;
import org.zalsarel.mobile.CaptureNoteActivity;
import org.zalsarel.mobile.R;

public final class ActivityResultHandler implements ResultCallback, OpenHelperFactory {
    public final Object target;
    public final byte kind;

    public ActivityResultHandler(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    public void onResult(Object obj) {
        File acceptedFile;
        String lastPathSegment;
        switch (this.kind) {
            case 0:
                ((Filter) ((MutableStateHolder) this.target).getValue()).invoke(obj);
                return;
            case 1:
                AudioNoteActivity result = (AudioNoteActivity) this.target;
                Boolean bool = (Boolean) obj;
                int i3 = AudioNoteActivity.DEFAULT_INDEX;
                // Kind 1: obj is the permission grant. A false value shows a long toast and does
                // not start recording, and a null Boolean throws when unboxed.
                if (!bool.booleanValue()) {
                    Toast.makeText(result, R.string.audio_permission_required, 1).show();
                    return;
                }
                result.startRecording();
                return;
            default:
                CaptureNoteActivity result2 = (CaptureNoteActivity) this.target;
                Boolean bool2 = (Boolean) obj;
                Uri uri = result2.imageUri;
                // Any other kind: obj is the camera outcome. A refusal or a missing imageUri
                // discards the pending file and closes the activity without saving.
                if (!bool2.booleanValue() || uri == null) {
                    if (uri == null || (lastPathSegment = uri.getLastPathSegment()) == null) {
                        acceptedFile = null;
                    } else {
                        String str = "camera/";
                        // The file to drop is rebuilt under filesDir as camera/ plus the URI's
                        // last segment passed through StringUtil.substringAfter, with the segment
                        // itself as the fallback argument. With no URI or no segment there is
                        // nothing to delete.
                        String str2 = "camera/".concat(StringUtil.substringAfter(lastPathSegment, str, lastPathSegment));
                        File filesDir = result2.getFilesDir();
                        acceptedFile = new File(filesDir, str2);
                    }
                    if (acceptedFile != null) {
                        acceptedFile.delete();
                    }
                    result2.finish();
                    return;
                }
                // On success, processing is raised before the save starts. Any Throwable from
                // createNewFile is caught here, so savePhoto still runs.
                result2.processing.setValue(Boolean.TRUE);
                try {
                    result2.getAcceptedFile().createNewFile();
                } catch (Throwable th) {
                    new Result.Failure(th);
                }
                result2.savePhoto(uri);
                return;
        }
    }

    @Override
    public OpenHelper createOpenHelper(OpenHelperConfig openHelperConfig) {
        Context context = (Context) this.target;
        String str = openHelperConfig.name;
        OpenHelperCallback callback = openHelperConfig.callback;
        callback.getClass();
        // callback.getClass() has already thrown on a null callback. A null or empty name goes to
        // CoroutineErrors.fail, and the null return is reached only if that call returns.
        if (str == null || str.length() == 0) {
            String msg = "Must set a non-null database name to a configuration that uses the no backup directory.";
            CoroutineErrors.fail(msg);
            return null;
        }
        return new SqliteOpenHelperImpl(context, str, callback, true, true);
    }

    @Override
    public Object createInstance() {
        byte b = this.kind;
        Object obj2 = this.target;
        switch (b) {
            case 3:
                Constructor constructor = (Constructor) obj2;
                try {
                    // Passing null as the varargs array calls the constructor with no arguments.
                    Object newInstance = constructor.newInstance(null);
                    return newInstance;
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.constructorToString(constructor) + "' with no args", e);
                } catch (InvocationTargetException e2) {
                    // The constructor's own exception is unwrapped from the
                    // InvocationTargetException, so the RuntimeException carries the real cause.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.constructorToString(constructor) + "' with no args", e2.getCause());
                } catch (IllegalAccessException e3) {
                    NoteIcons noteIcons = ReflectionUtils.helper;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.14.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
                }
            default:
                Class clazz = (Class) obj2;
                try {
                    return ObjectAllocator.INSTANCE.newInstance(clazz);
                } catch (Exception e4) {
                    throw new RuntimeException("Unable to create instance of " + clazz + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e4);
                }
        }
    }
}
