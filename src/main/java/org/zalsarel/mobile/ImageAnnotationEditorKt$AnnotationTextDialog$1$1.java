package org.zalsarel.mobile;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The text dialog's effect: focus its field when it opens (AnnotationTextDialogFocusClearer). */
public final class ImageAnnotationEditorKt$AnnotationTextDialog$1$1 implements Function2<Object, Object, Object> {
    private final FocusRequester focus;

    public ImageAnnotationEditorKt$AnnotationTextDialog$1$1(FocusRequester focus, Object continuation) {
        this.focus = focus;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        new AnnotationTextDialogFocusClearer(focus).invoke((CoroutineScope) scope);
        return Unit.INSTANCE;
    }
}
