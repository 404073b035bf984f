/*
 * Builds the sorted card list of one Deck stack from three or four remote calls. invoke first
 * fetches the board named by the BoardStackKey and rejects it when it is deleted or does not
 * match. It then fetches the board's active stacks and, when flag is set, its archived stacks.
 * Cards of every stack whose id matches the key are filtered, mapped to CardState with one
 * board-wide edit right, deduplicated by id and sorted by order then id. Any failure, checked or
 * not, leaves invoke unwrapped through sneakyThrow.
 */
package org.zalsarel.mobile.backend.nextcloud;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.zalsarel.mobile.core.BackendException;

import retrofit2.Response;

import unnamed.BoardStackKey;
import unnamed.CardState;

/**
 * Lists the cards of one Deck stack, archived ones too when flag is set. (R8 had merged it into
 * BackgroundTaskLambda as case 2.)
 */
public final class DeckStackCards implements Function1<DeckApi, Object> {
    /**
     * The BoardStackKey given to the constructor; invoke casts it back and reads both its board id
     * and its stack id from it.
     */
    public final Object payload;
    /**
     * When true, archived stacks are fetched and archived cards are kept; when false, neither
     * happens.
     */
    public final boolean flag;

    public DeckStackCards(BoardStackKey target, boolean includeArchived) {
        this.payload = target;
        this.flag = includeArchived;
    }

    @Override
    public final Object invoke(DeckApi obj) {
        try {
            Object payload = this.payload;
            int flag = this.flag ? 1 : 0;
                    {
                        // Loads the cards of one Deck stack, optionally including archived ones
                        BoardStackKey target = (BoardStackKey) payload;
                        DeckApi api = obj;
                        long boardId = target.getBoardId();
                        // Blocking call; the board is fetched first to check that it still exists
                        // and to read its archive and permission state.
                        Response boardResponse = api.getBoard(boardId).execute();
                        // i is not used until the dedupe loop at the end, where it indexes
                        // mappedCards.
                        int i = 0;
                        DeckBoardDto board = (DeckBoardDto) DeckRequests.requireBody(boardResponse, "board", false);
                        Long id = board.getId();
                        // A board whose id is missing, differs from the one asked for, or has a
                        // nonzero deletedAt counts as gone.
                        if (id == null || id.longValue() != boardId || board.getDeletedAt() != 0L) {
                            throw new BackendException.RemoteMissing();
                        }
                        List stacks = (List) DeckRequests.requireBody(api.getStacks(boardId).execute(),
                                "lists", false);
                        List empty = EmptyList.INSTANCE;
                        // Without flag no archived request is sent at all, and the shared empty
                        // list is used instead.
                        List archivedStacks = flag != 0
                                ? (List) DeckRequests.requireBody(api.getArchivedStacks(boardId)
                                .execute(), "archived lists", false) : empty;
                        // canEdit is true only for a board that is not archived and whose
                        // permissions say edit is exactly TRUE; null permissions or a null edit
                        // value give false. The same value goes to every card.
                        boolean canEdit;
                        if (!board.getArchived()) {
                            DeckPermissionsDto permissions = board.getPermissions();
                            if (permissions != null ? Intrinsics.areEqual(permissions.getEdit(), Boolean.TRUE) : false) {
                                canEdit = true;
                            } else {
                                canEdit = false;
                            }
                        } else {
                            canEdit = false;
                        }
                        // Active stacks come before archived ones, so on duplicate card ids the
                        // copy from the active list is the one kept below.
                        List allStacks = CollectionsKt.plus((java.util.Collection) stacks, (Iterable) archivedStacks);
                        ArrayList matchingStacks = new ArrayList<>();
                        int stackCount = allStacks.size();
                        int stackIndex = 0;
                        while (stackIndex < stackCount) {
                            Object element = allStacks.get(stackIndex);
                            stackIndex++;
                            DeckStackDto stack = (DeckStackDto) element;
                            Long stackId = stack.getId();
                            long wantedStackId = target.getStackId();
                            // More than one stack can pass this test, for example the same stack
                            // id in both lists; the cards of all of them are merged.
                            if (stackId != null && stackId.longValue() == wantedStackId && stack.getDeletedAt() == 0L) {
                                matchingStacks.add(element);
                            }
                        }
                        ArrayList allCards = new ArrayList<>();
                        int matchingCount = matchingStacks.size();
                        int matchingIndex = 0;
                        while (matchingIndex < matchingCount) {
                            Object element = matchingStacks.get(matchingIndex);
                            matchingIndex++;
                            List cards = ((DeckStackDto) element).getCards();
                            // A stack with a null card list adds nothing instead of failing.
                            if (cards == null) {
                                cards = empty;
                            }
                            CollectionsKt.addAll(allCards, cards);
                        }
                        ArrayList visibleCards = new ArrayList<>();
                        int cardCount = allCards.size();
                        int cardIndex = 0;
                        while (cardIndex < cardCount) {
                            Object element = allCards.get(cardIndex);
                            cardIndex++;
                            DeckCardDto card = (DeckCardDto) element;
                            // Deleted cards are always dropped; archived cards are dropped only
                            // when flag is false.
                            if (card.getDeletedAt() == 0L && (flag != 0 || !card.getArchived())) {
                                visibleCards.add(element);
                            }
                        }
                        ArrayList mappedCards = new ArrayList<>(visibleCards.size());
                        int visibleCount = visibleCards.size();
                        int visibleIndex = 0;
                        while (visibleIndex < visibleCount) {
                            Object element = visibleCards.get(visibleIndex);
                            visibleIndex++;
                            // Every card gets the key's board and stack ids, not ids read from the
                            // stack it came from.
                            mappedCards.add(DeckRequests.toCard((DeckCardDto) element, target.getBoardId(), target.getStackId(),
                                    canEdit));
                        }
                        // Drop duplicate cards, keeping the first occurrence
                        HashSet seen = new HashSet<>();
                        ArrayList uniqueCards = new ArrayList<>();
                        int mappedCount = mappedCards.size();
                        // Example: mapped ids 10 (order 2), 12 (order 1) and 10 again give 10, 12
                        // after the dedupe and 12, 10 after the sort.
                        while (i < mappedCount) {
                            Object element = mappedCards.get(i);
                            i++;
                            // HashSet.add returns false for an id already seen, so later copies
                            // are skipped.
                            if (seen.add(((CardState) element).id)) {
                                uniqueCards.add(element);
                            }
                        }
                        // Sorting happens after the dedupe, so the first occurrence of each id is
                        // the one that is kept and sorted.
                        // By order, then by id.
                        return CollectionsKt.sortedWith(uniqueCards, Comparator.comparingInt((CardState card) -> card.order).thenComparingLong(card -> card.id));
                    }
        } catch (Throwable thrown) {
            // Any Throwable, including a checked IOException from execute(), is rethrown as it is.
            // sneakyThrow never returns; the throw only ends the method for Java's flow rules.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable leave a method that declares none; the
     * RuntimeException return type is never produced.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
