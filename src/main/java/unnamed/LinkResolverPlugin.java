/*
 * Hooks into the note viewer's Markwon setup so that link clicks and image destinations go through
 * one ImageLoaderProvider.
 */
package unnamed;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonConfiguration;

/** The note viewer's link and image destination handling (ImageLoaderProvider.openLink, ImageLoaderProvider.cacheKeyer). */
public final class LinkResolverPlugin extends AbstractMarkwonPlugin {
    public final ImageLoaderProvider provider;

    public LinkResolverPlugin(ImageLoaderProvider provider) {
        this.provider = provider;
    }

    @Override
    public void configureConfiguration(MarkwonConfiguration.Builder builder) {
        // Link clicks call openLink, and image destinations pass through cacheKeyer.
        builder.linkResolver(provider::openLink);
        builder.imageDestinationProcessor(provider.cacheKeyer);
    }
}
