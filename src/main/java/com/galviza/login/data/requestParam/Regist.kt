/*
 * Registration request values; every property is nullable and defaults to null, so callers set
 * only what they need.
 */
package com.galviza.login.data.requestParam

import com.galviza.audiolive.common.data.IKeep

data class Regist(
    val countryPhoneCode: String?=null,
    val countryCode:String? = null,
    val phone: String? = null,
    val password: String? = null,
    val codeToken: String? = null,
    val sendType: Int? = null,
    val yiDunToken: String? = null
):IKeep
