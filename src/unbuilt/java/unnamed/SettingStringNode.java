/*
 * Writes the node's text under the TEXT preference key each time attach runs; the value is null if
 * text was never assigned.
 */
package unnamed;

public final class SettingStringNode extends Node implements ItemActionListener {
    public String text;

    @Override
    public final void attach(PreferenceWriter writer) {
        String text = this.text;
        PropertyHandle[] delegates = PreferenceProperties.delegates;
        PreferenceProperty key = PreferenceKey.TEXT;
        PropertyHandle property = PreferenceProperties.delegates[15];
        writer.write(key, text);
    }
}
