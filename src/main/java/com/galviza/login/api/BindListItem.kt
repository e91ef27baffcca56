/*
 * Carries one account binding entry, parsed by Gson from JSON fields with the same names, and can
 * be passed between components as a Parcelable.
 */
package com.galviza.login.api

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class BindListItem(
    @SerializedName("accountType")
    val accountType: String? = null,
    @SerializedName("bindStatus")
    val bindStatus: String? = null,
    @SerializedName("nickname")
    val nickname: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("userId")
    val userId: String? = null
): Parcelable {
    fun isBound(): Boolean {
        // True only for the string "1"; null or any other value gives false.
        return bindStatus == "1"
    }
}
