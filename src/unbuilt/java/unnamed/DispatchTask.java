/*
 * Runs one of many small deferred jobs, picked by kind when invoke is called, casting the stored
 * target to the type that job needs. The jobs include flushing queued local-value changes to their
 * consumers, indexing items by key, sending state-change notifications until none remain, forcing
 * recomposition of subcomposed nodes, saving values and resetting text nodes. Each call runs
 * exactly one case and returns that case's value, Unit when it has none; a kind with no case, such
 * as 0 or 1, takes the default branch. Anything thrown, checked exceptions included, leaves invoke
 * unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;
import android.view.ViewParent;
import android.view.inputmethod.BaseInputConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import org.zalsarel.mobile.MainActivity;

public final class DispatchTask implements Function0 {
    public final Object target;
    /**
     * Chooses the case in invoke; target must have the type that case casts to, or a
     * ClassCastException results.
     */
    public final byte kind;

    public DispatchTask(Object obj, byte kind) {
        this.target = obj;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        try {
            Object result = null;
            switch (this.kind) {
                case 2: {
                    ConsumerInvalidator invalidator = (ConsumerInvalidator) this.target;
                    // The flag is reset first; the removed and inserted queues are then flushed,
                    // and consumers are collected in a set so one reached from several changes is
                    // updated only once, after both passes.
                    invalidator.invalidated = false;
                    HashSet toUpdate = new HashSet<>();
                    ItemVector removedNodes = invalidator.removedNodes;
                    if (removedNodes != null) {
                        Object[] content = removedNodes.content;
                        int size = removedNodes.size;
                        // removedNodes and removedKeys are parallel: the key at index i belongs to
                        // the node at index i.
                        for (int i = 0; i < size; i++) {
                            androidx.compose.ui.node.b layoutNode = (androidx.compose.ui.node.b) content[i];
                            ItemVector removedKeys = invalidator.removedKeys;
                            if (removedKeys == null) {
                                removedKeys = new ItemVector();
                                invalidator.removedKeys = removedKeys;
                            }
                            LocalKey key = (LocalKey) removedKeys.get(i);
                            AttachableNode head = layoutNode.K.f;
                            // Consumers are only invalidated from an attached head node; detached
                            // entries are still dropped when the queue is cleared below.
                            if (head.isAttached) {
                                ConsumerInvalidator.invalidateConsumers(head, key, toUpdate);
                            }
                        }
                        // Both parallel vectors are cleared together so the next run does not
                        // revisit these entries.
                        removedNodes.clear();
                        ItemVector removedKeys = invalidator.removedKeys;
                        if (removedKeys != null) {
                            removedKeys.clear();
                        }
                    }
                    ItemVector insertedNodes = invalidator.insertedNodes;
                    if (insertedNodes != null) {
                        Object[] content = insertedNodes.content;
                        int size = insertedNodes.size;
                        // Inserted nodes are paired with insertedKeys by index in the same way.
                        for (int i = 0; i < size; i++) {
                            AttachableNode node = (CompatNode) content[i];
                            ItemVector insertedKeys = invalidator.insertedKeys;
                            if (insertedKeys == null) {
                                insertedKeys = new ItemVector();
                                invalidator.insertedKeys = insertedKeys;
                            }
                            LocalKey key = (LocalKey) insertedKeys.get(i);
                            if (node.isAttached) {
                                ConsumerInvalidator.invalidateConsumers(node, key, toUpdate);
                            }
                        }
                        insertedNodes.clear();
                        ItemVector insertedKeys = invalidator.insertedKeys;
                        if (insertedKeys != null) {
                            insertedKeys.clear();
                        }
                    }
                    // HashSet iteration order is unspecified, so consumers are updated in no fixed
                    // order.
                    for (CompatNode node : (HashSet<CompatNode>) toUpdate) {
                        node.updateConsumer();
                    }
                    return Unit.INSTANCE;
                }
                case 3:
                    return ((androidx.compose.ui.input.nestedscroll.a) this.target).d;
                case 4:
                    return ((androidx.compose.ui.input.nestedscroll.b) this.target).R0();
                case 5: {
                    Iterable items = ((ItemCatalog) this.target).items;
                    // Whatever the sizing helper returns is raised to at least 16, so a catalog of
                    // 3 items still starts with capacity 16.
                    int capacity = kotlin.collections.b.N(ListUtils.collectionSize(items));
                    int initialCapacity = capacity < 16 ? 16 : capacity;
                    Map map = new LinkedHashMap<>(initialCapacity);
                    // Map order follows the items; a later item with a duplicate key replaces the
                    // earlier value but keeps that key's first position.
                    for (Object item : items) {
                        map.put(((TitledItem) item).key, item);
                    }
                    return map;
                }
                case 6: {
                    SettingsHost settings = (SettingsHost) this.target;
                    return new SettingsHandle(settings);
                }
                case 7: {
                    // The row height runs between 24 and 16 according to the source's fraction and
                    // is wrapped as a Dp.
                    float rowHeight = Interpolation.lerp(24.0F, 16.0F, ((ProgressSource) this.target).fraction());
                    return new Dp(rowHeight);
                }
                case 8: {
                    androidx.room.coroutines.d pool = (androidx.room.coroutines.d) this.target;
                    return pool.c.a(pool.g);
                }
                case 9:
                    return AppearanceState.changeDarkMode((AppearanceState) this.target);
                case 10:
                    // Only a value of 1.0 or more yields 1.0; 0.99 gives 0.3, and NaN also gives
                    // 0.3 because the comparison is false.
                    return !(((AnimatedValue) this.target).value() >= 1.0F) ? 0.3F : 1.0F;
                case 11: {
                    PositionDispatcher dispatcher = (PositionDispatcher) this.target;
                    // The pending callback is dropped before dispatching, so a callback scheduled
                    // while dispatch runs is not cleared afterwards.
                    dispatcher.pendingCallback = null;
                    Trace.beginSection("OnPositionedDispatch");
                    try {
                        dispatcher.dispatch();
                    } finally {
                        // Ending the section in finally keeps the trace balanced even if dispatch
                        // throws.
                        Trace.endSection();
                    }
                    return Unit.INSTANCE;
                }
                case 12:
                    // A checked exception from call() escapes through rethrow without wrapping.
                    return ((Callable) this.target).call();
                case 13:
                    ((Runnable) this.target).run();
                    return Unit.INSTANCE;
                case 14: {
                    Transformer holder = (Transformer) this.target;
                    ValueSaver saver = holder.saver;
                    Object value = holder.value;
                    // A null value is reported through ErrorReporter.fail; if that returns, this
                    // case returns null.
                    if (value != null) {
                        result = saver.save(holder, value);
                    } else {
                        ErrorReporter.fail("Value should be initialized");
                    }
                    return result;
                }
                case 15: {
                    Adjustment bootstrapParams = ((StateRegistryOwner) this.target).bootstrapParams;
                    if (bootstrapParams != null) {
                        // The bundle starts empty; it is returned only if saveTo wrote something,
                        // otherwise null, as it is when there are no bootstrap params.
                        Bundle bundle = BundleUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
                        bootstrapParams.saveTo(bundle);
                        if (!bundle.isEmpty()) {
                            result = bundle;
                        }
                    }
                    return result;
                }
                case 16: {
                    DataSourceProvider provider = (DataSourceNode) this.target;
                    // The task is handed to the provider's executor and this case returns at once
                    // without waiting for it.
                    provider.executor().execute(new ProviderTask(provider, (byte) 0));
                    return Unit.INSTANCE;
                }
                case 17: {
                    ThemedNode themedNode = (ThemedNode) this.target;
                    ThemeKey themeKey = (ThemeKey) NodeLocals.currentValueOf(themedNode, ThemeLocals.CURRENT);
                    themedNode.themeKey = themeKey;
                    androidx.compose.foundation.c effect = null;
                    // A missing theme key leaves both the cached key and the effect null;
                    // otherwise the effect is built from the key's four components.
                    if (themeKey != null) {
                        effect = new androidx.compose.foundation.c(themeKey.first, themeKey.second, themeKey.third, themeKey.fourth);
                    }
                    themedNode.effect = effect;
                    return Unit.INSTANCE;
                }
                case 18:
                    return (ViewParent) this.target;
                case 19: {
                    ShaderSpan shaderSpan = (ShaderSpan) this.target;
                    ObservableValue sizeState = shaderSpan.sizeState;
                    // 9205357640488583168L marks an unspecified size
                    if (((PackedSize) sizeState.getValue()).packedValue != 9205357640488583168L
                            && !PackedSize.isEmpty(((PackedSize) sizeState.getValue()).packedValue)) {
                        // The shader is returned only for a specified, non-empty size; in every
                        // other case the result stays null.
                        BrushHolder brush = shaderSpan.brush;
                        long packedSize = ((PackedSize) sizeState.getValue()).packedValue;
                        result = brush.shader;
                    }
                    return result;
                }
                case 20: {
                    androidx.compose.material3.w appBarDragModifier = (androidx.compose.material3.w) this.target;
                    if (!(Boolean) appBarDragModifier.n.getValue()) {
                        Function0 beforeChangeListener = appBarDragModifier.b;
                        if (beforeChangeListener != null) {
                            beforeChangeListener.invoke();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 21: {
                    StateObserver observer = (StateObserver) this.target;
                    // The pass repeats while drainChanges() returns true, and the lock is released
                    // between passes.
                    do {
                        synchronized (observer.lock) {
                            // The flag stops a nested call on the same thread, which the reentrant
                            // monitor would let in, from notifying again; such a call goes
                            // straight to drainChanges().
                            if (!observer.sendingNotifications) {
                                observer.sendingNotifications = true;
                                try {
                                    ElementList scopeMaps = observer.scopeMaps;
                                    Object[] array = scopeMaps.content;
                                    int listSize = scopeMaps.size;
                                    for (int i = 0; i < listSize; i++) {
                                        ObservedScopeMap owner = (ObservedScopeMap) array[i];
                                        HashSlotSet invalidated = owner.invalidated;
                                        Function1 onChanged = owner.onChanged;
                                        Object[] values = invalidated.elements;
                                        long[] metadata = invalidated.metadata;
                                        // Each metadata long holds eight one-byte slot markers;
                                        // words 0 through length-2 are scanned.
                                        int maxIndex = metadata.length - 2;
                                        if (maxIndex >= 0) {
                                            int group = 0;
                                            while (true) {
                                                long segment = metadata[group];
                                                // groups without a full slot are skipped
                                                if ((~segment << 7 & segment & 0x8080808080808080L) != -9187201950435737472L) {
                                                    // Earlier groups scan 8 slots, since with group 0
                                                    // and maxIndex 2 the complement of -2 is 1 and 1 >>>
                                                    // 31 is 0; the last group scans 7, since 0
                                                    // complements to -1 and -1 >>> 31 is 1.
                                                    int slotCount = 8 - (~(group - maxIndex) >>> 31);
                                                    for (int index = 0; index < slotCount; index++) {
                                                        // A marker byte below 128 has its high bit clear and
                                                        // marks a full slot; its element sits at group*8 +
                                                        // index, so group 2, slot 5 reads values[21].
                                                        if ((segment & 0xffL) < 128L) {
                                                            onChanged.invoke(values[(group << 3) + index]);
                                                        }
                                                        segment >>= 8;
                                                    }
                                                    if (slotCount != 8) {
                                                        // A count below 8 means the last group was just
                                                        // handled, so the walk ends.
                                                        break;
                                                    }
                                                }
                                                if (group == maxIndex) {
                                                    break;
                                                }
                                                group++;
                                            }
                                        }
                                        // Every onChanged call for this map happens before its
                                        // invalidated set is cleared.
                                        invalidated.clear();
                                    }
                                } finally {
                                    // Reset in finally so a throwing onChanged does not block
                                    // later notification passes.
                                    observer.sendingNotifications = false;
                                }
                            }
                        }
                    } while (observer.drainChanges());
                    return Unit.INSTANCE;
                }
                case 22: {
                    SubcompositionState state = ((SubcomposeHost) this.target).state();
                    androidx.compose.ui.node.b root = state.root;
                    int childCount = ((ElementList) ((ChildList) root.o()).vector).size;
                    // When currentIndex equals the root's child count, nothing is marked and
                    // neither root call is made.
                    if (state.currentIndex != childCount) {
                        SlotMap nodeStates = state.nodeStates;
                        Object[] list3 = nodeStates.values;
                        long[] metadata = nodeStates.metadata;
                        int maxIndex3 = metadata.length - 2;
                        if (maxIndex3 >= 0) {
                            int group = 0;
                            while (true) {
                                long segment3 = metadata[group];
                                if ((~segment3 << 7 & segment3 & 0x8080808080808080L) != -9187201950435737472L) {
                                    int slotCount = 8 - (~(group - maxIndex3) >>> 31);
                                    for (int sourceIndex = 0; sourceIndex < slotCount; sourceIndex++) {
                                        // Same group walk as in case 21, here setting
                                        // forceRecompose on the node state in every full slot.
                                        if ((segment3 & 0xffL) < 128L) {
                                            ((NodeState) list3[(group << 3) + sourceIndex]).forceRecompose = true;
                                        }
                                        segment3 >>= 8;
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == maxIndex3) {
                                    break;
                                }
                                group++;
                            }
                        }
                        if (root.m != null) {
                            if (!root.L.e) {
                                androidx.compose.ui.node.b.U(root, false, 7);
                            }
                        } else if (!root.q()) {
                            androidx.compose.ui.node.b.W(root, false, 7);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 23: {
                    AnnotatedTextNode textNode = (AnnotatedTextNode) this.target;
                    textNode.substitution = null;
                    SemanticsInvalidation.invalidateSemantics(textNode);
                    MeasureInvalidation.invalidateMeasurement(textNode);
                    DrawInvalidation.invalidateDraw(textNode);
                    return Boolean.TRUE;
                }
                case 24: {
                    PendingIntent actionIntent = ((RemoteAction) this.target).getActionIntent();
                    // From API level 34 the send goes through PendingIntentSender; older levels
                    // call send() directly, whose checked CanceledException passes through
                    // rethrow.
                    if (Build.VERSION.SDK_INT >= 34) {
                        PendingIntentSender.send(actionIntent);
                    } else {
                        actionIntent.send();
                    }
                    return Unit.INSTANCE;
                }
                case 25: {
                    AttachableNode menuNode = (ContextMenuNode) this.target;
                    // A detached menu node yields the shared EMPTY items without calling the
                    // helper.
                    return menuNode.isAttached ? androidx.compose.foundation.text.contextmenu.modifier.b.a(menuNode) : MenuItems.EMPTY;
                }
                case 26: {
                    androidx.compose.ui.text.input.b editCommand = (androidx.compose.ui.text.input.b) this.target;
                    return new BaseInputConnection(editCommand.a_2, false);
                }
                case 27: {
                    TextStringNode activityScope = (TextStringNode) this.target;
                    // Same reset as case 23, applied to a TextStringNode.
                    activityScope.substitution = null;
                    SemanticsInvalidation.invalidateSemantics(activityScope);
                    MeasureInvalidation.invalidateMeasurement(activityScope);
                    DrawInvalidation.invalidateDraw(activityScope);
                    return Boolean.TRUE;
                }
                case 28: {
                    ToggleNode toggleNode = (ToggleNode) this.target;
                    // The node's own value is not flipped here; the negated value is only passed
                    // to onValueChange.
                    toggleNode.onValueChange.invoke(!toggleNode.value);
                    return Unit.INSTANCE;
                }
                default: {
                    // Kinds without a case, including 0 and 1, land here; Unit is both stored in
                    // signal and returned.
                    RefreshTrigger spLiveData = (RefreshTrigger) this.target;
                    Unit updated = Unit.INSTANCE;
                    spLiveData.signal.setValue(updated);
                    return updated;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable leaves unchanged; the RuntimeException return type only lets this
            // line be written as a throw.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
