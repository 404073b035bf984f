package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.zalsarel.mobile.ApplicationComponent;

/**
 * The editor toolbar hint's action (NoteEditorContent, written from that caller): turns the
 * toolbar labels on, which ends the hint (the body shows it only while they are off).
 */
public final class ComponentAction implements Function0 {
    public final ApplicationComponent controller;
    public final byte kind;

    public ComponentAction(ApplicationComponent controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.controller.getPreferenceStore().setShowEditorToolbarLabels(true);
        return Unit.INSTANCE;
    }
}
