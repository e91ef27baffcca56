/*
 * Declares the Retrofit endpoints for guild data: profile and member info, per-room and per-anchor
 * statistics, data export and leaving the guild. Each call is a suspend function that returns a
 * nullable ResponseEntity, so callers must check both the wrapper and its payload. Every query
 * parameter is nullable. Retrofit leaves a query parameter out of the URL when its value is null,
 * so filters that are not set are simply not sent.
 */
package guild.api2

import com.galviza.audiolive.common.data.ResponseEntity

import app.guild.GuildInfo
import app.guild.GuildMemberInfo
import app.guild.HostInfo
import app.guild.HostListParam
import app.guild.RoomInfo

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The room and anchor list calls take lastId for paging and sortField/sortType for ordering.
 * Anchor export posts a HostListParam body, while room export passes its filters as queries; both
 * exports return a String payload.
 */
interface GuildApi {
    //获取公会信息
    @GET("user/guild/guildInfo")
    suspend fun getGuildProfile(@Query("guildId") guildId: String?): ResponseEntity<GuildInfo?>?

    @GET("user/guild/getInfo")
    suspend fun getGuildInfo(@Query("guildId") guildId: String?): ResponseEntity<GuildMemberInfo?>?

    @GET("user/guild/info")
    suspend fun getGuildDetail(): ResponseEntity<GuildMemberInfo?>?

    //获取房间数据明细
    @GET("user/guild/room/dataInfos")
    suspend fun getRoomDataInfos(
        @Query("guildId") guildId: String?,
        @Query("roomId") roomId: String?,
        @Query("lastId") lastId: String?,
        @Query("startTime") startTime: String?,
        @Query("endTime") endTime: String?,
        @Query("sortField") sortField: Int?,
        @Query("sortType") sortType: Int?
    ): ResponseEntity<List<RoomInfo?>?>?

    //获取主播数据明细
    @GET("user/guild/anchor/infos")
    suspend fun getAnchorInfos(
        @Query("month") month: String?,
        @Query("day") day: String?,
        @Query("anchorId") anchorId: String?,
        @Query("lastId") lastId: String?,
        @Query("guildId") guildId: String?,
        @Query("sortField") sortField: Int?,
        @Query("sortType") sortType: Int?,
        @Query("halfofMonth") halfofMonth: String?
    ): ResponseEntity<List<HostInfo?>?>?

    @POST("user/guild/anchor/download")
    suspend fun downloadAnchorData(@Body anchorListParam: HostListParam): ResponseEntity<String?>?

    @GET("user/guild/leave")
    suspend fun leaveGuild(): ResponseEntity<Boolean?>?


    @GET("user/guild/room/dataDownload")
    suspend fun downloadRoomData(
        @Query("guildId") guildId: String?,
        @Query("roomId") roomId: String?,
        @Query("startTime") startTime: String?,
        @Query("endTime") endTime: String?,
        @Query("sortField") sortField: Int?,
        @Query("sortType") sortType: Int?
    ): ResponseEntity<String?>?
}
