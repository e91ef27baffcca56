/*
 * Gson response that splits recommended entries into female, male and mates lists, along with a
 * free duration; any field missing from the JSON stays null.
 */
package app.music.model

import com.google.gson.annotations.SerializedName
import com.galviza.func.lantaren.data.RecommendMater

data class MaterListRes(
    @SerializedName("females") val females: List<RecommendMater>? = null,
    @SerializedName("males") val males: List<RecommendMater>? = null,
    @SerializedName("mates") val mates: List<RecommendMater>? = null,
    @SerializedName("freeDuration") val freeDuration: Int? = null
)
