package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The view-mode find bar's close action (written from its caller in NoteEditorContent): runs onCloseFind. */
public final class CloseFindAction implements Function0 {
    public final Function0 onCloseFind;

    public CloseFindAction(Function0 onCloseFind, byte kind) {
        this.onCloseFind = onCloseFind;
    }

    @Override
    public final Object invoke() {
        this.onCloseFind.invoke();
        return Unit.INSTANCE;
    }
}
