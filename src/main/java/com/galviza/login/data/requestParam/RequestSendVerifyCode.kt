/*
 * Verification-code request values; phone and countryPhoneCode have no defaults, so every caller
 * must pass them, even as null.
 */
package com.galviza.login.data.requestParam

import com.galviza.audiolive.common.data.IKeep

data class RequestSendVerifyCode(
    val phone: String?,
    val countryPhoneCode: String?,
    val countryCode: String? = null,
    val sendType: Int? = null
): IKeep
