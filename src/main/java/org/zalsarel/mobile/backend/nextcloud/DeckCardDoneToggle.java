/*
 * Marks a Deck card as done or open while also saving the pending edits from the draft. It first
 * checks on the server that the card is unchanged and that the server supports done. It then
 * writes the card, checks that the server kept the requested state, and when marking done moves
 * the card into the board's first done column. It finishes by reloading the card and returning it
 * together with the list it was moved to, if any.
 */
package org.zalsarel.mobile.backend.nextcloud;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.zalsarel.mobile.core.BackendException;

import unnamed.CardDraft;
import unnamed.CardKey;
import unnamed.CardResult;
import unnamed.CardState;
import unnamed.ErrorReporter;
import unnamed.ListRef;

/**
 * Saves the card's edits and marks it done (moving it to the board's done stack) or open. (R8 had
 * merged it into LambdaDispatch as case 1.)
 */
public final class DeckCardDoneToggle implements Function1<DeckApi, Object> {
    /**
     * These three fields hold the card as it was read, the draft edits, and the requested done
     * state. They are stored as Object and cast back in invoke.
     */
    public final Object receiver;
    public final Object argument;
    public final boolean flag;

    public DeckCardDoneToggle(CardState card, CardDraft draft, boolean done) {
        this.receiver = card;
        this.argument = draft;
        this.flag = done;
    }

    @Override
    public final Object invoke(DeckApi deckApi) {
        try {
            return toggleCardDone((CardState) receiver, (CardDraft) argument, deckApi, flag);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    private CardResult toggleCardDone(CardState cardState, CardDraft cardUpdate, DeckApi deckApi, boolean done) throws Throwable {
        // The time is taken before any network call, so a new done instant records when the toggle
        // started, not when the writes finished.
        Instant now = Instant.now();
        // This rejects a card that was already read as read-only before any request is sent.
        // refreshCard then checks the server's current permission as well.
        if (!cardState.editable) {
            throw new BackendException.Permission();
        }
        CardState refreshed = DeckRequests.refreshCard(deckApi, cardState, cardUpdate);
        if (!refreshed.doneSupported) {
            throw new BackendException.FeatureUnavailable("Marking cards as done requires a newer version of the Deck app on Nextcloud",
                    null);
        }
        String doneAt = null;
        if (done) {
            // A card that is already done keeps its existing done instant. Only a card without one
            // gets a new timestamp, truncated to whole seconds in ISO-8601 form.
            doneAt = refreshed.doneAt;
            if (doneAt == null) {
                doneAt = now.truncatedTo(ChronoUnit.SECONDS).toString();
            }
        }
        CardState updated = DeckRequests.updateDone(deckApi, refreshed, cardUpdate, doneAt);
        long boardId = updated.boardId;
        // If the saved card's done state differs from what was requested, the server silently
        // ignored the field, which is reported as a missing feature.
        if (updated.isDone() != done) {
            throw new BackendException.FeatureUnavailable("Marking cards as done requires a newer version of the Deck app on Nextcloud",
                    null);
        }
        ListRef listRef = null;
        // Reopening a card never moves it, so listRef stays null.
        if (done) {
            Iterator iterator = ((Iterable) DeckRequests.requireBody(deckApi.getStacks(boardId).execute(), "lists", false))
                    .iterator();
            DeckStackDto deckStackDto = null;
            while (iterator.hasNext()) {
                DeckStackDto candidate = (DeckStackDto) iterator.next();
                // Picks the first column that is not deleted and is flagged as done, in the order
                // the server lists them.
                if (candidate.getDeletedAt() == 0L && candidate.isDoneColumn()) {
                    deckStackDto = candidate;
                    break;
                }
            }
            if (deckStackDto != null) {
                Long id = deckStackDto.getId();
                if (id == null) {
                    // Fails (IllegalStateException) when the done column has no id, even though
                    // the done state has already been saved.
                    ErrorReporter.report("Deck list is missing its id", null);
                    return null;
                }
                long longValue = id;
                // The card is only moved when it is not already in the done column. Only that case
                // sets listRef.
                if (longValue != updated.stackId) {
                    com.google.gson.JsonObject requestParams = new com.google.gson.JsonObject();
                    requestParams.addProperty("stackId", id);
                    requestParams.addProperty("order", 0);
                    DeckRequests.requireBody(deckApi.reorderCard(updated.boardId, longValue, updated.id, requestParams).execute(),
                            "card", false);
                    String title = deckStackDto.getTitle();
                    if (title == null || StringsKt.isBlank(title)) {
                        // For example, an untitled stack with id 42 gets the label "List 42".
                        title = "List " + longValue;
                    }
                    listRef = new ListRef(title, longValue);
                }
            }
        }
        // The card is reloaded because updated still holds the old stackId after a move.
        CardState reloaded = DeckRequests.fetchCard(deckApi, new CardKey(boardId, updated.id));
        return new CardResult(reloaded, listRef);
    }

    /** Rethrows any throwable without having to declare it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Has the same rethrow behavior as in invoke: the throwable is passed on unchanged, even
        // when it is a checked exception.
        throw (T) thrown;
    }
}
