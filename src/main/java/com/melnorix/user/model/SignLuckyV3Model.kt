/*
 * Gson model pairing an optional sign-in reward with an optional lucky-pot reward.
 */
package com.melnorix.user.model

import com.google.gson.annotations.SerializedName

data class SignLuckyV3Model(
    @SerializedName("signInReward")
    var signInReward: SignInV3Model? = null,

    @SerializedName("luckyReward")
    var luckyReward: SignLuckyPotModel? = null
)
