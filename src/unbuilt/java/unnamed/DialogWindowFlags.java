/*
 * Builds an immutable set of dialog window options from focusability, a secure-flag policy and a
 * clipping switch. The four-argument constructor computes the WindowManager flag bits, and the two
 * shorter constructors delegate to it with Inherit policy and clipping on. Equality and hashing
 * cover all six fields.
 */
package unnamed;

import android.view.WindowManager;

import androidx.compose.ui.window.SecureFlagPolicy;

public final class DialogWindowFlags {
    public final int flags;
    public final boolean inheritSecurePolicy;
    public final boolean dismissOnBackPress;
    public final boolean dismissOnClickOutside;
    public final boolean usePlatformInsets;
    public final short windowType;

    public DialogWindowFlags(boolean focusable, SecureFlagPolicy securePolicy, boolean clippingEnabled, int reserved) {
        super();
        // read only to initialize its class
        Object ignored = androidx.compose.ui.window.a.a;
        // A non-focusable window gets the watch-outside-touch and not-focusable bits; a focusable
        // one gets 262144 instead.
        int flagsValue = !focusable ? WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE : 262144;
        if (securePolicy == SecureFlagPolicy.SecureOn) {
            flagsValue |= WindowManager.LayoutParams.FLAG_SECURE;
        }
        // Inherit sets no flag here; it is kept as a separate field.
        boolean inherit  = securePolicy == SecureFlagPolicy.Inherit;
        // With clipping off, 512 is ORed on, so non-focusable, SecureOn, clipping off gives both
        // not-focusable bits, FLAG_SECURE and 512.
        flagsValue = !clippingEnabled ? 512 | flagsValue :
                flagsValue;

        this.flags = flagsValue;
        this.inheritSecurePolicy = inherit;
        // These four values are the same for every instance, whatever arguments are passed.
        this.dismissOnBackPress = true;
        this.dismissOnClickOutside = true;
        this.usePlatformInsets = true;
        this.windowType = 1002;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DialogWindowFlags)) {
            return false;
        }
        DialogWindowFlags otherFlags = (DialogWindowFlags) other;
        return this.flags == otherFlags.flags && this.inheritSecurePolicy == otherFlags.inheritSecurePolicy && this.dismissOnBackPress == otherFlags.dismissOnBackPress && this.dismissOnClickOutside == otherFlags.dismissOnClickOutside && this.usePlatformInsets == otherFlags.usePlatformInsets && this.windowType == otherFlags.windowType;
    }

    public int hashCode() {
        // Chains each boolean through HashCodes.a with multiplier 31 and folds in a literal false
        // where no field exists.
        return (HashCodes.a(HashCodes.a(HashCodes.a(HashCodes.a(HashCodes.a(this.flags * 31, 31, this.inheritSecurePolicy), 31, this.dismissOnBackPress), 31, this.dismissOnClickOutside), 31, this.usePlatformInsets), 31, false) + this.windowType) * 31;
    }

    public DialogWindowFlags(int mask, boolean focusable) {
        // Bit 0 of mask forces a non-focusable window; otherwise focusable passes through.
        this((mask & 1) != 0 ? false : focusable, SecureFlagPolicy.Inherit, true, 0);
    }

    public DialogWindowFlags(boolean focusable) {
        this(focusable, SecureFlagPolicy.Inherit, true, 0);
    }
}
