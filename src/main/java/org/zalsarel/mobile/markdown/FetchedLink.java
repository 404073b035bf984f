/*
 * Immutable pair of a link's URL and title with value equality. Both fields must be non-null,
 * because hashCode and equals call methods on them directly.
 */
package org.zalsarel.mobile.markdown;

public final class FetchedLink {
    public final String url;
    public final String title;

    public FetchedLink(String url, String title) {
        this.url = url;
        this.title = title;
    }

    @Override
    public final String toString() {
        return "FetchedLink(url=" + this.url + ", title=" + this.title + ")";
    }

    @Override
    public final int hashCode() {
        // Combines as title hash plus 31 times URL hash. Two links with the same URL and title
        // therefore always hash alike, which keeps this consistent with equals.
        return this.title.hashCode() + (this.url.hashCode() * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FetchedLink) {
                FetchedLink fetchedLink = (FetchedLink) obj;
                if (this.url.equals(fetchedLink.url) && this.title.equals(fetchedLink.title)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
