package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A container for the result of an activity containing the result code and any returned data {@link #data}.
 */
public final class ActivityResult implements Parcelable {

    public static final Parcelable.Creator<ActivityResult> CREATOR = new ResultCreator((byte) 0);

    /**
     * The numeric result code associated with this result.
     */
    public final int resultCode;

    /**
     * An Intent contains data returned from the result source. Null if there is no relevant result data.
     */
    public final Intent data;

    /**
     * Takes the Intent first and the result code second.
     */
    public ActivityResult(Intent data, int resultCode) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        var out = new StringBuilder().append("ActivityResult{resultCode=");
        var resultCode = this.resultCode;
        // -1 prints RESULT_OK, 0 prints RESULT_CANCELED, and any other code prints its number,
        // e.g. 2 prints "2".
        return out.append(resultCode != -1 ? resultCode != 0 ? String.valueOf(resultCode) : "RESULT_CANCELED" : "RESULT_OK").append(", data=").append(data).append('}').toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        var it = data;
        // A 0/1 flag precedes the Intent so a reader can tell whether one follows. Reading must
        // use the same order: code, flag, then the Intent only when the flag is 1.
        dest.writeInt(it == null ? 0 : 1);
        if (it != null) {
            it.writeToParcel(dest, flags);
        }
    }
}
