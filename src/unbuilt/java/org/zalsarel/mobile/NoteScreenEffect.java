/*
 * Action whose $id picks one of three launches on $someone. Each case first updates shared state
 * synchronously and then starts a MainActivityKt coroutine block. Case 0 and the default bump a
 * request counter, set statusState to BusyState and pass the new number along; case 1 sets
 * visibleState to TRUE and passes a sanitized name and a flag. firstExtra and secondExtra are
 * untyped and cast differently in each case, so the caller must supply the types that match the
 * id.
 */
package org.zalsarel.mobile;

import android.content.res.Resources;

import kotlin.text.Regex;

import unnamed.Action;
import unnamed.BusyState;
import unnamed.CoroutineHelper;
import unnamed.FileNameUtils2;
import unnamed.ListStateHolder;
import unnamed.ReadState;
import unnamed.ScreenController;
import unnamed.SearchResultsHolder;
import unnamed.Theme;
import unnamed.UnitValue;
import unnamed.ValueState;

public final class NoteScreenEffect implements Action {
    public final byte $id;
    public final Theme $someone;
    public final ValueState visibleState;
    public final ValueState statusState;
    public final Object firstExtra;
    public final ApplicationComponent component;
    public final String targetId;
    public final ValueState counterState;
    public final Object secondExtra;

    /**
     * Always builds the id-1 variant: firstExtra must be a ValueState holding a non-null Boolean,
     * and statusState must hold the String to sanitize.
     */
    public NoteScreenEffect(Theme theme, ValueState visibleState, ValueState statusState, ValueState firstExtra,
            ApplicationComponent component, String targetId, ValueState counterState, ValueState secondExtra) {
        this.$id = 1;
        this.$someone = theme;
        this.visibleState = visibleState;
        this.statusState = statusState;
        this.firstExtra = firstExtra;
        this.component = component;
        this.targetId = targetId;
        this.counterState = counterState;
        this.secondExtra = secondExtra;
    }

    @Override
    public final Object invoke() {
        byte id = this.$id;
        BusyState busy = BusyState.INSTANCE;
        ValueState counterState = this.counterState;
        ValueState visibleState = this.visibleState;
        UnitValue unit = UnitValue.INSTANCE;
        Object secondExtra = this.secondExtra;
        Object firstExtra = this.firstExtra;
        Theme theme = this.$someone;
        switch (id) {
            case 0: {
                // counterState must implement both SearchResultsHolder and ListStateHolder,
                // firstExtra must be a ValueState and secondExtra a String, or these casts throw
                // ClassCastException.
                SearchResultsHolder counter = (SearchResultsHolder) counterState;
                ValueState state = (ValueState) firstExtra;
                String text = (String) secondExtra;
                MainActivityKt.setBooleanState(visibleState, false);
                ListStateHolder holder = (ListStateHolder) counter;
                // The counter is incremented before the launch and the new value is passed as
                // requestId; for example a holder at 4 becomes 5 and the block receives 5, so each
                // launch carries a number one higher than the one before.
                holder.setIntValue(holder.getIntValue() + 1);
                int requestId = holder.getIntValue();
                ValueState statusState = this.statusState;
                // statusState is set to BusyState before the launch, so it already reads busy when
                // the block starts.
                statusState.setValue(busy);
                CoroutineHelper.launch(theme, null, null,
                        new MainActivityKt$NoteListScreen$11$1$1$3$3$3$10$1$1(requestId, component, targetId, state,
                                text, counter, statusState, null),
                        3);
                return unit;
            }
            case 1: {
                ReadState flagState = (ValueState) firstExtra;
                ValueState resultState = (ValueState) secondExtra;
                Boolean busyValue = Boolean.TRUE;
                ValueState busyState = this.visibleState;
                busyState.setValue(busyValue);
                Regex regex = FileNameUtils2.FILE_NAME_REGEX;
                // In this case statusState holds the raw name rather than a status; the value is
                // read once here, so later edits to it do not reach the launched block.
                String name = FileNameUtils2.sanitize((String) this.statusState.getValue());
                // Unboxing throws NullPointerException if the flag state holds null.
                boolean flag = (Boolean) flagState.getValue();
                CoroutineHelper.launch(theme, null, null,
                        new MainActivityKt$NoteListScreen$42$4$1$1(component, targetId, name, flag, this.counterState,
                                busyState, resultState, null),
                        3);
                return unit;
            }
            default: {
                SearchResultsHolder counter = (SearchResultsHolder) counterState;
                ScreenController controller = (ScreenController) firstExtra;
                Resources resources = (Resources) secondExtra;
                // Unlike case 0, visibleState is cleared to null rather than set to false;
                // firstExtra must be a ScreenController and secondExtra a Resources.
                visibleState.setValue(null);
                ListStateHolder holder = (ListStateHolder) counter;
                holder.setIntValue(holder.getIntValue() + 1);
                int requestId = holder.getIntValue();
                ValueState statusState = this.statusState;
                statusState.setValue(busy);
                CoroutineHelper.launch(theme, null, null,
                        new MainActivityKt$NoteDetailScreen$63$2$1$1$1(requestId, component, targetId, controller,
                                resources, counter, statusState, null),
                        3);
                return unit;
            }
        }
    }

    /**
     * Constructor for any id: counter is stored into counterState and id is kept as given; its
     * parameter order differs from the id-1 constructor, so arguments cannot be moved between the
     * two as they are.
     */
    public NoteScreenEffect(Theme theme, ValueState visibleState, SearchResultsHolder counter,
            ValueState statusState, ApplicationComponent component, String targetId, Object firstExtra,
            Object secondExtra, byte id) {
        this.$id = id;
        this.$someone = theme;
        this.visibleState = visibleState;
        this.counterState = counter;
        this.statusState = statusState;
        this.component = component;
        this.targetId = targetId;
        this.firstExtra = firstExtra;
        this.secondExtra = secondExtra;
    }
}
