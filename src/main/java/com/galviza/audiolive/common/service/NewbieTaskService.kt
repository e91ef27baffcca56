/*
 * ARouter provider contract whose only member is a logout hook.
 */
package com.galviza.audiolive.common.service

import com.alibaba.android.arouter.facade.template.IProvider

interface NewbieTaskService : IProvider {
    fun logout()
}
