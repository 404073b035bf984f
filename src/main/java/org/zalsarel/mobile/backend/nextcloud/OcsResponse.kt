/*
 * Outermost response object; its ocs field holds the envelope and may be null.
 */
package org.zalsarel.mobile.backend.nextcloud

data class OcsResponse(
    val ocs: OcsEnvelope?,
)
