package org.zalsarel.mobile.backend.nextcloud;

import unnamed.BodyParam;
import unnamed.CopyableType;
import unnamed.HttpDelete;
import unnamed.HttpGet;
import unnamed.HttpPost;
import unnamed.HttpPut;
import unnamed.JsonBody;
import unnamed.PathParam;
import unnamed.QueryParam;
import unnamed.SupportedNames;

/**
 * Sharing endpoints. They ask for JSON and return untyped bodies.
 */
public interface ShareApi {
    /**
     * Lists only shares of this exact path; reshares and shares of subfiles are left out.
     */
    @HttpGet("shares?format=json&reshares=false&subfiles=false")
    @SupportedNames("Accept: application/json")
    CopyableType<Object> getShares(@QueryParam("path") String path);

    @HttpPost("shares?format=json")
    @SupportedNames({"Accept: application/json", "Content-Type: application/json"})
    CopyableType<Object> createShare(@BodyParam JsonBody body);

    @HttpPut("shares/{id}?format=json")
    @SupportedNames({"Accept: application/json", "Content-Type: application/json"})
    CopyableType<Object> updateShare(@PathParam("id") String id, @BodyParam JsonBody body);

    @HttpDelete("shares/{id}?format=json")
    @SupportedNames("Accept: application/json")
    CopyableType<JsonBody> deleteShare(@PathParam("id") String id);
}
