/*
 * Handles dialog callbacks by kind: kind 0 shows the host's dialog and returns a DialogDisposer
 * built with kind 1 for the same host, while any other kind forwards to the host's
 * onDismissRequest and returns Unit.
 */
package unnamed;

public final class DialogAction implements Filter {
    public final DialogHost dialog;
    public final byte kind;

    public DialogAction(DialogHost dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                DialogResult result = (DialogResult) obj;
                DialogHost d = this.dialog;
                d.show();
                return new DialogDisposer(d, (byte) 1);
            }
            default: {
                DialogEvent ev = (DialogEvent) obj;
                DialogHost d = this.dialog;
                d.properties.getClass();
                d.onDismissRequest.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
