/*
 * One Gson-parsed user entry; headUrl reads key headAvatar, and isShow, lacking SerializedName, is
 * matched by its field name.
 */
package com.galviza.audiolive.fragment.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FindFriendsUserModel(
    @SerializedName("headAvatar")
    var headUrl: String? = "",
    @SerializedName("nickname")
    var nickName: String? = "",
    @SerializedName("userId")
    var userId: String? = "",
    @SerializedName("viewId")
    var viewId: String? = "",
    var isShow: Boolean = false
)
