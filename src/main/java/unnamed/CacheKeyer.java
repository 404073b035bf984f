package unnamed;

import io.noties.markwon.image.destination.ImageDestinationProcessor;

/** Points each image destination of a note at where its attachment loads from (see FileFetcher.resolve). */
public final class CacheKeyer extends ImageDestinationProcessor {
    public final FileFetcher fileFetcher;

    public CacheKeyer(FileFetcher fileFetcher) {
        this.fileFetcher = fileFetcher;
    }

    @Override
    public String process(String destination) {
        return fileFetcher.resolve(destination);
    }
}
