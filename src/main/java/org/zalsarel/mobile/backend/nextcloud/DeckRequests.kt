package org.zalsarel.mobile.backend.nextcloud

import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.Instant
import java.time.OffsetDateTime
import org.zalsarel.mobile.core.BackendException
import retrofit2.Response
import unnamed.BoardStackKey
import unnamed.CardDraft
import unnamed.CardKey
import unnamed.CardState
import unnamed.DeckBoard
import unnamed.DeckStack

/** The Deck calls and answer checks shared by the Deck operations. */
object DeckRequests {
    /**
     * The body of a 2xx answer. 404 is RemoteMissing (the board, stack or card is gone), other
     * statuses map by status; a 2xx answer without a body is a Protocol error naming [what].
     */
    @JvmStatic
    fun requireBody(response: Response<*>, what: String, appApi: Boolean): Any {
        if (!response.isSuccessful) {
            val status = response.code()
            if (status == 404) throw BackendException.RemoteMissing(DeckHttpException("Deck returned HTTP 404 for the $what"))
            throw NextcloudNoteHelpers.fromHttpStatus(status, DeckHttpException("Deck returned HTTP $status for the $what"))
        }
        return response.body() ?: throw BackendException.Protocol("Nextcloud returned empty $what", null)
    }

    /** The card of [dto] in the stack [stackId] of the board [boardId]. */
    @JvmStatic
    fun toCard(dto: DeckCardDto, boardId: Long, stackId: Long, editable: Boolean): CardState {
        val id = dto.id ?: throw BackendException.Protocol("Deck card is missing its id", null)
        val done = dto.done
        return CardState(
            id, boardId, dto.stackId ?: stackId, dto.title ?: "", dto.description ?: "",
            dto.duedate?.let { parseInstant(it).toEpochMilli() }, dto.order, dto.archived,
            if (done is JsonPrimitive) done.asString else null, done != null, editable,
        )
    }

    /** The board [boardId] if it exists and is not deleted, else RemoteMissing. */
    @JvmStatic
    fun board(api: DeckApi, boardId: Long): DeckBoardDto {
        val board = requireBody(api.getBoard(boardId).execute(), "board", false) as DeckBoardDto
        if (board.id != boardId || board.deletedAt != 0L) throw BackendException.RemoteMissing()
        return board
    }

    /** Editing needs a board that is not archived and grants PERMISSION_EDIT. */
    @JvmStatic
    fun editable(board: DeckBoardDto): Boolean = !board.archived && board.permissions?.edit == true

    /** Looks the card up in the active and archived stacks of its board; RemoteMissing when gone. */
    @JvmStatic
    fun fetchCard(api: DeckApi, key: CardKey): CardState {
        val board = board(api, key.boardId)
        @Suppress("UNCHECKED_CAST")
        val stacks = (requireBody(api.getStacks(key.boardId).execute(), "lists", false) as List<DeckStackDto>) +
            (requireBody(api.getArchivedStacks(key.boardId).execute(), "archived lists", false) as List<DeckStackDto>)
        for (stack in stacks) {
            val stackId = stack.id ?: continue
            if (stack.deletedAt != 0L) continue
            val card = stack.cards.orEmpty().firstOrNull { it.id == key.cardId && it.deletedAt == 0L } ?: continue
            return toCard(card, key.boardId, stackId, editable(board))
        }
        throw BackendException.RemoteMissing()
    }

    /** The card as the server has it now; Conflict when it changed since [card] was read. */
    @JvmStatic
    fun refreshCard(api: DeckApi, card: CardState, draft: CardDraft): CardState {
        val current = fetchCard(api, CardKey(card.boardId, card.id))
        if (!current.editable) throw BackendException.Permission()
        if (current != card) throw BackendException.Conflict()
        return current
    }

    /** Writes [draft] over [card] with the done instant [doneAt] (null: open). */
    @JvmStatic
    fun updateDone(api: DeckApi, card: CardState, draft: CardDraft, doneAt: String?): CardState =
        write(api, card, draft, doneAt)

    /** Writes [draft] over [card] after checking that the card did not change on the server. */
    @JvmStatic
    fun updateCard(api: DeckApi, card: CardState, draft: CardDraft): CardState {
        val current = refreshCard(api, card, draft)
        return write(api, current, draft, current.doneAt)
    }

    @JvmStatic
    fun createCard(api: DeckApi, target: BoardStackKey, draft: CardDraft): CardState {
        val board = board(api, target.boardId)
        if (!editable(board)) throw BackendException.Permission()
        val body = DeckCardWriteDto(checkedTitle(draft.title), draft.description, draft.dueAt?.let { Instant.ofEpochMilli(it).toString() })
        val dto = requireBody(api.createCard(target.boardId, target.stackId, body).execute(), "card", false) as DeckCardDto
        return toCard(dto, target.boardId, target.stackId, true)
    }

    /** The boards of this user with their stacks; only those it may edit when [editableOnly]. */
    @JvmStatic
    fun boards(api: DeckApi, editableOnly: Boolean): List<DeckBoard> {
        @Suppress("UNCHECKED_CAST")
        val boards = requireBody(api.boards.execute(), "boards", false) as List<DeckBoardDto>
        return boards.filter { it.deletedAt == 0L && it.id != null && (!editableOnly || editable(it)) }.map { board ->
            val boardId = board.id!!
            @Suppress("UNCHECKED_CAST")
            val stacks = requireBody(api.getStacks(boardId).execute(), "lists", false) as List<DeckStackDto>
            DeckBoard(
                boardId, board.title ?: "", editable(board),
                stacks.filter { it.id != null && it.deletedAt == 0L }
                    .sortedWith(compareBy<DeckStackDto> { it.order ?: Int.MAX_VALUE }.thenBy { it.id })
                    .map { DeckStack(it.id!!, it.title ?: "") },
            )
        }
    }

    private fun write(api: DeckApi, card: CardState, draft: CardDraft, doneAt: String?): CardState {
        if (!card.editable) throw BackendException.Permission()
        val body = JsonObject()
        body.addProperty("title", checkedTitle(draft.title ?: card.title))
        body.addProperty("description", draft.description ?: card.description)
        body.addProperty("type", "plain")
        body.addProperty("order", card.order)
        body.addProperty("archived", card.archived)
        val dueAt = draft.dueAt
        body.add("duedate", if (dueAt == null) JsonNull.INSTANCE else JsonPrimitive(Instant.ofEpochMilli(dueAt).toString()))
        body.add("done", if (doneAt == null) JsonNull.INSTANCE else JsonPrimitive(doneAt))
        val dto = requireBody(api.updateCard(card.boardId, card.stackId, card.id, body).execute(), "card", false) as DeckCardDto
        return toCard(dto, card.boardId, card.stackId, card.editable)
    }

    /** Card titles are 1 to 255 characters. */
    private fun checkedTitle(title: String?): String {
        val trimmed = title?.trim().orEmpty()
        require(trimmed.isNotEmpty() && trimmed.length <= 255) { "A card title needs 1 to 255 characters" }
        return trimmed
    }

    private fun parseInstant(text: String): Instant =
        runCatching { OffsetDateTime.parse(text).toInstant() }.getOrElse { Instant.parse(text) }
}
