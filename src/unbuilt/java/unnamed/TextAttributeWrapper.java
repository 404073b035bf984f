/*
 * Capability built from an object that must be a TextAttribute, which is cast and not stored. It
 * always reports disabled.
 */
package unnamed;

import android.view.inputmethod.TextAttribute;

public final class TextAttributeWrapper implements Capability {

	public TextAttributeWrapper(Object textAttribute) {
		TextAttribute attribute = (TextAttribute) textAttribute;
	}

	@Override
	public final boolean isEnabled() {
		return false;
	}
}
