/*
 * View over a range of another BaseList, checked against the parent's size when it is built. Reads
 * go to the parent with fromIndex added, so any change to the parent shows through.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubListView extends BaseList implements RandomAccess {

	public final BaseList parentList;
	public final int fromIndex;
	public final int size;

	public SubListView(BaseList list, int fromIndex, int toIndex) {
		super(0);
		this.parentList = list;
		this.fromIndex = fromIndex;
		Intrinsics.checkRangeIndexes(fromIndex, toIndex, list.getSize());
		this.size = toIndex - fromIndex;
	}

	@Override
	public final int getSize() {
		return size;
	}

	@Override
	public final Object get(int index) {
		int i = this.size;
		// Indices outside 0 to size - 1 fail with a message that names both the index and the
		// size.
		if (index >= 0 && index < i) {
			return parentList.get(this.fromIndex + index);
		}
		Errors.fail(HashCodeKt.concat(index, i, "index: ", ", size: "));
		return null;
	}

	@Override
	public final List subList(int fromIndex, int toIndex) {
		Intrinsics.checkRangeIndexes(fromIndex, toIndex, this.size);
		int i = this.fromIndex;
		// A sublist of a sublist points straight at the parent. For example, fromIndex 2 with
		// subList(1, 3) covers parent indices 3 to 5.
		return new SubListView(parentList, fromIndex + i, i + toIndex);
	}
}
