/*
 * Retrofit suspend endpoints for a room's turntable. Read calls and the start and go calls are
 * GETs that take the room id as a query parameter. Write calls (auth setting, custom save,
 * recommendation replace, switch) POST a body. Most calls return ResponseEntity<ValriLorModel?>,
 * the three list reads return non-null lists, and the auth list returns ValriLorAuModel?. The
 * request and response bodies are converted by whatever converter the Retrofit instance is built
 * with.
 */
package app.api3

import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.custommsg.ValriLorModel
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorAuModel
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorCusModel
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorHisModel
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorRecommend
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.RepValriLorCusModel

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TurntableApi {

    /**
     * 设置转盘权限
     */
    @POST("content/turntable/authSet")
    suspend fun setAuth(@Body params: Map<String, @JvmSuppressWildcards String>): ResponseEntity<ValriLorModel?>

    /**
     * 获取历史记录
     */
    @GET("content/turntable/turntableHistoryList")
    suspend fun getTurntableHistoryList(@Query("roomId") roomId: String?): ResponseEntity<List<ValriLorHisModel>>

    /**
     * 获权列表配置
     */
    @GET("content/turntable/authList")
    suspend fun getAuthList(@Query("roomId") roomId: String?): ResponseEntity<ValriLorAuModel?>

    /**
     * 获取自定义转盘配置列表
     */
    @GET("content/turntable/customList")
    suspend fun getCustomList(@Query("roomId") roomId: String?): ResponseEntity<List<ValriLorCusModel>>

    /**
     * 保存自定义转盘配置列表
     */
    @POST("content/turntable/customSave")
    suspend fun saveCustom(@Body model: RepValriLorCusModel): ResponseEntity<ValriLorModel?>

    /**
     * 获取系统推荐配置
     */
    @GET("content/turntable/systemRecommendList")
    suspend fun getSystemRecommendList(@Query("roomId") roomId: String?): ResponseEntity<List<ValriLorRecommend>>

    /**
     * 替换系统推荐配置
     */
    @POST("content/turntable/systemRecommendReplace")
    suspend fun replaceSystemRecommend(@Body params: Map<String, @JvmSuppressWildcards String>): ResponseEntity<ValriLorModel?>

    /**
     * 获取转盘信息
     */
    @GET("content/turntable/turntableInfo")
    suspend fun getTurntableInfo(@Query("roomId") roomId: String?): ResponseEntity<ValriLorModel?>

    /**
     * 转盘开始
     */
    @GET("content/turntable/start")
    suspend fun startTurntable(@Query("roomId") roomId: String?): ResponseEntity<ValriLorModel?>

    /**
     * 进入转盘
     */
    @GET("content/turntable/go")
    suspend fun enterTurntable(@Query("roomId") roomId: String?): ResponseEntity<ValriLorModel?>


    /**
     * 开启关闭自定义转盘
     */
    @POST("content/turntable/turntableSwitch")
    suspend fun switchTurntable(@Body params: Map<String, @JvmSuppressWildcards String>): ResponseEntity<ValriLorModel?>
}
