/*
 * Loads the signed-in user's profile, wallet account, family and daily-task data for a profile
 * screen and publishes each result through LiveData the screen observes. Each loader launches a
 * coroutine in viewModelScope and swallows any exception from its API call. Each then decides for
 * itself what to post when the call fails. Sign-in reports back through a callback on the main
 * thread, then patches the shared SignTaskHolder state locally so the sign-in card updates without
 * a second request. Loaded user info is also forwarded to UserInfoService by the observer
 * registered in init, and checkBtComing turns stored timestamps into badge red-dot state.
 */
package com.melnorix.user.viewmodel

import com.galviza.audiolive.common.service.AppRouteService
import app.router.ServiceRouter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api4.UserApi
import com.melnorix.user.model.SignInV3Model
import com.melnorix.user.model.SignRewardModel
import com.melnorix.user.model.SignTaskV3Model
import com.melnorix.user.model.UserTaskModel
import com.melnorix.user.sign.SignTaskHolder
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.UserAccount
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.badge.BadgeAndTitleComingData
import com.galviza.audiolive.common.helper.HTProtectHelper
import com.galviza.audiolive.common.livedata.RedDotState
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.ToastUtils2
import event.UserAccountEvent
import app.data.model.FamilyInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.api2.BadgeApi
import app.api2.ServiceFactory
import app.util2.RxBus
import app.util2.SpKv

class HomepageMeViewModel : ViewModel() {

    /**
     * Written with postValue from coroutines, so observers see updates on the main thread.
     */
    val userInfo: MutableLiveData<UserInfo> = MutableLiveData()

    val userAccount: MutableLiveData<UserAccount> = MutableLiveData()

    val userFamily: MutableLiveData<FamilyInfo> = MutableLiveData()

    val taskList: MutableLiveData<UserTaskModel> = MutableLiveData()

    init {
        // Shared handler, kept attached to user info for the lifetime of the process
        // Every loaded user info is handed to the shared user info service.
        userInfo.observeForever { info -> if (info != null) UserInfoService.updateUserInfo(info) }
    }

    companion object {

        @JvmStatic
        var instance: HomepageMeViewModel? = null

        val toastLiveData = MutableLiveData<String>()

        /** The profile-task tip shown on the own profile page (null hides it). */
        @JvmStatic
        val profileTaskString = MutableLiveData<String?>()

    }


    /**
     * Observers always receive a value: the server result on success, otherwise the cached user
     * info from UserInfoService.
     */
    fun getUserInfoData() {

        viewModelScope.launch {

            var info: ResponseEntity<UserInfo>? = null
            try {
                info = ServiceFactory.createApi(UserApi::class.java).getUserInfoById("", "other")
            } catch (e: Exception) {
            }
            if(info?.isSuccess() == true) {
                userInfo.postValue(info.body)

                // Reads the companion field once, so the comparison and the post use the same
                // reference.
                val instance =  instance
                // Skips a duplicate post when this view model is itself the registered instance.
                if(instance !=this@HomepageMeViewModel) {
                    instance?.userInfo?.postValue(info.body)
                }

            }else {
                userInfo.postValue(UserInfoService.getUserInfo())
            }

        }


    }


    /**
     * A null entity, meaning the request threw, posts null. A non-success response posts nothing,
     * leaving the previous account in place.
     */
    fun getUserAccountInfo() {
        viewModelScope.launch {
            var entity: ResponseEntity<UserAccount>? = null
            try {
                entity = ServiceFactory.createApi(UserApi::class.java).getAccountInfo()
            } catch (e: Exception) {
            }

            if (entity != null) {
                if (entity.isSuccess()) {
                    userAccount.postValue(entity.body)
                    // Successful account data is also broadcast over RxBus for listeners outside
                    // this screen.
                    RxBus.Holder.INSTANCE.post(UserAccountEvent(entity.body))
                }
            } else {
                userAccount.postValue(null)
            }


        }
    }


    /** Opens the daily sign-in dialog over the current screen (the app's task/sign-in service). */
    fun openSignIn() {
        ServiceRouter.findService(AppRouteService::class.java)?.showTaskDialog()
    }

    /**
     * A failed response shows the server message as a toast if there is one, while an exception
     * stays silent.
     */
    fun getTaskList() {
        viewModelScope.launch {
            var entity: ResponseEntity<UserTaskModel>? = null
            try {
                entity = ServiceFactory.createApi(UserApi::class.java).getDailyTaskInfo()
            } catch (e: Exception) {
            }
            if (entity != null) {
                if (entity.isSuccess()) {
                    taskList.postValue(entity.body)
                } else {
                    entity.message?.let { ToastUtils2.showToastText(it) }
                }
            }
        }
    }

