/*
 * Gson model of referrer data: ad groups and per-channel deep-link parameters.
 */
package com.galviza.audiolive.common.data

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class ReferrerGroupInfo(
    /**
     * advertisement group list
     */
    @SerializedName("groupInfos")
    var groupInfos: List<AdGroupInfo>? = null,
    /**
     * sensor分享链接按渠道定制参数
     */
    @SerializedName("deepLinkConfig")
    var deepLinkConfig: HashMap<String, HashMap<String, HashMap<String, String>>>? = null
) : IKeep
