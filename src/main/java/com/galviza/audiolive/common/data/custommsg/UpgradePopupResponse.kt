/*
 * Carries an upgrade popup's text, jump type and target link, each optional and null by default.
 */
package com.galviza.audiolive.common.data.custommsg

import com.galviza.audiolive.common.data.IKeep

data class UpgradePopupResponse(

    /** 文案 **/
    var upgradeText: String? = null,

    /** 跳转类型 **/
    var upgradeType: Int? = null,

    /** 升级跳转地址 **/
    var upgradeLink: String? = null,

) : IKeep
