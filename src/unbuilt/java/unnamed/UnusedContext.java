package unnamed;

/**
 * Declares no members; it only gives BaseElement a concrete final type.
 */
public final class UnusedContext extends BaseElement {
}
