/*
 * Renders a note's markdown into a MarkdownTextView each time it is invoked with that view, then
 * refreshes the search matches. A full render runs only when the view or the list of inputs (note,
 * notes, anchor, renderer toggle, note id, account name, pending attachments) differs from what
 * the RenderCache last saw. A full render has several steps: it configures the shared attachment
 * fetcher, sets the text through the chosen Markwon instance, adds image click spans, restores the
 * selection and recolours note links that cannot be resolved. It then maps task-list spans to
 * source line indexes and sets up tap targets, a drag and menu controller, and a pending scroll to
 * an anchor. Search matching runs on every call, even when the render is skipped.
 */
package org.zalsarel.mobile;

import android.graphics.Rect;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.TypedValue;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import android.text.style.ForegroundColorSpan;
import io.noties.markwon.Markwon;
import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.core.spans.LinkSpan;
import io.noties.markwon.ext.tasklist.TaskListItem;
import io.noties.markwon.ext.tasklist.TaskListSpan;
import io.noties.markwon.image.AsyncDrawableSpan;
import kotlinx.coroutines.CoroutineScope;
import org.commonmark.node.Node;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.Pair;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.text.CharsKt;
import kotlin.text.Regex;

import org.zalsarel.mobile.core.SyncState;

import unnamed.Account;
import unnamed.AnchorHelper;
import unnamed.AttachmentLinkOpener;
import unnamed.BlockLongClickListener;
import unnamed.EncryptedTextResult;
import unnamed.ExternalLinkOpener;
import unnamed.FileFetcher;
import unnamed.HeadingScrollAction;
import unnamed.IconLoader;
import unnamed.ImageClickSpan;
import unnamed.ImageLoaderProvider;
import unnamed.ImageSources;
import unnamed.LineBlock;
import unnamed.LinkHandlers;
import unnamed.LinkUtils;
import unnamed.ListSpan;
import unnamed.MarkdownBlocks;
import unnamed.MarkdownUtils;
import unnamed.MarkdownText;
import unnamed.MarkdownTextView;
import unnamed.Note;
import unnamed.NoteLinkLookup;
import unnamed.NoteSearch;
import unnamed.NoteSearchColors;
import unnamed.NoteLink;
import unnamed.RenderCache;
import unnamed.ScrollToHeadingTask;
import unnamed.SelectionDragHandler;
import unnamed.SpanOrderComparator;
import unnamed.TapTargetSpan;
import unnamed.TaskIndexCollector;
import unnamed.TaskMenuCallback;
import unnamed.TaskMenuColors;
import unnamed.TaskToggleCallback;

/**
 * Used as a Function1 callback that takes the view; every dependency is captured in the
 * constructor and the states are read fresh inside invoke.
 */
public final class NoteTextRenderer implements Function1 {
    /**
     * Applied to the view only when its current text colour differs.
     */
    public final int textColor;
    public final Account account;
    /**
     * Holds the last rendered view and key list, which decide whether invoke re-renders.
     */
    public final RenderCache renderCache;
    public final ApplicationComponent appComponent;
    public final ScrollState scrollState;
    /**
     * Handed to the LinkHandlers registered for the view.
     */
    public final Function1 linkCallback;
    /**
     * Stored on the drag controller as its colors.
     */
    public final TaskMenuColors taskListener;
    /**
     * Passed to NoteSearch.findMatches on every call.
     */
    public final NoteSearchColors highlightStyle;
    public final State noteState;
    public final MutableState notesState;
    public final MutableState anchorState;
    /**
     * True selects the engine's linkImageLoader Markwon instance and false selects
     * defaultImageLoader; it is also part of the cache key.
     */
    public final MutableState rendererToggleState;
    /**
     * Its map is merged over the note's own attachments, so an entry here replaces one with the
     * same key.
     */
    public final MutableState pendingAttachmentsState;
    /**
     * Given to the task toggle and line reorder callbacks, which exist only when the note is
     * editable.
     */
    public final MutableState noteUpdateState;
    public final CoroutineScope scope;
    public final String sourceName;
    public final MutableState menuState;
    /**
     * Combined with the scroll lambda into the AnchorHelper given to the drag controller.
     */
    public final Rect visibleBounds;
    public final MutableState editState;
    public final MutableState accountActionState;
    /**
     * Passed to each ImageClickSpan created for the rendered images.
     */
    public final MutableState mediaState;
    /**
     * This field and the three after it drive the search step at the end of invoke, which runs
     * whether or not a render happened.
     */
    public final MutableState searchActiveState;
    public final MutableState searchQueryState;
    public final MutableState searchIndexState;
    public final MutableState searchMatchesState;

