package org.zalsarel.mobile.core

/** How an image got into a note. */
enum class ImageOrigin { CAMERA, CHOSEN, ANNOTATED }
