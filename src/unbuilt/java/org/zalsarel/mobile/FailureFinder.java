package org.zalsarel.mobile;

import unnamed.EntryIterator;
import unnamed.EntryList;
import unnamed.ErrorReporter;

public final class FailureFinder {
    /**
     * Scans ENTRIES in list order and returns the first failure whose two flags both equal the
     * arguments. If none matches, it reports a no-such-element error.
     */
    public static NoteTransferFailure findMatching(boolean primaryFlag, boolean secondaryFlag) {
        EntryList entries = (EntryList) NoteTransferFailure.ENTRIES;
        EntryIterator iterator = new EntryIterator(entries, (byte) 0);
        while (iterator.hasNext()) {
            NoteTransferFailure failure = (NoteTransferFailure) iterator.next();
            if (failure.getPrimaryFlag() == primaryFlag && failure.getSecondaryFlag() == secondaryFlag) {
                return failure;
            }
        }
        ErrorReporter.throwNoSuchElement("Collection contains no element matching the predicate.");
        return null;
    }
}
