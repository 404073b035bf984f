/*
 * Single-argument callback that runs one of seven private bodies, each receiving the stored
 * receiver, argument and flag plus the invoke argument. The bodies register accessibility actions
 * on a semantics scope, adjust a window from a view, place a measured child, or set a
 * sheet-related flag. One body toggles a Deck card's done state over the network and moves the
 * card to the board's done column. invoke wraps every body so that checked exceptions from the
 * card requests leave unwrapped.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.Window;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Iterator;

import org.zalsarel.mobile.backend.nextcloud.DeckApi;
import org.zalsarel.mobile.backend.nextcloud.DeckRequests;
import org.zalsarel.mobile.backend.nextcloud.DeckStackDto;
import org.zalsarel.mobile.core.BackendException;

/** One callback class shared by several lambdas; caseIndex selects which body runs. */
public final class LambdaDispatch implements Callback {
    /**
     * Values 0 to 5 pick their cases; any other value runs describeToggle.
     */
    public final byte caseIndex;
    public final Object receiver;
    public final Object argument;
    /**
     * Always the last body parameter, with a meaning per case: dark fallback, target done state,
     * vertical pager, added offset, local-only account, enable switch or toggle value.
     */
    public final boolean flag;

    public LambdaDispatch(Object receiver, Object argument, boolean flag, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = argument;
        this.flag = flag;
    }

    public LambdaDispatch(Object receiver, boolean flag, Object argument, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.flag = flag;
        this.argument = argument;
    }

