/*
 * Starts an ACTION_VIEW intent on the stored context for a fixed web page: kind 0 opens a commit
 * page, and any other kind opens the license file at that same commit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class OpenLinkAction implements Action {
    public final byte kind;
    public final Context context;

    public OpenLinkAction(Context context, byte b) {
        this.kind = b;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Each branch returns Unit once the activity has been started.
        switch (this.kind) {
            case 0:
                Context context = this.context;
                String url = "https://repo.example/notes-mobile/commit/038d8e05375c3fecad19903a02cd96fd3b4526e8";
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return Unit.INSTANCE;
            default:
                Context context2 = this.context;
                String url2 = "https://repo.example/notes-mobile/blob/038d8e05375c3fecad19903a02cd96fd3b4526e8/LICENSE";
                context2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url2)));
                return Unit.INSTANCE;
        }
    }
}
