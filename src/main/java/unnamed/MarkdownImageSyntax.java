/*
 * Immutable value holding six int positions: a whole span given by start and end, and two inner
 * spans named description and destination. equals and hashCode both use all six fields, so two
 * instances with the same numbers are interchangeable as map or set keys.
 */
package unnamed;

public final class MarkdownImageSyntax {
    public final int start;
    public final int end;
    public final int descriptionStart;
    public final int descriptionEnd;
    public final int destinationStart;
    public final int destinationEnd;

    /**
     * The values are stored as given; nothing checks that start is at most end or that the inner
     * spans lie inside the whole span.
     */
    public MarkdownImageSyntax(int start, int end, int descriptionStart, int descriptionEnd, int destinationStart, int destinationEnd) {
        this.start = start;
        this.end = end;
        this.descriptionStart = descriptionStart;
        this.descriptionEnd = descriptionEnd;
        this.destinationStart = destinationStart;
        this.destinationEnd = destinationEnd;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so this pattern test matches only this exact class and binds the
        // other instance as md.
        if (!(obj instanceof MarkdownImageSyntax md)) {
            return false;
        }
        if (this.start != md.start) {
            return false;
        }
        if (this.end != md.end) {
            return false;
        }
        if (this.descriptionStart != md.descriptionStart) {
            return false;
        }
        if (this.descriptionEnd != md.descriptionEnd) {
            return false;
        }
        if (this.destinationStart != md.destinationStart) {
            return false;
        }
        return this.destinationEnd == md.destinationEnd;
    }

    @Override
    public final int hashCode() {
        // Horner-style combination in declaration order:
        // ((((start*31+end)*31+descriptionStart)*31+descriptionEnd)*31+destinationStart)*31+destinationEnd.
        // For example, start=1 with every other field 0 gives 31^5 = 28629151; larger inputs wrap
        // silently on int overflow.
        return Integer.hashCode(this.destinationEnd) + (Integer.hashCode(this.destinationStart) + (Integer.hashCode(this.descriptionEnd) + (Integer.hashCode(this.descriptionStart) + (Integer.hashCode(this.end) + Integer.hashCode(this.start) * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("MarkdownImageSyntax(start=").append(this.start).append(", end=").append(this.end).append(", descriptionStart=")
                .append(this.descriptionStart).append(", descriptionEnd=").append(this.descriptionEnd)
                .append(", destinationStart=").append(this.destinationStart).append(", destinationEnd=")
                .append(this.destinationEnd).append(")").toString();
    }
}
