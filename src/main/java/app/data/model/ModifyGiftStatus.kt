package app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped purchase id, index and status, each null when its key is absent.
 */
data class ModifyGiftStatus (
    @SerializedName("purchaseId")
    val purchaseId: Long?=null,
    @SerializedName("index")
    val index: Int?=null,
    @SerializedName("status")
    val status: Int?=null,
)
