/*
 * Maps an index to a value read from the list element at that index, with the reader chosen by
 * kind. Kinds 2 and 3 use the two WidgetConfigurationActivity readers. Every other kind uses the
 * DeckCardBrowserUiKt reader on the list cast to ArrayList.
 */
package org.zalsarel.mobile;

import java.util.ArrayList;
import java.util.List;

import unnamed.Callback;

public final class ListLookup implements Callback {
	public final byte kind;
	public final List items;

	public ListLookup(List list, byte b) {
		this.kind = b;
		// Reading each property reference makes sure its class is loaded.
		switch (b) {
			// Kind 1 (the accounts screen's key, Account.id) moved to AccountListKey.
			case 2: {
				WidgetConfigurationActivity$ConfigurationScreen$5$1$3 property = WidgetConfigurationActivity$ConfigurationScreen$5$1$3.INSTANCE;
				this.items = list;
				return;
			}
			case 3: {
				WidgetConfigurationActivity$ConfigurationScreen$5$1$5 property = WidgetConfigurationActivity$ConfigurationScreen$5$1$5.INSTANCE;
				this.items = list;
				return;
			}
			// Kind 0 (the share note picker's key) moved to ShareNoteKey.
			default: {
				this.items = list;
				return;
			}
		}
	}

	@Override
	public final Object lookup(Object obj) {
		int i = 0;
		switch (this.kind) {
			case 2:
				i = ((Number) obj).intValue();
				return WidgetConfigurationActivity$ConfigurationScreen$5$1$3.INSTANCE.get(this.items.get(i));
			case 3:
				i = ((Number) obj).intValue();
				return WidgetConfigurationActivity$ConfigurationScreen$5$1$5.INSTANCE.get(this.items.get(i));
			default:
				i = ((Number) obj).intValue();
				return DeckCardBrowserUiKt$DeckCardBrowserDialog$5$1$8$1$1.INSTANCE.get(((ArrayList) this.items).get(i));
		}
	}

	/**
	 * Sets kind 4, which lookup handles in its default branch with the DeckCardBrowserUiKt reader.
	 */
	public ListLookup(ArrayList list) {
		this.kind = 4;
		DeckCardBrowserUiKt$DeckCardBrowserDialog$5$1$8$1$1 property = DeckCardBrowserUiKt$DeckCardBrowserDialog$5$1$8$1$1.INSTANCE;
		this.items = list;
	}
}
