/*
 * Finds the NoteTransferFailure entry whose primary and secondary flags both equal the arguments,
 * scanning ENTRIES in order so the first match is returned; with no match it calls
 * ErrorReporter.throwNoSuchElement, and returns null only if that call comes back.
 */
package org.zalsarel.mobile;

import java.util.Iterator;
import java.util.List;
import unnamed.ErrorReporter;

public final class FailureFinder {
    public static NoteTransferFailure findMatching(boolean primaryFlag, boolean secondaryFlag) {
        List entries = (List) NoteTransferFailure.ENTRIES;
        Iterator iterator = entries.iterator();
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
