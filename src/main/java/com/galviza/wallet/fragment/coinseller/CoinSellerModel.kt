/*
 * Holds one page of a Gson-parsed JSON response: a nullable list of Record entries plus paging
 * counters, all stored as nullable strings.
 */
package com.galviza.wallet.fragment.coinseller

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Any field is null when its JSON key is absent, so callers must null-check and parse numeric
 * strings themselves.
 */
@Keep
data class CoinSellerModel(
    @SerializedName("current")
    val current: String?,
    @SerializedName("optimizeCountSql")
    val optimizeCountSql: String?,
    @SerializedName("pages")
    val pages: String?,
    @SerializedName("records")
    val records: List<Record>?,
    @SerializedName("searchCount")
    val searchCount: String?,
    @SerializedName("size")
    val size: String?,
    @SerializedName("total")
    val total: String?
)
