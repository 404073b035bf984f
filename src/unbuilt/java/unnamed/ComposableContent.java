/*
 * Bundles many small callbacks into one object that dispatches on a variant byte and uses one
 * captured string. Most variants are composable bodies: each asks the composer from its changed
 * flags whether to run, then either emits text built from the string or skips to the group end.
 * Variants 20 and 23 nest a new instance of variant 24 or 26, with the same string, as the content
 * of a card or a surface. Variant 17 and the download helper behind variant 27 treat the string as
 * the digest or etag already known, and answer Unchanged, Missing, a DownloadedDatabase or null.
 * Variant 17 also writes a fresh snapshot into the FolderState it is given.
 */
package unnamed;

import com.nextcloud.android.sso.aidl.NextcloudRequest;

import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.zalsarel.mobile.R;
import org.zalsarel.mobile.backend.localfolder.FolderState;
import org.zalsarel.mobile.backend.localfolder.LocalFolderBackend;
import org.zalsarel.mobile.backend.nextcloud.NextcloudNoteHelpers;
import org.zalsarel.mobile.backend.nextcloud.WebDavStatusException;

/**
 * One two-argument function object whose behaviour is picked by variant, with label as the only
 * captured value. Variants 0-14, 18-20, 23-26, 28 and any unknown number are composable bodies taking
 * (Composer, changed flags). Variant 7 maps a TitledValue, 15-17 work on a FileSystem, and 27
 * downloads through a NotesApi. Callers must pass argument types that match the variant, since
 * every branch casts without checking.
 */
public final class ComposableContent implements ComposeFunction2 {
    /**
     * Picks the branch in invoke. Numbers with no case of their own, such as 8 to 12, 21 and 22,
     * fall to the default plain-text body.
     */
    public final byte variant;
    /**
     * Text shown by the composable variants, a folder name for 15 and 16, and the known digest or
     * etag for 17 and 27. Variants 7, 14, 17 and 27 handle it being null, and variant 25 treats an
     * empty string as the root folder.
     */
    public final String label;

    /**
     * The string comes first and the variant second, the reverse of the field order.
     */
    public ComposableContent(String str, byte variant) {
        this.variant = variant;
        this.label = str;
    }

