/*
 * A one-argument callback whose behaviour is chosen by the kind byte given at construction. invoke
 * casts the stored target and the argument to the types that kind expects, then runs one branch.
 * The branches range from forwarding events and filtering values to consuming scroll deltas and
 * shutting down a recomposer. Kinds 0 to 28 have their own branches, and any other value falls
 * through to the filter branch at the end. If the kind and the target's type do not match, this
 * only shows up at call time as a ClassCastException. Many branches return UnitValue.INSTANCE; the
 * others return a Boolean, an index, a scroll amount or another value.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.inputmethod.InputConnection;

import androidx.compose.runtime.Recomposer$State;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import org.zalsarel.mobile.backend.nextcloud.DeckApi;
import org.zalsarel.mobile.backend.nextcloud.DeckRequests;
import org.zalsarel.mobile.core.NoteMergeField;

public final class ActionDispatcher2 implements UnaryCallback {
    /**
     * Selects the branch in invoke; it is final, so an instance always runs the same branch.
     */
    public final byte kind;
    /**
     * Receiver for the chosen branch; its actual type must match the type that kind casts it to.
     */
    public final Object target;

    public ActionDispatcher2(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    /**
     * Works like the two-argument form; the middle argument is not stored.
     */
    public ActionDispatcher2(Object obj, Object unused, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0: the sink handles the event first, then its optional next callback
                // receives the same event, so chained sinks run in order.
                ActionEvent actionEvent = (ActionEvent) obj;
                ActionSink actionSink = (ActionSink) this.target;
                actionSink.handle(actionEvent);
                UnaryCallback nextCallback = actionSink.next;
                if (nextCallback != null) {
                    nextCallback.invoke(actionEvent);
                }
                return UnitValue.INSTANCE;
            case 1:
                DrawReceiver receiver = (DrawReceiver) obj;
                DrawUtils.assign(receiver, ((ImageItem) this.target).source);
                return UnitValue.INSTANCE;
            case 2:
                DrawSession drawSession = (DrawSession) obj;
                SessionRegistry registry = (SessionRegistry) this.target;
                // Kind 2: the input connection is closed and cleared before the session is removed
                // from the registry.
                InputConnection inputConnection = drawSession.connection;
                if (inputConnection != null) {
                    inputConnection.closeConnection();
                    drawSession.connection = null;
                }
                HashSetHolder holder = registry.holder;

                Object[] objArr = holder.items;
                int size = holder.size;
                int indexOf = -1;
                // Only the first size slots are searched, and only the first equal entry is
                // removed, so a duplicate entry would remain.
                for (int i = 0; i < size; i++) {
                    if (EqualityUtils.areEqual((Entry) objArr[i], drawSession)) {
                        indexOf = i;
                        break;
                    }
                }
                if (indexOf >= 0) {
                    holder.remove(indexOf);
                }
                // Once no sessions remain, the owner is cleared; this also happens when the
                // session was not found but the holder was already empty.
                if (holder.size == 0) {
                    registry.owner.clear();
                }
                return UnitValue.INSTANCE;
            case 3:
                return ((LazyGridHolder) this.target).scrollTo((Integer) obj);
            case 4:
                androidx.compose.foundation.lazy.grid.b lazyGridState = (androidx.compose.foundation.lazy.grid.b) this.target;
                // Kind 4: turns a drag delta into lazy grid scrolling and returns the part that
                // was consumed. The delta is negated on entry and the result is negated again on
                // exit.
                ToggleState toggleState = lazyGridState.n;
                boolean z = lazyGridState.h;
                float f = -((Float) obj);
                // A delta toward a side where d() or a() returns false is refused at once, and
                // nothing is consumed.
                if ((f < 0.0f && !lazyGridState.d()) || (f > 0.0f && !lazyGridState.a())) {
                    return -0.0f;
                }
                // Sub-pixel remainders build up in f across calls; starting with more than half a
                // pixel already pending is only logged, not rejected.
                final boolean z2 = Math.abs(lazyGridState.f) <= 0.5f;
                if (!z2) {
                    Logger.report("entered drag with non-zero pending scroll");
                }
                lazyGridState.f = f + lazyGridState.f;
                // Scrolling is applied only once more than half a pixel has built up; for example,
                // three calls of -0.2 reach -0.6, which rounds to -1.
                if (Math.abs(lazyGridState.f) > 0.5f) {
                    final float f2 = lazyGridState.f;
                    final int roundToInt2 = ModifierFactory.roundToInt(f2);
                    final boolean z3 = !lazyGridState.a_2;
                    // The whole pixels are applied as an offset to the current snapshot. itemA
                    // stays null, which sends control to the fallback branch, if this offset
                    // fails, or if a pending snapshot b_2 exists and cannot take the same offset.
                    final ScrollSnapshot snapshot = ((ScrollSnapshot) lazyGridState.d.getValue()).offsetBy(roundToInt2, z3);
                    ScrollSnapshot itemA = null;
                    if (snapshot != null) {
                        final ScrollSnapshot pending = lazyGridState.b_2;
                        if (pending != null) {
                            final ScrollSnapshot h = pending.offsetBy(roundToInt2, true);
                            if (h != null) {
                                // The pending snapshot is replaced only when both offsets succeed,
                                // so the two stay in step.
                                lazyGridState.b_2 = h;
                                itemA = snapshot;
                            }
                        } else {
                            itemA = snapshot;
                        }
                    } else {
                        itemA = snapshot;
                    }
                    if (itemA != null) {
                        lazyGridState.f(itemA, lazyGridState.a_2, true);
                        lazyGridState.p.setValue(UnitValue.INSTANCE);
                        // The observer is told the amount that was pending minus what is still
                        // left after applying it, and only when flag h was set on entry.
                        float f3 = f2 - lazyGridState.f;
                        LazyMeasure h2 = lazyGridState.h();
                        if (h2 != null && z) {
                            h2.notifyScrolled((LazyGridHolderItem) toggleState.getValue(), f3, itemA);
                        }
                    } else {
                        // Fallback: when the offset cannot be applied directly, k() is called on
                        // node i, and the state returned by g() is reported instead.
                        final androidx.compose.ui.node.b node = lazyGridState.i;
                        if (node != null) {
                            node.k();
                        }
                        float f4 = f2 - lazyGridState.f;
                        itemA = lazyGridState.g();
                        LazyMeasure h3 = lazyGridState.h();
                        if (h3 != null && z) {
                            h3.notifyScrolled((LazyGridHolderItem) toggleState.getValue(), f4, itemA);
                        }
                    }
                }
                // Anything still pending beyond half a pixel counts as unconsumed: it is taken off
                // the delta and cleared. For example, a delta of -10 with -4 left over gives -6,
                // which is returned as 6.
                if (Math.abs(lazyGridState.f) > 0.5f) {
                    f -= lazyGridState.f;
                    lazyGridState.f = 0.0f;
                }
                return -f;
            case 5:
                // Kinds 5 and 6 wrap the target in a new handle with its own kind byte, 9 or 11.
                return new EffectHandle((EffectOwner) this.target, (byte) 9);
            case 6:
                return new EffectHandle((ListEffectOwner) this.target, (byte) 11);
            case 7:
                // Kind 7: returns the index of the first element equal to the argument, or -1 if
                // none matches; the list is fetched from the provider again on every call.
                ListStateHolder list = (ListStateHolder) ((ItemProviderOwner) this.target).provider.get();
                int count = list.size();
                for (int i2 = 0; i2 < count; i2++) {
                    if (list.get(i2).equals(obj)) {
                        return Integer.valueOf(i2);
                    }
                }
                return -1;
            case 8:
                KeyedItemSource itemSource = (KeyedItemSource) this.target;
                return itemSource.resolve((Integer) obj, itemSource.fallback);
            case 9:
                // Kind 9: the list version of kind 4, with the same refuse, accumulate and
                // give-back steps; it also sets c before accumulating and rounds with Math.round.
                androidx.compose.foundation.lazy.b listState = (androidx.compose.foundation.lazy.b) this.target;
                ListLayoutInfo layoutInfo = listState.p;
                boolean z4 = listState.j;
                float f5 = -((Float) obj);
                if ((f5 < 0.0f && !listState.d()) || (f5 > 0.0f && !listState.a())) {
                    return -0.0f;
                }
                final boolean z5 = Math.abs(listState.g) <= 0.5f;
                if (!z5) {
                    Logger.report("entered drag with non-zero pending scroll");
                }
                listState.c = true;
                listState.g = f5 + listState.g;
                if (Math.abs(listState.g) > 0.5f) {
                    final float f6 = listState.g;
                    final int round = Math.round(f6);
                    final boolean z6 = !listState.a_2;
                    final ListScrollSnapshot h4 = ((ListScrollSnapshot) listState.e.getValue()).offsetBy(round, z6);
                    ListScrollSnapshot itemA2 = null;
                    if (h4 != null) {
                        final ListScrollSnapshot pending2 = listState.b_2;
                        if (pending2 != null) {
                            final ListScrollSnapshot h5 = pending2.offsetBy(round, true);
                            if (h5 != null) {
                                listState.b_2 = h5;
                                itemA2 = h4;
                            }
                        } else {
                            itemA2 = h4;
                        }
                    } else {
                        itemA2 = h4;
                    }
                    if (itemA2 != null) {
                        listState.g(itemA2, listState.a_2, true);
                        listState.u.setValue(UnitValue.INSTANCE);
                        float f7 = f6 - listState.g;
                        ListScrollObserver observer = listState.i();
                        if (observer != null && z4) {
                            observer.notifyScrolled(layoutInfo, f7, itemA2);
                        }
                    } else {
                        final androidx.compose.ui.node.b node2 = listState.k;
                        if (node2 != null) {
                            node2.k();
                        }
                        float f8 = f6 - listState.g;
                        itemA2 = listState.h();
                        ListScrollObserver observer2 = listState.i();
                        if (observer2 != null && z4) {
                            observer2.notifyScrolled(layoutInfo, f8, itemA2);
                        }
                    }
                }
                if (Math.abs(listState.g) > 0.5f) {
                    f5 -= listState.g;
                    listState.g = 0.0f;
                }
                return -f5;
            case 10:
                // Kind 10: when there is no filter, every value is accepted.
                ValueFilter filter = (ValueFilter) this.target;
                boolean accepted = true;
                if (filter != null) {
                    accepted = filter.accepts(obj);
                }
                return Boolean.valueOf(accepted);
            case 11:
                Map map = (Map) this.target;
                NoteMergeField field = (NoteMergeField) obj;
                // getClass() throws NullPointerException for a null field, so the map lookup never
                // runs with null.
                field.getClass();
                return (CharSequence) kotlin.collections.b.X(field, map);
            case 12:
                NodeCoordinates coordinates = (NodeCoordinates) obj;
                Rect rect = (Rect) this.target;
                coordinates.getClass();
                BoundsRect bounds = BoundsUtils.boundsOf(coordinates, true);
                // The int casts truncate toward zero: 10.7 becomes 10 and -0.5 becomes 0.
                rect.set((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
                return UnitValue.INSTANCE;
            case 13:

                Object obj2 = this.target;
                Integer num = (Integer) obj;
                IndexLookup lookup = (IndexLookup) obj2;
                return lookup.lookup(num);
            case 14:
                ((kotlinx.coroutines.sync.a) this.target).a(null);
                return UnitValue.INSTANCE;
            case 15:
                androidx.compose.material3.o material = (androidx.compose.material3.o) this.target;
                Request request = (Request) obj;
                // Kind 15: a horizontal offset based on g(). A number is rounded; NaN with c()
                // false gives 360 converted by the request's toPx and negated; NaN with c() true
                // leaves 0.
                float g2 = material.b.j.g();
                int offsetX = 0;
                if (!Float.isNaN(g2)) {
                    offsetX = ModifierFactory.roundToInt(g2);
                } else if (!material.c()) {
                    offsetX = -request.toPx(360.0f);
                }
                // x goes into the high 32 bits and y stays 0. The long cast comes before the shift
                // so a negative x keeps its sign; for example, -100 gives 0xFFFFFF9C00000000.
                return new PackedOffset((long) offsetX << 32);
            case 16:
                // Kind 16: runs the stored query against the API passed as the argument.
                return DeckRequests.execute((DeckApi) obj, (DeckQuery) this.target);
            case 17:
                ((ItemHandler) this.target).handle((HandledItem) obj);
                // Kind 17 always returns true after handling the item.
                return Boolean.TRUE;
            case 18:
                Set set = (Set) this.target;
                NamedEntry entry = (NamedEntry) obj;
                // Kind 18: tests the entry's name against the set after case folding, so
                // upper-case ASCII letters in set entries could never match. 'A' to 'Z' are 65 to
                // 90, and adding 32 gives 'a' to 'z'; for example, "Notes.MD" becomes "notes.md".
                String name = entry.name;
                StringBuilder builder = new StringBuilder(name.length());
                // lower-cases ASCII letters only
                for (int idx = 0; idx < name.length(); idx++) {
                    int ch = name.charAt(idx);
                    if (65 <= ch && ch < 91) {
                        ch = (char) (ch + 32);
                    }
                    builder.append((char) ch);
                }
                return Boolean.valueOf(set.contains(builder.toString()));
            case 19:
                androidx.compose.animation.core.a animatable = (androidx.compose.animation.core.a) this.target;
                ((FloatSink) obj).accept(((Number) animatable.d()).floatValue());
                return UnitValue.INSTANCE;
            case 20:
                TextMatch match = (TextMatch) obj;
                // Kind 20: a match whose text, after trimChars removes '\r' and '\n', is in the
                // set is returned unchanged, line breaks included; for any other match, text
                // matching DEFAULT is removed.
                return ((HashSet) this.target).contains(StringUtils.trimChars(match.value(), '\r', '\n')) ? match.value() : TextPatterns.DEFAULT.replaceAll(match.value(), "");
            case 21:
                androidx.compose.foundation.pager.f pagerScroll = (androidx.compose.foundation.pager.f) this.target;
                float floatValue = (Float) obj;
                final androidx.compose.foundation.pager.e pagerState = pagerScroll.b_2;
                // Kind 21: turns the pixel delta into a whole number of pages by dividing by n();
                // when n() is 0 the division is skipped and the delta is 0. For example, 240 over
                // 100 gives 2 pages.
                int delta = ModifierFactory.roundToInt(pagerState.n() != 0 ? floatValue / pagerState.n() : 0.0f);
                int page = pagerState.j(((IntCell) pagerState.e.c).get() + delta);
                pagerState.r.h(page);
                return UnitValue.INSTANCE;
            case 22:
                ((MotionEventHandler) ((HandlerProvider) this.target).get()).handle((MotionEvent) obj);
                return UnitValue.INSTANCE;
            case 23:
                DrawReceiver drawReceiver = (DrawReceiver) obj;
                ProgressSource progressSource = (ProgressSource) this.target;
                // Kind 23: a range entry from 0 to 1 is added only when progress is positive; at
                // zero or below, the receiver is left untouched.
                if (progressSource.getProgress() > 0.0f) {
                    ProgressRange range = new ProgressRange(progressSource.getProgress(), 0, new FloatRange(0.0f, 1.0f));
                    DrawPath[] drawPaths = DrawUtils.paths;
                    DrawKey key = DrawKeys.rangeKey;
                    DrawPath drawPath = DrawUtils.paths[3];
                    key.getClass();
                    drawReceiver.put(key, range);
                }
                return UnitValue.INSTANCE;
            case 24:
                ((LayoutNodeImpl) this.target).receive(obj);
                return UnitValue.INSTANCE;
            case 25:
                Throwable th = (Throwable) obj;
                androidx.compose.runtime.e recomposer = (androidx.compose.runtime.e) this.target;
                // Kind 25: runs when the effect job ends; the cause is attached to a
                // CancellationException so the reason is kept.
                CancellationException cancellationException = new CancellationException("Recomposer effect job completed");
                cancellationException.initCause(th);
                // The state change and the job handling both happen under lock c, so other code
                // that takes the same lock cannot run in between.
                synchronized (recomposer.c) {
                    RunnerJob runnerJob = recomposer.d_2;
                    if (runnerJob != null) {


                        kotlinx.coroutines.flow.t stateFlow = recomposer.u;


                        stateFlow.getClass();


                        // While a runner job still exists, the state moves to ShuttingDown before
                        // the job is cancelled; this branch does not set the final state.
                        stateFlow.k(null, Recomposer$State.ShuttingDown);


                        runnerJob.cancel(cancellationException);


                        recomposer.r = null;


                        runnerJob.onCompletion(new CompletionCallback(recomposer, th, (byte) 3));
                    } else {
                        // With no runner job, shutdown finishes at once: the exception is stored
                        // and the state goes straight to ShutDown.
                        recomposer.e = cancellationException;


                        kotlinx.coroutines.flow.t stateFlow2 = recomposer.u;


                        stateFlow2.getClass();


                        stateFlow2.k(null, Recomposer$State.ShutDown);
                    }
                }
                return UnitValue.INSTANCE;
            case 26:
                ((CommandApplier) this.target).apply((EditCommand) obj);
                return UnitValue.INSTANCE;
            case 27:
                StateValue stateValue = (StateValue) obj;
                ValueMapperHolder mapperHolder = (ValueMapperHolder) this.target;
                Object result = null;
                // Kind 27: only a TrackedValue is accepted; anything else fails the requirement. A
                // null value skips the mapper and is wrapped as null with the same mutation
                // policy.
                if (stateValue instanceof TrackedValue) {
                    TrackedValue trackedValue = (TrackedValue) stateValue;
                    if (trackedValue.getValue() != null) {
                        Object value = trackedValue.getValue();
                        result = ((UnaryCallback) mapperHolder.mapper).invoke(value);
                    }
                    result = new MappedValue(result, trackedValue.mutationPolicy());
                } else {
                    Requirements.fail("Failed requirement.");
                }
                return result;
            case 28:
                ((CallbackHolder) this.target).callback = (NoArgFunction) obj;
                return UnitValue.INSTANCE;
            default:
                // Kinds above 28 and negative kinds end here. This works like kind 10, except that
                // the filter is read from the owner on each call, so later changes to it take
                // effect.
                ValueFilter filter2 = ((FilterOwner) this.target).filter;
                boolean accepted2 = true;
                if (filter2 != null) {
                    accepted2 = filter2.accepts(obj);
                }
                return Boolean.valueOf(accepted2);
        }
    }
}