    /**
     * Only stores the captured values; no state is read until invoke.
     */
    public NoteTextRenderer(int textColor,
                            Account account,
                            RenderCache renderCache,
                            ApplicationComponent appComponent,
                            ScrollState scrollState,
                            Function1 linkCallback,
                            TaskMenuColors taskListener,
                            NoteSearchColors highlightStyle,
                            State noteState,
                            MutableState notesState,
                            MutableState anchorState,
                            MutableState rendererToggleState,
                            MutableState pendingAttachmentsState,
                            MutableState noteUpdateState,
                            CoroutineScope scope,
                            String sourceName,
                            MutableState menuState,
                            Rect visibleBounds,
                            MutableState editState,
                            MutableState accountActionState,
                            MutableState mediaState,
                            MutableState searchActiveState,
                            MutableState searchQueryState,
                            MutableState searchIndexState,
                            MutableState searchMatchesState) {
        this.textColor = textColor;
        this.account = account;
        this.renderCache = renderCache;
        this.appComponent = appComponent;
        this.scrollState = scrollState;
        this.linkCallback = linkCallback;
        this.taskListener = taskListener;
        this.highlightStyle = highlightStyle;
        this.noteState = noteState;
        this.notesState = notesState;
        this.anchorState = anchorState;
        this.rendererToggleState = rendererToggleState;
        this.pendingAttachmentsState = pendingAttachmentsState;
        this.noteUpdateState = noteUpdateState;
        this.scope = scope;
        this.sourceName = sourceName;
        this.menuState = menuState;
        this.visibleBounds = visibleBounds;
        this.editState = editState;
        this.accountActionState = accountActionState;
        this.mediaState = mediaState;
        this.searchActiveState = searchActiveState;
        this.searchQueryState = searchQueryState;
        this.searchIndexState = searchIndexState;
        this.searchMatchesState = searchMatchesState;
    }

