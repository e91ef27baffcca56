/*
 * Request body for the account binding, unbinding and password-change calls in UserAccountApi;
 * Gson writes each property under its SerializedName key, and callers set only the fields an
 * endpoint needs.
 */
package login

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so an instance can be built from named arguments
 * for any subset of fields.
 */
data class BindParam constructor(
    @SerializedName("thirdPartyToken")
    val thirdPartyToken: String? = null,

    @SerializedName("accountType")
    val accountType: String? = null,

    @SerializedName("phone")
    val phone: String? = null,

    @SerializedName("countryPhoneCode")
    val countryPhoneCode: String? = null,

    @SerializedName("countryCode")
    val countryCode: String? = null,

    @SerializedName("codeToken")
    val codeToken: String? = null,

    @SerializedName("passWord")
    val passWord: String? = null,

    @SerializedName("originPassword")
    val originPassword: String? = null,

    @SerializedName("newPassword")
    val newPassword: String? = null,
)
