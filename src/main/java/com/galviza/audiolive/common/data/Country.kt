package com.galviza.audiolive.common.data

import java.io.Serializable

/**
 *@Description 国家信息
 */
data class Country(
    val countryCode: String? = null,
    val phoneCode: String? = null,
    val countryName: String? = null,
    val flag: String? = null,
    val group: String? = null,
    val groupEn: String? = null,
    val index: String? = null
) : IKeep, Serializable
