/*
 * Holds one popup entry as Gson maps it from the popup list response; every field except
 * offlineTime may be null.
 */
package com.galviza.audiolive.common.actdialog

import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep

class ActDialogModel: IKeep {

    @SerializedName("id")
    var id: String? = null
    @SerializedName("image")
    var image: String? = null
    @SerializedName("url")
    var url: String? = null
    @SerializedName("order")
    var order: Int? = null
    /**
     * Matched against ActDialogShowFrom.position. Entries whose value matches no screen are never
     * queued.
     */
    @SerializedName("position")
    var position: Int? = null
    @SerializedName("imageType")
    var imageType: Int? = null
    /**
     * recordShow treats null as 0.
     */
    @SerializedName("maxNumOfPopupPreDay")
    var maxNumOfPopupPreDay: Int? = null
    @SerializedName("offlineTime")
    var offlineTime: Long = 0

}
