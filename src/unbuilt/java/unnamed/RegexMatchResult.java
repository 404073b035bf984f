/*
 * Holds one successful match of a Matcher over its input. It gives the match text, its range and
 * the groups, which are built lazily. next looks for the following match by running a fresh
 * Matcher of the same pattern over the same input.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

public final class RegexMatchResult {

    /**
     * Filled by the first call to getGroups and then reused.
     */
    public PairList matchGroups;
    public final Matcher matcher;
    public final CharSequence input;
    public final ka1 namedGroups;

    public RegexMatchResult(Matcher matcher, CharSequence input) {
        input.getClass();
        this.matcher = matcher;
        this.input = input;
        this.namedGroups = new ka1(this, (byte) 0);
    }

    public final List getGroups() {
        PairList groupList = matchGroups;
        if (groupList == null) {
            groupList = new PairList(this);
            matchGroups = groupList;
        }
        return groupList;
    }

    /**
     * Builds the range from start() to end() of the current match through MathUtil.rangeUntil.
     */
    public final mu0 getRange() {
        int start = matcher.start();
        int end = matcher.end();
        return MathUtil.rangeUntil(start, end);
    }

    /**
     * Matcher.group throws IllegalStateException if the matcher holds no match.
     */
    public final String getValue() {
        String s = matcher.group();
        s.getClass();
        return s;
    }

    public final RegexMatchResult next() {
        Matcher matcher = this.matcher;
        // an empty match advances by one so the search does not repeat it
        int index = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
        CharSequence charSequence = input;
        // Stops once the next index is past the end; for example, an empty match at 2 in "ab"
        // gives index 3, so next returns null.
        if (index <= charSequence.length()) {
            // find(index) resets the new matcher and searches from index; if it finds nothing,
            // next returns null.
            Matcher matcher2 = matcher.pattern().matcher(charSequence);
            matcher2.getClass();
            if (matcher2.find(index)) {
                return new RegexMatchResult(matcher2, charSequence);
            }
            return null;
        }
        return null;
    }
}
