/*
 * Function interface taking four arbitrary arguments and returning one result.
 */
package unnamed;

public interface QuadFunction extends FunctionBase {
   Object invokeWithFour(Object first, Object second, Object third, Object fourth);
}
