/*
 * Packages an SsoApi service and a NextcloudRequest so the request can be run later through the
 * Callable interface. call passes both to NextcloudRetrofitServiceMethod.c and returns its result.
 */
package unnamed;

import com.nextcloud.android.sso.aidl.NextcloudRequest;
import com.nextcloud.android.sso.api.NextcloudRetrofitServiceMethod;

import java.util.concurrent.Callable;

public final class RequestCallable implements Callable {
    public final SsoApi service;
    public final NextcloudRequest request;

    public RequestCallable(SsoApi service, NextcloudRequest request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public final Object call() {
        return NextcloudRetrofitServiceMethod.c(service, request);
    }
}
