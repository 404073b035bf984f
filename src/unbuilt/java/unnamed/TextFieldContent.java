/*
 * Given the inner field content, it caches a ContainerContent built from enabled, singleLine,
 * keyboardOptions, colors and interactionSource under a fixed key. It then forwards every stored
 * field, the received content and that cached value to one material3 call. When Compose reports no
 * change, the body is skipped and the composer jumps to the group end.
 */
package unnamed;

/**
 * Decoration content of a text field, wrapping the inner field it receives.
 */
public final class TextFieldContent implements ComposeFunction2 {

	public final String label;
	public final boolean enabled;
	public final boolean readOnly;
	public final TextTransform textStyle;
	public final FieldInteraction keyboardOptions;
	public final boolean singleLine;
	public final ComposeFunction leadingIcon;
	public final androidx.compose.runtime.internal.a placeholder;
	public final ComposeFunction trailingIcon;
	public final androidx.compose.runtime.internal.a prefix;
	public final androidx.compose.runtime.internal.a suffix;
	public final androidx.compose.runtime.internal.a supportingText;
	public final FieldColors colors;
	public final OutlineFactoryContract interactionSource;

	/**
	 * Each field takes the parameter in the same position, whatever that parameter is named. For
	 * example, enabled comes from useClassicStyle and singleLine from enabled.
	 */
	public TextFieldContent(String placeholder, boolean useClassicStyle, boolean showFullEntries, TextTransform textFieldId, FieldInteraction keyboardEventHandler, boolean enabled, ComposeFunction onHandler, androidx.compose.runtime.internal.a text, ComposeFunction initial, androidx.compose.runtime.internal.a background, androidx.compose.runtime.internal.a secondaryText, androidx.compose.runtime.internal.a title, FieldColors colors, OutlineFactoryContract keyboardShortcuts) {
		this.label = placeholder;
		this.enabled = useClassicStyle;
		this.readOnly = showFullEntries;
		this.textStyle = textFieldId;
		this.keyboardOptions = keyboardEventHandler;
		this.singleLine = enabled;
		this.leadingIcon = onHandler;
		this.placeholder = text;
		this.trailingIcon = initial;
		this.prefix = background;
		this.suffix = secondaryText;
		this.supportingText = title;
		this.colors = colors;
		this.interactionSource = keyboardShortcuts;
	}

	@Override
	public final Object content(Object obj, Object obj2, Object obj3) {
		ComposeFunction row = (ComposeFunction) obj;
		Composer composer = (Composer) obj2;
		int i = (Integer) obj3;
		// When bits 1 and 2 of the change mask are both 0, the row's state is unknown.
		// composer.changed then decides: 4 means changed and 2 means the same.
		if ((i & 6) == 0) {
			i |= composer.changed(row) ? 4 : 2;
		}
		// (i & 19) == 18 means the row is known to be unchanged and bit 4 is off, so the body may
		// be skipped. Bit 0 is passed separately.
		if (composer.shouldExecute(i & 1, (i & 19) != 18)) {
			androidx.compose.runtime.internal.a restartableFunctionBodyOnce = ComposeUtils.rememberCachedValue(-656940872, new ContainerContent(this.enabled, this.singleLine, this.keyboardOptions, this.colors, this.interactionSource, (byte) 1), composer);
			String str = this.label;
			// (i << 3) & 112 moves the row's three change bits into the second argument's
			// position, which is where row is passed.
			androidx.compose.material3.v.a_2.b(str, row, this.enabled, this.readOnly, this.textStyle, this.keyboardOptions, this.singleLine, this.leadingIcon, this.placeholder, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.colors, null, restartableFunctionBodyOnce, composer, (i << 3) & 112);
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
