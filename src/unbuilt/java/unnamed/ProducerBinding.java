/*
 * The binding's create builds a zz0 from the dk1 producer in the registry's a field and the j2
 * source in holder.b, passing false as the last argument.
 */
package unnamed;

public final class ProducerBinding implements is2 {
    public final az0 holder;

    public ProducerBinding(az0 holder) {
        this.holder = holder;
    }

    @Override
    public final Object create(ElementRegistry elementRegistry, StyleMap styleMap) {
        j2 source = (j2) this.holder.b;
        source.getClass();
        dk1 producer = (dk1) elementRegistry.a;
        return new zz0(producer, source, false);
    }
}
