/*
 * ARouter provider contract for showing the unauthorized-call dialog and for closing an ongoing
 * call when permission is missing.
 */
package com.galviza.audiolive.common.service

import com.alibaba.android.arouter.facade.template.IProvider

interface MateService : IProvider {
    /**
     * 展示通话未授权弹窗
     */
    fun popOnCallOffDialog()

    /**
     * 关闭未授权状态下在通话
     */
    fun closeOnCallIfNoPermission()
}
