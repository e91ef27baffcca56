/*
 * ARouter provider contract for login: an activity-bound init, a login that reports back through a
 * three-argument callback, and logout.
 */
package com.galviza.audiolive.common.service

import androidx.activity.ComponentActivity
import com.alibaba.android.arouter.facade.template.IProvider

interface LoginService : IProvider {

   fun init(activity: ComponentActivity)

   fun login(activity: ComponentActivity, accountType: Int, callback: (String?, Int, String?) -> Unit)

   fun logout()

}
