/*
 * Declares a final subclass of TypedHolder that adds no fields or methods of its own.
 */
package unnamed;

public final class EmptyVectorGroup extends TypedHolder {}
