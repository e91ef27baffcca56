/*
 * Holds the setting ids a room's admin may change, read from the JSON "permissions" array and
 * passable as a Parcelable.
 */
package com.galviza.func.lantaren.data

import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 房主给管理员开放的设置项（RoomService2.getAdminPermission），元素为设置项 id，
 * 如 "roomName"、"roomLock"、"roomPk"
 */
@Parcelize
data class AdminPermissions(
    @SerializedName("permissions")
    var permissions: List<String>? = null,
) : IKeep, Parcelable {

    /**
     * 管理员是否可操作该设置项；没有拿到权限列表时一律不可
     */
    fun getPermissionsAllow(id: String?): Boolean {
        if (id == null) return false
        // contains uses equals, so matching is exact and case-sensitive.
        return permissions?.contains(id) == true
    }
}