    /**
     * Only a successful response updates userFamily, so errors keep the last known family.
     */
    fun getUserFamilyInfo() {
        viewModelScope.launch {

            var entity: ResponseEntity<FamilyInfo>? = null
            try {
                entity = ServiceFactory.createApi(UserApi::class.java).getJoinFamilyInfo()
            } catch (e: Exception) {
            }
            if (entity?.isSuccess() == true) {
                userFamily.postValue(entity.body)
            }

        }
    }



    fun signIn(day: Int, onResult: (Boolean, SignInV3Model?) -> Unit) {
        // The token fetch and the request run on the IO dispatcher, and every callback invocation
        // switches back to Main.
        viewModelScope.launch(Dispatchers.IO) {
            var entity: ResponseEntity<SignInV3Model>? = null
            try {
                val signToken = HTProtectHelper.getToken("YOUR_HTPROTECT_BUSINESS_ID")
                entity = ServiceFactory.createApi(UserApi::class.java).signIn(day, signToken)
            } catch (e: Exception) {
            }
            if (entity?.isSuccess() == true) {
                withContext(Dispatchers.Main) {
                    onResult.invoke(true, entity.body)
                }

                // Rebuilds the reward list, marking today's unclaimed entry (currentDay true,
                // status 0) as status 1. For example, rewards with statuses [1, 0 (today), 0]
                // become [1, 1, 0].
                val oldList = SignTaskHolder.signTask.value?.rewards
                val newList = mutableListOf<SignRewardModel>()

                if (oldList != null) {
                    for (index in oldList.indices) {
                        if (oldList[index].currentDay == true && oldList[index].status == 0) {
                            val currentReward = oldList[index].copy(status = 1)
                            newList.add(currentReward)
                        } else {
                            newList.add(oldList[index])
                        }
                    }
                }
                // For example, if the holder shows 4 days and signInToday is false, it becomes 5;
                // if signInToday was already true it stays 4.
                val oldContinuousDay = SignTaskHolder.signTask.value?.continuousDays ?: 0

                // The streak only grows if today was not already signed
                SignTaskHolder.signTask.postValue(
                    SignTaskHolder.signTask.value?.copy(
                        title = entity.body.title,
                        vipTips = entity.body.vipTips,
                        signInToday = true,
                        continuousDays = if (SignTaskHolder.signTask.value?.signInToday == true) oldContinuousDay else oldContinuousDay + 1,
                        rewards = newList
                    )
                )

                // Returning here keeps the failure callback below from also firing after a
                // success.
                return@launch
            }
            // A null entity means the request threw before any response arrived.
            if (entity == null) {
                ToastUtils2.showNetworkError()
            } else if (entity.code == -2) {
                var entity2: ResponseEntity<SignTaskV3Model>? = null
                try {
                    entity2 = ServiceFactory.createApi(UserApi::class.java).getSignList()
                } catch (e: Exception) {
                }
                if (entity2?.isSuccess() == true) {
                    SignTaskHolder.signTask.postValue(entity2.body)
                }
            } else {
                ToastUtils2.showToastMessage(entity.message)
            }

            // Every non-success path ends here, so onResult is called exactly once per signIn
            // call.
            withContext(Dispatchers.Main) {
                onResult.invoke(false, null)
            }

        }

    }

    /**
     * Sends the last-shown title and badge timestamps from the "me_point" store to the server. On
     * success, the returned data drives RedDotState's badge indicator.
     */
    fun checkBtComing() {
        viewModelScope.launch {
            var entity: ResponseEntity<BadgeAndTitleComingData>? = null
            try {
                val api = ServiceFactory.createApi(BadgeApi::class.java)
                val data = BadgeAndTitleComingData()

                data.titleLast = SpKv.getInstance("me_point").getLong("SHOW_BADGE_TITLE_LAST")
                data.badgeLast = SpKv.getInstance("me_point").getLong("SHOW_BADGE_BADGE_LAST")

                entity = api.submitBadgeComing(data)
            } catch (e: Exception) {
            }

            if (entity?.isSuccess() == true) {
                entity.body?.let {
                    RedDotState.updateBadgeRed(it)
                }
            }

        }

    }


}
