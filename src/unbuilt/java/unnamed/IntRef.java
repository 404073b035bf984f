/*
 * Mutable int box whose toString shows the value and the hex identity hash; e.g. element 5 with
 * hash 255 prints IntRef(element = 5)@ff.
 */
package unnamed;

public final class IntRef {
    public int element = 0;

    @Override
    public final String toString() {
        int num = this.element;
        int idHex = hashCode();

        Closeables.checkRadix(16);
        String idHexString = Integer.toString(idHex, 16);
        idHexString.getClass();
        StringBuilder builder = new StringBuilder("IntRef(element = ");

        builder.append(num);
        builder.append(")");
        builder.append("@");
        builder.append(idHexString);
        return builder.toString();
    }
}
