/*
 * ARouter provider contract for two dialogs, security verification and security exception
 * feedback, each taking an optional reason.
 */
package com.galviza.audiolive.common.service

import com.alibaba.android.arouter.facade.template.IProvider

interface SecurityVerificationService: IProvider {

    fun showSecurityVerificationDialog(reason: String?)

    fun showSecurityExceptionFeedbackDialog(reason: String?)
}
