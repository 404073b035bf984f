package unnamed;

import java.util.Set;

import org.zalsarel.mobile.core.BackendException;

/**
 * Each call takes the account first and a continuation sink last, and returns an Object.
 */
public interface SyncService {
    Object checkFeature(Account account, ApiResponse apiResponse, ContinuationSink continuationSink) throws BackendException.FeatureUnavailable;

    Object fetchNoteIds(Account account, Set set, ContinuationSink continuationSink);

    Object saveNote(Account account, NoteSearchItem noteSearchItem, ContinuationSink continuationSink);
}
