/*
 * Verification-code send result; both flags default to false and code to null when not supplied.
 */
package com.galviza.login.data.requestParam

import com.galviza.audiolive.common.data.IKeep

data class ResponseSendVerifyCode(
    val isExists: Boolean= false,
    val isSend:Boolean=false,
    val code:String? = null
):IKeep
