/*
 * Bundles four one-argument callbacks behind one class; the kind byte picks which body invoke runs
 * against the stored payload, the flag and the call's argument. Kind 0 sets two controllers from
 * the flag and binds them to a host. Kind 1 forwards a Boolean to a callback only when the flag is
 * clear. Kind 2 reads a board, its stacks and their cards through the given API and returns the
 * cards of one stack. Any other kind marks a semantics config selected and adds custom actions.
 * Every throwable from a body, checked ones included, leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.EmptyList;

import org.zalsarel.mobile.backend.nextcloud.DeckApi;
import org.zalsarel.mobile.backend.nextcloud.DeckBoardDto;
import org.zalsarel.mobile.backend.nextcloud.DeckCardDto;
import org.zalsarel.mobile.backend.nextcloud.DeckPermissionsDto;
import org.zalsarel.mobile.backend.nextcloud.DeckResponses;
import org.zalsarel.mobile.backend.nextcloud.DeckStackDto;
import org.zalsarel.mobile.core.BackendException;

public final class BackgroundTaskLambda implements Callback {
    public final byte kind;
    public final Object payload;
    public final boolean flag;

    /**
     * b is the kind that picks invoke's branch, and obj must match that branch's cast; the
     * constructor at the end takes the same values in another argument order.
     */
    public BackgroundTaskLambda(Object obj, boolean z, byte b) {
        this.kind = b;
        this.payload = obj;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            byte kind = this.kind;
            Unit unit = Unit.INSTANCE;
            Object payload = this.payload;
            // The flag becomes 0 or 1, and the branches test it as flag != 0 or flag == 0.
            int flag = this.flag ? 1 : 0;
            switch (kind) {
                case 0:
                    {
                        ToggleControllers controllers = (ToggleControllers) payload;
                        HostBinding host = (HostBinding) obj;
                        // Both controllers follow the same flag, so the first is enabled exactly
                        // when the second is visible.
                        controllers.first.setEnabled(flag != 0);
                        controllers.second.setVisible(flag != 0);
                        return new BoundToggle(host, controllers);
                    }
                case 1:
                    {
                        Callback callback = (Callback) payload;
                        Boolean value = (Boolean) obj;
                        // Forwarding happens only when the flag is false; with the flag set the
                        // value is dropped and Unit is returned.
                        if (flag == 0) {
                            callback.invoke(value);
                        }
                        return unit;
                    }
                case 2:
                    {
                        // Loads the cards of one Deck stack, optionally including archived ones
                        DeckTarget target = (DeckTarget) payload;
                        // The call argument is the API, while the payload names the board and
                        // stack to read.
                        DeckApi api = (DeckApi) obj;
                        long boardId = target.boardId;
                        // Requests are executed in turn: board, then stacks, then archived stacks
                        // only when the flag is set; each body is read through bodyOrThrow with
                        // its own label.
                        ApiResponse boardResponse = ((ApiCall) api.getBoard(boardId)).execute();
                        int i = 0;
                        DeckBoardDto board = (DeckBoardDto) DeckResponses.bodyOrThrow(boardResponse, "board", false);
                        Long id = board.getId();
                        // A board whose id is missing or differs from the requested one, or whose
                        // deletedAt is non-zero, ends in RemoteMissing; e.g. asking for board 7
                        // and getting id 7 with deletedAt 0 passes.
                        if (id == null || id.longValue() != boardId || board.getDeletedAt() != 0L) {
                            throw new BackendException.RemoteMissing(null, 3);
                        }
                        List stacks = (List) DeckResponses.bodyOrThrow(((ApiCall) api.getStacks(boardId)).execute(),
                                "lists", false);
                        EmptyList empty = EmptyList.c;
                        // With the flag clear, no archived-stack request is made and the shared
                        // empty list is used instead.
                        List archivedStacks = flag != 0
                                ? (List) DeckResponses.bodyOrThrow(((ApiCall) api.getArchivedStacks(boardId))
                                .execute(), "archived lists", false) : empty;
                        boolean canEdit;
                        // Cards are editable only on a non-archived board whose permissions exist
                        // and report edit exactly TRUE; a null or FALSE edit value means no
                        // editing.
                        if (!board.getArchived()) {
                            DeckPermissionsDto permissions = board.getPermissions();
                            if (permissions != null ? SharedHelpers.areEqual(permissions.getEdit(), Boolean.TRUE) : false) {
                                canEdit = true;
                            } else {
                                canEdit = false;
                            }
                        } else {
                            canEdit = false;
                        }
                        ArrayList allStacks = kotlin.collections.a.r0(stacks, archivedStacks);
                        ArrayList matchingStacks = new ArrayList<>();
                        int stackCount = allStacks.size();
                        int stackIndex = 0;
                        while (stackIndex < stackCount) {
                            Object element = allStacks.get(stackIndex);
                            stackIndex++;
                            DeckStackDto stack = (DeckStackDto) element;
                            Long stackId = stack.getId();
                            long wantedStackId = target.stackId;
                            // Only non-deleted stacks whose id equals the target stack id are
                            // kept; if several match, each contributes its cards, which the id
                            // check further down deduplicates.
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
                            // A stack without a card list contributes nothing instead of failing.
                            if (cards == null) {
                                cards = empty;
                            }
                            CollectionUtils.addAll(allCards, cards);
                        }
                        ArrayList visibleCards = new ArrayList<>();
                        int cardCount = allCards.size();
                        int cardIndex = 0;
                        while (cardIndex < cardCount) {
                            Object element = allCards.get(cardIndex);
                            cardIndex++;
                            DeckCardDto card = (DeckCardDto) element;
                            // Deleted cards are always dropped, and archived ones are kept only
                            // when the flag is set; e.g. with the flag clear, an archived card
                            // with deletedAt 0 is dropped.
                            if (card.getDeletedAt() == 0L && (flag != 0 || !card.getArchived())) {
                                visibleCards.add(element);
                            }
                        }
                        ArrayList mappedCards = new ArrayList<>(ListUtils.collectionSize(visibleCards));
                        int visibleCount = visibleCards.size();
                        int visibleIndex = 0;
                        while (visibleIndex < visibleCount) {
                            Object element = visibleCards.get(visibleIndex);
                            visibleIndex++;
                            // Every card is mapped with the target's board and stack ids and the
                            // single canEdit result computed for the board.
                            mappedCards.add(DeckResponses.toCard((DeckCardDto) element, target.boardId, target.stackId,
                                    canEdit, null));
                        }
                        // Drop duplicate cards, keeping the first occurrence
                        HashSet seen = new HashSet<>();
                        ArrayList uniqueCards = new ArrayList<>();
                        int mappedCount = mappedCards.size();
                        while (i < mappedCount) {
                            Object element = mappedCards.get(i);
                            i++;
                            // HashSet.add returns false for an id already seen, so ids 3, 5, 3
                            // leave the first 3 and then 5, in that order.
                            if (seen.add(((DeckCard) element).id)) {
                                uniqueCards.add(element);
                            }
                        }
                        // The comparator passed below wraps SortKeyLambda kind 15, so the
                        // resulting card order is defined there.
                        SortKeyLambda sortKey = new SortKeyLambda((byte) 15);
                        return kotlin.collections.a.w0(uniqueCards, new ComparatorLambda(sortKey, (byte) 4));
                    }
                default:
                    {
                        List items = (List) payload;
                        SemanticsConfig config = (SemanticsConfig) obj;
                        SemanticsHelpers.setSelected(config, flag != 0);
                        // Custom actions are set only for a non-empty list, so an empty list
                        // leaves the key unset rather than set to an empty list.
                        if (!items.isEmpty()) {
                            ArrayList actions = new ArrayList<>(ListUtils.collectionSize(items));
                            for (ActionItem item : (List<ActionItem>) items) {
                                // Each item becomes one custom action carrying the item's label,
                                // with ActionItemLambda kind 6 over that item as its handler.
                                actions.add(new CustomAction(item.label, new ActionItemLambda(item, (byte) 6)));
                            }
                            SemanticsKey key = ActionSemanticsKeys.customActions;
                            config.set(key, actions);
                        }
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows the caught throwable itself, so callers see the same exception type the
            // body raised.
            throw sneakyThrow(thrown);
        }
    }

    public BackgroundTaskLambda(boolean z, Object obj, byte b) {
        this.kind = b;
        this.flag = z;
        this.payload = obj;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown as is and the method
        // never returns normally; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
