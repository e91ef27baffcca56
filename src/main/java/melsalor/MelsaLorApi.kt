/*
 * Retrofit suspend endpoints, each wrapped in ResponseEntity. They fetch a third-party web token
 * by access key, the game center list for a position such as GAME_ROOM, and the games to play
 * together.
 */
package melsalor

import com.galviza.audiolive.common.data.ResponseEntity
import app.game.model.GameInfo2
import app.game.model.TitleGame
import retrofit2.http.GET
import retrofit2.http.Query

interface MelsaLorApi {

    companion object {
        /** getGameCenter position of the games that can be played inside a voice room. */
        const val GAME_ROOM = "2"
    }

    @GET("openapi/third/web")
    suspend fun getThirdWebToken(@Query("accessKey") accessKey: String?): ResponseEntity<String>

    @GET("content/room/gameCenter")
    suspend fun getGameCenter(@Query("position") position: String?): ResponseEntity<List<TitleGame>>

    @GET("content/room/gamePlayTogether")
    suspend fun getGamePlayTogether(): ResponseEntity<MutableList<GameInfo2>>
}
