/*
 * One Action class that carries five actions, chosen by `kind`. The first constructor always sets
 * kind 2, while the second takes the kind explicitly. Each branch casts the generic args back to
 * its own types, updates state synchronously and then launches a coroutine in `scope` with `host`
 * and `path`. Because launch does not wait, only those synchronous updates have happened when
 * invoke returns.
 */
package org.zalsarel.mobile;

import android.content.Context;
import android.content.res.Resources;

import java.util.List;

import kotlin.collections.EmptyList;

import unnamed.Action;
import unnamed.ApiResponse;
import unnamed.CoroutineHelper;
import unnamed.ListStateHolder;
import unnamed.LoadingMarker;
import unnamed.MutableState;
import unnamed.ReadState;
import unnamed.SearchResultsHolder;
import unnamed.Theme;
import unnamed.Unit;

public final class MultiActionCoroutine implements Action {
    public final byte kind;
    public final Object arg1;
    public final Object arg2;
    public final Theme scope;
    public final ApplicationComponent host;
    public final String path;
    public final Object arg3;

    public MultiActionCoroutine(MutableState mutableState, MutableState mutableState2, Theme theme, ApplicationComponent applicationComponent, String str, Action action) {
        kind = 2;
        this.arg1 = mutableState;
        this.arg2 = mutableState2;
        this.scope = theme;
        this.host = applicationComponent;
        this.path = str;
        this.arg3 = action;
    }

    /**
     * The parameters are stored out of order: obj goes to arg3, obj2 to arg1 and obj3 to arg2, so
     * callers must pass values in the order each case casts them.
     */
    public MultiActionCoroutine(Theme theme, Object obj, Object obj2, ApplicationComponent applicationComponent, String str, Object obj3, byte kind) {
        this.kind = kind;
        this.scope = theme;
        this.arg3 = obj;
        this.arg1 = obj2;
        this.host = applicationComponent;
        this.path = str;
        this.arg2 = obj3;
    }

    @Override
    public final Object invoke() {
        byte b = kind;
        Unit unit = Unit.INSTANCE;
        Object obj = arg2;
        Object obj2 = arg1;
        Object obj3 = arg3;
        Theme theme = scope;
        switch (b) {
            case 0:
                Action action = (Action) obj3;
                Context context = (Context) obj2;
                String str = (String) obj;
                CoroutineHelper.launch(theme, null, null, new AudioPlayerDialogCoroutine(context, this.host, this.path, str, null), 3);
                // The action runs right after the audio dialog coroutine is launched, without
                // waiting for it.
                action.invoke();
                return unit;
            case 1:
                SearchResultsHolder searchResultsHolder2 = (SearchResultsHolder) obj3;
                MutableState mutableState = (MutableState) obj2;
                Resources resources = (Resources) obj;
                ListStateHolder listStateHolder = (ListStateHolder) searchResultsHolder2;
                // The counter is incremented before the launch and the new value is passed to the
                // coroutine. For example, a count of 4 becomes 5, and the coroutine receives 5.
                listStateHolder.setCount(listStateHolder.getCount() + 1);
                int count = listStateHolder.getCount();
                mutableState.setValue(LoadingMarker.INSTANCE);
                NoteDetailVersionsCoroutine noteDetailVersionsCoroutine = new NoteDetailVersionsCoroutine(count, this.host, this.path, resources, searchResultsHolder2, mutableState, null);
                // Unlike the other branches, this one returns launch's result instead of Unit.
                return CoroutineHelper.launch(theme, null, null, noteDetailVersionsCoroutine, 3);
            case 2:
                MutableState mutableState2 = (MutableState) obj2;
                ReadState mutableState3 = (MutableState) obj;
                Action action2 = (Action) obj3;
                // The flag is set to false first, whether or not a response is present.
                mutableState2.setValue(Boolean.FALSE);
                ApiResponse apiResponse = (ApiResponse) mutableState3.getValue();
                // With no response stored, nothing is launched and the action only clears the
                // flag.
                if (apiResponse != null) {
                    CoroutineHelper.launch(theme, null, null, new NoteDetailDeleteCoroutine(this.host, apiResponse, this.path, action2, null), 3);
                }
                return unit;
            case 3:
                MutableState mutableState4 = (MutableState) obj3;
                MutableState mutableState5 = (MutableState) obj2;
                MutableState mutableState6 = (MutableState) obj;
                MainActivityKt.setFlag(mutableState4, false);
                // Hands the coroutine the list value from this moment, together with the state
                // itself.
                List list = (List) mutableState5.getValue();
                CoroutineHelper.launch(theme, null, null, new NoteListRefreshCoroutine(this.host, this.path, list, mutableState5, mutableState6, null), 3);
                return unit;
            // Any kind above 3 lands here: both states are reset before the clear coroutine
            // starts, and the list it receives comes from arg2.
            default:
                MutableState mutableState7 = (MutableState) obj3;
                MutableState mutableState8 = (MutableState) obj2;
                List list2 = (List) obj;
                mutableState7.setValue(null);
                mutableState8.setValue(EmptyList.INSTANCE);
                CoroutineHelper.launch(theme, null, null, new NoteListClearCoroutine(this.host, this.path, list2, null), 3);
                return unit;
        }
    }
}
