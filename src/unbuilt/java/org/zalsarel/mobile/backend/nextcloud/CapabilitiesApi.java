package org.zalsarel.mobile.backend.nextcloud;

import com.nextcloud.android.sso.api.ParsedResponse;

import unnamed.HttpGet;
import unnamed.Observable;

/**
 * format=json asks for a JSON body, parsed as an OcsResponse.
 */
public interface CapabilitiesApi {
    @HttpGet("capabilities?format=json")
    Observable<ParsedResponse<OcsResponse>> getCapabilities();
}
