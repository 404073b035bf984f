package org.zalsarel.mobile

import androidx.compose.ui.focus.FocusRequester

/** `FocusRequester.requestFocus(focus)`, as AnnotationTextDialogFocusClearer calls it. */
fun FocusRequester.Companion.requestFocus(focus: FocusRequester) = focus.requestFocus()
