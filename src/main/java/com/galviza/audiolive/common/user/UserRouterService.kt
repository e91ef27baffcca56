/*
 * ARouter provider contract exposing family info as LiveData, a balance refresh, the CP invite
 * dialog and a user-info reload.
 */
package com.galviza.audiolive.common.user

import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.template.IProvider
import com.galviza.audiolive.common.data.UserAccount
import app.data.model.FamilyInfo

interface UserRouterService : IProvider {

    val familyInfoLiveData: LiveData<FamilyInfo>?

    fun refreshBalance(newAccount: UserAccount)

    fun openCpInviteDialogFragment(fm: String?, week: String?, fansProgress: String?, cpInfo: String?, scene: String?)

    fun reloadUserInfo()
}
