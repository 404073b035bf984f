package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;

/** The list builder of the image info's photo rows (PhotoInfoLambda). */
public final class ListSupport {
    public static ListBuilder newListBuilder() {
        return new ListBuilder();
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
