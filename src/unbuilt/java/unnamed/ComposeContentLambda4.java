/*
 * Bundles many small callbacks into one class, chosen by the kind byte, all sharing one string
 * captured at construction. Most kinds are composable bodies that render that string as text,
 * whole, as its last path segment, combined with "#", or beside an icon, or that nest another kind
 * inside a card or container. Kind 5 instead maps a folder entry against the string. Kind 11
 * treats the string as an optional ETag and downloads notes.sqlite through a WebDAV client,
 * turning HTTP 304 and 404 into not-modified and not-found results and rethrowing other statuses.
 */
package unnamed;

import com.nextcloud.android.sso.aidl.NextcloudRequest;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.zalsarel.mobile.backend.nextcloud.NextcloudSupport;
import org.zalsarel.mobile.backend.nextcloud.WebDavStatusException;

public final class ComposeContentLambda4 implements ComposableFunction2 {
    /**
     * Selects the branch in invoke; 2 and any value without its own case use the default
     * plain-text branch.
     */
    public final byte kind;
    /**
     * Display text for the composable kinds, the path to match in kind 5, and the optional ETag in
     * kind 11.
     */
    public final String remotePath;

    public ComposeContentLambda4(String remotePath, byte kind) {
        this.kind = kind;
        this.remotePath = remotePath;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Shared receiver for the SizeUtils and PaddingUtils modifier calls in several kinds.
        IconCatalog iconCatalog = IconCatalog.INSTANCE;
        switch (kind) {
            case 0: {
                Composer composer2;
                int changed2;
                composer2 = (Composer) composer;

                changed2 = ((Integer) changed).intValue();
                // Every composable kind starts with this check: bit 0 and whether the low two bits
                // differ from 2 go to shouldExecute, and when it returns false the group is
                // skipped without emitting anything.
                if (composer2.shouldExecute(changed2 & 1,
                        (changed2 & 3) != 2)) {
                    // Both paddings come from the same DIMENS local and are passed on to the card.
                    long horizontalPadding = ((ThemeDimens) composer2.consume(ThemeLocals.DIMENS)).horizontalPadding;
                    long verticalPadding = ((ThemeDimens) composer2.consume(ThemeLocals.DIMENS)).verticalPadding;
                    Shapes shapes = (Shapes) composer2.consume(ShapeLocals.LOCAL);
                    Shape mediumShape = shapes.medium;
                    // The card content is a new kind 9 instance for the same string, so the card
                    // shows this path in the caption style.
                    CardComposable.show(
                            PaddingUtils.DEFAULT, mediumShape, horizontalPadding, verticalPadding,
                            0f,
                            ObjectEquality.composableLambda(
                                    -79604760, new ComposeContentLambda4(remotePath, (byte) 9),
                                    composer2),
                            composer2, 12582918, 112);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Kind 12 passes different literal text options from the plain-text kinds 6, 7 and
            // default.
            case 12: {
                Composer composer2;
                int changed2;
                composer2 = (Composer) composer;

                changed2 = ((Integer) changed).intValue();
                if (composer2.shouldExecute(changed2 & 1,
                        (changed2 & 3) != 2)) {
                    TextComposable.text(
                            remotePath, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                            null, composer2, 0, 24960, 241662);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 9: {
                Composer composer2;
                int changed2;
                composer2 = (Composer) composer;

                changed2 = ((Integer) changed).intValue();
                if (composer2.shouldExecute(changed2 & 1,
                        (changed2 & 3) != 2)) {
                    TextStyle captionStyle = ((ThemeValues) composer2.consume(ThemeProvider.LOCAL)).captionStyle;
                    Modifier modifier = SizeUtils.size(iconCatalog, 16f);
                    TextComposable.text(
                            remotePath, modifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            captionStyle, composer2, 48, 0, 131068);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 6: {
                Composer composer2;
                int changed2;
                composer2 = (Composer) composer;

                changed2 = ((Integer) changed).intValue();
                if (composer2.shouldExecute(changed2 & 1,
                        (changed2 & 3) != 2)) {
                    TextComposable.text(
                            remotePath, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 8: {
                Composer composer2;
                int changed2;
                composer2 = (Composer) composer;

                changed2 = ((Integer) changed).intValue();
                if (composer2.shouldExecute(changed2 & 1,
                        (changed2 & 3) != 2)) {
                    // Kind 8 wraps a kind 10 instance, so the container holds the tagged body text
                    // for the same string.
                    ContentContainer.show(
                            null,
                            ObjectEquality.composableLambda(
                                    1246322582, new ComposeContentLambda4(remotePath, (byte) 10),
                                    composer2),
                            composer2, 48);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 3: {
                Composer composer2;
                int changed2;
                composer2 = (Composer) composer;

                changed2 = ((Integer) changed).intValue();
                if (composer2.shouldExecute(changed2 & 1,
                        (changed2 & 3) != 2)) {
                    // The shown text is KeyFormat.concat of "#" and the path, drawn in the title
                    // style.
                    String textResId = KeyFormat.concat("#", remotePath);
                    Modifier modifier = SizeUtils.padding(iconCatalog, 8f, 4f);
                    TextStyle titleStyle = ((ThemeValues) composer2.consume(ThemeProvider.LOCAL)).titleStyle;
                    TextComposable.text(
                            textResId, modifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            titleStyle, composer2, 48, 0, 131068);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 10: {
                Composer composer2;
                int changed2;
                composer2 = (Composer) composer;

                changed2 = ((Integer) changed).intValue();
                if (composer2.shouldExecute(changed2 & 1,
                        (changed2 & 3) != 2)) {
                    TextStyle bodyStyle = ((ThemeValues) composer2.consume(ThemeProvider.LOCAL)).bodyStyle;
                    Modifier modifier =
                            ModifierUtils.testTag(
                                    SizeUtils.size(iconCatalog, 12f), "diagnostic-report-text");
                    TextComposable.text(
                            remotePath, modifier, 0L, 0L, null, TextColors.DEFAULT_COLOR, 0L, null,
                            0L, 0, false, 0, 0, bodyStyle, composer2, 48, 0, 130940);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 1: {
                Composer composer2;
                int changed2;
                composer2 = (Composer) composer;

                changed2 = ((Integer) changed).intValue();
                if (composer2.shouldExecute(changed2 & 1,
                        (changed2 & 3) != 2)) {
                    String lastSegment =
                            StringUtil.substringAfterLast(remotePath, '/', remotePath);
                    TextComposable.text(
                            lastSegment, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 4: {
                Composer composer2;
                int changed2;
                composer2 = (Composer) composer;

                changed2 = ((Integer) changed).intValue();
                if (composer2.shouldExecute(changed2 & 1,
                        (changed2 & 3) != 2)) {
                    PaddingValues padding =
                            new PaddingValues(
                                    12f,
                                    new CoroutineErrors((byte) 17));
                    Modifier modifier = SizeUtils.size(iconCatalog, 12f);
                    MeasurePolicy startRestartGroup =
                            LayoutUtils.measurePolicy(padding, ComposeConstants.VERTICAL_ALIGNMENT, composer2, 6);
                    // The hash of the composition id is the composite key hash stored on the node
                    // below.
                    int hash = Long.hashCode(composer2.compositionId);
                    CompositionLocalState currentLocals3 = composer2.currentLocals();
                    Modifier materializedModifier = ModifierUtils.rememberModifier(composer2, modifier);
                    ComposeHelpers.INSTANCE.getClass();
                    composer2.startReusableNode();
                    // A node is created only while inserting; on recomposition the existing node
                    // is reused and the same setters update it.
                    if (composer2.inserting) {
                        composer2.createNode(androidx.compose.ui.node.b.X);
                    } else {
                        composer2.useNode();
                    }
                    ComposerApplier.set(ComposeConstants.SET_MEASURE_POLICY, composer2, startRestartGroup);
                    ComposerApplier.set(ComposeConstants.SET_LOCALS, composer2, currentLocals3);
                    ComposerApplier.set(
                            ComposeConstants.SET_COMPOSITE_KEY_HASH, composer2,
                            Integer.valueOf(hash));
                    ComposerApplier.endNode(composer2);
                    ComposerApplier.set(ComposeConstants.SET_MODIFIER, composer2, materializedModifier);

                    // The icon and the text are emitted before end(true), so they fall inside the
                    // node set up above.
                    IconComposable.icon(
                            NoteIcons.getIcon(), null, PaddingUtils.padding(iconCatalog, 18f), 0L, composer2,
                            432, 8);

                    TextStyle bodyStyle = ((ThemeValues) composer2.consume(ThemeProvider.LOCAL)).bodyStyle;
                    TextComposable.text(
                            remotePath, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            bodyStyle, composer2, 0, 0, 131070);
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 7: {
                Composer composer2;
                int changed2;
                composer2 = (Composer) composer;

                changed2 = ((Integer) changed).intValue();
                if (composer2.shouldExecute(changed2 & 1,
                        (changed2 & 3) != 2)) {
                    TextComposable.text(
                            remotePath, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }


            case 5: {
                String selectedPath;
                // Kind 5 reuses the parameters as a selected path and a folder entry; the selected
                // path is only null-checked, and matching uses the captured string.
                selectedPath = (String) composer;
                FolderEntry entry = (FolderEntry) changed;
                selectedPath.getClass();
                entry.getClass();
                String path = entry.path;
                // Only an entry whose path equals the captured string is replaced by a new
                // FolderEntry built with true; every other entry is returned as it came.
                if (ObjectEquality.equal(path, remotePath)) {
                    path.getClass();
                    entry = new FolderEntry(path, true);
                }
                return entry;
            }

            case 11: {
                WebDavClient webDavClient;
                String remotePath2;
                // Kind 11 reuses the parameters as a WebDAV client and the note path, while the
                // captured string is an ETag or null.
                webDavClient = (WebDavClient) composer;
                remotePath2 = (String) changed;
                webDavClient.getClass();
                remotePath2.getClass();
                Map headers;
                String etag = remotePath;
                List noteExtensions = NextcloudSupport.NOTE_EXTENSIONS;
                // With an ETag, validateEtag runs on it and the request carries it in
                // If-None-Match; without one the header map is empty.
                if (etag != null) {
                    NextcloudSupport.validateEtag(etag);
                    headers =
                            kotlin.collections.MapsKt.mapOf(
                                    new Pair<>(
                                            "If-None-Match",
                                            ObjectEquality.listOf(etag)));
                } else {
                    headers = null;
                }
                Map fallback = headers;
                if (fallback == null) {
                    fallback = kotlin.collections.MapsKt.emptyMap();
                }
                Map headers2 = fallback;
                try {
                    // Lets the catch below compile; execute() may throw this without declaring it.
                    if (false) {
                        throw (WebDavStatusException) null;
                    }
                    String folder = StringUtil.substringBeforeLast(remotePath2, '/');
                    NextcloudRequest.Builder builder = new NextcloudRequest.Builder();
                    builder.d("GET");
                    builder.h(folder + "/notes.sqlite");
                    builder.c(headers2);
                    NextcloudRequest request = builder.a();
                    request.getClass();
                    DataSource response =
                            webDavClient.execute(
                                    request, 33554432);
                    byte[] body = (byte[]) response.body;
                    // A response without a body is reported and yields null instead of a result.
                    if (body == null) {
                        ErrorReporter.report("notes.sqlite download was empty", null);
                        return null;
                    }
                    String etag2 = (String) response.etag;
                    // A blank ETag is stored as null, so the result never carries an empty or
                    // whitespace ETag.
                    if (etag2 != null && StringUtil.isBlank(etag2)) {
                        etag2 = null;
                    }
                    return new DownloadedNotes(body, etag2);
                } catch (WebDavStatusException e) {
                    // 304 counts as not modified only when an ETag was sent; with none, no
                    // conditional header went out, so it is reported and null returned. 404 gives
                    // the not-found result, and any other status is converted by NextcloudSupport
                    // and rethrown.
                    switch (e.getStatusCode()) {
                        case 304: {
                            String str = etag;
                            if (str != null) {
                                return NotesNotModified.INSTANCE;
                            }
                            ErrorReporter.report("Unexpected HTTP 304 for notes.sqlite", null);
                            return null;
                        }

                        case 404: {
                            return NotesNotFound.INSTANCE;
                        }

                        default: {
                            // sneakyThrow throws by itself; the outer throw only marks this branch
                            // as ending for the compiler.
                            throw sneakyThrow(NextcloudSupport.backendExceptionForStatus(e.getStatusCode(), e));
                        }
                    }
                }
            }

            // Covers kind 2 and every value without its own case, showing the string as plain
            // text.
            default: {
                Composer composer2;
                int changed2;
                composer2 = (Composer) composer;

                changed2 = ((Integer) changed).intValue();
                if (composer2.shouldExecute(changed2 & 1,
                        (changed2 & 3) != 2)) {
                    TextComposable.text(
                            remotePath, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails and the original throwable
        // propagates unchanged.
        throw (T) thrown;
    }
}
