/*
 * Reorders one item of a markdown list inside a note when a drag ends with two item ids. invoke
 * ignores the call while the shared busy state is true. Otherwise it parses the note content into
 * blocks, finds the group holding the dragged id and rebuilds the text with that item moved to the
 * target position. When a new text results, it sets the busy state to true and hands the text,
 * note key and the same state to launchTaskSave on the captured scope. The note, component, scope,
 * key and state are fixed at construction.
 */
package org.zalsarel.mobile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.text.MatchGroup;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import unnamed.ListSpan;
import unnamed.MarkdownBlocks;
import unnamed.Note;
import unnamed.ParsedDocument;

/**
 * Moves a task list item of the note to another place in its group (the note viewer's task drag);
 * kind 0 of the R8-merged class (image attach) is AttachImageHandler.
 */
public final class LineReorderHandler implements Function2 {
    /** Always 1: the list item move. */
    public final byte kind;
    public final CoroutineScope scope;
    /**
     * Busy flag shared with launchTaskSave; while it reads true, further moves are ignored.
     */
    public final MutableState state;
    /**
     * The Note whose content is reordered.
     */
    public final Object subject;
    /**
     * Holds the ApplicationComponent passed to launchTaskSave.
     */
    public final Object contextOrComponent;
    /**
     * Holds the note key string passed to launchTaskSave.
     */
    public final Object resourcesOrKey;

