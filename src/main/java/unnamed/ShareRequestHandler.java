package unnamed;

import android.os.ParcelFileDescriptor;

import com.nextcloud.android.sso.aidl.NextcloudRequest;
import com.nextcloud.android.sso.api.NextcloudAPI;
import com.nextcloud.android.sso.exceptions.NextcloudHttpRequestFailedException;

public final class ShareRequestHandler {
   public final NextcloudAPI connector;

   public ShareRequestHandler(NextcloudAPI connector) {
      this.connector = connector;
   }

   /**
    * Only the status matters here. The response stream is closed unread and null means success. An
    * HTTP failure returns the failure's status code.
    */
   public final Integer executeAndClose(NextcloudRequest request) throws Exception {
      try {
         this.connector.performNetworkRequestV2(request).getBody().close();
         return null;
      } catch (NextcloudHttpRequestFailedException e) {
         return e.getStatusCode();
      }
   }
}
