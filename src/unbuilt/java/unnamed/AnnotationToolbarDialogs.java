package unnamed;

import org.zalsarel.mobile.MainActivityKt;

/**
 * Cut from AnnotationToolbarContent (same lines, not built): its kind 1, the delete-folder dialog's content (the
 * folder drawer's dialogs are built from FolderDrawerDialogs.kt), kept apart from the annotation toolbar (kind 0).
 */
public final class AnnotationToolbarDialogs {
    public final byte kind;
    public final Object tool;
    public final int colorArgb;
    public final int strokeWidth;
    public final Object labels;
    public final Handler onSelect;
    public final Handler onColor;

    /**
     * Constructor for kind 1. Its last argument, count, is not stored.
     */
    public AnnotationToolbarDialogs(FolderEntry folder, int depth, int pageIndex, String labels, Action onSelect, Action onColor, int count) {
        this.kind = 1;
        this.tool = folder;
        this.colorArgb = depth;
        this.strokeWidth = pageIndex;
        this.labels = labels;
        this.onSelect = onSelect;
        this.onColor = onColor;
    }

    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        Handler colorHandler = this.onColor;
        Handler selectHandler = this.onSelect;
        Object labelsHandler = this.labels;
        Object toolValue = this.tool;
        switch (kind) {
            default: {
                // Delete-folder dialog. The incoming flags are ignored, and getChangedBits(1) is
                // passed on.
                FolderEntry folder = (FolderEntry) toolValue;
                String name = (String) labelsHandler;
                Action onConfirm = (Action) selectHandler;
                Action onCancel = (Action) colorHandler;
                Composer $composer = (Composer) composer;
                ((Integer) changed).getClass();
                int updatedFlags = ImageViewerContentKt.getChangedBits(1);
                MainActivityKt.DeleteFolderDialog(folder, colorArgb, strokeWidth, name, onConfirm, onCancel, $composer, updatedFlags);
                return unit;
            }
        }
    }
}
