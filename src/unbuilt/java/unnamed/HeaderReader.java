/*
 * Reads header lines from a buffered source until the first empty line and returns them as
 * alternating name and value entries. All lines share one budget of 262144 characters, and each
 * line read reduces it. For example, "Host: a" adds "Host" and "a".
 */
package unnamed;

import java.io.EOFException;
import java.util.ArrayList;

public final class HeaderReader {
	public final BufferedSource source;
	public long limit;

	public HeaderReader(BufferedSource source) {
		this.source = source;
		this.limit = 262144L;
	}

	public final Headers readHeaders() throws EOFException {
		ArrayList<String> headerNames = new ArrayList(20);
		while (true) {
			BufferedSource source = this.source;
			long headersLimit = this.limit;
			String line = source.readLine(headersLimit);
			this.limit -= line.length();
			if (line.length() == 0) {
				return new Headers((String[]) headerNames.toArray(new String[0]));
			}
			int valueStart = StringUtils.indexOf(line, ':', 1, 4);
			if (valueStart != -1) {
				String name = line.substring(0, valueStart);
				String value = line.substring(valueStart + 1);
				headerNames.add(name);
				headerNames.add(StringUtils.trim(value).toString());
			} else if (line.charAt(0) == ':') {
				String value = line.substring(1);
				headerNames.add("");
				headerNames.add(StringUtils.trim(value).toString());
			} else {
				// A line without a usable colon is kept whole, trimmed, as the value under an
				// empty name.
				headerNames.add("");
				headerNames.add(StringUtils.trim(line).toString());
			}
		}
	}
}