    /**
     * Fetches notes.sqlite under remotePath as a conditional GET. Etag "abc" sends If-None-Match:
     * abc; a 304 then gives Unchanged and a 404 gives Missing. Any other HTTP error is thrown, and
     * a 200 gives the bytes with the server's new etag.
     */
    private final Object downloadNotesDatabase(Object obj, Object obj2) {
        try {
            NotesApi api = (NotesApi) obj;
            String remotePath = (String) obj2;
            List supportedExtensions = NextcloudNoteHelpers.supportedExtensions;
            String etag = this.label;
            Map headers;
            if (etag != null) {
                // Checked before the header is built, so the value sent is one that
                // requireValidEtag has accepted.
                NextcloudNoteHelpers.requireValidEtag(etag);
                List values = CollectionUtils.listOf(etag);
                headers = kotlin.collections.b.Z(new Pair<>("If-None-Match", values));
            } else {
                headers = null;
            }
            // With no etag the request is built without If-None-Match, so the server cannot reply
            // 304 for a valid request.
            Map requestHeaders = headers == null ? kotlin.collections.b.W() : headers;
            HttpResult result;
            try {
                NextcloudRequest.Builder builder = new NextcloudRequest.Builder();
                builder.d("GET");
                // Trailing slashes are trimmed first, so "/notes/" and "/notes" both end up at
                // "/notes/notes.sqlite" rather than a doubled slash.
                builder.h(StringUtils.trimEnd(remotePath, '/') + "/notes.sqlite");
                builder.c(requestHeaders);
                NextcloudRequest request = builder.build();
                // download limit of 32 MiB
                result = api.execute(request, 33554432);
            } catch (WebDavStatusException e) {
                // Only failures from execute reach this handler, and they are turned into return
                // values here, except for statuses other than 304 and 404.
                int status = e.getStatusCode();
                Object outcome;
                if (status != 304) {
                    if (status != 404) {
                        throw NextcloudNoteHelpers.httpError(e.getStatusCode(), e);
                    }
                    outcome = Missing.instance;
                } else {
                    // A 304 counts as Unchanged only when an etag was sent. Without one there is
                    // no copy to keep, so the result is null after the warning.
                    if (etag == null) {
                        AppLog.warn("Unexpected HTTP 304 for notes.sqlite", null);
                        return null;
                    }
                    outcome = Unchanged.instance;
                }
                return outcome;
            }
            byte[] body = (byte[]) result.body;
            if (body != null) {
                String newEtag = (String) result.etag;
                // A missing or blank etag becomes a null digest, so the caller never stores an
                // empty string as the version of the database.
                String digest = newEtag != null && !StringUtils.isBlank(newEtag) ? newEtag : null;
                return new DownloadedDatabase(body, digest);
            }
            AppLog.warn("notes.sqlite download was empty", null);
            return null;
        } catch (Throwable thrown) {
            // Every Throwable, including the httpError thrown above, leaves unchanged and
            // unwrapped, without this method declaring checked exceptions.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Same body as variant 5, plain text of the label, reached through a method for variant 28.
     */
    private final Object composeText(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The second argument is false only when the low two bits of changed are 1 0 (for example
        // 2 or 6). shouldExecute decides from both arguments whether the body runs or the group is
        // skipped.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextComponent.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                    262142);
        } else {
            composer.skipToGroupEnd();
        }
        // Composable bodies return Unit because Compose works through their side effects on the
        // composer, not through a result.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts obj and obj2 to what that variant expects. A mismatched caller fails
        // with ClassCastException inside the branch, not here.
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        TextComponent.text(StringUtils.substringAfterLast(label, '/', label), null, 0L, 0L, null, null,
                                0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Prefixes a hash, so label "work" shows as "#work".
                        TextComponent.text(Texts.concat("#", label), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                                0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        String text = Texts.concat("#", label);
                        // Reads the theme from the composition, so the label style follows the
                        // theme supplied higher in the tree.
                        TextStyle style = ((ThemeValues) composer.consume(ThemeLocals.localTheme)).typography.labelMedium;
                        TextComponent.text(text, ModifierExtensions.paddingSymmetric(ModifierCompanion.INSTANCE, 8.0F, 4.0F),
                                0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131068);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                        // The remembered slot holds the semantics lambda across recompositions.
                        // Only on the first pass, when it holds the empty marker, is a new
                        // ModifierLambda made and stored, so later passes reuse the same instance.
                        Object remembered = composer.rememberedValue();
                        if (remembered == EmptyMarker.empty) {
                            remembered = new ModifierLambda((byte) 18);
                            composer.updateRememberedValue(remembered);
                        }
                        TextComponent.text(label, SemanticsModifiers.semantics(modifier, (ComposeFunction1) remembered),
                                0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Each branch opens its own replace group key and both are closed by the
                        // end(false) below. A label that turns blank or non-blank swaps one group
                        // for the other instead of misaligning the slots.
                        if (!StringUtils.isBlank(label)) {
                            composer.startReplaceGroup(-327061663);
                            TextComponent.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                    composer, 0, 0, 262142);
                        } else {
                            composer.startReplaceGroup(-1548962544);
                        }
                        composer.end(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        TextComponent.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // Lays out a row with 12 dp spacing and 12 dp padding, vertically centred,
                        // holding a warning icon and then the label.
                        SpacedArrangement arrangement = new SpacedArrangement(12.0F, true, new ArrangementAlignment());
                        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                        Modifier modifierPadding = ModifierExtensions.padding(modifierCompanion, 12.0F);
                        RowMeasurePolicy measurePolicy = RowPolicies.rowMeasurePolicy(arrangement,
                                Alignments.centerVertically, composer, 6);
                        int compoundKeyHash = Long.hashCode(composer.compositeKeyHashCode);
                        PersistentCompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, modifierPadding);
                        LocalCompositionRoot localCompositionRoot = androidx.compose.ui.node.b.X;
                        // The node must be created or reused before the NodeUpdater calls below,
                        // since they write into the current node. inserting tells whether this is
                        // a first composition or an update.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(localCompositionRoot);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(ComposeNodeFunctions.SetMeasurePolicy, composer, measurePolicy);
                        NodeUpdater.set(ComposeNodeFunctions.SetDensity, composer, currentCompositionLocalMap);
                        Integer keyHash = compoundKeyHash;
                        NodeUpdater.set(ComposeNodeFunctions.SetKeyHash, composer, keyHash);
                        // Runs after the key hash is set and before the modifier is applied,
                        // keeping the node's key in step for this pass.
                        NodeUpdater.syncKeyHash(composer);
                        NodeUpdater.set(ComposeNodeFunctions.SetModifier, composer, materializeModifier);
                        IconButtonComposable.IconButton(WarningIcons.getWarningAmber(), null,
                                SizeModifiers.size(modifierCompanion, 18.0F), 0L, composer, 432, 8);
                        TextComponent.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((ThemeValues) composer.consume(ThemeLocals.localTheme)).typography.bodySmall, composer,
                                0, 0, 131070);
                        // Closes the node opened by startReusableNode; the icon and the text
                        // emitted before it become the row's children.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    // Works as an update function: obj is ignored and obj2 is the current value.
                    TitledValue titledValue = (TitledValue) obj2;
                    String text = titledValue.text;
                    // A value whose text equals the label comes back as a new TitledValue with the
                    // flag set to true. Any other value comes back as the same instance.
                    if (CommonUtils.same(text, label)) {
                        titledValue = new TitledValue(text, true);
                    }
                    return titledValue;
                }
            case 13:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        TextComponent.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, null,
                                composer, 0, 24576, 245758);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        String text;
                        // A null label means the custom pattern could not be used, so the invalid
                        // message is shown. Otherwise the preview string is formatted with the
                        // label as its only argument.
                        if (label == null) {
                            text = ComposeHelpers.replaceGroupString(composer, 428236551,
                                    R.string.insert_date_custom_invalid, composer, false);
                        } else {
                            composer.startReplaceGroup(428340990);
                            text = StringResources.stringResourceFormat(R.string.insert_date_custom_preview,
                                    new Object[]{label}, composer);
                            composer.end(false);
                        }
                        TextComponent.text(text,
                                ModifierExtensions.testTag(ModifierCompanion.INSTANCE, "insert-date-custom-supporting"),
                                0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    FileSystem fileSystem = (FileSystem) obj;
                    FileNameUtils paths = LocalFolderBackend.paths;
                    // The folder name is checked before the file system is touched, for both
                    // create here and delete in the next case.
                    FileNameUtils.validateFolderName(label);
                    return fileSystem.createDirectory(label);
                }
            case 16:
                {
                    FileSystem fileSystem = (FileSystem) obj;
                    FileNameUtils paths = LocalFolderBackend.paths;
                    FileNameUtils.validateFolderName(label);
                    fileSystem.deleteEntry(label);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    FileSystem fileSystem = (FileSystem) obj;
                    FolderState folderState = (FolderState) obj2;
                    // result starts as Unchanged and changes only when the file's digest differs
                    // from the label.
                    Object result = Unchanged.instance;
                    Missing missing = Missing.instance;
                    // No stat entry means there is no database file to read, so the answer is
                    // Missing without any read.
                    FileSnapshot snapshotStat = fileSystem.stat("notes.sqlite");
                    if (snapshotStat != null) {
                        Spans spans = folderState.snapshot;
                        // Fast path: when the stored snapshot has the same digest as the label and
                        // the same file stamp as now, the file is not read. When the snapshot is
                        // null the digest comparison fails first, so its stamp is never read.
                        if (label != null && CommonUtils.same(spans != null ? (String) spans.path : null, label)
                                && ((FileStamp) spans.stamp).equals(new FileStamp(snapshotStat))) {
                            return result;
                        }
                        byte[] bytes;
                        try {
                            // lets the compiler accept the catch below; readBytes may throw it undeclared
                            if (false) {
                                throw (FileNotFoundException) null;
                            }
                            // The file can vanish between stat and read. That case is reported as
                            // Missing, the same as no file at all.
                            bytes = fileSystem.readBytes("notes.sqlite");
                        } catch (FileNotFoundException e) {
                            return missing;
                        }
                        FileNameUtils paths = LocalFolderBackend.paths;
                        String digest = FileNameUtils.digestToString(bytes);
                        // The snapshot is replaced even when the digest matches the label, so the
                        // next call with the same stamp can take the fast path.
                        folderState.snapshot = new Spans(digest, new FileStamp(snapshotStat), (byte) 25);
                        // Example: label "d1" and file digest "d1" leave Unchanged, while digest
                        // "d2" returns the bytes together with "d2".
                        if (!digest.equals(label)) {
                            result = new DownloadedDatabase(bytes, digest);
                        }
                        return result;
                    }
                    return missing;
                }
            case 18:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        TextComponent.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        TextComponent.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        CompositionLocalKey themeLocal = ThemeLocals.localTheme;
                        // The card takes its container and content colours from the theme's error
                        // pair and its shape from the theme's medium shape.
                        long containerColor = ((ThemeValues) composer.consume(themeLocal)).colorScheme.errorContainer;
                        long contentColor = ((ThemeValues) composer.consume(themeLocal)).colorScheme.onErrorContainer;
                        Shape shape = ((ThemeValues) composer.consume(themeLocal)).shapes.medium;
                        // The card's content is a variant 24 instance with the same label.
                        // rememberLambda with a fixed key lets the composer keep that wrapper
                        // across recompositions.
                        CardComposable.Card(SizeModifiers.fillMaxSize(ModifierCompanion.INSTANCE, 1.0F), shape,
                                containerColor, contentColor, 0.0F, 0.0F, null,
                                ComposableLambdas.rememberLambda(-79604760, new ComposableContent(label, (byte) 24),
                                        composer),
                                composer, 12582918, 112);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The surface's content is a variant 26 instance with the same label, so
                        // the report text is drawn inside it.
                        SurfaceComposable.Surface(null,
                                ComposableLambdas.rememberLambda(-486374328, new ComposableContent(label, (byte) 26),
                                        composer),
                                composer, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        TextStyle style = ((ThemeValues) composer.consume(ThemeLocals.localTheme)).typography.bodyMedium;
                        // 16 dp padding around body-medium text, the content drawn inside the
                        // error card of variant 20.
                        TextComponent.text(label, ModifierExtensions.padding(ModifierCompanion.INSTANCE, 16.0F), 0L, 0L,
                                null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131068);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // stringResource is a composable call made only on one side of the
                        // condition. Wrapping the choice in a replace group keeps the slot layout
                        // the same whether or not the label is empty.
                        composer.startReplaceGroup(1713317212);
                        // An empty label names the root folder, so it is shown as the localised
                        // root name and not as blank text.
                        String text = label.length() == 0
                                ? StringResources.stringResource(R.string.folders_root, composer)
                                : label;
                        composer.end(false);
                        TextComponent.text(text, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                                composer, 0, 24960, 241662);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // A monospaced small body font keeps the columns of the diagnostic report
                        // aligned. The test tag lets UI tests find this text.
                        FontFamily fontFamily = FontFamilies.monospace;
                        TextStyle style = ((ThemeValues) composer.consume(ThemeLocals.localTheme)).typography.bodySmall;
                        TextComponent.text(label,
                                ModifierExtensions.testTag(ModifierExtensions.padding(ModifierCompanion.INSTANCE, 12.0F),
                                        "diagnostic-report-text"),
                                0L, 0L, null, fontFamily, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 130940);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 27:
                // Not a composable. obj is the NotesApi and obj2 the remote folder path, with the
                // label as the known etag.
                return downloadNotesDatabase(obj, obj2);
            case 28:
                return composeText(obj, obj2);
            // Variants with no case of their own draw the label as plain text, the same as
            // variants 5, 18 and 19.
            default:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        TextComponent.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    // rethrows checked exceptions from Kotlin code without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so any Throwable is thrown as-is without
        // being declared. The method never returns normally. Its RuntimeException return type only
        // lets callers write throw before it, so the compiler sees the branch end.
        throw (T) thrown;
    }
}
