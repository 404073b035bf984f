package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * SwitchCallback case 9 in a class of its own: replaces the bookmark whose url is {@code first}
 * by the Bookmark {@code second} in the note text it is given.
 */
public final class BookmarkReplaceCallback implements Function1<String, String> {
    public final Object first;
    public final Object second;

    public BookmarkReplaceCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final String invoke(String arg) {
        Object second = this.second;
        Object first = this.first;
                String query = (String) first;
                Bookmark bookmark = (Bookmark) second;
                return Matcher.matches(arg, query, bookmark);
    }
}
