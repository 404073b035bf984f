/*
 * Saved view state that carries one boolean. It is written after the superclass state as int 1 or
 * 0 and read back in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFlagState extends BaseSavedState {
    public static final Parcelable.Creator<ParcelableFlagState> CREATOR = new SavedStateCreator((byte) 1);

    public boolean checked;

    public ParcelableFlagState(Parcelable parcelable) {
        super(parcelable);
    }

    public ParcelableFlagState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            ParcelableFlagState.class.getClassLoader();
        }
        // Any stored value other than 1 reads back as false.
        this.checked = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.checked ? 1 : 0);
    }
}
