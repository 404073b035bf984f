/*
 * Creates mr nodes around a function and updates existing ones. a() builds a fresh nr with c set
 * to bh0.c, and c() stores the current function in the node and then calls i1().
 */
package unnamed;

final class ProcessorFactory extends pn1 {

    public final rq0 function;

    public ProcessorFactory(rq0 function) {
        this.function = function;
    }

    @Override
    public ln1 a() {
        nr node = new nr();
        node.c = bh0.c;
        return new mr(node, function);
    }

    @Override
    public void c(ln1 node) {
        mr target = (mr) node;
        target.v = function;
        target.i1();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        ProcessorFactory that = (ProcessorFactory) other;
        // Two factories are equal only when they hold the very same function instance; hashCode
        // uses that same instance, so equal factories always hash alike.
        return function == that.function;
    }

    @Override
    public int hashCode() {
        return function.hashCode();
    }
}
