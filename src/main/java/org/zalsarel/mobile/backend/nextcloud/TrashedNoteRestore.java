/*
 * Restores one trashed note. It reads the notes settings, checks app compatibility against them
 * through the ZalsaRel API, and then asks that API to restore the note by its path and timestamp.
 * Returns Unit on success, or null after a report when the server's result flag is false.
 */
package org.zalsarel.mobile.backend.nextcloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.zalsarel.mobile.core.BackendException;

import unnamed.Account;
import unnamed.ErrorReporter;
import unnamed.TrashedNote;

/**
 * Restores one trashed note through the ZalsaRel API after checking the app's capabilities. (R8 had merged it into SwitchingLambda as case 11.)
 */
public final class TrashedNoteRestore implements Function3<CapabilitiesApi, NotesApi, ZalsaRelApi, Object> {
    /**
     * The note to restore; only its path and timestamp are sent.
     */
    public final TrashedNote state;

    public TrashedNoteRestore(TrashedNote state) {
        this.state = state;
    }

    @Override
    public final Object invoke(CapabilitiesApi p1, NotesApi p2, ZalsaRelApi p3) {
        try {
            Object object = null;
            Object target = this.state;
            {
                    TrashedNote trashedNote = (TrashedNote) target;
                    NotesApi notesApi3 = (NotesApi) p2;
                    ZalsaRelApi zalsaRelApi3 = (ZalsaRelApi) p3;
                    // The settings request comes first because checkAppCompatibility needs the
                    // settings; if the check throws, no restore request is sent.
                    NextcloudNoteHelpers.checkAppCompatibility(zalsaRelApi3, (NotesSettingsDto) NextcloudNoteHelpers.requireResponseBody(notesApi3.getSettings().execute(), "settings", false), false);
                    // Makes a null note fail with NullPointerException before the restore request.
                    trashedNote.getClass();
                    // A body whose result is false is reported through ErrorReporter and yields
                    // null.
                    if (!((RestoreTrashedNoteDto) NextcloudNoteHelpers.requireResponseBody(zalsaRelApi3.restoreTrashedNote(trashedNote.getPath(), trashedNote.getTimestamp()).execute(), "trash restore", true)).getResult()) {
                        ErrorReporter.report("Nextcloud did not restore the trashed note", null);
                        return object;
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static <O extends Throwable> RuntimeException rethrow(Throwable throwable) throws O {
        throw (O) throwable;
    }
}
