/*
 * Dispatches a clicked link in a fixed order. Internal wiki links and links recognised by either
 * ArrowUpIcons matcher go to the provider. Relative links are resolved against the clicked view's
 * helper base URL and sent to its navigation callback. External links are offered to the helper
 * first and otherwise opened in a browsable VIEW intent. Per-view helpers come from the provider's
 * weak map keyed by WebViewHost.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.WeakHashMap;

public final class LinkClickHandler implements LinkListener {
    public final ImageLoaderProvider provider;

    public LinkClickHandler(ImageLoaderProvider imageLoader) {
        this.provider = imageLoader;
    }

    @Override
    public final void onLinkClick(View view, String url) {
        WeakHashMap helpers = this.provider.viewTags;
        view.getClass();
        url.getClass();
        // The three internal checks share one handler; the first match returns.
        if(TextMatching.startsWith(url, "qon-internal:wiki:", false)) {
            this.provider.handleInternalLink(view, url);
            return;
        }
        if(ArrowUpIcons.matchLink(url) != null) {
            this.provider.handleInternalLink(view, url);
            return;
        }
        if(ArrowUpIcons.matchSecondaryLink(url) != null) {
            this.provider.handleInternalLink(view, url);
            return;
        }
        WebViewHost webViewHost0 = view instanceof WebViewHost ? ((WebViewHost)view) : null;
        // A view that is not a WebViewHost, or has no helper, resolves against an empty base.
        ViewHelper c0 = webViewHost0 == null ? null : ((ViewHelper)helpers.get(webViewHost0));
        String s1 = c0 == null ? null : c0.baseUrl;
        if(s1 == null) {
            s1 = "";
        }
        // This only tests resolvability. The URL is then resolved again against the helper's
        // actual base, so with no helper the click is dropped.
        if(ArrowUpIcons.resolveRelative(url, s1) != null) {
            WebViewHost webViewHost1 = view instanceof WebViewHost ? ((WebViewHost)view) : null;
            if(webViewHost1 != null) {
                ViewHelper c1 = (ViewHelper)helpers.get(webViewHost1);
                if(c1 != null) {
                    String resolved = ArrowUpIcons.resolveRelative(url, c1.baseUrl);
                    if(resolved != null) {
                        c1.onNavigate.invoke(resolved);
                    }
                }
            }
        }
        else if(ArrowUpIcons.isExternal(url)) {
            WebViewHost webViewHost2 = view instanceof WebViewHost ? ((WebViewHost)view) : null;
            ViewHelper c2 = webViewHost2 == null ? null : ((ViewHelper)helpers.get(webViewHost2));
            // fall back to the system browser unless the view's helper consumed the link
            if(c2 == null || !((Boolean)c2.onExternalLink.invoke(url))) {
                Intent intent1 = new Intent("android.intent.action.VIEW", Uri.parse(url));
                // 0x10000000 is FLAG_ACTIVITY_NEW_TASK, required when starting an activity from a
                // non-activity context such as the application context.
                Intent intent2 = intent1.addCategory("android.intent.category.BROWSABLE").addFlags(0x10000000);
                intent2.getClass();
                try {
                    // A missing browser or a denied launch is ignored silently.
                    this.provider.appContext.startActivity(intent2);
                }
                catch(ActivityNotFoundException | SecurityException unused_ex) {
                }
            }
        }
    }
}
