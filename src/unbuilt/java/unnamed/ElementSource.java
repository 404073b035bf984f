/*
 * Interface that extends SendTarget with two await methods taking a ContinuationSink, a cancel
 * method, an iterator and a peek, and exposes ElementSourceDefaults.INSTANCE as EMPTY_VALUE.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface ElementSource extends SendTarget {
    ElementSourceDefaults EMPTY_VALUE = ElementSourceDefaults.INSTANCE;

    Object awaitElement(ContinuationSink continuationSink);

    void cancelSource(CancellationException cancellationException);

    ElementIterator iterator();

    Object awaitElementOrNull(ContinuationSink continuationSink);

    Object peekElement();
}
