/*
 * Parameters naming conversation users, plus a flag that defaults to no refresh.
 */
package com.galviza.audiolive.common.data

import java.util.ArrayList

data class RequestMessageInfoParams(
    var conversations:ArrayList<RequestUserInfo>? = null,
    var refresh:Boolean = false
):IKeep
