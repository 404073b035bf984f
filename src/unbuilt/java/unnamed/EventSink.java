/*
 * Receives node markers, either alone or with an attached value.
 */
package unnamed;

public interface EventSink {
	void onEvent(NodeMarker marker);

	void onEventValue(NodeMarker marker, Object value);
}
