/*
 * Subclasses BaseFragment without adding or overriding any member.
 */
package unnamed;

public final class NoOpExtension extends BaseFragment {}
