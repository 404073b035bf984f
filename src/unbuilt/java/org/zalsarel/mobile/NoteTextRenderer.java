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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.text.Regex;

import org.zalsarel.mobile.core.SyncState;

import unnamed.Account;
import unnamed.AccountAction;
import unnamed.AccountCredentials;
import unnamed.ArrayHelpers;
import unnamed.AttachmentResolver;
import unnamed.BoundsCallback;
import unnamed.Callback;
import unnamed.CollectionUtils;
import unnamed.ComparatorChain;
import unnamed.ContentClickSpan;
import unnamed.ContentSpan;
import unnamed.CoroutineHost;
import unnamed.EncryptedContent;
import unnamed.Equality;
import unnamed.ErrorColorSpan;
import unnamed.HighlightStyle;
import unnamed.ImageFetcher;
import unnamed.IndexedItem;
import unnamed.IndexedIterable;
import unnamed.IndexingIterator;
import unnamed.IterableUtils;
import unnamed.IterableWrapper;
import unnamed.LazyInit;
import unnamed.LazyValue;
import unnamed.LinkContext;
import unnamed.LinkSpan;
import unnamed.ListAppender;
import unnamed.MarkdownRenderer;
import unnamed.MarkdownText;
import unnamed.MarkdownTextView;
import unnamed.MutableValue;
import unnamed.Note;
import unnamed.NoteCallback;
import unnamed.NoteDecryptor;
import unnamed.NoteLink;
import unnamed.NoteRenderEngine;
import unnamed.ObservableValue;
import unnamed.PostedTask;
import unnamed.RenderCache;
import unnamed.RenderPlugin;
import unnamed.SearchHighlighter;
import unnamed.SpanClickAction;
import unnamed.SpanPositionComparator;
import unnamed.StringConcat;
import unnamed.StringHelpers;
import unnamed.TableRowsProvider;
import unnamed.TaggedPair;
import unnamed.TaskCheckboxController;
import unnamed.TaskCheckboxSpan;
import unnamed.TaskEventListener;
import unnamed.TaskGroup;
import unnamed.TaskIndexCollector;
import unnamed.TaskLine;
import unnamed.TaskListParser;
import unnamed.TaskListPatterns;
import unnamed.TaskLongClickListener;
import unnamed.TaskMenuCallback;
import unnamed.TaskNode;
import unnamed.TaskSpanRange;
import unnamed.TaskToggleSpan;
import unnamed.VoidResult;

/**
 * Callback that renders the current note into a MarkdownTextView. It reuses the previous render
 * when the inputs are unchanged, and refreshes search matches on every call.
 */
public final class NoteTextRenderer implements Callback {
    public final int textColor;
    public final Account account;
    public final RenderCache renderCache;
    public final ApplicationComponent appComponent;
    public final ScrollState scrollState;
    public final Callback linkCallback;
    public final TaskEventListener taskListener;
    public final HighlightStyle highlightStyle;
    public final MutableValue noteState;
    public final MutableValue notesState;
    public final MutableValue anchorState;
    public final MutableValue rendererToggleState;
    public final MutableValue pendingAttachmentsState;
    public final MutableValue noteUpdateState;
    public final CoroutineHost scope;
    public final String sourceName;
    public final MutableValue menuState;
    public final Rect visibleBounds;
    public final MutableValue editState;
    public final MutableValue accountActionState;
    public final MutableValue mediaState;
    public final MutableValue searchActiveState;
    public final MutableValue searchQueryState;
    public final MutableValue searchIndexState;
    public final MutableValue searchMatchesState;

