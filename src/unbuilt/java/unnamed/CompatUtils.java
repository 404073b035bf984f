/*
 * Static helpers that each make one platform call on a text layout builder, a picture-in-picture
 * state, a scroll view or an editor info.
 */
package unnamed;

import android.app.PictureInPictureUiState;
import android.os.Build;
import android.text.StaticLayout;
import android.view.inputmethod.EditorInfo;

import androidx.core.widget.NestedScrollView;

public abstract class CompatUtils {

    public static final void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }

    /**
     * Reads isTransitioningToPip only from SDK 35 and isStashed only from SDK 31, where those
     * getters exist; every branch returns a ScopeKey of the same kind.
     */
    public static ScopeKey createPipState(PictureInPictureUiState pictureInPictureUiState) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 35) {
            pictureInPictureUiState.isStashed();
            pictureInPictureUiState.isTransitioningToPip();
            return new ScopeKey((byte) 25);
        }
        if (sdk >= 31) {
            pictureInPictureUiState.isStashed();
            return new ScopeKey((byte) 25);
        }
        return new ScopeKey((byte) 25);
    }

    /**
     * LinkageError covers NoSuchMethodError, so a runtime that lacks this method quietly skips the
     * call.
     */
    public static void setFrameVelocity(NestedScrollView nestedScrollView, float f) {
        try {
            nestedScrollView.setFrameContentVelocity(f);
        } catch (LinkageError unused) {
        }
    }

    public static void setStylusHandwriting(EditorInfo editorInfo, boolean z) {
        editorInfo.setStylusHandwritingEnabled(z);
    }
}
