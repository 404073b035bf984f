package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;

import java.util.HashMap;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.zalsarel.mobile.SettingsRepository;

public final class ImageLoaderProvider {
    /**
     * Shared by every instance. Only the link loader's registry uses it as its executor.
     */
    public static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    public final IconLoader iconLoader;
    public final Context appContext;
    /**
     * Weak keys let views be collected while entries are still present.
     */
    public final WeakHashMap viewHelpers;
    public final WeakHashMap viewTags;
    public final FileFetcher fileFetcher;
    public final CacheKeyer cacheKeyer;
    public final MultiModeOperator defaultImageLoader;
    public final MultiModeOperator linkImageLoader;

    /**
     * Builds two loaders from the same setup. The default loader has no ResourceFetcher. The link
     * loader gets the restricted fetcher set.
     */
    public ImageLoaderProvider(final Application application, final SettingsRepository settingsRepository) {
        super();
        final ResourceFetcher resourceFetcher = new ResourceFetcher(Objects.requireNonNull(application.getApplicationContext().getResources()));
        final IconLoader iconLoader = new IconLoader(Objects.requireNonNull(application.getApplicationContext().getResources()), settingsRepository);
        this.iconLoader = iconLoader;
        this.appContext = application.getApplicationContext();
        this.viewHelpers = new WeakHashMap<>();
        this.viewTags = new WeakHashMap<>();
        this.fileFetcher = new FileFetcher(Objects.requireNonNull(application.getApplicationContext().getResources()), this.iconLoader);
        this.cacheKeyer = new CacheKeyer(this.fileFetcher);
        this.defaultImageLoader = this.createImageLoader(null);
        this.linkImageLoader = this.createImageLoader(resourceFetcher);
    }

    /**
     * Throws NullPointerException on a null string. Returns true when at least one range matches.
     */
    public static boolean hasMatch(final String s) {
        s.getClass();
        return StringResources.matchRanges(s).count > 0;
    }

    public final MultiModeOperator createImageLoader(final ResourceFetcher resourceFetcher) {
        final Context appContext = this.appContext;
        final ImageLoaderBuilder imageLoaderBuilder = new ImageLoaderBuilder(appContext);
        imageLoaderBuilder.add(new DefaultFetcher());
        // The memory cache is off for both loaders.
        imageLoaderBuilder.memoryCacheEnabled = false;
        imageLoaderBuilder.add(new ComponentRegistrar(this, (byte) 2));
        final ClickableSpanMovementMethod movementMethod = new ClickableSpanMovementMethod();
        imageLoaderBuilder.add(new ComponentRegistrar(movementMethod, (byte) 3));
        imageLoaderBuilder.add(new ResourceDecoder((byte) 1));
        imageLoaderBuilder.add(new ResourceDecoder((byte) 0));
        imageLoaderBuilder.add(new ResourceDecoder((byte) 2));
        imageLoaderBuilder.add(ComponentRegistrar.forContext(appContext));
        imageLoaderBuilder.add(new ComponentRegistrar(appContext));
        final TypedValue typedValue = new TypedValue();
        final int[] attrs = { android.R.attr.textColorLink };
        // recycle runs in finally, so the TypedArray is returned even if getColor throws. A
        // missing attribute yields color 0.
        final TypedArray obtainStyledAttributes = appContext.obtainStyledAttributes(typedValue.data, attrs);
        int color;
        try {
            color = obtainStyledAttributes.getColor(0, 0);
        } finally {
            obtainStyledAttributes.recycle();
        }
        final TypedValue typedValue2 = new TypedValue();
        final int[] array = { android.R.attr.colorBackground };
        final TypedArray obtainStyledAttributes2 = appContext.obtainStyledAttributes(typedValue2.data, array);
        int color2;
        try {
            color2 = obtainStyledAttributes2.getColor(0, 0);
        } finally {
            obtainStyledAttributes2.recycle();
        }
        // The link color fills the first two slots and the background color fills the third.
        imageLoaderBuilder.add(new ComponentRegistrar(new CheckmarkDrawable(color, color, color2), (byte) 5));
        if (resourceFetcher != null) {
            // Image loading restricted to the given fetchers: the "http" and "data" schemes are dropped
            final ComponentRegistrar componentRegistrar = new ComponentRegistrar();
            final ComponentRegistry registrar = (ComponentRegistry) componentRegistrar.registry;
            registrar.initialize();
            ((HashMap) registrar.fetchers).remove("http");
            registrar.initialize();
            ((HashMap) registrar.fetchers).remove("data");
            // Registration order is resourceFetcher, then iconLoader, then fileFetcher.
            registrar.register(resourceFetcher);
            final IconLoader iconLoader = this.iconLoader;
            if (iconLoader != null) {
                registrar.register(iconLoader);
            }
            registrar.register(this.fileFetcher);
            registrar.initialize();
            registrar.executor = ImageLoaderProvider.EXECUTOR;
            final LinkClickHandler listener = new LinkClickHandler(this);
            registrar.initialize();
            registrar.listener = listener;
            imageLoaderBuilder.add(componentRegistrar);
        }
        return imageLoaderBuilder.build();
    }

    /**
     * Does nothing when the view is not a WebViewHost, when no helpers are stored for it, when the
     * URL does not parse, or when it resolves to null.
     */
    public final void releaseFromView(final View view, final String s) {
        WebViewHost webViewHost;
        if (view instanceof WebViewHost) {
            webViewHost = (WebViewHost) view;
        } else {
            webViewHost = null;
        }
        if (webViewHost == null) {
            return;
        }
        final LinkHandlers linkHandlers = (LinkHandlers) this.viewHelpers.get(webViewHost);
        if (linkHandlers == null) {
            return;
        }
        final ParsedUrl parse = UrlUtils.parse(s);
        if (parse == null) {
            return;
        }
        final ResolvedTarget resolve = (ResolvedTarget) linkHandlers.internalResolver.resolve(parse);
        if (resolve != null) {
            linkHandlers.internalOpener.open(resolve);
        }
    }
}
