/*
 * Callback interface that receives two ValueNode arguments and returns nothing.
 */
package unnamed;

public interface ValueCallback {
    void accept(ValueNode first, ValueNode second);
}
