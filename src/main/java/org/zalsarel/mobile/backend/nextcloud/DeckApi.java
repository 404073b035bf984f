/*
 * Retrofit endpoints for boards, their stacks and cards, each returning a Call that the caller
 * executes. Every request asks for JSON, and requests with bodies also declare a JSON content
 * type. Cards are addressed by board, stack and card id together.
 */
package org.zalsarel.mobile.backend.nextcloud;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import com.google.gson.JsonObject;
import retrofit2.http.Path;
import retrofit2.http.Headers;
import com.nextcloud.android.sso.api.EmptyResponse;

public interface DeckApi {
    @GET("boards?details=true")
    @Headers("Accept: application/json")
    Call<List<DeckBoardDto>> getBoards();

    @GET("boards/{boardId}")
    @Headers("Accept: application/json")
    Call<DeckBoardDto> getBoard(@Path("boardId") long boardId);

    @GET("boards/{boardId}/stacks")
    @Headers("Accept: application/json")
    Call<List<DeckStackDto>> getStacks(@Path("boardId") long boardId);

    /**
     * Archived stacks come from their own path rather than from a flag on getStacks.
     */
    @GET("boards/{boardId}/stacks/archived")
    @Headers("Accept: application/json")
    Call<List<DeckStackDto>> getArchivedStacks(@Path("boardId") long boardId);

    @GET("boards/{boardId}/stacks/{stackId}/cards/{cardId}")
    @Headers("Accept: application/json")
    Call<DeckCardDto> getCard(@Path("boardId") long boardId, @Path("stackId") long stackId, @Path("cardId") long cardId);

    @POST("boards/{boardId}/stacks/{stackId}/cards")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<DeckCardDto> createCard(@Path("boardId") long boardId, @Path("stackId") long stackId, @Body DeckCardWriteDto card);

    /**
     * Takes a free-form JsonObject instead of the DeckCardWriteDto used by createCard, so the
     * request body holds whatever fields the caller put in it.
     */
    @PUT("boards/{boardId}/stacks/{stackId}/cards/{cardId}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<DeckCardDto> updateCard(@Path("boardId") long boardId, @Path("stackId") long stackId, @Path("cardId") long cardId, @Body JsonObject card);

    /**
     * Archiving is a bodyless PUT on the card's archive subpath.
     */
    @PUT("boards/{boardId}/stacks/{stackId}/cards/{cardId}/archive")
    @Headers("Accept: application/json")
    Call<DeckCardDto> archiveCard(@Path("boardId") long boardId, @Path("stackId") long stackId, @Path("cardId") long cardId);

    @DELETE("boards/{boardId}/stacks/{stackId}/cards/{cardId}")
    @Headers("Accept: application/json")
    Call<EmptyResponse> deleteCard(@Path("boardId") long boardId, @Path("stackId") long stackId, @Path("cardId") long cardId);

    /**
     * Reordering also takes a free-form JsonObject and returns no card, only an EmptyResponse.
     */
    @PUT("boards/{boardId}/stacks/{stackId}/cards/{cardId}/reorder")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<EmptyResponse> reorderCard(@Path("boardId") long boardId, @Path("stackId") long stackId, @Path("cardId") long cardId, @Body JsonObject reorder);
}