    @Override
    public final Object invoke(Object first, Object second) {
        byte kind = this.kind;
        Unit done = Unit.INSTANCE;
        Object resourcesOrKey = this.resourcesOrKey;
        Object contextOrComponent = this.contextOrComponent;
        CoroutineScope scope = this.scope;
        Object subject = this.subject;
        switch (kind) {
            default:
                {
                    Note note = (Note) subject;
                    ApplicationComponent component = (ApplicationComponent) contextOrComponent;
                    String noteKey = (String) resourcesOrKey;
                    // first is the dragged item's id and second the id of the item it is dropped
                    // on; both are compared with ListSpan.itemIndex, not with list positions.
                    int fromId = (Integer) first;
                    int toId = (Integer) second;
                    MutableState state = this.state;
                    if (!(Boolean) state.getValue()) {
                        String text = note.getContent();
                        Regex listItemRegex = MarkdownBlocks.listItemRegex;
                        text.getClass();
                        String reordered;
                        // Equal ids mean no move, so reordered stays null and nothing is saved.
                        if (fromId != toId) {
                            // Moves one list item within its block and keeps ordered markers in place.
                            ParsedDocument blocks = MarkdownBlocks.parseBlocks(text);
                            ArrayList groups = blocks.groups;
                            int size = groups.size();
                            int index = 0;
                            Object found;
                            // Picks the first group containing a span whose itemIndex equals
                            // fromId; empty groups are passed over, and if none matches, found
                            // ends as null and no save follows.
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
                                } while (((ListSpan) iterator.next()).itemIndex != fromId);
                                break;
                            }
                            List items = (List) found;
                            if (items != null) {
                                Iterator iterator = items.iterator();
                                // fromIndex is the dragged span's position within the group; it is
                                // always found, since the group was chosen for holding fromId.
                                int fromIndex = 0;
                                int toIndex;
                                while (true) {
                                    boolean hasNext = iterator.hasNext();
                                    toIndex = -1;
                                    if (!hasNext) {
                                        fromIndex = -1;
                                        break;
                                    }
                                    if (((ListSpan) iterator.next()).itemIndex == fromId) {
                                        break;
                                    }
                                    fromIndex++;
                                }
                                // toIndex is the target's position in the same group, or -1 when
                                // toId belongs to another group, which ends the move with no save.
                                int position = 0;
                                for (ListSpan item : (List<ListSpan>) items) {
                                    if (item.itemIndex == toId) {
                                        toIndex = position;
                                        break;
                                    }
                                    position++;
                                }
                                if (toIndex >= 0) {
                                    ArrayList moved = new ArrayList<>(items);
                                    // Removing first and then inserting at toIndex shifts the
                                    // items in between; for group [A, B, C], fromIndex 0 and
                                    // toIndex 2 give [B, C, A], and fromIndex 2 and toIndex 0 give
                                    // [C, A, B].
                                    moved.add(toIndex, moved.remove(fromIndex));
                                    List lines = blocks.lines;
                                    ArrayList result = new ArrayList<>(lines.size());
                                    // Lines before the group's first item are copied unchanged.
                                    result.addAll(lines.subList(0,
                                            ((ListSpan) CollectionsKt.first(items)).lineIndex));
                                    Iterator spans = items.iterator();
                                    int slot = 0;
                                    // Each slot keeps the original item's position but takes the
                                    // moved item's lines: slot i gets the first line of moved[i],
                                    // possibly with its marker replaced, then that item's
                                    // continuation lines up to its endIndex.
                                    while (spans.hasNext()) {
                                        Object next = spans.next();
                                        int nextSlot = slot + 1;
                                        // slot only becomes negative after int overflow, which
                                        // throwIndexOverflow reports.
                                        if (slot < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                            throw null;
                                        }
                                        ListSpan original = (ListSpan) next;
                                        ListSpan replacement = (ListSpan) moved.get(slot);
                                        String line = (String) lines.get(replacement.lineIndex);
                                        int originalStart = original.lineIndex;
                                        int originalEnd = original.endIndex;
                                        String originalLine = (String) lines.get(originalStart);
                                        Regex orderedMarkerRegex = MarkdownBlocks.orderedMarkerRegex;
                                        MatchResult match = orderedMarkerRegex.find(line, 0);
                                        // The marker swap needs an orderedMarkerRegex match on
                                        // both the incoming line and the slot's original first
                                        // line; when either line has no match, the incoming line
                                        // is kept as is.
                                        if (match != null) {
                                            MatchResult originalMatch = orderedMarkerRegex.find(originalLine, 0);
                                            if (originalMatch != null) {
                                                MatchGroup marker = match.getGroups().get(1);
                                                marker.getClass();
                                                String originalMarker =
                                                        originalMatch.getGroupValues().get(1);
                                                // Keep the slot's numbering when the markers have the same width.
                                                if (marker.getValue().length() == originalMarker.length()) {
                                                    // getRange is inclusive, so last + 1 is the
                                                    // exclusive end for replaceRange; group 1 of the
                                                    // incoming line is replaced by group 1 of the
                                                    // original line.
                                                    IntRange range = marker.getRange();
                                                    line = StringsKt.replaceRange(line, range.getFirst(),
                                                            range.getLast() + 1, originalMarker).toString();
                                                }
                                            }
                                        }
                                        result.add(line);
                                        result.addAll(lines.subList(replacement.lineIndex + 1, replacement.endIndex));
                                        // Lines between the slot's original item end and the next
                                        // original item's start stay with the slot; for the last
                                        // slot following is null and the range from originalEnd to
                                        // originalEnd is empty.
                                        ListSpan following = (ListSpan) CollectionsKt.getOrNull(items, nextSlot);
                                        result.addAll(lines.subList(originalEnd,
                                                following != null ? following.lineIndex : originalEnd));
                                        slot = nextSlot;
                                    }
                                    // Lines after the last item's endIndex are appended, so only
                                    // the group's own item lines change order.
                                    result.addAll(lines.subList(((ListSpan) CollectionsKt.last(items)).endIndex,
                                            lines.size()));
                                    // Text before blocks.startOffset is kept verbatim and the
                                    // rebuilt lines are joined with newline separators; a limit of
                                    // -1 means no truncation.
                                    reordered = text.substring(0, blocks.startOffset)
                                            .concat(CollectionsKt.joinToString(result, "\n", "", "", -1, "...", null));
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
                            // The busy flag is set before the launch, so a second drag arriving
                            // before the save starts is ignored by the check above.
                            state.setValue(Boolean.TRUE);
                            TaskToggleSaverKt.launchTaskSave(scope, component, noteKey,
                                    reordered, state);
                        }
                    }
                    return done;
                }
        }
    }

    /**
     * Sets kind to 1; invoke has only a default branch, so every instance runs the move.
     */
    public LineReorderHandler(Note note, MutableState state, CoroutineScope scope, ApplicationComponent component,
            String noteKey) {
        kind = 1;
        subject = note;
        this.state = state;
        this.scope = scope;
        contextOrComponent = component;
        resourcesOrKey = noteKey;
    }
}
