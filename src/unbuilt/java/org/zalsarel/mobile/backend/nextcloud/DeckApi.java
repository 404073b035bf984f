package org.zalsarel.mobile.backend.nextcloud;

import java.util.List;

import unnamed.BodyParam;
import unnamed.CopyableType;
import unnamed.HttpDelete;
import unnamed.HttpGet;
import unnamed.HttpPost;
import unnamed.HttpPut;
import unnamed.JsonBody;
import unnamed.PathParam;
import unnamed.SupportedNames;
import unnamed.VoidResponse;

/**
 * Deck endpoints. Every call asks for JSON, and calls with a body also send JSON.
 */
public interface DeckApi {
    @HttpGet("boards?details=true")
    @SupportedNames("Accept: application/json")
    CopyableType<List<DeckBoardDto>> getBoards();

    @HttpGet("boards/{boardId}")
    @SupportedNames("Accept: application/json")
    CopyableType<DeckBoardDto> getBoard(@PathParam("boardId") long boardId);

    @HttpGet("boards/{boardId}/stacks")
    @SupportedNames("Accept: application/json")
    CopyableType<List<DeckStackDto>> getStacks(@PathParam("boardId") long boardId);

    /**
     * Archived stacks come only from this separate path, not from getStacks.
     */
    @HttpGet("boards/{boardId}/stacks/archived")
    @SupportedNames("Accept: application/json")
    CopyableType<List<DeckStackDto>> getArchivedStacks(@PathParam("boardId") long boardId);

    @HttpGet("boards/{boardId}/stacks/{stackId}/cards/{cardId}")
    @SupportedNames("Accept: application/json")
    CopyableType<DeckCardDto> getCard(@PathParam("boardId") long boardId, @PathParam("stackId") long stackId, @PathParam("cardId") long cardId);

    @HttpPost("boards/{boardId}/stacks/{stackId}/cards")
    @SupportedNames({"Accept: application/json", "Content-Type: application/json"})
    CopyableType<DeckCardDto> createCard(@PathParam("boardId") long boardId, @PathParam("stackId") long stackId, @BodyParam DeckCardWriteDto card);

    @HttpPut("boards/{boardId}/stacks/{stackId}/cards/{cardId}")
    @SupportedNames({"Accept: application/json", "Content-Type: application/json"})
    CopyableType<DeckCardDto> updateCard(@PathParam("boardId") long boardId, @PathParam("stackId") long stackId, @PathParam("cardId") long cardId, @BodyParam JsonBody card);

    /**
     * Archiving is a PUT to its own path rather than a field in updateCard.
     */
    @HttpPut("boards/{boardId}/stacks/{stackId}/cards/{cardId}/archive")
    @SupportedNames("Accept: application/json")
    CopyableType<DeckCardDto> archiveCard(@PathParam("boardId") long boardId, @PathParam("stackId") long stackId, @PathParam("cardId") long cardId);

    @HttpDelete("boards/{boardId}/stacks/{stackId}/cards/{cardId}")
    @SupportedNames("Accept: application/json")
    CopyableType<VoidResponse> deleteCard(@PathParam("boardId") long boardId, @PathParam("stackId") long stackId, @PathParam("cardId") long cardId);

    @HttpPut("boards/{boardId}/stacks/{stackId}/cards/{cardId}/reorder")
    @SupportedNames({"Accept: application/json", "Content-Type: application/json"})
    CopyableType<VoidResponse> reorderCard(@PathParam("boardId") long boardId, @PathParam("stackId") long stackId, @PathParam("cardId") long cardId, @BodyParam JsonBody reorder);
}
