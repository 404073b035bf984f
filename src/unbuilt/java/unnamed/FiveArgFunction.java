/*
 * BaseFunction that takes five Object arguments and returns an Object.
 */
package unnamed;

public interface FiveArgFunction extends BaseFunction {
    Object apply(Object obj, Object obj2, Object obj3, Object obj4, Object obj5);
}
