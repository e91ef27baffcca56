/*
 * A mall tab whose id and tabName are mapped from JSON keys of the same names by Gson; both
 * default to empty strings.
 */
package mall

import com.google.gson.annotations.SerializedName

data class MallTab (
    @SerializedName("id")
    val id:String = "",
    @SerializedName("tabName")
    val tabName:String = "",
)
