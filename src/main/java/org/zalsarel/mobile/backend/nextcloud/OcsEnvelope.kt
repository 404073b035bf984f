/*
 * Wraps the capabilities payload in a nullable data field, nested inside OcsResponse.ocs.
 */
package org.zalsarel.mobile.backend.nextcloud

data class OcsEnvelope(
    val data: CapabilitiesData?,
)
