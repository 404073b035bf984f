package org.zalsarel.mobile;

import java.util.List;

import kotlin.jvm.functions.Function1;
import unnamed.Account;

/**
 * The accounts screen's item key (ListLookup kind 1, moved out with its lines): the id of the
 * account at the given index of items.
 */
public final class AccountListKey implements Function1 {
	public final List items;

	public AccountListKey(List list) {
				this.items = list;
	}

	@Override
	public final Object invoke(Object obj) {
		int i = 0;
				i = ((Number) obj).intValue();
				return AccountIdPropertyKt.getIdProperty().get((Account) this.items.get(i));
	}
}