    public LambdaDispatch(boolean flag, Object receiver, Object argument, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.flag = flag;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            switch (caseIndex) {
                case 0:
                    return updateSystemBars((View) receiver, (Integer) argument, (InsetsScope) arg, flag);
                case 1:
                    return toggleCardDone((CardState) receiver, (CardUpdate) argument, (DeckApi) arg, flag);
                case 2:
                    return addPagerActions((PagerModel) receiver, (Theme) argument, (SemanticsScope) arg, flag);
                case 3:
                    return placeWithOffset((SearchResultsHolder) receiver, (MeasuredChild) argument, (ChildPlacer) arg, flag);
                case 4:
                    return describeAccount((String) receiver, (ClickTarget) argument, (SemanticsScope) arg, flag);
                case 5:
                    return updateFlag((androidx.compose.material3.a) receiver, (SheetStateSource) argument, (FlagSetter) arg, flag);
                default:
                    return describeToggle((Callback) receiver, (ReadState) argument, (SemanticsScope) arg, flag);
            }
        } catch (Throwable error) {
            // rethrow throws the caught object itself, so checked exceptions pass through
            // undeclared; its return value is never reached.
            throw rethrow(error);
        }
    }

    /**
     * Adds a toggle accessibility action that runs a PagerAnnotation over callback and value. It
     * then marks the node toggled from readState, whose value must be a Boolean.
     */
    private UnitResult describeToggle(Callback callback, ReadState readState, SemanticsScope semantics, boolean value) {
        PagerAnnotation annotation = new PagerAnnotation(callback, value, (byte) 0);
        PropertyRef[] properties = PagerSemantics.DELEGATED_PROPERTIES;
        semantics.set(PagerKeys.TOGGLE_ACTION, new AccessibilityActionEntry(null, annotation));
        PagerSemantics.setToggled(semantics, (Boolean) readState.getValue());
        return UnitResult.INSTANCE;
    }

    /**
     * With no activity in the context chain or no window, nothing is changed and the result
     * carries a null SystemUiUtil.
     */
    private Object updateSystemBars(View view, Integer argbColor, InsetsScope insetsScope, boolean isDarkLocal) {
        Activity activity;
        Context context = view.getContext();
        // Walk the context wrappers until the hosting activity is found.
        while (true) {
            if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            }
            if (!(context instanceof ContextWrapper)) {
                activity = null;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        Window window = activity != null ? activity.getWindow() : null;
        SystemUiUtil uiUtil = window != null ? new SystemUiUtil(window, view) : null;
        if (uiUtil != null) {
            // A given color counts as dark only when its ColorTools.argbValue exactly matches the
            // constant; without a color, isDarkLocal decides. setValue receives the negation.
            boolean isDark = argbColor != null ? ColorTools.argbValue(argbColor.intValue()) == -14935265 : isDarkLocal;
            uiUtil.setValue(!isDark);
        }
        // The result carries isDarkLocal, not the darkness derived from the color.
        return new ControllerResult(uiUtil, isDarkLocal);
    }

    private UnitResult describeAccount(String label, ClickTarget target, SemanticsScope semantics, boolean isLocalOnly) {
        // Role 0 is set only for local-only accounts, while every account gets the primary action
        // and the label as its description.
        if (isLocalOnly) {
            PagerSemantics.setRole(semantics, 0);
        }
        TargetAction action = new TargetAction(target, (byte) 21);
        PropertyRef[] properties = PagerSemantics.DELEGATED_PROPERTIES;
        semantics.set(PagerKeys.PRIMARY_ACTION, new AccessibilityActionEntry(null, action));
        PagerSemantics.setDescription(semantics, label);
        return UnitResult.INSTANCE;
    }

    private UnitResult placeWithOffset(ReadState offset, MeasuredChild child, ChildPlacer placer, boolean measureOnRight) {
        // The child is placed at 0,0 with the last place argument set to the offset plus 5 or 0:
        // offset 12 gives 17 with measureOnRight and 12 without it.
        float end = measureOnRight ? 5.0F : 0.0F;
        placer.place(child, 0, 0, ((Number) offset.getValue()).floatValue() + end);
        return UnitResult.INSTANCE;
    }

    private UnitResult updateFlag(androidx.compose.material3.a owner, SheetStateSource source, FlagSetter setter, boolean enabled) {
        // True only when enabled, the owner's i state is true and the current sheet value's kind
        // is not 1. source must be a SheetStateImpl for the cast to pass.
        setter.setFlag(enabled && ((Boolean) owner.i.getValue()).booleanValue()
                && ((SheetValue) ((SheetStateImpl) source).current.getValue()).kind != 1);
        return UnitResult.INSTANCE;
    }

    private UnitResult addPagerActions(PagerModel pagerModel, Theme horizontal, SemanticsScope semantics, boolean vertical) {
        // Vertical pagers get page up and down, others get page left and right; bytes 0 to 3 pick
        // the backward and forward actions.
        if (vertical) {
            androidx.compose.foundation.pager.d backward = new androidx.compose.foundation.pager.d(pagerModel, horizontal, (byte) 0);
            PropertyRef[] properties = PagerSemantics.DELEGATED_PROPERTIES;
            semantics.set(PagerKeys.PAGE_UP, new AccessibilityActionEntry(null, backward));
            androidx.compose.foundation.pager.d forward = new androidx.compose.foundation.pager.d(pagerModel, horizontal, (byte) 1);
            semantics.set(PagerKeys.PAGE_DOWN, new AccessibilityActionEntry(null, forward));
        } else {
            androidx.compose.foundation.pager.d backward = new androidx.compose.foundation.pager.d(pagerModel, horizontal, (byte) 2);
            PropertyRef[] properties = PagerSemantics.DELEGATED_PROPERTIES;
            semantics.set(PagerKeys.PAGE_LEFT, new AccessibilityActionEntry(null, backward));
            androidx.compose.foundation.pager.d forward = new androidx.compose.foundation.pager.d(pagerModel, horizontal, (byte) 3);
            semantics.set(PagerKeys.PAGE_RIGHT, new AccessibilityActionEntry(null, forward));
        }
        return UnitResult.INSTANCE;
    }

    private CardResult toggleCardDone(CardState cardState, CardUpdate cardUpdate, DeckApi deckApi, boolean done) throws Throwable {
        // Taken before any request and used as the done time when the server has none.
        Instant now = Instant.now();
        // Read-only cards fail before any request is made.
        if (cardState.readOnly) {
            throw new BackendException.Permission(3, null);
        }
        CardState refreshed = DeckRequests.refreshCard(deckApi, cardState, cardUpdate);
        // Works on a freshly fetched copy, which is rejected before any write when the server
        // lacks done support.
        if (!refreshed.doneSupported) {
            throw new BackendException.FeatureUnavailable("Marking cards as done requires a newer version of the Deck app on Nextcloud",
                    null);
        }
        String doneAt = null;
        // Marking done keeps an existing doneAt, or else sends now in Instant.toString form
        // truncated to whole seconds. Marking undone sends null.
        if (done) {
            doneAt = refreshed.doneAt;
            if (doneAt == null) {
                doneAt = now.truncatedTo(ChronoUnit.SECONDS).toString();
            }
        }
        CardState updated = DeckRequests.updateDone(deckApi, refreshed, cardUpdate, doneAt);
        long boardId = updated.boardId;
        // A server that accepts the update but reports a different done state gets the same
        // unavailable error.
        if (updated.isDone() != done) {
            throw new BackendException.FeatureUnavailable("Marking cards as done requires a newer version of the Deck app on Nextcloud",
                    null);
        }
        ListRef listRef = null;
        // Only when marking done, the first column that has deletedAt 0 and is a done column is
        // looked up. With none found, the card stays put and listRef stays null.
        if (done) {
            Iterator iterator = ((Iterable) DeckRequests.requireBody(((ApiCall) deckApi.getStacks(boardId)).execute(), "lists", false))
                    .iterator();
            DeckStackDto deckStackDto = null;
            while (iterator.hasNext()) {
                DeckStackDto candidate = (DeckStackDto) iterator.next();
                if (candidate.getDeletedAt() == 0L && candidate.isDoneColumn()) {
                    deckStackDto = candidate;
                    break;
                }
            }
            if (deckStackDto != null) {
                Long id = deckStackDto.getId();
                // A done column with no id is reported, and the method returns null and skips the
                // reload.
                if (id == null) {
                    ErrorReporter.report("Deck list is missing its id", null);
                    return null;
                }
                long longValue = id;
                // The card moves only when it is not already in that column, and goes to order 0
                // there. listRef uses the title, or "List 42" for id 42 when the title is null or
                // blank.
                if (longValue != updated.stackId) {
                    RequestParams requestParams = new RequestParams();
                    requestParams.put("stackId", id);
                    requestParams.put("order", 0);
                    DeckRequests.requireBody(((ApiCall) deckApi.reorderCard(updated.boardId, longValue, updated.id, requestParams)).execute(),
                            "card", false);
                    String title = deckStackDto.getTitle();
                    if (title == null || TextChecks.isBlank(title)) {
                        title = "List " + longValue;
                    }
                    listRef = new ListRef(title, longValue);
                }
            }
        }
        // Reloaded so the result shows the move; listRef is non-null only when a move happened.
        CardState reloaded = DeckRequests.fetchCard(deckApi, new CardKey(boardId, updated.id));
        return new CardResult(reloaded, listRef);
    }

    /** Rethrows any throwable without having to declare it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
