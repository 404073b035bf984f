/*
 * Single-argument callback with two behaviours set by constructor. Kind 0 reacts to a nullable
 * Integer while a title value is present. Kind 1 takes a String id and starts a navigation block
 * with the component and the title state. The pageState field is a ScrollState for kind 0 and an
 * ApplicationComponent for kind 1.
 */
package org.zalsarel.mobile;

import unnamed.SizeUtils;
import unnamed.ScrollState;
import unnamed.Filter;
import unnamed.MutableStateHolder;
import unnamed.Unit;
import unnamed.ContextHolder;

public final class ScrollPositionCallback implements Filter {
    public final ContextHolder scope;
    public final MutableStateHolder titleState;
    public final Object pageState;
    // Selects which action this instance performs
    public final byte kind;

    public ScrollPositionCallback(ContextHolder scope, MutableStateHolder titleState, ScrollState pageState) {
        this.kind = 0;
        this.scope = scope;
        this.titleState = titleState;
        this.pageState = pageState;
    }

    public ScrollPositionCallback(ContextHolder scope, ApplicationComponent pageState, MutableStateHolder titleState) {
        this.kind = 1;
        this.scope = scope;
        this.pageState = pageState;
        this.titleState = titleState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                MutableStateHolder titleState = this.titleState;
                ScrollState pageState = (ScrollState) this.pageState;
                Integer currentNoteId = (Integer) obj;
                // Nothing happens while the title state is null. Otherwise, a non-null Integer
                // starts a block with the scroll state, the number and the title state, and a null
                // one clears the title.
                if (((String) titleState.getValue()) != null) {
                    if (currentNoteId != null) {
                        SizeUtils.launch(scope, null, null, new MainActivityKt$NoteDetailScreen$19$2$8$3$1$6$1(pageState, currentNoteId, titleState, null), 3);
                    } else {
                        titleState.setValue(null);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                ApplicationComponent appComponent = (ApplicationComponent) pageState;
                String id = (String) obj;
                // getClass() throws NullPointerException on a null id before the block is started.
                id.getClass();
                MutableStateHolder state = titleState;
                SizeUtils.launch(scope, null, null, new MainActivityKt$NotesNavigation$11$1$1(appComponent, id, state, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
