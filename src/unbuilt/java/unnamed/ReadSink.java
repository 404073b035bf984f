/*
 * Interface that extends Sink and adds no members of its own.
 */
package unnamed;

public interface ReadSink extends Sink {
}
