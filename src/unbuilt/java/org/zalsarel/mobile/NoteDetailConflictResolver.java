/*
 * Acts as a two-argument callback that resolves a note conflict in the background. It reads the
 * conflict data held in localState, and if that is non-null it sets the isResolved flag, clears
 * conflictState, and launches the resolveConflict job with the view model, note id, data, both
 * Boolean arguments, resources and three holders. When no conflict data is present nothing
 * changes. Both paths return vr2.a.
 */
package org.zalsarel.mobile;

import android.content.res.Resources;

import unnamed.ComposableFunction2;
import unnamed.ConflictData;
import unnamed.ContextHolder;
import unnamed.MutableStateHolder;
import unnamed.SizeUtils;
import unnamed.vr2;

public final class NoteDetailConflictResolver implements ComposableFunction2 {
    public final ContextHolder scope;
    public final MutableStateHolder localState;
    public final MutableStateHolder isResolved;
    public final MutableStateHolder conflictState;
    public final ApplicationComponent appComponent;
    public final String noteId;
    public final Resources resources;
    public final MutableStateHolder selectedVersion;

    public NoteDetailConflictResolver(ContextHolder scope, MutableStateHolder localState, MutableStateHolder isResolved, MutableStateHolder conflictState, ApplicationComponent appComponent, String noteId, Resources resources, MutableStateHolder selectedVersion) {
        this.scope = scope;
        this.localState = localState;
        this.isResolved = isResolved;
        this.conflictState = conflictState;
        this.appComponent = appComponent;
        this.noteId = noteId;
        this.resources = resources;
        this.selectedVersion = selectedVersion;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments must be non-null Booleans; they reach the job in the order they arrive.
        boolean booleanValue = (Boolean) obj;
        boolean booleanValue2 = (Boolean) obj2;
        // The job gets the value read here, not the localState holder.
        final ConflictData localData = (ConflictData) this.localState.getValue();
        if (localData != null) {
            ContextHolder contextHolder = this.scope;
            ApplicationComponent mainViewModel = this.appComponent;
            String noteId = this.noteId;
            MutableStateHolder mutableStateHolder = this.isResolved;
            MutableStateHolder mutableStateHolder2 = this.conflictState;
            MutableStateHolder mutableStateHolder3 = this.selectedVersion;
            // The flag and the cleared conflict state are set before the launch, so the job starts
            // from that state.
            NoteDetailSupport.setFlag(mutableStateHolder, true);
            mutableStateHolder2.setValue(null);

            // The holders go to the job in the reverse of their field order: selectedVersion, then
            // conflictState, then isResolved.
            SizeUtils.launch(contextHolder,
                    null,
                    null,
                    new MainActivityKt$NoteDetailScreen$resolveConflict$1$1$1(mainViewModel, noteId,
                            localData, booleanValue, booleanValue2, this.resources,
                            mutableStateHolder3,
                            mutableStateHolder2,
                            mutableStateHolder, null),
                    3);


            return vr2.a;
        }
        return vr2.a;
    }
}
