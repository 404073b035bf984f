/*
 * Handles dotted version strings: parseVersion turns one into integer parts, compareVersions
 * orders two strings through those parts, and selectSupportedVersion filters a list by its first
 * two parts and keeps the greatest using compareVersions. collectStrings separately flattens a
 * JSON value into a list of strings. No state is shared between calls.
 */
package org.zalsarel.mobile.backend.nextcloud;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

public final class NextcloudVersions {

    /**
     * Shared instance for calling selectSupportedVersion, the one non-static method.
     */
    public static final NextcloudVersions INSTANCE = new NextcloudVersions();

    // Compares part by part; missing parts count as 0.
    public static int compareVersions(String left, String right) {
        // Parts compare as integers, so "1.10" ranks above "1.9", and "1.2" equals "1.2.0" because
        // the absent third part reads as 0; only the sign of the result matters.
        ArrayList<Integer> leftParts = parseVersion(left);
        ArrayList<Integer> rightParts = parseVersion(right);
        int length = Math.max(leftParts.size(), rightParts.size());
        for (int index = 0;
             index < length;
             index += 1
        ) {
            int result = Integer.compare(
                    index >= 0 && index < leftParts.size() ? leftParts.get(index) : 0,
                    index >= 0 && index < rightParts.size() ? rightParts.get(index) : 0
            );
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    /**
     * Primitives become their string form and other array elements (nested arrays, objects, JSON
     * null) are skipped, so [1, "a", null, {}] gives ["1", "a"]; a lone primitive gives one entry,
     * an object or null gives an empty list.
     */
    public static List<String> collectStrings(JsonElement value) {
        if (value == null || value instanceof JsonNull) {
            return (List) EmptyList.INSTANCE;
        }
        if (value instanceof JsonArray) {
            List<String> result = new ArrayList<>();
            JsonArray elements = (JsonArray) value;
            int size = elements.size();
            int index = 0;
            while (index < size) {
                JsonElement element = (JsonElement) elements.get(index);
                index++;
                String text = element instanceof JsonPrimitive ? element.getAsString() : null;
                if (text != null) {
                    result.add(text);
                }
            }
            return result;
        }
        if (value instanceof JsonPrimitive) {
            return java.util.Collections.singletonList(value.getAsString());
        }
        return (List) EmptyList.INSTANCE;
    }

    // Parts (split at '.') that are not numbers count as 0.
    public static ArrayList<Integer> parseVersion(String version) {
        // Empty pieces are kept, so "" yields [0] and "1..3" yields [1, 0, 3]; text such as " 2"
        // or "2a" also fails toIntOrNull and becomes 0.
        List<String> parts = StringsKt.split(version, new char[]{'.'}, false, 0);
        ArrayList<Integer> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
        for (String item : parts) {
            Integer number = StringsKt.toIntOrNull(item, 10);
            result.add(number != null ? number.intValue() : 0);
        }
        return result;
    }

    // Returns the highest version from 1.2 on within major version 1, or null.
    public final String selectSupportedVersion(List<String> version) {
        List<String> supportedVersionNumbers = new ArrayList<>();
        for (String element : version) {
            ArrayList<Integer> parts = parseVersion(element);
            Integer first = CollectionsKt.firstOrNull(parts);
            // Keeps entries with first part 1 and second part, read as 0 when absent, of at least
            // 2: from ["1.0", "1.2", "1.10", "2.0"] it keeps "1.2" and "1.10".
            if ((first != null && first.intValue() == 1)
                    && (1 < parts.size() ? parts.get(1) : 0) >= 2) {
                supportedVersionNumbers.add(element);
            }
        }

        Iterator<String> iterator = supportedVersionNumbers.iterator();
        String best;
        if (!iterator.hasNext()) {
            best = null;
        } else {
            best = iterator.next();
            while (iterator.hasNext()) {
                String candidate = iterator.next();
                // Only a strictly greater candidate replaces best, so of equal versions such as
                // "1.2" and "1.2.0" the earlier one is returned.
                if (compareVersions(best, candidate) < 0) {
                    best = candidate;
                }
            }
        }
        return best;
    }

}
