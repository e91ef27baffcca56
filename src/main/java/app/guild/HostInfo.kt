/*
 * Gson model of one host's figures. Each JSON key maps to a same-named nullable property, which
 * stays null when the key is missing.
 */
package app.guild

import com.google.gson.annotations.SerializedName

/**
 * days, hours and the per-source income fields are Int, while diamondNum, receive, exchange,
 * finalIncome and id are Long, so a number beyond Int range in an Int field fails to parse.
 * Nothing here derives totals: total1v1 and totalGift are kept as sent.
 */
data class HostInfo(
    @SerializedName("days")
    val days: Int? = null,
    @SerializedName("diamondNum")
    val diamondNum: Long? = null,
    @SerializedName("receive")
    val receive: Long? = null,
    @SerializedName("exchange")
    val exchange: Long? = null,
    @SerializedName("finalIncome")
    val finalIncome: Long? = null,
    @SerializedName("hours")
    val hours: Int? = null,
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("nickName")
    val nickName: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("userViewId")
    val userViewId: String? = null,
    @SerializedName("roomGiftIncome")
    val roomGiftIncome: Int? = null,
    @SerializedName("imTextGiftIncome")
    val imTextGiftIncome: Int? = null,
    @SerializedName("imVoiceGiftIncome")
    val imVoiceGiftIncome: Int? = null,
    @SerializedName("voiceMatchGiftIncome")
    val voiceMatchGiftIncome: Int? = null,
    @SerializedName("refund")
    val refund: Int? = null,
    @SerializedName("imTextIncome")
    val imTextIncome: Int? = null,
    @SerializedName("voiceMatchIncome")
    val voiceMatchIncome: Int? = null,
    @SerializedName("imVoiceIncome")
    val imVoiceIncome: Int? = null,
    @SerializedName("reward")
    val reward: Int? = null,
    @SerializedName("total1v1")
    val total1v1: Int? = null,
    @SerializedName("totalGift")
    val totalGift: Int? = null,
)
