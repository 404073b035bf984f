package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** RenameFolderDialog's name field edit (kind 28, written from its caller): stores the field's text in the name state. */
public final class TextValueCallback implements Function1 {
    public final MutableState text;

    public TextValueCallback(MutableState text, byte kind) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object value) {
        this.text.setValue(((TextFieldValue) value).getText());
        return Unit.INSTANCE;
    }
}
