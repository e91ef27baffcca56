/*
 * Holds one gallery reward. Gson reads it from the JSON keys url and name.
 */
package com.galviza.audiolive.common.data.gift

import com.galviza.audiolive.common.data.IKeep

data class GiftGalleryRewardData (
    var url: String? = null,
    var name: String? = null
) : IKeep
