/*
 * Holds a service and a Nextcloud request so the request can be run later as a Callable. call
 * passes both to NextcloudRetrofitServiceMethod.c and returns whatever that produces.
 */
package unnamed;

import com.nextcloud.android.sso.aidl.NextcloudRequest;
import com.nextcloud.android.sso.api.NextcloudRetrofitServiceMethod;

import java.util.concurrent.Callable;

public final class NextcloudCallable implements Callable {
   
   public final ApiService service;
   
   public final NextcloudRequest request;

   public NextcloudCallable(ApiService service, NextcloudRequest request) {
      this.service = service;
      this.request = request;
   }

   @Override
   public final Object call() {
      return NextcloudRetrofitServiceMethod.c(service, request);
   }
}
