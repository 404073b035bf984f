/*
 * Modifier node that stores a string and writes it into a text consumer under the
 * TextAttributes.text attribute.
 */
package unnamed;

public final class TextAttributeHolder extends ModifierNode2 implements TextAttributeProvider {
    public String text;

    @Override
    public final void applyTo(TextConsumer textConsumer) {
        String text = this.text;
        TextKey[] keys = TextKeys.keys;
        TextAttribute textAttribute = TextAttributes.text;
        TextKey key = TextKeys.keys[17];
        // The attribute is null-checked before the value is written.
        textAttribute.getClass();
        textConsumer.put(textAttribute, text);
    }
}
