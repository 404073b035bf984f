package unnamed;

import android.os.ParcelFileDescriptor;

import com.nextcloud.android.sso.aidl.NextcloudRequest;
import com.nextcloud.android.sso.exceptions.NextcloudHttpRequestFailedException;

public final class ShareRequestHandler implements StatusRequest {
   public final SsoConnector connector;

   public ShareRequestHandler(SsoConnector connector) {
      this.connector = connector;
   }

   /**
    * Only the status matters here. The response stream is closed unread and null means success. An
    * HTTP failure returns e() from the exception.
    */
   public final Integer executeAndClose(NextcloudRequest request) throws Exception {
      try {
         ((ParcelFileDescriptor.AutoCloseInputStream)this.connector.performRequest(request).stream).close();
         return null;
      } catch (NextcloudHttpRequestFailedException e) {
         return e.e();
      }
   }
}
