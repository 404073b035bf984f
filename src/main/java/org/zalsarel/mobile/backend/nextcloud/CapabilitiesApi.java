/*
 * Retrofit endpoint fetching server capabilities as JSON, emitted as an Observable of a parsed
 * OcsResponse.
 */
package org.zalsarel.mobile.backend.nextcloud;

import com.nextcloud.android.sso.api.ParsedResponse;

import retrofit2.http.GET;
import io.reactivex.Observable;

public interface CapabilitiesApi {
    @GET("capabilities?format=json")
    Observable<ParsedResponse<OcsResponse>> getCapabilities();
}
