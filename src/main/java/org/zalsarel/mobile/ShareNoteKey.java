package org.zalsarel.mobile;

import java.util.List;

import kotlin.jvm.functions.Function1;
import unnamed.NoteSummary;

/**
 * The share note picker's item key (ListLookup kind 0, moved out with its lines): the local id of
 * the note at the given index of items.
 */
public final class ShareNoteKey implements Function1 {
	public final List items;

	public ShareNoteKey(List list) {
				this.items = list;
	}

	@Override
	public final Object invoke(Object obj) {
		int i = 0;
				i = ((Number) obj).intValue();
				return MainActivityKt.getShareNoteKey().get((NoteSummary) this.items.get(i));
	}
}
