/*
 * Applies one of several operations to its argument, chosen by kind, using the target and flag
 * fixed at construction. Both fields mean something different per kind: a Toggleable and its
 * enabled state for 0, a change listener and whether to notify it for 1, a Deck query and whether
 * to include archived data for 2, and a zoom state and availability for the rest. The two
 * constructors store the same three fields and differ only in parameter order.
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

// Single-argument function whose behaviour is selected by the kind byte.
public final class SwitchFilter implements unnamed.Filter {
    public final byte kind;
    public final Object target;
    public final boolean flag;

    public SwitchFilter(Object target, boolean flag, byte kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    public SwitchFilter(boolean flag, Object target, byte kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public Object apply(Object value) {
        Unit unit = Unit.INSTANCE;
        // Kinds: 0 toggle and wrap, 1 conditional notify, 2 Deck cards (the favorite update, once
        // kind 3, is FavoriteUpdate). Every other kind writes zoom preferences.
        switch (kind) {
            case 0: {
                // The enabled state is set before wrapping, so the returned Wrapper holds the
                // toggleable already updated.
                Toggleable toggleable = (Toggleable) target;
                Payload payload = (Payload) value;
                toggleable.setEnabled(flag);
                return new Wrapper(payload, toggleable);
            }
            case 1: {
                // The value argument is ignored here; only the captured flag decides whether
                // notifyChange is called.
                BeforeChangeListener listener = (BeforeChangeListener) target;
                if (flag) {
                    listener.notifyChange();
                }
                return unit;
            }
            case 2: {
                // Loads the visible cards of one Deck stack, without duplicate ids, sorted.
                DeckQuery query = (DeckQuery) target;
                SortComparator comparator;
                DeckBoardDto board = (DeckBoardDto) DeckResponses.unwrap(((ApiResult) ((DeckApi) value).getBoard((long) query.boardId)).body(), "board", false);
                Long boardId = board.getId();
                // A null id, an id other than query.boardId, or a nonzero deletedAt all count as a
                // missing board, and RemoteMissing is thrown before any stacks are fetched.
                if (boardId == null || boardId != query.boardId || board.getDeletedAt() != 0L) {
                    throw new BackendException.RemoteMissing(null);
                }
                List active = (List) DeckResponses.unwrap(((ApiResult) ((DeckApi) value).getStacks((long) query.boardId)).body(), "lists", false);
                List archived;
                // With flag set, archived stacks are fetched and searched as well; otherwise only
                // the active stacks are used.
                if (flag) {
                    archived = (List) DeckResponses.unwrap(((ApiResult) ((DeckApi) value).getArchivedStacks((long) query.boardId)).body(), "archived lists", false);
                } else {
                    archived = EmptyList.c_2;
                }
                boolean canEdit = false;
                // canEdit stays false for an archived board, for a board without permissions, and
                // for one whose edit permission is not Boolean.TRUE; its value is passed into
                // every built card.
                if (!board.getArchived()) {
                    DeckPermissionsDto permissions = (DeckPermissionsDto) board.getPermissions();
                    boolean editPermission = false;
                    if (permissions != null) {
                        editPermission = ObjectEquality.equal(permissions.getEdit(), Boolean.TRUE);
                    }
                    canEdit = editPermission;
                }
                List merged = kotlin.collections.a.u0(active, archived);
                List targetStack = new ArrayList<>();
                int i = 0;
                int n = merged.size();
                while (i < n) {
                    Object item = merged.get(i++);
                    DeckStackDto dto = (DeckStackDto) item;
                    Long id = dto.getId();
                    // Keeps only stacks that are not deleted and whose id equals query.stackId;
                    // more than one stack may pass, and their cards are concatenated below.
                    if (id == null || id != query.stackId || dto.getDeletedAt() != 0L) {
                        continue;
                    }
                    targetStack.add(item);
                }
                List raw = new ArrayList<>();
                i = 0;
                n = targetStack.size();
                while (i < n) {
                    DeckStackDto stack = (DeckStackDto) targetStack.get(i++);
                    List cards = stack.getCards();
                    if (cards == null) {
                        cards = EmptyList.c_2;
                    }
                    CollectionUtils.addAll(raw, cards);
                }
                List visible = new ArrayList<>();
                i = 0;
                n = raw.size();
                while (i < n) {
                    Object item = raw.get(i++);
                    DeckCardDto dto = (DeckCardDto) item;
                    if (dto.getDeletedAt() != 0L) {
                        continue;
                    }
                    // Deleted cards are dropped in every case and archived ones only when flag is
                    // false, so flag widens both the stacks searched and the cards kept.
                    if (!flag && dto.getArchived()) {
                        continue;
                    }
                    visible.add(item);
                }
                // Sized from the visible list because each visible card maps to exactly one
                // converted card.
                List targetQuery = new ArrayList<>(ListUtils.capacityFor(visible));
                i = 0;
                n = visible.size();
                while (i < n) {
                    Object item = visible.get(i++);
                    DeckCardDto dto = (DeckCardDto) item;
                    targetQuery.add(DeckResponses.toCard(dto, query.boardId, query.stackId, canEdit, null));
                }
                List cards = new ArrayList<>();
                HashSet seenIds = new HashSet<>();
                i = 0;
                n = targetQuery.size();
                while (i < n) {
                    Object item = targetQuery.get(i++);
                    // HashSet.add returns false for an id already seen, so the first card with
                    // each id is kept and later ones are discarded; for example, ids 5, 7, 5 give
                    // 5, 7.
                    if (seenIds.add(((TimestampedItem) item).id)) {
                        cards.add(item);
                    }
                }

                SortComparator2 innerComparator = new SortComparator2((byte) 15);
                comparator = new SortComparator(innerComparator, (byte) 4);

                List sorted = kotlin.collections.a.x0(cards, comparator);

                return sorted;
            }
            default: {
                androidx.compose.material3.w state = (androidx.compose.material3.w) target;
                PreferenceWriter writer = (PreferenceWriter) value;

                // When flag is false, UNAVAILABLE is written with Unit before the zoom entries;
                // both paths then write the same text and change entries.
                if (!this.flag) {
                    PreferenceKeyType[] keyTypes = PreferenceKeys.KEY_TYPES;
                    writer.put(PreferenceKey.UNAVAILABLE, unit);
                }
                float zoom = state.d.g();
                // Rounds to two decimals before converting: a zoom of 1.2345 becomes 123.45,
                // rounds to 123, and gives "1.23".
                String rounded = String.valueOf(SizeUtils.roundToInt(zoom * 100.0f) / 100.0f);
                PreferenceKeyType[] keyTypes = PreferenceKeys.KEY_TYPES;
                writer.put(PreferenceKey.VALUE_TEXT, rounded);
                ZoomMapper mapper = new ZoomMapper(state, (byte) 0);
                // The change entry wraps a ZoomMapper over the same state, with null as the first
                // ValueWrapper argument.
                writer.put(PrefKeys.ZOOM_CHANGE, new ValueWrapper(null, mapper));

                return unit;
            }
        }
    }
}