    /**
     * Reads the states, decides from the cache whether to rebuild the text, and always refreshes
     * the search matches; it returns Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        int textColor = this.textColor;
        Account account = this.account;
        RenderCache renderCache = this.renderCache;
        ApplicationComponent appComponent = this.appComponent;
        ScrollState scrollState = this.scrollState;
        Function1 linkCallback = this.linkCallback;
        TaskMenuColors taskListener = this.taskListener;
        NoteSearchColors highlightStyle = this.highlightStyle;
        State noteState = this.noteState;
        MutableState notesState = this.notesState;
        MutableState anchorState = this.anchorState;
        State rendererToggleState = this.rendererToggleState;
        State pendingAttachmentsState = this.pendingAttachmentsState;
        MutableState noteUpdateState = this.noteUpdateState;
        CoroutineScope scope = this.scope;
        String sourceName = this.sourceName;
        MutableState menuState = this.menuState;
        Rect visibleBounds = this.visibleBounds;
        MutableState editState = this.editState;
        MutableState accountActionState = this.accountActionState;
        MutableState mediaState = this.mediaState;
        State searchActiveState = this.searchActiveState;
        State searchQueryState = this.searchQueryState;
        State searchIndexState = this.searchIndexState;
        MutableState searchMatchesState = this.searchMatchesState;
        MarkdownTextView view = (MarkdownTextView) obj;
        view.getClass();
        Note note = (Note) noteState.getValue();
        // A note counts as editable only if it exists, is not read-only and its sync state is none
        // of CONFLICT, REMOTE_MISSING or READ_ONLY_CONFLICT. When it is false the three edit
        // callbacks below stay null, which turns off tap targets, drag handles and the task menu.
        boolean editable = note != null && !note.getReadOnly() && !SetsKt.setOf(new SyncState[] { SyncState.CONFLICT, SyncState.REMOTE_MISSING, SyncState.READ_ONLY_CONFLICT }).contains(note.getSyncState());
        if (view.getCurrentTextColor() != textColor) {
            view.setTextColor(textColor);
        }
        List notes = (List) notesState.getValue();
        String anchor = (String) anchorState.getValue();
        Boolean toggle = (Boolean) rendererToggleState.getValue();
        toggle.getClass();
        String noteId = note == null ? null : note.getLocalId();
        String credentials = account != null ? account.getSsoAccountName() : null;
        Map pendingAttachments = (Map) pendingAttachmentsState.getValue();
        // The cache key is compared element by element with the stored list, so any change in
        // these seven values forces a full re-render. Search state is not part of the key, so
        // changing only the query skips the render.
        List cacheKeys = CollectionsKt.listOf(new Object[] { note, notes, anchor, toggle, noteId, credentials, pendingAttachments });
        renderCache.getClass();
        // Used as the query when search is inactive.
        String emptyQuery = "";
        // Re-render only when the view or any of the inputs changed
        if (renderCache.view != view || !Intrinsics.areEqual(renderCache.keys, cacheKeys)) {
            // The cache is updated before rendering, so a failure later in the render still leaves
            // these keys recorded.
            renderCache.view = view;
            renderCache.keys = cacheKeys;
            ImageLoaderProvider engine = appComponent.getAttachmentFetcher();
            String noteContent = note == null ? null : note.getContent();
            if (noteContent == null) {
                noteContent = "";
            }
            // The three callbacks are created together and are all null for a missing or
            // non-editable note.
            TaskToggleCallback editCallback = (note == null || !editable) ? null : new TaskToggleCallback(note, noteUpdateState, scope, appComponent, sourceName);
            LineReorderHandler moveCallback = (note == null || !editable) ? null : new LineReorderHandler(note, noteUpdateState, scope, appComponent, sourceName);
            TaskMenuCallback menuCallback = (note == null || !editable) ? null : new TaskMenuCallback(noteUpdateState, menuState);
            Rect boundsCallback = visibleBounds;
            // Forwards a scroll delta straight to the ScrollState through dispatchRawDelta.
            Function1<Float, Float> scrollBy = delta -> scrollState.dispatchRawDelta(delta);
            AnchorHelper scrollCallback = new AnchorHelper(boundsCallback, scrollBy);
            // Read only when a note exists; a non-null value posts a scroll to that heading after
            // the render.
            String scrollTarget = note == null ? null : (String) anchorState.getValue();
            boolean booleanValue = ((Boolean) rendererToggleState.getValue()).booleanValue();
            Long attachmentNoteId = note == null ? null : note.getRemoteId();
            String authorization = account != null ? account.getSsoAccountName() : null;
            // A missing account gives an empty authorization string for the icon loader.
            if (authorization == null) {
                authorization = "";
            }
            String category = null;
            if (note != null) {
                category = note.getCategory();
            }
            if (category == null) {
                category = "";
            }
            // The default path is used when there is no account or the account has no API base
            // path; otherwise "attachment/" is appended to the account's base path.
            String attachmentPath = "/index.php/apps/notes/api/v1.4/attachment/";
            if (account != null) {
                String apiPath = account.getApiBasePath();
                if (apiPath != null) {
                    attachmentPath = apiPath.concat("attachment/");
                }
            }
            Map attachments = note != null ? appComponent.attachmentsFor(note) : null;
            if (attachments == null) {
                attachments = MapsKt.emptyMap();
            }
            Map extraAttachments = (Map) pendingAttachmentsState.getValue();
            extraAttachments.getClass();
            // The note's attachments are copied first and the pending ones are put after them, so
            // a pending entry with the same key wins.
            LinkedHashMap mergedAttachments = new LinkedHashMap(attachments);
            mergedAttachments.putAll(extraAttachments);
            NoteLinkLookup noteLookup = new NoteLinkLookup(note, notesState);
            AttachmentLinkOpener viewEditCallback = new AttachmentLinkOpener(note, scope, editState, appComponent);
            ExternalLinkOpener accountAction = new ExternalLinkOpener(account, accountActionState, engine.appContext);
            HeadingScrollAction scrollAction = new HeadingScrollAction(scope, anchorState, scrollState);
            MutableState mediaCallback = mediaState;
            engine.getClass();
            linkCallback.getClass();
            // The selection is captured before setText replaces the text, then clamped and
            // restored further down.
            int selectionStart = view.getSelectionStart();
            int selectionEnd = view.getSelectionEnd();
            // These fetcher fields live on the shared engine and are overwritten on every render,
            // so they hold the most recently rendered note's id, path and attachments.
            FileFetcher resolver = engine.fileFetcher;
            resolver.getClass();
            resolver.noteId = attachmentNoteId;
            resolver.attachmentPath = attachmentPath;
            resolver.attachments = mergedAttachments;
            IconLoader imageFetcher = engine.iconLoader;
            if (imageFetcher != null) {
                imageFetcher.authorization = authorization;
            }
            // Registers this render's link handlers for the view, replacing any earlier entry for
            // the same view.
            engine.viewHelpers.put(view, new LinkHandlers(noteLookup, linkCallback, viewEditCallback, accountAction, category));
            Regex headerPattern = MarkdownText.HEADER_PATTERN;
            // Turned on only when it is off, so repeated renders do not reset it.
            if (!view.isTextSelectable()) {
                view.setTextIsSelectable(true);
            }
            String string = engine.appContext.getString(R.string.encrypted_content_locked);
            string.getClass();
            EncryptedTextResult content = LinkUtils.stripEncryptedBlocks(noteContent);
            // If any encrypted block stays locked, the whole note is replaced by a single quoted,
            // bold message. For example, a lockedCount of 1 renders only "> **" plus the message
            // plus "**". Otherwise the text with the encrypted blocks stripped is rendered.
            String source = content.lockedCount > 0 ? "> **" + string + "**" : content.text;
            Markwon renderer = booleanValue ? engine.linkImageLoader : engine.defaultImageLoader;
            String normalized = MarkdownText.normalize(MarkdownText.preprocess(source));
            // Runs the plugin hooks around setText by hand: beforeSetText on each plugin, then the
            // text is set as a SPANNABLE buffer, then afterSetText. The SPANNABLE type is what
            // makes getText a Spannable for the setSpan calls that follow.
            Spanned builder = renderer.toMarkdown(normalized);
            List plugins = (List) renderer.getPlugins();
            for (MarkwonPlugin plugin : (List<MarkwonPlugin>) plugins) {
                plugin.beforeSetText(view, builder);
            }
            view.setText(builder, TextView.BufferType.SPANNABLE);
            for (MarkwonPlugin plugin : (List<MarkwonPlugin>) plugins) {
                plugin.afterSetText(view);
            }
            // Gives the view the renderer and the normalized markdown it was rendered from.
            view.setTableRows(new Pair(renderer, normalized));
            // Wrapped in a Lazy, so the sources are only computed from the stripped text when
            // first accessed.
            Lazy spanSources = LazyKt.lazy(new ImageSources(content.text));
            CharSequence text = view.getText();
            Spannable spannable = text instanceof Spannable ? (Spannable) text : null;
            if (spannable != null) {
                Object[] spans = spannable.getSpans(0, spannable.length(), AsyncDrawableSpan.class);
                spans.getClass();
                // The image spans are sorted by two comparator keys in turn, and each span's
                // position in that order becomes the index given to its click span.
                Iterable sortedSpans = ArraysKt.sortedWith(spans, new SpanOrderComparator(spannable, (byte) 2).thenComparing(new SpanOrderComparator(spannable, (byte) 3)));
                int index = 0;
                for (Object item : sortedSpans) {
                    int next = index + 1;
                    // The index can only be negative after int overflow, which is reported through
                    // the standard Kotlin helper.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    AsyncDrawableSpan span = (AsyncDrawableSpan) item;
                    int clickAction = index;
                    // The click span covers exactly the image span's range; flag 33 is
                    // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                    spannable.setSpan(new ImageClickSpan(Objects.requireNonNull(span), clickAction, spanSources, mediaCallback), spannable.getSpanStart(span), spannable.getSpanEnd(span), 33);
                    index = next;
                }
            }
            CharSequence text2 = view.getText();
            Spannable spannable2 = text2 instanceof Spannable ? (Spannable) text2 : null;
            if (spannable2 != null) {
                // A negative end means there was no selection, so it is cleared. Otherwise each
                // end is clamped to the new length. For example, a selection of 10..50 over a new
                // text of length 30 becomes 10..30.
                if (selectionStart < 0 || selectionEnd < 0) {
                    Selection.removeSelection(spannable2);
                } else {
                    int length = spannable2.length();
                    if (selectionStart > length) {
                        selectionStart = length;
                    }
                    int length2 = spannable2.length();
                    if (selectionEnd > length2) {
                        selectionEnd = length2;
                    }
                    Selection.setSelection(spannable2, selectionStart, selectionEnd);
                }
            }
            CharSequence text3 = view.getText();
            Spannable spannable3 = text3 instanceof Spannable ? (Spannable) text3 : null;
            if (spannable3 != null) {
                // Links to notes that cannot be resolved are shown in the error color
                for (LinkSpan linkSpan : (LinkSpan[]) spannable3.getSpans(0, spannable3.length(), LinkSpan.class)) {
                    String url = linkSpan.getLink();
                    url.getClass();
                    NoteLink link = MarkdownText.parseNoteLink(url);
                    // Only links that parse as note links and that the lookup cannot resolve are
                    // changed. The LinkSpan is removed, so the text is no longer a link, and a
                    // colour span with the same range and flags takes its place.
                    if (link != null && noteLookup.invoke(link) == null) {
                        int spanStart = spannable3.getSpanStart(linkSpan);
                        int spanEnd = spannable3.getSpanEnd(linkSpan);
                        int spanFlags = spannable3.getSpanFlags(linkSpan);
                        spannable3.removeSpan(linkSpan);
                        TypedValue typedValue = new TypedValue();
                        boolean resolveAttribute = view.getContext().getTheme().resolveAttribute(android.R.attr.colorError, typedValue, true);
                        // Falls back to opaque red (-65536, which is 0xFFFF0000) when the theme
                        // has no colorError. A resolved attribute with a resource id is read as a
                        // colour resource; otherwise its raw data is used.
                        int color = -65536;
                        if (resolveAttribute) {
                            int resourceId = typedValue.resourceId;
                            color = resourceId != 0 ? view.getContext().getColor(resourceId) : typedValue.data;
                        }
                        spannable3.setSpan(new ForegroundColorSpan(color), spanStart, spanEnd, spanFlags);
                    }
                }
            }
            Pair taskIndex;
            // The task index is only built when nothing is locked, because a locked note renders
            // just the placeholder, and only when at least one edit callback exists. The result
            // pairs one line index per task with the set of task groups whose indexes are all
            // known.
            if (content.lockedCount == 0 && (editCallback != null || moveCallback != null || menuCallback != null)) {
                String markdown = content.text;
                Regex linePattern = MarkdownUtils.taskListPattern;
                // Maps each parsed item to its position in the item list; if two items are equal,
                // the later position overwrites the earlier one.
                List items = (List) MarkdownBlocks.parseDocument(markdown).items;
                Iterable itemSource = items;
                Iterable indexedItems = CollectionsKt.withIndex(itemSource);
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(indexedItems, 10));
                LinkedHashMap indexByItem = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                Iterator iterator = indexedItems.iterator();
                while (true) {
                    Iterator indexing = iterator;
                    if (!indexing.hasNext()) {
                        break;
                    }
                    IndexedValue indexed = (IndexedValue) indexing.next();
                    Pair pair = new Pair(indexed.getValue(), indexed.getIndex());
                    indexByItem.put(pair.getFirst(), pair.getSecond());
                }
                // Line numbers count from contentStart, not from the start of the markdown,
                // because the text is cut there before splitting.
                Iterable lines = StringsKt.split(markdown.substring(MarkdownText.contentStart(markdown)), new char[] { '\n' }, false, 0);
                ArrayList markedLines = new ArrayList(CollectionsKt.collectionSizeOrDefault(lines, 10));
                int lineIndex = 0;
                for (Object item : lines) {
                    int nextLine = lineIndex + 1;
                    if (lineIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String line = (String) item;
                    if (MarkdownUtils.taskListPattern.containsMatchIn(line)) {
                        // Tag each task line with its line number so the parsed nodes can be matched back
                        String indent = new Regex(MarkdownUtils.taskListPattern.getPattern() + "[ \\t]*").find(line, 0).getValue();
                        String rest = line.substring(indent.length());
                        line = new StringBuilder(indent).append("\ue000").append(lineIndex).append("\ue001").append(rest).toString();
                    }
                    markedLines.add(line);
                    lineIndex = nextLine;
                }
                String marked = CollectionsKt.joinToString(markedLines, "\n", "", "", -1, "...", null);
                ArrayList positions = new ArrayList();
                // The marked text is only parsed, not displayed. TaskIndexCollector adds a pair of
                // task item and Integer to positions for each task item it visits, and the Integer
                // may be null.
                renderer.parse(MarkdownText.normalize(marked)).accept(new TaskIndexCollector(positions, indexByItem));
                LinkedHashMap indexesByGroup = new LinkedHashMap();
                for (Object item : positions) {
                    Pair pair = (Pair) item;
                    // Tasks are grouped by their parent node, so tasks in the same list share one
                    // group, kept in first-seen order.
                    Node group = (Node) ((TaskListItem) pair.getFirst()).getParent();
                    Object groupIndexes = indexesByGroup.get(group);
                    if (groupIndexes == null) {
                        groupIndexes = new ArrayList();
                        indexesByGroup.put(group, groupIndexes);
                    }
                    ((List) groupIndexes).add((Integer) pair.getSecond());
                }
                ArrayList completeGroups = new ArrayList();
                // A group is dropped as soon as one of its indexes is null; an empty group is
                // kept.
                groups:
                for (Object item : (Iterable) indexesByGroup.values()) {
                    List groupIndexes = (List) item;
                    if (groupIndexes == null || !groupIndexes.isEmpty()) {
                        Iterator indexIterator = groupIndexes.iterator();
                        while (indexIterator.hasNext()) {
                            if ((Integer) indexIterator.next() == null) {
                                continue groups;
                            }
                        }
                    }
                    completeGroups.add(item);
                }
                // Each group that is kept is copied as a list of its non-null indexes.
                ArrayList groupLists = new ArrayList(CollectionsKt.collectionSizeOrDefault(completeGroups, 10));
                for (Object item : completeGroups) {
                    Iterable groupIndexes = (List) item;
                    groupIndexes.getClass();
                    ArrayList nonNullIndexes = new ArrayList();
                    for (Object groupIndex : groupIndexes) {
                        if (groupIndex != null) {
                            nonNullIndexes.add(groupIndex);
                        }
                    }
                    groupLists.add(nonNullIndexes);
                }
                // The set is used later to keep only document groups whose index list equals one
                // of these lists.
                Set groupSet = CollectionsKt.toSet(groupLists);
                // One entry per collected task, in visit order, with nulls kept, so position i
                // lines up with the i-th rendered task span.
                ArrayList taskIndexes = new ArrayList(CollectionsKt.collectionSizeOrDefault(positions, 10));
                for (Object item : positions) {
                    taskIndexes.add((Integer) ((Pair) item).getSecond());
                }
                taskIndex = new Pair(taskIndexes, groupSet);
            } else {
                taskIndex = null;
            }
            if (editCallback != null && taskIndex != null) {
                ArrayList spanIndexes = (ArrayList) taskIndex.getFirst();
                CharSequence text4 = view.getText();
                Spannable spannable4 = text4 instanceof Spannable ? (Spannable) text4 : null;
                if (spannable4 != null) {
                    List taskSpans = MarkdownText.taskSpans(spannable4);
                    // Spans and indexes are matched by position, so tap targets are only added
                    // when both counts are equal; any mismatch adds none at all. A task whose
                    // index is null gets no tap target.
                    if (taskSpans.size() == spanIndexes.size()) {
                        Iterator it3 = taskSpans.iterator();
                        int spanIndex = 0;
                        while (it3.hasNext()) {
                            Object next = it3.next();
                            int nextIndex = spanIndex + 1;
                            if (spanIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            TaskListSpan taskSpan = (TaskListSpan) next;
                            Integer num = (Integer) spanIndexes.get(spanIndex);
                            if (num != null) {
                                int intValue = num.intValue();
                                // The first-line leading margin of the task span is passed to the
                                // tap target together with the line index.
                                int indent = taskSpan.getLeadingMargin(true);
                                spannable4.setSpan(new TapTargetSpan(indent, intValue, editCallback), spannable4.getSpanStart(taskSpan), spannable4.getSpanEnd(taskSpan), 33);
                            }
                            spanIndex = nextIndex;
                        }
                    }
                }
            }
            // This block also runs when the view already has a controller, so a note that stops
            // being editable gets its old controller reset: its callbacks become null, its maps
            // are emptied and the listeners are removed.
            if (moveCallback != null || menuCallback != null || engine.viewTags.containsKey(view)) {
                WeakHashMap controllers = engine.viewTags;
                // The map holds each controller through a weak reference, as the controller holds
                // its view (the weak key) and a strong value would keep the view for good. The
                // view keeps its controller alive through the overlay and listeners it adds.
                Object existing = controllers.get(view);
                // A cleared reference is treated like a missing one and replaced with a new
                // controller.
                existing = existing != null ? ((WeakReference) existing).get() : null;
                if (existing == null) {
                    existing = new SelectionDragHandler(view);
                    controllers.put(view, new WeakReference(existing));
                }
                SelectionDragHandler controller = (SelectionDragHandler) existing;
                String markdown = content.text;
                MarkdownTextView target = controller.view;
                // A drag in progress is ended and an open popup is dismissed, since their offsets
                // belong to the previous text.
                if (controller.dragState != null) {
                    controller.endDrag();
                }
                PopupWindow popup = controller.popup;
                if (popup != null) {
                    popup.dismiss();
                }
                controller.lastText = markdown;
                controller.callback = moveCallback;
                controller.popupListener = menuCallback;
                Set taskLines;
                // Without a menu callback no lines are marked. With one, the set holds the item
                // index of every span that parseBlocks returns.
                if (menuCallback == null) {
                    taskLines = EmptySet.INSTANCE;
                } else {
                    ArrayList parsedLines = MarkdownBlocks.parseBlocks(markdown).spans;
                    ArrayList lineIndexes = new ArrayList(CollectionsKt.collectionSizeOrDefault(parsedLines, 10));
                    int size = parsedLines.size();
                    int lineIndex = 0;
                    while (lineIndex < size) {
                        Object item = parsedLines.get(lineIndex);
                        lineIndex++;
                        lineIndexes.add(Integer.valueOf(((ListSpan) item).itemIndex));
                    }
                    taskLines = CollectionsKt.toSet(lineIndexes);
                }
                controller.visibleLines = taskLines;
                controller.colors = taskListener;
                controller.anchorHelper = scrollCallback;
                CharSequence text5 = target.getText();
                Spanned spanned = text5 instanceof Spanned ? (Spanned) text5 : null;
                List taskSpans = spanned != null ? MarkdownText.taskSpans(spanned) : null;
                if (taskSpans == null) {
                    taskSpans = CollectionsKt.emptyList();
                }
                // Both controller maps are emptied when there are no move or menu callbacks or no
                // task index; the next check empties them when the span count and index count
                // differ.
                if ((moveCallback == null && menuCallback == null) || taskIndex == null) {
                    controller.positionsByOffset = MapsKt.emptyMap();
                    controller.handleRanges = MapsKt.emptyMap();
                } else {
                    ArrayList spanIndexes = (ArrayList) taskIndex.getFirst();
                    if (spanned == null || taskSpans.size() != spanIndexes.size()) {
                        controller.positionsByOffset = MapsKt.emptyMap();
                        controller.handleRanges = MapsKt.emptyMap();
                    } else {
                        ArrayList ranges = new ArrayList();
                        Iterator it4 = taskSpans.iterator();
                        int spanIndex = 0;
                        while (it4.hasNext()) {
                            Object next = it4.next();
                            int nextIndex = spanIndex + 1;
                            if (spanIndex < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            TaskListSpan taskSpan = (TaskListSpan) next;
                            Number number = (Integer) spanIndexes.get(spanIndex);
                            // A LineBlock records the line index, the span's start and end, and
                            // its first-line margin; tasks with a null index are skipped.
                            LineBlock range = number == null ? null : new LineBlock(number.intValue(), spanned.getSpanStart(taskSpan), spanned.getSpanEnd(taskSpan), taskSpan.getLeadingMargin(true));
                            if (range != null) {
                                ranges.add(range);
                            }
                            spanIndex = nextIndex;
                        }
                        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(ranges, 10));
                        if (capacity < 16) {
                            capacity = 16;
                        }
                        LinkedHashMap rangesByIndex = new LinkedHashMap(capacity);
                        Iterator it5 = ranges.iterator();
                        while (it5.hasNext()) {
                            Object next = it5.next();
                            // Keyed by line index; a repeated index keeps the last block.
                            rangesByIndex.put(((LineBlock) next).index, next);
                        }
                        controller.positionsByOffset = rangesByIndex;
                        ArrayList groups = (ArrayList) MarkdownBlocks.parseDocument(markdown).groups;
                        ArrayList movableGroups = new ArrayList();
                        Iterator it6 = groups.iterator();
                        // Every group counts as movable when a move callback exists, and none does
                        // otherwise.
                        while (it6.hasNext()) {
                            Object next = it6.next();
                            List group = (List) next;
                            if (moveCallback != null) {
                                movableGroups.add(next);
                            }
                        }
                        ArrayList indexedGroups = new ArrayList();
                        Iterator it7 = movableGroups.iterator();
                        while (it7.hasNext()) {
                            Object next = it7.next();
                            // Only groups whose index list equals a complete group from the task
                            // index are kept.
                            if (((Set) taskIndex.getSecond()).contains((List) next)) {
                                indexedGroups.add(next);
                            }
                        }
                        // Maps each index to the whole list of its group; for example, the group
                        // [2, 3, 4] gives the entries 2, 3 and 4, each mapped to [2, 3, 4]. If an
                        // index is in two groups, the last one wins.
                        ArrayList entries = new ArrayList();
                        Iterator it8 = indexedGroups.iterator();
                        while (it8.hasNext()) {
                            Iterable iterable = (List) it8.next();
                            ArrayList groupEntries = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                            Iterator it9 = iterable.iterator();
                            while (it9.hasNext()) {
                                int intValue = ((Number) it9.next()).intValue();
                                groupEntries.add(new Pair(Integer.valueOf(intValue), iterable));
                            }
                            CollectionsKt.addAll(entries, groupEntries);
                        }
                        controller.handleRanges = MapsKt.toMap(entries);
                    }
                }
                // The controller handles touches only while it has task positions; passing null
                // removes it as the listener.
                target.setOnTouchListener(controller.positionsByOffset.isEmpty() ? null : controller);
                // A long-click listener is set only when a menu callback exists and there are task
                // positions.
                target.setOnLongClickListener(menuCallback != null && !controller.positionsByOffset.isEmpty() ? new BlockLongClickListener(controller) : null);
                // The end padding is controller.touchSlop while there are handle ranges and zero
                // otherwise, and it is only reapplied when it differs.
                int paddingEnd = controller.handleRanges.isEmpty() ? 0 : controller.touchSlop;
                if (target.getPaddingEnd() != paddingEnd) {
                    target.setPaddingRelative(target.getPaddingStart(), target.getPaddingTop(), paddingEnd, target.getPaddingBottom());
                }
                // Redraws the overlay with the new positions and ranges.
                controller.overlay.invalidateSelf();
            }
            // The scroll is posted to the view's queue, so it runs after this render rather than
            // inside it.
            if (scrollTarget != null) {
                view.post(new ScrollToHeadingTask(scrollAction, view, scrollTarget));
            }
        }
        // When search is inactive an empty query is used, which still yields a match list to
        // compare.
        List matches = NoteSearch.findMatches(view, ((Boolean) searchActiveState.getValue()).booleanValue() ? (String) searchQueryState.getValue() : emptyQuery, ((Number) searchIndexState.getValue()).intValue(), highlightStyle);
        // The state is written only when the match list differs, so an unchanged search does not
        // write on every call.
        if (!matches.equals((List) searchMatchesState.getValue())) {
            searchMatchesState.setValue(matches);
        }
        // Returns Unit as the Function1 contract expects.
        return Unit.INSTANCE;
    }
}
