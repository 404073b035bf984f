// Stand-in for the Nextcloud SSO library: EmptyResponse, the body type of calls whose answer body is ignored.
package com.nextcloud.android.sso.api;

public class EmptyResponse {
}
