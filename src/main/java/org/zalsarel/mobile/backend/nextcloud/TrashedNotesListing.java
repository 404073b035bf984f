/*
 * Collects trashed notes across the notes root and a set of folder names through the ZalsaRel API.
 * After one settings request and a compatibility check, it turns each folder into a remote path
 * and queries the trash once per distinct path. Every entry becomes a TrashedNote, repeats with
 * the same file name and timestamp are dropped, and the result is sorted newest first. An entry
 * missing a required field ends the listing with null after a report.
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
 * Lists the trashed notes of the notes root and the given folders, newest first, without repeats. (R8 had merged it into SwitchingLambda as case 12.)
 */
public final class TrashedNotesListing implements Function3<CapabilitiesApi, NotesApi, ZalsaRelApi, Object> {
    /**
     * Folder names relative to the notes folder; invoke adds the root, an empty string, itself.
     */
    public final Set<String> state;

    public TrashedNotesListing(Set<String> state) {
        this.state = state;
    }

    @Override
    public final Object invoke(CapabilitiesApi p1, NotesApi p2, ZalsaRelApi p3) {
        try {
            Object object = null;
            Object target = this.state;
            {
                    Set set = (Set) target;
                    CapabilitiesApi capabilitiesApi2 = (CapabilitiesApi) p1;
                    NotesApi notesApi2 = (NotesApi) p2;
                    ZalsaRelApi zalsaRelApi2 = (ZalsaRelApi) p3;
                    // The settings serve the compatibility check, the remote paths and the allowed
                    // file suffix.
                    NotesSettingsDto settings = (NotesSettingsDto) NextcloudNoteHelpers.requireResponseBody(notesApi2.getSettings().execute(), "settings", false);
                    NextcloudNoteHelpers.checkAppCompatibility(zalsaRelApi2, settings, false);
                    // The LinkedHashSet keeps the given folders in order, drops repeated names and
                    // adds the root last; a root already in the set stays where it was.
                    LinkedHashSet linkedHashSet = new LinkedHashSet(set.size() + 1);
                    linkedHashSet.addAll(set);
                    linkedHashSet.add("");
                    ArrayList arrayList = new ArrayList(linkedHashSet.size());
                    Iterator it2 = linkedHashSet.iterator();
                    while (it2.hasNext()) {
                        arrayList.add(NextcloudNoteHelpers.buildRemotePath(settings, (String) it2.next()));
                    }
                    // distinct drops repeated remote paths, so each path is queried only once.
                    Iterator it3 = CollectionsKt.distinct(arrayList).iterator();
                    ArrayList arrayList2 = new ArrayList();
                    while (it3.hasNext()) {
                        String str = (String) it3.next();
                        // One request is sent per path. The extension list is supportedExtensions
                        // plus the settings' suffix without its leading dot, deduplicated; for
                        // example, suffix .md adds md unless md is already listed.
                        Iterable<TrashedNoteDto> notes = ((TrashedNotesDto) NextcloudNoteHelpers.requireResponseBody(zalsaRelApi2.getTrashedNotes(str, CollectionsKt.distinct(CollectionsKt.plus(NextcloudNoteHelpers.supportedExtensions, StringsKt.removePrefix(NextcloudNoteHelpers.validateFileSuffix(settings), ".")))).execute(), "trashed notes", true)).getNotes();
                        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(notes, 10));
                        for (TrashedNoteDto trashedNoteDto : notes) {
                            String noteName = trashedNoteDto.getNoteName();
                            // A null or blank name is treated as missing. Any entry with a missing
                            // field stops the whole listing through ErrorReporter.report rather
                            // than skipping that entry.
                            String name = noteName != null ? !StringsKt.isBlank(noteName) ? noteName : null : null;
                            if (name == null) {
                                ErrorReporter.report("ZalsaRelAPI trashed note is missing its name", null);
                                return object;
                            }
                            String fileName = trashedNoteDto.getFileName();
                            if (fileName == null) {
                                ErrorReporter.report("ZalsaRelAPI trashed note is missing its file name", null);
                                return object;
                            }
                            NextcloudNoteHelpers.validatePathSegment(fileName, "trashed note file name");
                            // The timestamp is required because it feeds the fallback date text,
                            // the dedupe key and the sort.
                            Long timestamp = trashedNoteDto.getTimestamp();
                            if (timestamp == null) {
                                ErrorReporter.report("ZalsaRelAPI trashed note is missing its timestamp", null);
                                return object;
                            }
                            long longValue = timestamp.longValue();
                            String dateString = trashedNoteDto.getDateString();
                            // A null or blank date string falls back to the timestamp as text; for
                            // example, 1234 becomes "1234".
                            if (dateString != null) {
                                if (StringsKt.isBlank(dateString)) {
                                    dateString = null;
                                }
                                if (dateString == null) {
                                    dateString = String.valueOf(longValue);
                                }
                            } else {
                                dateString = String.valueOf(longValue);
                            }
                            String data = trashedNoteDto.getData();
                            if (data == null) {
                                ErrorReporter.report("ZalsaRelAPI trashed note is missing its content", null);
                                return object;
                            }
                            // The path stored with each note is the queried remote path, a slash
                            // and the file name.
                            arrayList3.add(new TrashedNote(name, fileName, longValue, dateString, data, str + "/" + fileName));
                        }
                        CollectionsKt.addAll(arrayList2, arrayList3);
                    }
                    HashSet hashSet = new HashSet();
                    ArrayList arrayList4 = new ArrayList();
                    for (Object obj : arrayList2) {
                        String str2 = ((TrashedNote) obj).getFileName();
                        long noteTimestamp = ((TrashedNote) obj).getTimestamp();
                        // The first note seen for each pair of file name and timestamp is kept, so
                        // a match in a path queried earlier wins.
                        if (hashSet.add(new Pair(str2, Long.valueOf(noteTimestamp)))) {
                            arrayList4.add(obj);
                        }
                    }
                    // Sorts by timestamp in descending order, comparing b before a. Kotlin's
                    // sortedWith is stable, so equal timestamps keep their query order.
                    return CollectionsKt.sortedWith(arrayList4, (a, b) -> Long.compare(((TrashedNote) b).getTimestamp(), ((TrashedNote) a).getTimestamp()));
            }
        } catch (Throwable th) {
            // Rethrows any throwable unchanged, checked ones included.
            throw rethrow(th);
        }
    }

    private static <O extends Throwable> RuntimeException rethrow(Throwable throwable) throws O {
        throw (O) throwable;
    }
}
