package org.zalsarel.mobile;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.Regex;

import unnamed.ApiResponse;
import unnamed.Callback;
import unnamed.ComposeFunction2;
import unnamed.CoroutineHelper;
import unnamed.GroupValueList;
import unnamed.IndexRange;
import unnamed.ListBuilders;
import unnamed.ListItemSpan;
import unnamed.MarkdownBlocks;
import unnamed.ParsedListBlocks;
import unnamed.RegexGroup;
import unnamed.RegexMatch;
import unnamed.StateHolder;
import unnamed.StringUtils;
import unnamed.TaskScope;
import unnamed.UnitValue;

/**
 * Shared two-argument lambda; {@code kind} selects which call site's captures are in use.
 */
public final class LineReorderHandler implements ComposeFunction2 {
    /**
     * kind 0 attaches an image (constructor with Context), and 1 moves a list item in the note
     * text (constructor with ApiResponse).
     */
    public final byte kind;
    public final TaskScope scope;
    public final StateHolder state;
    public final Object subject;
    public final Object contextOrComponent;
    public final Object resourcesOrKey;

    public LineReorderHandler(TaskScope scope, StateHolder state, StateHolder imageState, Context context,
            Resources resources) {
        kind = 0;
        this.scope = scope;
        this.state = state;
        subject = imageState;
        contextOrComponent = context;
        resourcesOrKey = resources;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        byte kind = this.kind;
        UnitValue done = UnitValue.INSTANCE;
        Object resourcesOrKey = this.resourcesOrKey;
        Object contextOrComponent = this.contextOrComponent;
        TaskScope scope = this.scope;
        Object subject = this.subject;
        switch (kind) {
            case 0:
                {
                    StateHolder imageState = (StateHolder) subject;
                    Context context = (Context) contextOrComponent;
                    Resources resources = (Resources) resourcesOrKey;
                    // Null arguments throw before state is touched.
                    Integer integer = (Integer) first;
                    integer.getClass();
                    Callback onResult = (Callback) second;
                    onResult.getClass();
                    StateHolder state = this.state;
                    // The integer is stored in state before the attach block launches.
                    state.setValue(integer);
                    CoroutineHelper.launch(scope, null, null,
                            new MainActivityKt$NoteDetailScreen$attachImage$1$1$1(onResult, imageState, context,
                            resources, state, null),
                            3);
                    return done;
                }
            default:
                {
                    ApiResponse note = (ApiResponse) subject;
                    ApplicationComponent component = (ApplicationComponent) contextOrComponent;
                    String noteKey = (String) resourcesOrKey;
                    int fromId = (Integer) first;
                    int toId = (Integer) second;
                    StateHolder state = this.state;
                    // Ignored while state is true. state is set true only when a reordered text is
                    // saved, and the launched save receives it.
                    if (!(Boolean) state.getValue()) {
                        String text = note.text;
                        Regex listItemRegex = MarkdownBlocks.listItemRegex;
                        text.getClass();
                        String reordered;
                        // Equal ids yield no text and nothing is saved.
                        if (fromId != toId) {
                            // Moves one list item within its block and keeps ordered markers in place.
                            ParsedListBlocks blocks = MarkdownBlocks.parseBlocks(text);
                            ArrayList groups = blocks.groups;
                            int size = groups.size();
                            int index = 0;
                            Object found;
                            // Finds the first group that has an item whose id is fromId; found
                            // stays null when no group has one.
                            search: while (true) {
                                if (index >= size) {
                                    found = null;
                                    break;
                                }
                                found = groups.get(index);
                                index++;
                                List group = (List) found;
                                if (group != null && group.isEmpty()) {
                                    continue;
                                }
                                Iterator iterator = group.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        continue search;
                                    }
                                } while (((ListItemSpan) iterator.next()).id != fromId);
                                break;
                            }
                            List items = (List) found;
                            if (items != null) {
                                Iterator iterator = items.iterator();
                                int fromIndex = 0;
                                int toIndex;
                                // fromIndex is fromId's position in that group. toIndex stays -1
                                // when toId is not in the same group, so moves across groups
                                // produce no text.
                                while (true) {
                                    boolean hasNext = iterator.hasNext();
                                    toIndex = -1;
                                    if (!hasNext) {
                                        fromIndex = -1;
                                        break;
                                    }
                                    if (((ListItemSpan) iterator.next()).id == fromId) {
                                        break;
                                    }
                                    fromIndex++;
                                }
                                int position = 0;
                                for (ListItemSpan item : (List<ListItemSpan>) items) {
                                    if (item.id == toId) {
                                        toIndex = position;
                                        break;
                                    }
                                    position++;
                                }
                                if (toIndex >= 0) {
                                    ArrayList moved = new ArrayList<>(items);
                                    // Remove then insert. For example, [A,B,C,D] with fromIndex 0
                                    // and toIndex 2 gives [B,C,D], then [B,C,A,D], so the moved
                                    // item ends at toIndex.
                                    moved.add(toIndex, moved.remove(fromIndex));
                                    List lines = blocks.lines;
                                    ArrayList result = new ArrayList<>(lines.size());
                                    // Output order: the lines ahead of the group, then for each
                                    // slot the moved item's lines and that slot's original
                                    // trailing gap, then the lines after the group.
                                    result.addAll(lines.subList(0,
                                            ((ListItemSpan) kotlin.collections.a.i0(items)).startLine));
                                    Iterator spans = items.iterator();
                                    int slot = 0;
                                    while (spans.hasNext()) {
                                        Object next = spans.next();
                                        int nextSlot = slot + 1;
                                        // slot can only go negative by int overflow, which is
                                        // reported instead of indexing with it.
                                        if (slot < 0) {
                                            ListBuilders.throwIndexOverflow();
                                            throw null;
                                        }
                                        ListItemSpan original = (ListItemSpan) next;
                                        // Slot i keeps the original item's place but takes moved
                                        // item i's content.
                                        ListItemSpan replacement = (ListItemSpan) moved.get(slot);
                                        String line = (String) lines.get(replacement.startLine);
                                        int originalStart = original.startLine;
                                        int originalEnd = original.endLine;
                                        String originalLine = (String) lines.get(originalStart);
                                        Regex orderedMarkerRegex = MarkdownBlocks.orderedMarkerRegex;
                                        RegexMatch match = orderedMarkerRegex.b(line);
                                        if (match != null) {
                                            RegexMatch originalMatch = orderedMarkerRegex.b(originalLine);
                                            if (originalMatch != null) {
                                                RegexGroup marker = match.groups.get(1);
                                                marker.getClass();
                                                String originalMarker =
                                                        (String) ((GroupValueList) originalMatch.groupValues()).get(1);
                                                // Keep the slot's numbering when the markers have the same width.
                                                if (marker.value.length() == originalMarker.length()) {
                                                    // Only the group-1 text is swapped. For example, "3"
                                                    // replaced by "2" is substituted, while "9" and "10"
                                                    // differ in width, so the line keeps its own value.
                                                    IndexRange range = marker.range;
                                                    line = StringUtils.replaceRange(line, range.first,
                                                            range.last + 1, originalMarker).toString();
                                                }
                                            }
                                        }
                                        result.add(line);
                                        // The moved item's remaining lines up to its endLine,
                                        // exclusive, follow its first line.
                                        result.addAll(lines.subList(replacement.startLine + 1, replacement.endLine));
                                        ListItemSpan following = (ListItemSpan) kotlin.collections.a.k0(nextSlot, items);
                                        // Lines between this slot's end and the next item's start
                                        // stay in place; after the last slot this range is empty.
                                        result.addAll(lines.subList(originalEnd,
                                                following != null ? following.startLine : originalEnd));
                                        slot = nextSlot;
                                    }
                                    result.addAll(lines.subList(((ListItemSpan) kotlin.collections.a.o0(items)).endLine,
                                            lines.size()));
                                    // Text before blocks.startOffset is kept verbatim, and the
                                    // rebuilt lines are joined with "\n".
                                    reordered = text.substring(0, blocks.startOffset)
                                            .concat(kotlin.collections.a.n0(result, "\n", null, null, null, 62));
                                } else {
                                    reordered = null;
                                }
                            } else {
                                reordered = null;
                            }
                        } else {
                            reordered = null;
                        }
                        if (reordered != null) {
                            // The flag is raised only when a new text exists, which blocks further
                            // moves until the save clears it.
                            state.setValue(Boolean.TRUE);
                            CoroutineHelper.launch(scope, null, null,
                                    new MainActivityKt$NoteDetailScreen$19$2$9$3$1$2$1$1(component, noteKey,
                                    reordered, state, null), 3);
                        }
                    }
                    return done;
                }
        }
    }

    /**
     * List reorder call site (kind 1). contextOrComponent holds the component and resourcesOrKey
     * the note key.
     */
    public LineReorderHandler(ApiResponse note, StateHolder state, TaskScope scope, ApplicationComponent component,
            String noteKey) {
        kind = 1;
        subject = note;
        this.state = state;
        this.scope = scope;
        contextOrComponent = component;
        resourcesOrKey = noteKey;
    }
}
