/*
 * Function adapter that casts its argument to FilesAppType and returns the result of its k method;
 * any other argument type throws ClassCastException.
 */
package unnamed;

import com.nextcloud.android.sso.model.FilesAppType;

import java.util.function.Function;

public final class FilesAppTypeFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((FilesAppType) obj).k();
    }
}
