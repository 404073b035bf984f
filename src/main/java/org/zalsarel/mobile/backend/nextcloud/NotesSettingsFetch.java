/*
 * Fetches the account's notes settings through loadNotesSettings using only the NotesApi argument;
 * the capabilities and ZalsaRel arguments are unused.
 */
package org.zalsarel.mobile.backend.nextcloud;

import kotlin.jvm.functions.Function3;

/**
 * Reads the account's notes settings. (R8 had merged it into ComposableDispatcher as case 18.)
 */
public final class NotesSettingsFetch implements Function3<CapabilitiesApi, NotesApi, ZalsaRelApi, Object> {
    @Override
    public final Object invoke(CapabilitiesApi first, NotesApi second, ZalsaRelApi third) {
        try {
                CapabilitiesApi cachedCapabilities2 = first;
                NotesApi apiSettings2 = second;
                ZalsaRelApi notesApi = third;
                return NextcloudNoteHelpers.loadNotesSettings(apiSettings2);
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, is rethrown unchanged without being declared.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
