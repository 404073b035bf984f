/*
 * Value holder pairing a File with an optional fallback destination string, compared, hashed and
 * printed by both fields.
 */
package unnamed;

import java.io.File;

public final class LocalImage {

    public final File file;
    public final String fallbackDestination;

    public LocalImage(File file, String fallback) {
        this.file = file;
        this.fallbackDestination = fallback;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        // The same object is equal at once; otherwise the other must be a LocalImage whose file
        // and fallback both match.
        if(this != other) {
            if(!(other instanceof LocalImage)) {
                return false;
            }

            if(!this.file.equals(((LocalImage)other).file)) {
                return false;
            }

            if(!ObjectEquality.areEqual(this.fallbackDestination, ((LocalImage)other).fallbackDestination)) {
                return false;
            }

            return equal;
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times the file's hash plus the fallback's hash, and a null fallback adds
        // nothing; file must be non-null here and in equals.
        int result = this.file.hashCode() * 0x1F;
        String fallback = this.fallbackDestination;
        if(fallback == null) {
            return result;
        }

        return result + fallback.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("LocalImage(file=");
        builder.append(this.file);
        builder.append(", fallbackDestination=");
        builder.append(this.fallbackDestination);
        builder.append(")");
        return builder.toString();
    }
}
