/*
 * Runs one of many single-argument behaviours chosen by a byte id, each working on the two values
 * captured at construction. Construction fixes the id and both captured values; invoke then casts
 * those values and its argument to the types that branch expects. Branches that act only by side
 * effect return UnitValue.INSTANCE, while others compute and return a Boolean, a new object, a
 * list or null. A mismatch between the id and the captured types shows up only when invoke runs,
 * as a ClassCastException from the casts.
 */
package unnamed;

import android.content.res.Resources;
import android.view.accessibility.AccessibilityManager;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Pair;

import org.zalsarel.mobile.AnnotationTool;

/**
 * A single callback class that holds two captured values and runs one of several
 * behaviours, chosen by {@link #id}.
 */
public final class SwitchCallback implements Callback {
    /**
     * Selects the branch in invoke; any id without its own case, such as 23 to 25 or anything
     * above 28, runs the default branch.
     */
    public final byte id;
    /**
     * Captured values whose expected types depend on id; being final, they stay fixed for the life
     * of the callback.
     */
    public final Object first;
    public final Object second;

    public SwitchCallback(Object first, Object second, byte id) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        // Shared result for every branch that acts only by side effect.
        UnitValue unit = UnitValue.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (this.id) {
            case 0: {
                ((EmitterImpl) ((Emitter) first)).release((Subscription) second);
                return unit;
            }
            case 1: {
                Receiver receiver = (Receiver) first;
                AccessibilityManager accessibilityManager = (AccessibilityManager) second;
                Lifecycle.Event event = (Lifecycle.Event) arg;
                // Only ON_RESUME triggers an update; every other lifecycle event is ignored but
                // still returns unit.
                if (event == Lifecycle.Event.ON_RESUME) {
                    receiver.update(accessibilityManager);
                }
                return unit;
            }
            case 2: {
                TransferFailureFormatter transferFailureFormatter = (TransferFailureFormatter) first;
                Session session = (Session) second;
                androidx.sqlite.driver.a statement = (androidx.sqlite.driver.a) arg;
                // Passes the incoming statement and the captured session to the formatter's
                // delegate; case 18 has the same shape with a Record and the sink's writer.
                transferFailureFormatter.delegate.write(statement, session);
                return unit;
            }
            case 3: {
                androidx.compose.foundation.gestures.f node = (androidx.compose.foundation.gestures.f) first;
                DragState dragState = (DragState) second;
                long velocity = ((FlingVelocity) arg).packedValue;
                // Negates the packed velocity when E1() reports true, because the scale factor is
                // -1 in that case and 1 otherwise.
                long scaled = OffsetMath.times(node.E1() ? -1.0F : 1.0F, velocity);
                Orientation orientation = node.v;
                // The packed value holds two float bit patterns: Vertical takes the low 32 bits
                // and any other orientation the high 32 bits, reinterpreted as a float. For
                // example, 0x3F800000_40000000 yields 2.0 for Vertical and 1.0 otherwise.
                float intBitsToFloat = Float.intBitsToFloat((int) (orientation == Orientation.Vertical ? scaled & 0xffffffffL : scaled >> 32));
                DragState.applyDelta(dragState, node.Q.d(intBitsToFloat));
                return unit;
            }
            case 4: {
                Resources resources = (Resources) first;
                Registry registry = (Registry) second;
                IconNode iconNode = (IconNode) arg;
                // A registry miss gives a null entry, which counts as not enabled instead of
                // failing.
                Entry entry = (Entry) registry.get(iconNode.identity);
                return IconsSetB.attach(iconNode, resources, entry != null ? entry.enabled : false);
            }
            case 5: {
                Scope scope = (Scope) first;
                androidx.compose.ui.platform.c view = (androidx.compose.ui.platform.c) second;
                return new Effect(scope, new ViewCallback(view, (byte) 2));
            }
            case 6: {
                PopupLayout popupLayout = (PopupLayout) first;
                PositionProvider positionProvider = (PositionProvider) second;
                popupLayout.setPositionProvider(positionProvider);
                popupLayout.show();
                return new Dismiss((byte) 0);
            }
            case 7: {
                ((androidx.compose.ui.node.b) first).e0(((ModifierChain) arg).then((ModifierChain) second));
                return unit;
            }
            case 8: {
                Attachment attachment = (Attachment) first;
                String newName = (String) second;
                MappingSource mappingSource = (MappingSource) arg;
                // Builds a new MappingSource in which the names, aliases and tags that fall under
                // the attachment's current name are recomputed against newName.
                String oldName = attachment.name;
                ArrayList related = AttachmentFetchUtils.collectAll(attachment);
                List names = mappingSource.names;
                ArrayList matching = new ArrayList<>();
                Iterator it = names.iterator();
                while (it.hasNext()) {
                    Object name = it.next();
                    // Keeps only the names that isPathPrefix places under oldName; after
                    // rewriting, these are merged into the aliases list, not into the names list.
                    if (ComposeUtils.isPathPrefix((String) name, oldName)) {
                        matching.add(name);
                    }
                }
                // Each match is rewritten from oldName to newName with replacePathPrefix, and the
                // list is presized with ListUtils.capacityOf from the match count.
                ArrayList renamed = new ArrayList<>(ListUtils.capacityOf(matching));
                for (Object name : matching) {
                    renamed.add(ComposeUtils.replacePathPrefix((String) name, oldName, newName));
                }
                ArrayList mapAll = MappingSource.mapAll(names, oldName, newName);
                ArrayList unique = MappingSource.unique(kotlin.collections.a.r0(MappingSource.mapAll(mappingSource.aliases, oldName, newName), renamed));
                Iterable iterable = mappingSource.tags;
                ArrayList keptTags = new ArrayList<>();
                for (Object tag : iterable) {
                    // Drops tags that already fall under newName before the tag list is rebuilt
                    // from the remaining tags and the related entries.
                    if (!ComposeUtils.isPathPrefix((String) tag, newName)) {
                        keptTags.add(tag);
                    }
                }
                ArrayList relatedTags = new ArrayList<>();
                for (Object tag : related) {
                    // Only the entries from collectAll(attachment) that fall under oldName are
                    // carried into the tag list.
                    if (ComposeUtils.isPathPrefix((String) tag, oldName)) {
                        relatedTags.add(tag);
                    }
                }
                ArrayList unique2 = MappingSource.unique(kotlin.collections.a.s0(kotlin.collections.a.r0(keptTags, relatedTags), oldName));
                // The three arguments are, in order, the remapped names, the merged aliases and
                // the merged tags.
                return new MappingSource(mapAll, unique, unique2);
            }
            case 9: {
                String query = (String) first;
                Bookmark bookmark = (Bookmark) second;
                return Matcher.matches((String) arg, query, bookmark);
            }
            case 10: {
                Holder holder = (Holder) first;
                Completer completer = (Completer) second;
                Cancellable deferred = holder.deferred;
                // Cancels and clears the holder's pending work, then completes and clears the
                // completer's; because both fields are nulled, the null checks make a repeat call
                // do nothing for either.
                if (deferred != null) {
                    deferred.cancel();
                }
                holder.deferred = null;
                Completable deferred2 = completer.deferred;
                if (deferred2 != null) {
                    deferred2.complete(unit);
                }
                completer.deferred = null;
                return unit;
            }
            case 11: {
                BackDispatcherHolder backDispatcherHolder = (BackDispatcherHolder) first;
                Coordinator coordinator = (Coordinator) second;
                Registration registration = backDispatcherHolder.navigationDispatcherHolder;
                // Prefers the navigation dispatcher registration and falls back to
                // backPressedHandle only when that is null; if both are null, Checks.fail runs and
                // the branch returns null.
                if (registration != null) {
                    Registration.attach(registration, coordinator.worker);
                } else {
                    Handle handle = backDispatcherHolder.backPressedHandle;
                    if (handle == null) {
                        Checks.fail("Unreachable");
                        return null;
                    }
                    CloseableRegistry closeableRegistry = coordinator.listener;
                    ResourceFilter resourceFilter = new ResourceFilter(closeableRegistry, null);
                    // The new Resource is added to the coordinator's registry entries before it is
                    // attached to the handle's dispatcher registration.
                    Resource resource = new Resource(closeableRegistry, resourceFilter);
                    closeableRegistry.entries.add(resource);
                    Registration.attach(handle.getDispatcher().registration, resource);
                }
                // Both registration paths return the same kind of CleanupAction over this pair,
                // with id 0.
                return new CleanupAction(backDispatcherHolder, coordinator, (byte) 0);
            }
            case 12: {
                EditValue editValue = (EditValue) first;
                Callback callback = (Callback) second;
                EditValue editValue2 = (EditValue) arg;
                // Forwards the new value only when isSame reports that it differs from the
                // captured one, so repeated equal values never reach the callback.
                if (!EqualityKt.isSame(editValue, editValue2)) {
                    callback.invoke(editValue2);
                }
                return unit;
            }
            case 13: {
                MeasureContext measureContext = (MeasureContext) first;
                PlacementHost placementHost = (PlacementHost) second;
                // Places at offset 0, 0 using the host's scope.
                Placement.place$default((Placement) arg, measureContext, 0, 0, placementHost.scope, 4);
                return unit;
            }
            case 14: {
                Set set = (Set) first;
                ArrayList queries = (ArrayList) second;
                Bookmark bookmark = (Bookmark) arg;
                List tags = bookmark.tags;
                // A bookmark passes only if it carries every tag in the set and each query
                // satisfies hasPrefix against at least one of its title, name or label, each
                // lowercased with Locale.ROOT. An empty set or an empty query list adds no
                // condition, so both empty yields TRUE.
                if (!set.isEmpty()) {
                    for (Object tag : set) {
                        if (!tags.contains((String) tag)) {
                            return Boolean.FALSE;
                        }
                    }
                }
                if (!queries.isEmpty()) {
                    for (Object item : queries) {
                        String query = (String) item;
                        String title = bookmark.title;
                        Locale locale = Locale.ROOT;
                        String lowerCase = title.toLowerCase(locale);
                        if (!PathStringsKt.hasPrefix(lowerCase, query, false)) {
                            String lowerCase2 = bookmark.name.toLowerCase(locale);
                            if (!PathStringsKt.hasPrefix(lowerCase2, query, false)) {
                                String lowerCase3 = bookmark.label.toLowerCase(locale);
                                if (!PathStringsKt.hasPrefix(lowerCase3, query, false)) {
                                    return Boolean.FALSE;
                                }
                            }
                        }
                    }
                }
                return Boolean.TRUE;
            }
            case 15: {
                Subscriber subscriber = (Subscriber) first;
                Listener listener = (Listener) second;
                subscriber.subscription.remove(listener);
                return unit;
            }
            case 16: {
                Controller controller = (Controller) first;
                FillStyle fillStyle = (FillStyle) second;
                Canvas canvas = (Canvas) arg;
                canvas.drawContent();
                // Content is always drawn first; the fill is drawn over it only while expanded or
                // visible holds true.
                if ((Boolean) controller.expanded.getValue() || (Boolean) controller.visible.getValue()) {
                    Drawing.drawFill(canvas, fillStyle, 0L, 0L, 0.0F, null, 126);
                }
                return unit;
            }
            case 17: {
                Formatter formatter = (Formatter) first;
                Locale locale = (Locale) second;
                List values = (List) arg;
                // Expects at least five values in fixed positions: start and end as Long at 0 and
                // 1, range bounds as Integer at 2 and 3, and the mode at 4. A shorter list throws
                // IndexOutOfBoundsException. For example, [10L, 20L, 1, 5, 0] gives start 10, end
                // 20, IndexRange(1, 5, 1) and mode 0.
                Long start = (Long) values.get(0);
                Long end = (Long) values.get(1);
                Object empty = IndexRange.EMPTY;
                int from = (Integer) values.get(2);
                int to = (Integer) values.get(3);
                IndexRange indexRange = new IndexRange(from, to, 1);
                int mode = (Integer) values.get(4);
                return new Range(start, end, indexRange, mode, formatter, locale);
            }
            case 18: {
                Sink sink = (Sink) first;
                Record record = (Record) second;
                androidx.sqlite.driver.a statement = (androidx.sqlite.driver.a) arg;
                sink.writer.attach(statement, record);
                return unit;
            }
            case 19: {
                EventFilter eventFilter = (EventFilter) first;
                Target target = (Target) second;
                // Returns the captured target when the filter accepts the event, and null
                // otherwise.
                return ((Boolean) eventFilter.invoke((Event) arg)).booleanValue() ? target : null;
            }
            case 20: {
                Drawing drawing2 = (Drawing) first;
                Callback callback2 = (Callback) second;
                Drawing drawing3 = (Drawing) arg;
                // Reads drawing3's state to install and drawing2's own state to restore; both are
                // read before any setter runs, otherwise the restore would write drawing3's values
                // back.
                Request snapshot = drawing3.getState().snapshot();
                LayoutDirection layoutDirection = drawing3.getState().layoutDirection();
                PathSink pathSink = drawing3.getState().pathSink();
                long size = drawing3.getState().size();
                Clipping clipping = (Clipping) drawing3.getState().clip;
                Request snapshot2 = drawing2.getState().snapshot();
                LayoutDirection layoutDirection2 = drawing2.getState().layoutDirection();
                PathSink pathSink2 = drawing2.getState().pathSink();
                long size2 = drawing2.getState().size();
                Clipping clipping2 = (Clipping) drawing2.getState().clip;
                SettingsStore state = drawing2.getState();
                state.setRequest(snapshot);
                state.setLayoutDirection(layoutDirection);
                state.setPathSink(pathSink);
                state.setSize(size);
                state.clip = clipping;
                // begin is paired with end in finally, so the path sink is closed and drawing2's
                // state restored even if callback2 throws.
                pathSink.begin();
                try {
                    callback2.invoke(drawing2);
                } finally {
                    pathSink.end();
                    SettingsStore state2 = drawing2.getState();
                    state2.setRequest(snapshot2);
                    state2.setLayoutDirection(layoutDirection2);
                    state2.setPathSink(pathSink2);
                    state2.setSize(size2);
                    state2.clip = clipping2;
                }
                return unit;
            }
            case 21: {
                ((EmitterImpl) ((Emitter) first)).release((PendingRequest) second);
                return unit;
            }
            case 22: {
                ((HandlerDispatcher) first).handler.removeCallbacks((PendingTask) second);
                return unit;
            }
            case 26: {
                androidx.compose.animation.core.c animation = (androidx.compose.animation.core.c) first;
                Finisher finisher = (Finisher) second;
                animation.a.b(finisher);
                animation.b.setValue(Boolean.TRUE);
                // The returned CleanupAction has id 1 and holds the same animation and finisher
                // that were just registered.
                return new CleanupAction(animation, finisher, (byte) 1);
            }
            case 27: {
                androidx.compose.foundation.lazy.grid.b bVar = (androidx.compose.foundation.lazy.grid.b) second;
                ItemSink itemSink = (ItemSink) arg;
                // The item count is read inside a Trace begin/end bracket; end runs in finally
                // with the current state's observer, or null when there is no current state.
                TraceState current = Trace.current();
                Callback observer = null;
                if (current != null) {
                    observer = current.getObserver();
                }
                TraceState begin = Trace.begin(current);
                int itemCount;
                try {
                    itemCount = bVar.c.b.g();
                } finally {
                    Trace.end(current, begin, observer);
                }
                // Emits count consecutive indices starting at itemCount, where count is 2 unless
                // itemSink.count holds something other than -1. For example, itemCount 10 with
                // count -1 accepts 10 and 11.
                int count = 2;
                int requested = itemSink.count;
                if (requested != -1) {
                    count = requested;
                }
                for (int i = 0; i < count; i++) {
                    itemSink.accept(itemCount + i);
                }
                return unit;
            }
            case 28: {
                Lookup lookup = (Lookup) first;
                Measurer measurer = (Measurer) second;
                SpanInfo spanInfo = lookup.get((Integer) arg);
                int index = spanInfo.startIndex;
                List items = (List) spanInfo.items;
                ArrayList result = new ArrayList<>(items.size());
                int offset = 0;
                // Pairs each item with its absolute index and a Size measured from the running
                // offset, with each item size cast to int. For example, startIndex 4 with sizes 2
                // and 3 measures (0, 2) for index 4 and (2, 3) for index 5.
                for (int i = 0; i < items.size(); i++) {
                    int itemSize = (int) ((Item) items.get(i)).size;
                    result.add(new Pair(Integer.valueOf(index), new Size(measurer.measure(offset, itemSize))));
                    index++;
                    offset += itemSize;
                }
                return result;
            }
            default: {
                Measurer measurer2 = (Measurer) first;
                Layouter layouter = (Layouter) second;
                int intValue = (Integer) arg;
                Lookup lookup = measurer2.lookup;
                int lineCount = lookup.lineCount;
                // Lays out the given index using lookup.size as its extent, with a measurement
                // taken from offset 0 over that same extent.
                int size3 = lookup.size(intValue);
                return layouter.layout(intValue, 0, size3, layouter.spec, measurer2.measure(0, size3));
            }
        }
    }
}
