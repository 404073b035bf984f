package org.zalsarel.mobile

/** How handing an attachment to another app ended. */
enum class AttachmentOpenResult {
    OPENED,
    FETCH_FAILED,
    NO_VIEWER,
}
