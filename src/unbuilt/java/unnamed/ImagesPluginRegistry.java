/*
 * Registry of media handlers keyed by string and decoders keyed by MIME type. The constructor
 * registers two default decoders, an SVG decoder and a GIF decoder when their support flags are
 * set, and a resource decoder. Every change first calls checkNotConfigured, so nothing can be
 * modified once configured is true.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;

public final class ImagesPluginRegistry {

    public ExecutorService executor;

    public ImageLoaderListener mediaLoader;

    public boolean configured;

    public final HashMap handlers = new HashMap(3);

    /**
     * MIME type to decoder, for example "image/svg+xml" or "image/gif".
     */
    public final HashMap mimeDecoders = new HashMap(3);

    public final ResourceDecoder resourceDecoder;

    public ImagesPluginRegistry() {
        this.register(new DefaultDecoder(new HandlerConfig((byte) 10), new HandlerFlags((byte) 9)));
        this.register(new DefaultDecoder());
        if (SvgSupport.present) {
            SvgDecoder svgDecoder = new SvgDecoder(Resources.getSystem());
            this.checkNotConfigured();
            this.mimeDecoders.put("image/svg+xml", svgDecoder);
        }
        boolean gifPresent = GifSupport.present;
        if (gifPresent) {
            GifDecoder gifDecoder = new GifDecoder();
            if (!gifPresent) {
                Errors.illegalState("`pl.droidsonroids.gif:android-gif-drawable:*` dependency is missing, please add to your project explicitly if you wish to use GIF media-decoder");
                throw null;
            }
            this.checkNotConfigured();
            this.mimeDecoders.put("image/gif", gifDecoder);
        }
        this.resourceDecoder = new ResourceDecoder(Resources.getSystem());
    }

    public final void register(MediaHandler h) {
        this.checkNotConfigured();
        // Maps each key the handler lists to that handler, replacing any handler already stored
        // under the same key.
        for (String key : (Collection<String>) h.supportedKeys()) {
            this.handlers.put(key, h);
        }
    }

    /**
     * Does nothing while unconfigured and otherwise reports an illegal-state error through
     * Errors.illegalState.
     */
    public final void checkNotConfigured() {
        boolean configured = this.configured;
        if (!configured) {
            return;
        } else {
            Errors.illegalState("ImagesPlugin has already been configured and cannot be modified any further");
        }
    }
}
