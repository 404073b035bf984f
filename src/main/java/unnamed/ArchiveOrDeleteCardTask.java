/*
 * Archives or deletes one card through a DeckApi, chosen by mode: 0 archives and any other value
 * deletes. Both paths first reject a card that the local copy marks as not editable. They then
 * fetch the card again from the server, require that copy to be editable and equal to the local
 * one, and only then send the request using the server copy's ids. Every throwable leaves invoke
 * unchanged through sneakyThrow, so callers see the original exception and not a wrapper.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.zalsarel.mobile.backend.nextcloud.DeckApi;
import org.zalsarel.mobile.backend.nextcloud.DeckRequests;

import retrofit2.Response;
import org.zalsarel.mobile.core.BackendException;

public final class ArchiveOrDeleteCardTask implements Function1<DeckApi, Object> {
    /**
     * 0 selects archiving; every other value, negative ones included, takes the delete path.
     */
    public final byte mode;
    /**
     * The caller's local copy of the card; it is checked before any request and compared with the
     * fetched copy.
     */
    public final CardState card;

    public ArchiveOrDeleteCardTask(CardState cardState, byte b) {
        this.mode = b;
        this.card = cardState;
    }

    @Override
    public final Object invoke(DeckApi obj) {
        try {
            byte mode = this.mode;
            Unit unit = Unit.INSTANCE;
            CardState cardState = this.card;
            DeckApi deckApi = (DeckApi) obj;
            switch (mode) {
                case 0: {
                    // Archive the card
                    if (!cardState.editable || cardState.archived) {
                        throw new BackendException.Permission();
                    }
                    // The fetched copy must be editable, and any difference that equals finds from
                    // the local copy raises Conflict, so nothing is sent.
                    CardState fetchCard = DeckRequests.fetchCard(deckApi, new CardKey(cardState.boardId, cardState.id));
                    if (!fetchCard.editable) {
                        throw new BackendException.Permission();
                    }
                    if (!fetchCard.equals(cardState)) {
                        throw new BackendException.Conflict();
                    }
                    // Board, stack and card ids come from the server copy, and the response goes
                    // to requireBody under the name "card".
                    DeckRequests.requireBody(deckApi.archiveCard(fetchCard.boardId, fetchCard.stackId, fetchCard.id).execute(), "card", false);
                    return unit;
                }
                default: {
                    // Delete the card; a card already gone on the server counts as deleted
                    if (!cardState.editable) {
                        // Only editable is checked here, so an archived card can still be deleted.
                        throw new BackendException.Permission();
                    }
                    CardState fetchCard;
                    try {
                        // Lets the compiler accept the catch below; the fetch throws it without declaring it
                        if (false) {
                            throw (BackendException.RemoteMissing) null;
                        }
                        fetchCard = DeckRequests.fetchCard(deckApi, new CardKey(cardState.boardId, cardState.id));
                    } catch (BackendException.RemoteMissing missing) {
                        return unit;
                    }
                    if (!fetchCard.editable) {
                        throw new BackendException.Permission();
                    }
                    if (!fetchCard.equals(cardState)) {
                        throw new BackendException.Conflict();
                    }
                    Response nextcloudResponse = deckApi.deleteCard(fetchCard.boardId, fetchCard.stackId, fetchCard.id).execute();
                    // A 404 counts as success here, since the card is already gone. Every other
                    // failure goes to requireBody.
                    if (!nextcloudResponse.isSuccessful() && nextcloudResponse.code() != 404) {
                        DeckRequests.requireBody(nextcloudResponse, "card", false);
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Catches every Throwable and rethrows the same object unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
