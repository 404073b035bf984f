/*
 * Collects everything an alert dialog is built from: title, message, icon, list adapter, custom
 * view and three buttons, each with a text and a click Message, along with the views they are
 * later bound to. The constructor reads panel layout ids and the title flag from the theme's
 * alertDialogStyle attributes, then requests window feature 1 through the dialog's delegate.
 * setButton prepares click messages on a handler that holds the dialog only weakly.
 * resolveContainer decides which of two panels receives content.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

import org.zalsarel.mobile.R;

public final class AlertDialogHelper {
    /**
     * -1 means no list item is checked.
     */
    public int checkedItem = -1;
    public ListAdapter listAdapter;
    public NestedScrollView scrollView;
    public String message;
    public AlertController$RecycleListView listView;
    public View customView;
    public Message positiveButtonMessage;
    public CharSequence positiveButtonText;
    public Button positiveButton;
    public Message negativeButtonMessage;
    public CharSequence negativeButtonText;
    public Button negativeButton;
    public Message neutralButtonMessage;
    public CharSequence neutralButtonText;
    public Button neutralButton;
    public Drawable icon;
    public ImageView iconView;
    public TextView titleView;
    public CharSequence title;
    public TextView messageView;
    public final int customPanelId;
    public final Context context;
    public final DialogHost dialogInterface;
    public final Window window;
    public final int buttonPanelId;
    public final int listPanelId;
    public final int framePanelId;
    public final boolean titleEnabled;
    public final ButtonClickListener handler = new ButtonClickListener(this, (byte) 1);
    public final ButtonHandler buttonHandlerRef;


    public AlertDialogHelper(Context context, DialogHost dialogInterface, Window window) {
        this.context = context;
        this.dialogInterface = dialogInterface;
        this.window = window;
        var buttonHandler = new ButtonHandler();
        // The handler keeps the dialog through a WeakReference, so click messages queued on it do
        // not by themselves keep the dialog reachable.
        buttonHandler.dialogRef = new WeakReference<>(dialogInterface);
        buttonHandlerRef = buttonHandler;
        // Attributes are read by their index in Styleable.ALERT_DIALOG, so these indices must
        // follow that array's order; an absent attribute yields 0 (no resource) or true for
        // titleEnabled.
        TypedArray a = context.obtainStyledAttributes(null, Styleable.ALERT_DIALOG, R.attr.alertDialogStyle, 0);
        buttonPanelId = a.getResourceId(0, 0);
        a.getResourceId(2, 0);
        customPanelId = a.getResourceId(4, 0);
        a.getResourceId(5, 0);
        listPanelId = a.getResourceId(7, 0);
        framePanelId = a.getResourceId(3, 0);
        titleEnabled = a.getBoolean(6, true);
        a.getDimensionPixelSize(1, 0);
        // recycle returns the TypedArray for reuse, so every read has to happen before this line.
        a.recycle();

        // Requests feature 1 from the dialog's delegate during construction, before this helper
        // sets up any content.
        dialogInterface.delegate().requestFeature(1);
    }

    /**
     * Returns the preferred panel, inflating it if it is a stub; when it exists the fallback
     * panel is detached from its parent.
     */
    public static ViewGroup resolveContainer(View customPanel, View contentPanel) {
        // With no preferred panel, the fallback is used and inflated first if it is a ViewStub;
        // when both are null the result is null.
        if (customPanel == null) {
            return (ViewGroup) (contentPanel instanceof ViewStub ? ((ViewStub) contentPanel).inflate() : contentPanel);
        }
        // When the preferred panel exists, the fallback is detached from a ViewGroup parent so
        // that only one panel stays in the layout; a fallback with no ViewGroup parent is left
        // alone.
        if (contentPanel != null) {
            ViewParent parent = contentPanel.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(contentPanel);
            }
        }
        // A preferred view that is neither a ViewStub nor a ViewGroup makes this cast throw
        // ClassCastException.
        return (ViewGroup) (customPanel instanceof ViewStub ? ((ViewStub) customPanel).inflate() : customPanel);
    }

    /**
     * Sets the text of a button and the message to be sent when it is clicked.
     *
     * @param whichButton Which button, can be one of {@link DialogInterface#BUTTON_POSITIVE}, {@link DialogInterface#BUTTON_NEGATIVE}, or
     * {@link DialogInterface#BUTTON_NEUTRAL}
     * @param text The text to display in the button.
     * @param listener The {@link DialogInterface.OnClickListener} to use, or null for none.
     */
    public final void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        // Without a listener the button keeps a null message.
        Message m = null;
        if (listener != null) {
            // The message carries whichButton as what and the listener as obj, and it targets the
            // weakly holding handler.
            m = buttonHandlerRef.obtainMessage(whichButton, listener);
        }
        switch (whichButton) {
            case DialogInterface.BUTTON_NEUTRAL:
                neutralButtonText = text;
                neutralButtonMessage = m;
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                negativeButtonText = text;
                negativeButtonMessage = m;
                break;

            case DialogInterface.BUTTON_POSITIVE:
                positiveButtonText = text;
                positiveButtonMessage = m;
                break;

            default:
                // For any other button constant, CoroutineErrors.fail is called and no button
                // field changes.
                CoroutineErrors.fail("Button does not exist");
        }
    }
}
