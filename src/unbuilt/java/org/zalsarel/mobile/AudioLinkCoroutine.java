/*
 * A click handler that carries one of two actions, chosen by the constructor through `kind`. Kind
 * 0 optionally stores an audio-link preference, launches AudioAttachmentCoroutine in `scope` and
 * then invokes a follow-up action. Kind 1 clears `state` and launches FolderDeleteCoroutine. The
 * fields arg1 to arg3 hold each kind's own arguments, which invoke casts back.
 */
package org.zalsarel.mobile;

import android.content.Context;

import unnamed.Action;
import unnamed.AppState;
import unnamed.Callback;
import unnamed.CoroutineHelper;
import unnamed.FolderEntry;
import unnamed.FolderScope;
import unnamed.MutableState;
import unnamed.Theme;
import unnamed.Unit;

public final class AudioLinkCoroutine implements Action {
    public final byte kind;
    public final Theme scope;
    public final MutableState state;
    public final ApplicationComponent host;
    public final String path;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Kind 0: arg1 holds the follow-up Action, arg2 the Context, and arg3 the second string handed
     * to the coroutine.
     */
    public AudioLinkCoroutine(Theme theme, Action action, MutableState mutableState, Context context, String str, String str2, ApplicationComponent applicationComponent) {
        kind = 0;
        this.host = applicationComponent;
        this.scope = theme;
        this.arg1 = action;
        this.state = mutableState;
        this.arg2 = context;
        this.path = str;
        this.arg3 = str2;
    }

    /**
     * Kind 1: arg1 holds the FolderEntry, arg2 the FolderScope, and arg3 the Callback.
     */
    public AudioLinkCoroutine(Theme theme, MutableState mutableState, ApplicationComponent applicationComponent, String str, FolderEntry folderEntry, FolderScope folderScope, Callback callback) {
        kind = 1;
        this.scope = theme;
        this.state = mutableState;
        this.host = applicationComponent;
        this.path = str;
        this.arg1 = folderEntry;
        this.arg2 = folderScope;
        this.arg3 = callback;
    }

    @Override
    public final Object invoke() {
        byte b = kind;
        Unit unit = Unit.INSTANCE;
        Object obj = arg3;
        Object obj2 = arg2;
        Object obj3 = arg1;
        Theme theme = scope;
        MutableState mutableState = state;
        // Every kind other than 0 takes the default branch.
        switch (b) {
            case 0:
                Action action = (Action) obj3;
                Context context = (Context) obj2;
                String str = (String) obj;
                // In kind 0, `state` must hold a Boolean; any other value makes this cast throw.
                boolean booleanValue2 = ((Boolean) mutableState.getValue()).booleanValue();
                ApplicationComponent applicationComponent = host;
                if (booleanValue2) {
                    AppState appState = applicationComponent.preferences;
                    AudioLinkOpening audioLinkOpening = AudioLinkOpening.INTERNAL;
                    // The preference is written with apply(), which commits to disk
                    // asynchronously.
                    appState.sharedPrefs.edit().putString("audioLinkOpening", "EXTERNAL").apply();
                }
                // launch returns without waiting for the coroutine, so the action runs right after
                // the coroutine starts, not after it finishes.
                CoroutineHelper.launch(theme, null, null, new AudioAttachmentCoroutine(context, applicationComponent, this.path, str, null), 3);
                action.invoke();
                return unit;
            default:
                FolderEntry folderEntry = (FolderEntry) obj3;
                FolderScope folderScope = (FolderScope) obj2;
                Callback callback = (Callback) obj;
                // `state` is cleared synchronously, before the delete coroutine starts.
                mutableState.setValue(null);
                CoroutineHelper.launch(theme, null, null, new FolderDeleteCoroutine(host, this.path, folderEntry, folderScope, callback, null), 3);
                return unit;
        }
    }
}
