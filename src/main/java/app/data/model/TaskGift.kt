/*
 * Gson model of a task gift reward; after parsing, only status and showGuideTip can change.
 */
package app.data.model

import com.google.gson.annotations.SerializedName

data class TaskGift(
    @SerializedName("countdown") val countdown: Int = 0,
    @SerializedName("index") val index: Int? = null,
    @SerializedName("info") val info: String? = null,
    @SerializedName("nums") val nums: Int? = null,
    @SerializedName("purchaseId") val purchaseId: Long? = null,
    @SerializedName("status") var status: Int? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("showGuideTip") var showGuideTip:Boolean = false
) {
    /**
     * Sets the flag on this instance, so its equals and hashCode results differ afterwards.
     */
    fun markGuideTipShown() {
        this.showGuideTip = true
    }
}
