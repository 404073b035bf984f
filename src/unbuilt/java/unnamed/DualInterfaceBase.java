/*
 * Abstract base that combines OpenHelper and Listenable without adding any members.
 */
package unnamed;

public abstract class DualInterfaceBase implements OpenHelper, Listenable {
}
