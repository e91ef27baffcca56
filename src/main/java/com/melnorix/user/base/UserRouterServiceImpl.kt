/*
 * Implements the user routing service registered at "/user/UserRouterService" by passing each call
 * on to the shared HomepageMeViewModel instance. When no instance exists, every call quietly does
 * nothing and the family LiveData is null.
 */
package com.melnorix.user.base

import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData

import com.alibaba.android.arouter.facade.annotation.Route
import com.melnorix.user.CpConfidantInviteDialogFragment
import com.melnorix.user.viewmodel.HomepageMeViewModel
import com.galviza.audiolive.common.data.UserAccount
import com.galviza.audiolive.common.user.UserRouterService

import lifecycle.ActivityTracker

import app.data.model.FamilyInfo

@Route(path = "/user/UserRouterService")
class UserRouterServiceImpl : UserRouterService {
    override fun init(context: Context?) {
    }

    override fun refreshBalance(newAccount: UserAccount) {
        val userAccount = newAccount
        // postValue lets a caller on any thread push the new account; if no view model exists, the
        // update is dropped.
        HomepageMeViewModel.instance?.userAccount?.postValue(userAccount)
    }

    override fun reloadUserInfo() {
        // The four loads run in this order, and any exception is swallowed, so a failure skips the
        // loads after it.
        try {
            HomepageMeViewModel.instance?.getUserInfoData()
            HomepageMeViewModel.instance?.getUserAccountInfo()

            HomepageMeViewModel.instance?.getUserFamilyInfo()

            HomepageMeViewModel.instance?.getTaskList()
        }catch (e:Exception){

        }
    }

    override val familyInfoLiveData: LiveData<FamilyInfo>?
        get() = HomepageMeViewModel.instance?.userFamily

    override fun openCpInviteDialogFragment(nickName: String?, headImg: String?, supportCnt: String?, userId: String?, cpUserId: String?) {
        // The dialog opens only when the current tracked activity is a FragmentActivity and userId
        // is non-null, and it is shown with that activity's fragment manager.
        if (ActivityTracker.getInstance().currentActivity != null && ActivityTracker.getInstance().currentActivity is FragmentActivity && userId != null) {
            CpConfidantInviteDialogFragment.create(0, headImg, nickName, userId, "profile", cpUserId).show((ActivityTracker.getInstance().currentActivity as FragmentActivity).supportFragmentManager, "cpConfidantInvite")
        }

    }
}
