/*
 * Sends a depth-1 PROPFIND for a folder URL, parses the DAV multistatus reply into DavEntry name
 * and directory pairs, and summarizes those entries as a note count, a non-hidden folder count and
 * whether a notes.sqlite file is present. listFolder returns null when the folder answers 404, the
 * body is absent, the body declares a DOCTYPE or the XML does not parse, and turns any other error
 * status into an exception through NextcloudNoteHelpers. percentDecode is applied to both the
 * request path and each href, so the folder's own entry can be matched and dropped.
 * validateFolderName stands apart and only checks a single name against FolderPathUtils.
 */
package unnamed;

import android.os.RemoteException;

import com.nextcloud.android.sso.aidl.NextcloudRequest;
import com.nextcloud.android.sso.exceptions.SSOException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import java.nio.charset.StandardCharsets;

import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.zalsarel.mobile.backend.nextcloud.NextcloudNoteHelpers;
import org.zalsarel.mobile.backend.nextcloud.WebDavClient;
import org.zalsarel.mobile.backend.nextcloud.WebDavResponse;
import org.zalsarel.mobile.backend.nextcloud.WebDavStatusException;
import org.zalsarel.mobile.core.BackendException;
import org.zalsarel.mobile.core.FolderPathUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class FolderListingUtils {

    /**
     * Collects raw bytes and reads the whole buffer as UTF-8 only at the end, so a multi-byte
     * escape such as "%C3%A9" becomes one character, "é", instead of two. A '%' that is not
     * followed by two characters that parse as hex, as in "100%" or "%zz", is kept as a literal
     * '%'.
     */
    public static final String percentDecode(String str) throws IOException {
        if (!StringsKt.contains(str, '%', false)) {
            return str;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.length());
        int i = 0;
        while (i < str.length()) {
            char charAt = str.charAt(i);
            Integer num = null;
            if (charAt == '%') {
                // lastDigit is the index of the second hex digit, so the check requires both
                // digits to exist before the parse is attempted.
                int lastDigit = i + 2;
                if (lastDigit < str.length()) {
                    String substring = str.substring(i + 1, lastDigit + 1);
                    num = StringsKt.toIntOrNull(substring, 16);
                }
            }
            if (num != null) {
                byteArrayOutputStream.write(num.intValue());
                i += 3;
            } else {
                // Unescaped characters are re-encoded as UTF-8 so they sit in the same byte stream
                // as the decoded escapes and come out unchanged from the final decode.
                byte[] bytes = String.valueOf(charAt).getBytes(StandardCharsets.UTF_8);
                byteArrayOutputStream.write(bytes);
                i++;
            }
        }
        String name = StandardCharsets.UTF_8.name();
        String decoded = byteArrayOutputStream.toString(name);
        return decoded;
    }

    /**
     * Makes three passes over the entries and returns zero, zero and false for an empty list. A
     * note is a non-directory whose lowercased name does not start with '.' and either has an
     * extension in NoteFileTypes.extensions or ends in "." plus unneededExt, with the leading dot
     * stripped and at least one character before it. For example, with unneededExt ".TXT", "a.txt"
     * counts, while ".txt" is skipped as hidden.
     */
    public static final FolderSummary summarizeFolder(String str, List<DavEntry> arrayList, String unneededExt) {
        int noteCount;
        int folderCount;
        boolean hasDatabase = false;
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            noteCount = 0;
            while (it.hasNext()) {
                DavEntry entry = (DavEntry) it.next();
                if (!entry.isDirectory) {
                    String lowerName = entry.name.toLowerCase(Locale.ROOT);
                    if (!StringsKt.startsWith(lowerName, '.', false)) {
                        String lowerExt = unneededExt.toLowerCase(Locale.ROOT);
                        String extension = StringsKt.removePrefix(lowerExt, ".");
                        String fileExtension = StringsKt.substringAfterLast(lowerName, '.', "");
                        // The custom extension is compared case-insensitively and only when it is
                        // non-empty, so an empty unneededExt leaves NoteFileTypes.extensions as
                        // the only test.
                        if (NoteFileTypes.extensions.contains(fileExtension)
                                || extension.length() > 0 && StringsKt.endsWith(lowerName, "." + extension, false)
                                && lowerName.length() > extension.length() + 1) {
                            noteCount++;
                            // The counter can only go negative by wrapping past Integer.MAX_VALUE;
                            // throwCountOverflow throws at that point, so the throw null after it
                            // is never reached.
                            if (noteCount < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                }
            }
        } else {
            noteCount = 0;
        }
        if (!arrayList.isEmpty()) {
            Iterator it2 = arrayList.iterator();
            folderCount = 0;
            while (it2.hasNext()) {
                DavEntry entry = (DavEntry) it2.next();
                if (entry.isDirectory && !StringsKt.startsWith(entry.name, '.', false)) {
                    folderCount++;
                    if (folderCount < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
        } else {
            folderCount = 0;
        }
        Iterator it3 = arrayList.iterator();
        while (true) {
            if (!it3.hasNext()) {
                break;
            }
            DavEntry entry = (DavEntry) it3.next();
            // The name must match exactly, including case, and only for a file; the scan stops at
            // the first match.
            if (!entry.isDirectory && entry.name.equals("notes.sqlite")) {
                hasDatabase = true;
                break;
            }
        }
        return new FolderSummary(str, noteCount, folderCount, hasDatabase);
    }

    /**
     * Returns the direct children of the folder at str, excluding the folder itself and any entry
     * with an empty path or name. Returns null, rather than an empty list, whenever there is no
     * usable listing.
     */
    public static final ArrayList<DavEntry> listFolder(WebDavClient client, String str) throws RemoteException, SSOException, IOException, ClassNotFoundException, BackendException {
        WebDavResponse response;
        try {
            // Lets the catch below compile; execute() throws it without declaring it.
            if (false) {
                throw (WebDavStatusException) null;
            }
            NextcloudRequest.Builder builder = new NextcloudRequest.Builder();
            builder.setMethod("PROPFIND");
            builder.setUrl(str);
            // Depth 1 asks the WebDAV server for the folder and its immediate members only, not
            // the whole subtree.
            builder.setHeader(MapsKt.mapOf(new Pair("Depth", CollectionsKt.listOf("1"))));
            response = client.execute(builder.build(), 8388608);
        } catch (WebDavStatusException e) {
            // A missing folder is reported as null; every other status is mapped to an exception
            // and thrown.
            if (e.getStatusCode() != 404) {
                throw NextcloudNoteHelpers.fromHttpStatus(e.getStatusCode(), e);
            }
            return null;
        }
        byte[] body = response.body;
        String davNamespace = "DAV:";
        if (body == null) {
            ErrorReporter.report("The folder listing was empty", null);
            return null;
        }
        // Rejects any DOCTYPE, matched case-insensitively, before parsing, so entity declarations
        // never reach the parser. The disallow-doctype feature below adds a parser-level check as
        // well.
        if (StringsKt.contains(new String(body, StandardCharsets.UTF_8), "<!DOCTYPE", true)) {
            ErrorReporter.report("The folder listing declares a document type", null);
            return null;
        }
        Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Namespace awareness is required for the getElementsByTagNameNS("DAV:", ...) lookups
            // below to match anything.
            factory.setNamespaceAware(true);
            factory.setExpandEntityReferences(false);
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (Throwable error) {
                // A parser that rejects this feature raises an error here; the error is discarded
                // and parsing continues without the feature.
                new Result.Failure(error);
            }
            document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body));
        } catch (Exception e2) {
            ErrorReporter.report("The folder listing is not valid XML", e2);
            return null;
        }

        // Example: str "/files/Notes/" gives "files/Notes". An href "/remote.php/dav/files/Notes/"
        // trims to "remote.php/dav/files/Notes", which ends with "/files/Notes", so the folder's
        // own response is skipped.
        String folderPath = StringsKt.trim(percentDecode(str), new char[]{'/'});

        // Each DAV response element describes one resource, the requested folder being one of
        // them.
        NodeList responses = document.getElementsByTagNameNS(davNamespace, "response");
        IntRange range = RangesKt.until(0, responses.getLength());
        ArrayList<DavEntry> entries = new ArrayList<>();
        Iterator it = range.iterator();
        while (true) {
            IntIterator indices = (IntIterator) it;
            if (!indices.hasNext()) {
                return entries;
            }
            Node item = responses.item(indices.nextInt());

            Element element = (Element) item;
            // Only the first href in a response is read. A response with no href ends up with an
            // empty path and is skipped.
            Element href = (Element) element.getElementsByTagNameNS(davNamespace, "href").item(0);
            String textContent;
            String hrefText;
            if (href != null && (textContent = href.getTextContent()) != null) {
                hrefText = StringsKt.trim((CharSequence) textContent).toString();
            } else {
                hrefText = null;
            }
            if (hrefText == null) {
                hrefText = "";
            }
            // The query and the fragment are cut off before decoding, so an encoded '?' or '#'
            // inside a name survives as part of the name.
            String withoutQuery = StringsKt.substringBefore(hrefText, '?', hrefText);
            String decodedPath = percentDecode(StringsKt.substringBefore(withoutQuery, '#', withoutQuery));

            String entryPath = StringsKt.trim(decodedPath, new char[]{'/'});
            // The entry name is the last path segment. A path with no '/' is used whole.
            String entryName = StringsKt.substringAfterLast(entryPath, '/', entryPath);
            DavEntry entry;
            if (entryPath.length() == 0 || entryName.length() == 0 || entryPath.equals(folderPath) || StringsKt.endsWith(entryPath, "/" + folderPath, false)) {
                entry = null;
            } else {
                NodeList resourceTypes = element.getElementsByTagNameNS(davNamespace, "resourcetype");
                IntRange typeRange = RangesKt.until(0, resourceTypes.getLength());
                boolean isDirectory = false;
                if (!typeRange.isEmpty()) {
                    Iterator it2 = typeRange.iterator();
                    while (true) {
                        IntIterator typeIndices = (IntIterator) it2;
                        if (!typeIndices.hasNext()) {
                            break;
                        }
                        Node typeNode = resourceTypes.item(typeIndices.nextInt());

                        Element typeElement = (Element) typeNode;
                        // A resource counts as a directory when any of its resourcetype elements
                        // contains a DAV collection element; otherwise it is a file.
                        if (typeElement.getElementsByTagNameNS(davNamespace, "collection").getLength() > 0) {
                            isDirectory = true;
                            break;
                        }
                    }
                }
                entry = new DavEntry(entryName, isDirectory);
            }
            if (entry != null) {
                entries.add(entry);
            }
        }
    }

    /**
     * A name is accepted only if it is non-empty, is already in the form FolderPathUtils.normalize
     * produces, and is not rejected by FolderPathUtils.isForbidden.
     */
    public static final void validateFolderName(String str) {
        // An invalid name fails with IllegalArgumentException.
        if (str.length() <= 0 || !str.equals(FolderPathUtils.normalize(str)) || FolderPathUtils.isForbidden(str)) {
            throw new IllegalArgumentException("Invalid note folder");
        }
    }
}