    public NoteTextRenderer(int textColor,
                            Account account,
                            RenderCache renderCache,
                            ApplicationComponent appComponent,
                            ScrollState scrollState,
                            Callback linkCallback,
                            TaskEventListener taskListener,
                            HighlightStyle highlightStyle,
                            MutableValue noteState,
                            MutableValue notesState,
                            MutableValue anchorState,
                            MutableValue rendererToggleState,
                            MutableValue pendingAttachmentsState,
                            MutableValue noteUpdateState,
                            CoroutineHost scope,
                            String sourceName,
                            MutableValue menuState,
                            Rect visibleBounds,
                            MutableValue editState,
                            MutableValue accountActionState,
                            MutableValue mediaState,
                            MutableValue searchActiveState,
                            MutableValue searchQueryState,
                            MutableValue searchIndexState,
                            MutableValue searchMatchesState) {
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
     * obj must be a MarkdownTextView. The heavy work happens only when the view or the cache key
     * list differs from the last call, and the result is always VoidResult.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        int textColor = this.textColor;
        Account account = this.account;
        RenderCache renderCache = this.renderCache;
        ApplicationComponent appComponent = this.appComponent;
        ScrollState scrollState = this.scrollState;
        Callback linkCallback = this.linkCallback;
        TaskEventListener taskListener = this.taskListener;
        HighlightStyle highlightStyle = this.highlightStyle;
        ObservableValue noteState = this.noteState;
        MutableValue notesState = this.notesState;
        ObservableValue anchorState = this.anchorState;
        ObservableValue rendererToggleState = this.rendererToggleState;
        ObservableValue pendingAttachmentsState = this.pendingAttachmentsState;
        MutableValue noteUpdateState = this.noteUpdateState;
        CoroutineHost scope = this.scope;
        String sourceName = this.sourceName;
        MutableValue menuState = this.menuState;
        Rect visibleBounds = this.visibleBounds;
        MutableValue editState = this.editState;
        MutableValue accountActionState = this.accountActionState;
        MutableValue mediaState = this.mediaState;
        ObservableValue searchActiveState = this.searchActiveState;
        ObservableValue searchQueryState = this.searchQueryState;
        ObservableValue searchIndexState = this.searchIndexState;
        MutableValue searchMatchesState = this.searchMatchesState;
        MarkdownTextView view = (MarkdownTextView) obj;
        view.getClass();
        Note note = (Note) noteState.getValue();
        // A note is editable only if it exists, is not read-only, and its sync state is none of
        // CONFLICT, REMOTE_MISSING or READ_ONLY_CONFLICT. When it is not editable, the edit, move
        // and menu callbacks below stay null, which turns off task toggling, dragging and the task
        // menu.
        boolean editable = note != null && !note.readOnly && !ArrayHelpers.setOf(new SyncState[] { SyncState.CONFLICT, SyncState.REMOTE_MISSING, SyncState.READ_ONLY_CONFLICT }).contains(note.syncState);
        // The color is set only when it differs, so a repeated call leaves the view untouched.
        if (view.getCurrentTextColor() != textColor) {
            view.setTextColor(textColor);
        }
        List notes = (List) notesState.getValue();
        String anchor = (String) anchorState.getValue();
        Boolean toggle = (Boolean) rendererToggleState.getValue();
        toggle.getClass();
        Long noteId = note == null ? null : note.id;
        String credentials = account != null ? AccountCredentials.credentialsOf(account) : null;
        Map pendingAttachments = (Map) pendingAttachmentsState.getValue();
        // These values are the cache key, and the whole render runs again only when one of them
        // changes. Search state is deliberately left out. An input that changes the rendered
        // output but is not listed here will not show until some other key changes.
        List cacheKeys = CollectionUtils.listOf(new Object[] { note, notes, anchor, toggle, noteId, credentials, pendingAttachments });
        renderCache.getClass();
        String emptyQuery = "";
        // Re-render only when the view or any of the inputs changed
        if (renderCache.view != view || !Equality.areEqual(renderCache.keys, cacheKeys)) {
            // The cache is updated before rendering. A render that throws is therefore not retried
            // until some input changes.
            renderCache.view = view;
            renderCache.keys = cacheKeys;
            NoteRenderEngine engine = appComponent.renderEngine;
            String noteContent = note == null ? null : note.content;
            if (noteContent == null) {
                noteContent = "";
            }
            NoteEditCallback editCallback = (note == null || !editable) ? null : new NoteEditCallback(note, noteUpdateState, scope, appComponent, sourceName);
            TaskMoveCallback moveCallback = (note == null || !editable) ? null : new TaskMoveCallback(note, noteUpdateState, scope, appComponent, sourceName);
            TaskMenuCallback menuCallback = (note == null || !editable) ? null : new TaskMenuCallback(note, noteUpdateState, menuState, (byte) 1);
            BoundsCallback boundsCallback = new BoundsCallback(visibleBounds, (byte) 1);
            // This wraps scrollState.dispatchRawDelta and is paired with the visible bounds. The
            // task controller uses it to scroll.
            MainActivityKt$NoteDetailScreen$19$2$9$3$1$5 scrollBy = new MainActivityKt$NoteDetailScreen$19$2$9$3$1$5(1, scrollState, ScrollState.class, "dispatchRawDelta", "dispatchRawDelta(F)F", 0);
            TaggedPair scrollCallback = new TaggedPair(boundsCallback, scrollBy, (byte) 12);
            String scrollTarget = note == null ? null : (String) anchorState.getValue();
            boolean booleanValue = ((Boolean) rendererToggleState.getValue()).booleanValue();
            Long attachmentNoteId = note == null ? null : note.id;
            String authorization = account != null ? AccountCredentials.credentialsOf(account) : null;
            if (authorization == null) {
                authorization = "";
            }
            String category = null;
            if (note != null) {
                category = note.category;
            }
            if (category == null) {
                category = "";
            }
            // This default path is used when there is no account or no apiPath. Otherwise
            // "attachment/" is appended directly, so "/api/v1/" gives "/api/v1/attachment/".
            String attachmentPath = "/index.php/apps/notes/api/v1.4/attachment/";
            if (account != null) {
                String apiPath = account.apiPath;
                if (apiPath != null) {
                    attachmentPath = apiPath.concat("attachment/");
                }
            }
            Map attachments = note != null ? appComponent.attachmentsFor(note) : null;
            if (attachments == null) {
                attachments = kotlin.collections.b.W();
            }
            Map extraAttachments = (Map) pendingAttachmentsState.getValue();
            extraAttachments.getClass();
            // Pending attachments are added after the stored ones, so a pending entry replaces a
            // stored one with the same key.
            LinkedHashMap mergedAttachments = new LinkedHashMap(attachments);
            mergedAttachments.putAll(extraAttachments);
            NoteCallback noteLookup = new NoteCallback(note, notesState, (byte) 1);
            NoteEditCallback viewEditCallback = new NoteEditCallback(note, scope, editState, view, appComponent);
            AccountAction accountAction = new AccountAction(account, accountActionState, (byte) 7);
            ScrollToTextAction scrollAction = new ScrollToTextAction(scope, anchorState, scrollState, (byte) 1);
            NoteCallback mediaCallback = new NoteCallback(note, mediaState, (byte) 2);
            engine.getClass();
            linkCallback.getClass();
            // Selection is read before setText replaces the text, then restored further down.
            int selectionStart = view.getSelectionStart();
            int selectionEnd = view.getSelectionEnd();
            AttachmentResolver resolver = engine.attachmentResolver;
            resolver.getClass();
            // The resolver and image fetcher are set up before rendering, so attachments and
            // images in this render resolve against this note and account. A missing fetcher is
            // allowed.
            resolver.noteId = attachmentNoteId;
            resolver.attachmentPath = attachmentPath;
            resolver.attachments = mergedAttachments;
            ImageFetcher imageFetcher = engine.imageFetcher;
            if (imageFetcher != null) {
                imageFetcher.authorization = authorization;
            }
            // Link handling for this view is looked up by the view, and each render replaces its
            // entry.
            engine.linkContexts.put(view, new LinkContext(noteLookup, linkCallback, viewEditCallback, accountAction, category));
            Regex headerPattern = MarkdownText.HEADER_PATTERN;
            if (!view.isTextSelectable()) {
                view.setTextIsSelectable(true);
            }
            String string = engine.context.getString(R.string.encrypted_content_locked);
            string.getClass();
            EncryptedContent content = NoteDecryptor.unwrap(noteContent);
            // If any encrypted section is still locked, the whole body becomes one bold quote
            // holding the localized message, for example "> **message**". Nothing else from the
            // note is rendered in that case.
            String source = content.lockedCount > 0 ? StringConcat.concat("> **", string, "**") : content.text;
            // The toggle chooses between the alternate and the default renderer.
            MarkdownRenderer renderer = booleanValue ? engine.alternateRenderer : engine.defaultRenderer;
            String normalized = MarkdownText.normalize(MarkdownText.preprocess(source));
            SpannableStringBuilder builder = renderer.render(normalized);
            List plugins = (List) renderer.plugins;
            // Plugins see the builder before it is set on the view and the view after, so the two
            // loops must stay on either side of setText.
            for (RenderPlugin plugin : (List<RenderPlugin>) plugins) {
                plugin.beforeSetText(view, builder);
            }
            view.setText(builder, TextView.BufferType.SPANNABLE);
            for (RenderPlugin plugin : (List<RenderPlugin>) plugins) {
                plugin.afterSetText(view);
            }
            view.setTableRows$markdown_android(new TableRowsProvider(renderer, normalized, (byte) 9));
            // Span sources are computed only when first needed, on the first content click.
            LazyValue spanSources = kotlin.a.a(new LazyInit(content, renderer, noteContent, (byte) 21));
            CharSequence text = view.getText();
            Spannable spannable = text instanceof Spannable ? (Spannable) text : null;
            if (spannable != null) {
                Object[] spans = spannable.getSpans(0, spannable.length(), ContentSpan.class);
                spans.getClass();
                // Spans are sorted by the two position comparators in turn. Each click action gets
                // its span's index in this order, so this order must match the order of the span
                // sources.
                Iterable sortedSpans = ArrayHelpers.sortedWith(spans, ComparatorChain.of(new SpanPositionComparator(spannable, (byte) 0), new SpanPositionComparator(spannable, (byte) 1)));
                int index = 0;
                for (Object item : sortedSpans) {
                    int next = index + 1;
                    // This guards against the int index wrapping negative on an oversized
                    // sequence.
                    if (index < 0) {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                    ContentSpan span = (ContentSpan) item;
                    SpanClickAction clickAction = new SpanClickAction((byte) 2, index, spanSources, sortedSpans);
                    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Text typed at either edge is not
                    // included in the click span.
                    spannable.setSpan(new ContentClickSpan(Objects.requireNonNull(span), clickAction, mediaCallback), spannable.getSpanStart(span), spannable.getSpanEnd(span), 33);
                    index = next;
                }
            }
            CharSequence text2 = view.getText();
            Spannable spannable2 = text2 instanceof Spannable ? (Spannable) text2 : null;
            if (spannable2 != null) {
                // A negative value means no selection. Otherwise both ends are clamped to the new
                // length, so a selection of 120..130 over a 100-character text becomes 100..100.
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
                    String url = linkSpan.url;
                    url.getClass();
                    NoteLink link = MarkdownText.parseNoteLink(url);
                    if (link != null && noteLookup.invoke(link) == null) {
                        int spanStart = spannable3.getSpanStart(linkSpan);
                        int spanEnd = spannable3.getSpanEnd(linkSpan);
                        int spanFlags = spannable3.getSpanFlags(linkSpan);
                        spannable3.removeSpan(linkSpan);
                        TypedValue typedValue = new TypedValue();
                        boolean resolveAttribute = view.getContext().getTheme().resolveAttribute(android.R.attr.colorError, typedValue, true);
                        // The fallback -65536 is 0xFFFF0000, opaque red, used when the theme has
                        // no colorError.
                        int color = -65536;
                        if (resolveAttribute) {
                            int resourceId = typedValue.resourceId;
                            // A non-zero resourceId means the attribute points to a color
                            // resource. Otherwise data holds the color itself.
                            color = resourceId != 0 ? view.getContext().getColor(resourceId) : typedValue.data;
                        }
                        spannable3.setSpan(new ErrorColorSpan(color), spanStart, spanEnd, spanFlags);
                    }
                }
            }
            TaggedPair taskIndex;
            // Task indexes are built only when nothing is locked. Otherwise the rendered text is
            // the placeholder and its spans would not match content.text. They are also skipped
            // when no task callback exists to use them.
            if (content.lockedCount == 0 && (editCallback != null || moveCallback != null || menuCallback != null)) {
                String markdown = content.text;
                Regex linePattern = TaskListPatterns.LINE_PATTERN;
                // Each parsed item is mapped to its position in the item list. The collector uses
                // this map to turn nodes into task indexes.
                List items = (List) TaskListParser.parseGroups(markdown).items;
                IterableWrapper itemSource = new IterableWrapper(items, (byte) 0);
                IndexedIterable indexedItems = new IndexedIterable(itemSource, (byte) 0);
                int capacity = kotlin.collections.b.Y(IterableUtils.sizeOrDefault(indexedItems));
                // Capacity is never below 16.
                LinkedHashMap indexByItem = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                Iterator iterator = indexedItems.iterator();
                while (true) {
                    IndexingIterator indexing = (IndexingIterator) iterator;
                    if (!indexing.source.hasNext()) {
                        break;
                    }
                    IndexedItem indexed = (IndexedItem) indexing.next();
                    Pair pair = new Pair(indexed.value, indexed.index);
                    indexByItem.put(pair.d(), pair.e());
                }
                // Line numbers count from the content start, not from the start of the markdown.
                // The markers below therefore refer to lines after that offset.
                Iterable lines = StringHelpers.split(markdown.substring(MarkdownText.contentStart(markdown)), new char[] { '\n' }, 6);
                ArrayList markedLines = new ArrayList(IterableUtils.sizeOrDefault(lines));
                int lineIndex = 0;
                for (Object item : lines) {
                    int nextLine = lineIndex + 1;
                    if (lineIndex < 0) {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                    String line = (String) item;
                    if (TaskListPatterns.TASK_LINE.a(line)) {
                        // Tag each task line with its line number so the parsed nodes can be matched back
                        String indent = StringHelpers.leadingWhitespace(line).toString();
                        String rest = line.substring(indent.length());
                        line = new StringBuilder(indent).append("\ue000").append(lineIndex).append("\ue001").append(rest).toString();
                    }
                    markedLines.add(line);
                    lineIndex = nextLine;
                }
                String marked = kotlin.collections.a.n0(markedLines, "\n", null, null, null, 62);
                ArrayList positions = new ArrayList();
                // The collector adds one (node, index) pair per task node, in the order the parser
                // visits them. This order must match the order of the rendered checkbox spans.
                renderer.parse(MarkdownText.normalize(marked)).accept(new TaskIndexCollector(positions, indexByItem));
                LinkedHashMap indexesByGroup = new LinkedHashMap();
                for (Object item : positions) {
                    Pair pair = (Pair) item;
                    TaskGroup group = (TaskGroup) ((TaskNode) pair.d()).group;
                    Object groupIndexes = indexesByGroup.get(group);
                    if (groupIndexes == null) {
                        groupIndexes = new ArrayList();
                        indexesByGroup.put(group, groupIndexes);
                    }
                    ((List) groupIndexes).add((Integer) pair.e());
                }
                // A group with any null index is dropped, so only fully resolved groups can be
                // moved. An empty group is kept.
                ArrayList completeGroups = new ArrayList();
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
                ArrayList groupLists = new ArrayList(IterableUtils.sizeOrDefault(completeGroups));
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
                Set groupSet = kotlin.collections.a.E0(groupLists);
                ArrayList taskIndexes = new ArrayList(IterableUtils.sizeOrDefault(positions));
                for (Object item : positions) {
                    taskIndexes.add((Integer) ((Pair) item).e());
                }
                // first holds one index or null per task node in visit order. second holds the set
                // of complete groups, used below to test whether a group can be moved.
                taskIndex = new TaggedPair(taskIndexes, groupSet, (byte) 3);
            } else {
                taskIndex = null;
            }
            if (editCallback != null && taskIndex != null) {
                ArrayList spanIndexes = (ArrayList) taskIndex.first;
                CharSequence text4 = view.getText();
                Spannable spannable4 = text4 instanceof Spannable ? (Spannable) text4 : null;
                if (spannable4 != null) {
                    List taskSpans = MarkdownText.taskSpans(spannable4);
                    // Spans and indexes are paired by position, so toggles are attached only when
                    // the counts agree. Otherwise no task gets a toggle. Null indexes are skipped
                    // one by one.
                    if (taskSpans.size() == spanIndexes.size()) {
                        Iterator it3 = taskSpans.iterator();
                        int spanIndex = 0;
                        while (it3.hasNext()) {
                            Object next = it3.next();
                            int nextIndex = spanIndex + 1;
                            if (spanIndex < 0) {
                                CollectionUtils.throwIndexOverflow();
                                throw null;
                            }
                            TaskCheckboxSpan taskSpan = (TaskCheckboxSpan) next;
                            Integer num = (Integer) spanIndexes.get(spanIndex);
                            if (num != null) {
                                int intValue = num.intValue();
                                int indent = taskSpan.marker.indent;
                                // The toggle covers exactly the checkbox span's range. 33 keeps
                                // both ends exclusive.
                                spannable4.setSpan(new TaskToggleSpan(intValue, indent, editCallback), spannable4.getSpanStart(taskSpan), spannable4.getSpanEnd(taskSpan), 33);
                            }
                            spanIndex = nextIndex;
                        }
                    }
                }
            }
            // This also runs when the view already has a controller but the callbacks are now
            // null. That path clears its ranges, listeners and handle padding left over from an
            // earlier editable render.
            if (moveCallback != null || menuCallback != null || engine.taskControllers.containsKey(view)) {
                WeakHashMap controllers = engine.taskControllers;
                Object existing = controllers.get(view);
                if (existing == null) {
                    existing = new TaskCheckboxController(view);
                    controllers.put(view, existing);
                }
                TaskCheckboxController controller = (TaskCheckboxController) existing;
                String markdown = content.text;
                MarkdownTextView target = controller.textView;
                // The text has just been replaced, so any drag in progress and any open popup
                // would refer to old span positions.
                if (controller.activeDrag != null) {
                    controller.cancelDrag();
                }
                PopupWindow popup = controller.popup;
                if (popup != null) {
                    popup.dismiss();
                }
                controller.markdown = markdown;
                controller.moveCallback = moveCallback;
                controller.menuCallback = menuCallback;
                Set taskLines;
                // Without a menu callback, no lines are marked for the task menu.
                if (menuCallback == null) {
                    taskLines = EmptySet.INSTANCE;
                } else {
                    ArrayList parsedLines = TaskListParser.parseLines(markdown).lines;
                    ArrayList lineIndexes = new ArrayList(IterableUtils.sizeOrDefault(parsedLines));
                    int size = parsedLines.size();
                    int lineIndex = 0;
                    while (lineIndex < size) {
                        Object item = parsedLines.get(lineIndex);
                        lineIndex++;
                        lineIndexes.add(Integer.valueOf(((TaskLine) item).index));
                    }
                    taskLines = kotlin.collections.a.E0(lineIndexes);
                }
                controller.taskLines = taskLines;
                controller.taskListener = taskListener;
                controller.scrollCallback = scrollCallback;
                CharSequence text5 = target.getText();
                Spanned spanned = text5 instanceof Spanned ? (Spanned) text5 : null;
                List taskSpans = spanned != null ? MarkdownText.taskSpans(spanned) : null;
                if (taskSpans == null) {
                    taskSpans = EmptyList.INSTANCE;
                }
                // With no move or menu callback, no task index, or a count mismatch, both maps are
                // emptied. This turns off touch handling and drag handles below.
                if ((moveCallback == null && menuCallback == null) || taskIndex == null) {
                    controller.rangesByIndex = kotlin.collections.b.W();
                    controller.groupsByIndex = kotlin.collections.b.W();
                } else {
                    ArrayList spanIndexes = (ArrayList) taskIndex.first;
                    if (spanned == null || taskSpans.size() != spanIndexes.size()) {
                        controller.rangesByIndex = kotlin.collections.b.W();
                        controller.groupsByIndex = kotlin.collections.b.W();
                    } else {
                        ArrayList ranges = new ArrayList();
                        Iterator it4 = taskSpans.iterator();
                        int spanIndex = 0;
                        while (it4.hasNext()) {
                            Object next = it4.next();
                            int nextIndex = spanIndex + 1;
                            if (spanIndex < 0) {
                                CollectionUtils.throwIndexOverflow();
                                throw null;
                            }
                            TaskCheckboxSpan taskSpan = (TaskCheckboxSpan) next;
                            Number number = (Integer) spanIndexes.get(spanIndex);
                            TaskSpanRange range = number == null ? null : new TaskSpanRange(number.intValue(), spanned.getSpanStart(taskSpan), spanned.getSpanEnd(taskSpan), taskSpan.marker.indent);
                            if (range != null) {
                                ranges.add(range);
                            }
                            spanIndex = nextIndex;
                        }
                        int capacity = kotlin.collections.b.Y(IterableUtils.sizeOrDefault(ranges));
                        if (capacity < 16) {
                            capacity = 16;
                        }
                        LinkedHashMap rangesByIndex = new LinkedHashMap(capacity);
                        Iterator it5 = ranges.iterator();
                        while (it5.hasNext()) {
                            Object next = it5.next();
                            // If two ranges share an index, the later one replaces the earlier.
                            rangesByIndex.put(((TaskSpanRange) next).index, next);
                        }
                        controller.rangesByIndex = rangesByIndex;
                        ArrayList groups = (ArrayList) TaskListParser.parseGroups(markdown).groups;
                        ArrayList movableGroups = new ArrayList();
                        Iterator it6 = groups.iterator();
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
                            // Only groups whose index list equals one of the complete groups found
                            // above are offered for moving.
                            if (((Set) taskIndex.second).contains((List) next)) {
                                indexedGroups.add(next);
                            }
                        }
                        ArrayList entries = new ArrayList();
                        Iterator it8 = indexedGroups.iterator();
                        while (it8.hasNext()) {
                            Iterable iterable = (List) it8.next();
                            ArrayList groupEntries = new ArrayList(IterableUtils.sizeOrDefault(iterable));
                            Iterator it9 = iterable.iterator();
                            while (it9.hasNext()) {
                                int intValue = ((Number) it9.next()).intValue();
                                groupEntries.add(new Pair(Integer.valueOf(intValue), iterable));
                            }
                            ListAppender.addAll(entries, groupEntries);
                        }
                        controller.groupsByIndex = kotlin.collections.b.f0(entries);
                    }
                }
                // The controller receives touches only while it has ranges. The long-click menu
                // also needs a menu callback.
                target.setOnTouchListener(controller.rangesByIndex.isEmpty() ? null : controller);
                target.setOnLongClickListener(menuCallback != null && !controller.rangesByIndex.isEmpty() ? new TaskLongClickListener(controller) : null);
                // End padding makes room for drag handles and is reserved only when some group can
                // move. It is set only when it changes.
                int paddingEnd = controller.groupsByIndex.isEmpty() ? 0 : controller.handlePadding;
                if (target.getPaddingEnd() != paddingEnd) {
                    target.setPaddingRelative(target.getPaddingStart(), target.getPaddingTop(), paddingEnd, target.getPaddingBottom());
                }
                controller.handleDrawable.invalidateSelf();
            }
            if (scrollTarget != null) {
                // The scroll is posted so that it runs after the new text has been laid out.
                view.post(new PostedTask(scrollAction, view, scrollTarget, (byte) 4));
            }
        }
        // This runs on every call, even when the render is skipped, because search state is not
        // part of the cache key. An inactive search passes the empty query.
        List matches = SearchHighlighter.findMatches(view, ((Boolean) searchActiveState.getValue()).booleanValue() ? (String) searchQueryState.getValue() : emptyQuery, ((Number) searchIndexState.getValue()).intValue(), highlightStyle);
        // The state is written only when the matches change, which avoids needless updates to
        // observers.
        if (!matches.equals((List) searchMatchesState.getValue())) {
            searchMatchesState.setValue(matches);
        }
        return VoidResult.INSTANCE;
    }
}
