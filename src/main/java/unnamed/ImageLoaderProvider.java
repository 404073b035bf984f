/*
 * Builds two Markwon renderers that share one link resolver and one set of image fetchers, and
 * sends link handling to per-view handlers. The constructor creates the resource, icon and file
 * fetchers first, then calls createImageLoader twice. The call with null gives a renderer with no
 * image plugin. The call with the resource fetcher gives one whose images load only through the
 * resource, icon and file fetchers, on the shared two-thread pool. Links resolve through openLink,
 * which looks up the view's LinkHandlers in viewHelpers and passes note links to releaseFromView.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;

import io.noties.markwon.Markwon;
import io.noties.markwon.SoftBreakAddsNewLinePlugin;
import io.noties.markwon.core.CorePlugin;
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin;
import io.noties.markwon.ext.tables.TablePlugin;
import io.noties.markwon.ext.tasklist.TaskListPlugin;
import io.noties.markwon.image.ImagesPlugin;
import io.noties.markwon.movement.MovementMethodPlugin;

import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.zalsarel.mobile.SettingsRepository;

public final class ImageLoaderProvider {
    /**
     * Static, so the image-enabled renderer of every instance uses these same two threads, and at
     * most two tasks on the pool run at once.
     */
    public static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    public final IconLoader iconLoader;
    public final Context appContext;
    /**
     * Weakly keyed by View, so an entry disappears once its view is otherwise unreachable. Values
     * are read back as LinkHandlers, and a view with no entry makes link handling do nothing.
     */
    public final WeakHashMap viewHelpers;
    public final WeakHashMap viewTags;
    public final FileFetcher fileFetcher;
    public final CacheKeyer cacheKeyer;
    public final Markwon defaultImageLoader;
    public final Markwon linkImageLoader;

    public ImageLoaderProvider(final Application application, final SettingsRepository settingsRepository) {
        super();
        final ResourceFetcher resourceFetcher = new ResourceFetcher(Objects.requireNonNull(application.getApplicationContext().getResources()));
        final IconLoader iconLoader = new IconLoader(Objects.requireNonNull(application.getApplicationContext().getResources()), settingsRepository);
        this.iconLoader = iconLoader;
        this.appContext = application.getApplicationContext();
        this.viewHelpers = new WeakHashMap<>();
        this.viewTags = new WeakHashMap<>();
        // Built before createImageLoader runs, because the image-enabled renderer registers this
        // fetcher; it also receives the icon loader.
        this.fileFetcher = new FileFetcher(Objects.requireNonNull(application.getApplicationContext().getResources()), this.iconLoader);
        this.cacheKeyer = new CacheKeyer(this.fileFetcher);
        // Must come after iconLoader and fileFetcher are assigned, since createImageLoader reads
        // both; passing null leaves this renderer without any image plugin.
        this.defaultImageLoader = this.createImageLoader(null);
        this.linkImageLoader = this.createImageLoader(resourceFetcher);
    }

    /**
     * Assembles one renderer, and only a non-null fetcher adds image loading, so the same method
     * yields both the plain renderer and the image-enabled one.
     */
    public final Markwon createImageLoader(final ResourceFetcher resourceFetcher) {
        final Context appContext = this.appContext;
        final Markwon.Builder imageLoaderBuilder = Markwon.builderNoCore(appContext);
        // builderNoCore leaves the core plugin out, so it is added here explicitly as the first
        // plugin.
        imageLoaderBuilder.usePlugin(CorePlugin.create());
        // An empty render stays empty (no raw input shown) for both loaders.
        imageLoaderBuilder.fallbackToRawInputWhenEmpty(false);
        // Hands this provider to the link plugin of each renderer built here.
        imageLoaderBuilder.usePlugin(new LinkResolverPlugin(this));
        final ClickableSpanMovementMethod movementMethod = new ClickableSpanMovementMethod();
        imageLoaderBuilder.usePlugin(MovementMethodPlugin.create(movementMethod));
        imageLoaderBuilder.usePlugin(StrikethroughPlugin.create());
        imageLoaderBuilder.usePlugin(SoftBreakAddsNewLinePlugin.create());
        imageLoaderBuilder.usePlugin(TablePlugin.create(appContext));
        final TypedValue typedValue = new TypedValue();
        final int[] attrs = { android.R.attr.textColorLink };
        // typedValue.data is still 0 here, so no separate style resource id is passed and the
        // attribute is read through the context's theme.
        final TypedArray obtainStyledAttributes = appContext.obtainStyledAttributes(typedValue.data, attrs);
        int color;
        try {
            // Falls back to 0 when the theme gives no value for the attribute.
            color = obtainStyledAttributes.getColor(0, 0);
        } finally {
            // Recycled in finally so the TypedArray is released even if reading the color throws.
            obtainStyledAttributes.recycle();
        }
        final TypedValue typedValue2 = new TypedValue();
        final int[] array = { android.R.attr.colorBackground };
        // Same lookup as above, for the background color.
        final TypedArray obtainStyledAttributes2 = appContext.obtainStyledAttributes(typedValue2.data, array);
        int color2;
        try {
            color2 = obtainStyledAttributes2.getColor(0, 0);
        } finally {
            obtainStyledAttributes2.recycle();
        }
        // The link color fills the first two color arguments and the background color fills the
        // third.
        imageLoaderBuilder.usePlugin(TaskListPlugin.create(color, color, color2));
        if (resourceFetcher != null) {
            // Image loading restricted to the given fetchers: the "http", "https" and "data" schemes are dropped
            final ImagesPlugin registrar = ImagesPlugin.create();
            registrar.removeSchemeHandler("http");
            registrar.removeSchemeHandler("https");
            registrar.removeSchemeHandler("data");
            registrar.addSchemeHandler(resourceFetcher);
            final IconLoader iconLoader = this.iconLoader;
            if (iconLoader != null) {
                registrar.addSchemeHandler(iconLoader);
            }
            registrar.addSchemeHandler(this.fileFetcher);
            // Image loads go to the static two-thread pool shared by all instances.
            registrar.executorService(ImageLoaderProvider.EXECUTOR);
            imageLoaderBuilder.usePlugin(registrar);
        }
        return imageLoaderBuilder.build();
    }

    /**
     * The link resolver of both loaders: a note link opens the note, a link into the note's attachments
     * or media folder the attachment, anything else goes to the view's external opener.
     */
    public final void openLink(final View view, final String url) {
        final LinkHandlers linkHandlers = (LinkHandlers) this.viewHelpers.get(view);
        // Views never registered in viewHelpers, or whose entry went away with the view, ignore
        // the link.
        if (linkHandlers == null) {
            return;
        }
        // The note-link test runs first, so a URL that parses as a note link is never treated as
        // an attachment or an external link.
        if (MarkdownUtils.parseWikiLink(url) != null) {
            releaseFromView(view, url);
        } else if (LinkUtils.getAttachmentPath(url, linkHandlers.category) != null) {
            linkHandlers.attachmentOpener.invoke(url);
        } else {
            linkHandlers.externalOpener.invoke(url);
        }
    }

    /**
     * Opens the note a note link names. Does nothing when no helpers are stored for it, when the
     * URL does not parse, or when it resolves to null.
     */
    public final void releaseFromView(final View view, final String s) {
        View webViewHost;
        if (view != null) {
            webViewHost = view;
        } else {
            webViewHost = null;
        }
        // A null view returns before the map lookup.
        if (webViewHost == null) {
            return;
        }
        // Looked up again because this public method can be called directly as well as from
        // openLink.
        final LinkHandlers linkHandlers = (LinkHandlers) this.viewHelpers.get(webViewHost);
        if (linkHandlers == null) {
            return;
        }
        final NoteLink parse = MarkdownUtils.parseWikiLink(s);
        if (parse == null) {
            return;
        }
        // The resolver's result goes to the opener unchanged; a null result means nothing is
        // opened.
        final Object resolve = linkHandlers.internalResolver.invoke(parse);
        if (resolve != null) {
            linkHandlers.internalOpener.invoke(resolve);
        }
    }
}
