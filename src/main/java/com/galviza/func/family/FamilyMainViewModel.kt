/*
 * Backs one family's main screen: it loads the family detail and star ranking, and also loads the
 * newest application id and newest number when the user's role is 2 or 3, exposing everything
 * through LiveData. Construction starts a detail load with the loading state shown, requests the
 * star ranking, and subscribes to RxBus so that a FamilyChangedEvent reloads the detail quietly.
 * The actions dissolve, join, leave and checkTransfer each launch a coroutine in viewModelScope.
 * On success they post a CodeMessageEvent or a timestamp, and on failure they show the server
 * message as a toast. A network exception becomes a null response and takes the failure branch,
 * and onCleared releases the RxBus subscriptions.
 */
package com.galviza.func.family

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.AppApiService
import app.api2.ServiceFactory
import com.google.gson.JsonObject
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.FamilyDisbandedCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.user.UserRouterService
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.framework.livedata.BusMutableLiveData
import event.CodeMessageEvent
import family.api.FamilyApi
import family.model.FamilyChangedEvent
import family.model.RankUser
import family.model.UserIdEvent
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import app.data.model.FamilyInfo
import app.router.ServiceRouter
import app.util2.RxBus
import app.util2.SpKv

class FamilyMainViewModel(private val familyId: String) : ViewModel() {
    val info = MutableLiveData<FamilyInfo?>()
    /**
     * Both events carry System.currentTimeMillis(), so each post is a fresh value; observers
     * should react to the post itself, not to the number.
     */
    val exitEvent = BusMutableLiveData<Long>()
    val transferCheckEvent = BusMutableLiveData<Long>()
    val starList = MutableLiveData<List<RankUser>>()
    val hasNewApplication = MutableLiveData<Boolean>()
    /**
     * Holds the LoadSir callback class the screen should show: LoadingCallback,
     * FamilyDisbandedCallback, SuccessCallback or ErrorCallback, all set by loadInfo.
     */
    val loadState = MutableLiveData<Class<out Callback?>?>()
    val newestNumber = MutableLiveData<Long>()

    /**
     * Its "lastId" key stores the newest application id the user has seen, written by the
     * UserIdEvent handler and compared in loadInfo.
     */
    internal val reviewPointCache = SpKv.getInstance("family_review_point")

    private val disposables = CompositeDisposable()

    init {
        // Passing true shows the loading state for the first load; reloads from events pass false
        // so current content stays visible.
        loadInfo(true)

        viewModelScope.launch {
            // An exception yields null, which falls into the else branch, so starList is still set
            // to an empty list.
            val response = try {
                ServiceFactory.createApi(FamilyApi::class.java).starRank(familyId)
            } catch (ex: Exception) {
                null
            }
            if (response?.isSuccess == true) {
                starList.postValue(response.body)
            } else {
                starList.postValue(emptyList())
                ToastUtils2.showToastText(response?.message)
            }
        }

        // RxBus outlives this ViewModel, so each subscription is kept in disposables for onCleared
        // to dispose.
        disposables.add(
            RxBus.getInstance().toFlowable(UserIdEvent::class.java)
                .subscribe({ event ->
                    // The newest application was seen: keep its id and clear the new-application dot.
                    event.id?.let {
                        reviewPointCache.putLong2(it, "lastId", false)
                        hasNewApplication.postValue(false)
                    }
                }, {
                    it.printStackTrace()
                })
        )



        disposables.add(
            RxBus.getInstance().toFlowable(FamilyChangedEvent::class.java)
                .subscribe({
                    // Quiet reload: loadState is not switched to loading, only to the result
                    // state.
                    loadInfo(false)
                }, {
                    it.printStackTrace()
                })
        )
    }


    /**
     * On success it posts CodeMessageEvent with code 3, the same code leave posts, then fires
     * exitEvent; on failure it only shows a toast.
     */
    fun dissolve() {
        viewModelScope.launch {
            val response = try {
                ServiceFactory.createApi(FamilyApi::class.java).dissolve(
                    JsonObject().apply {
                        addProperty("familyId", familyId)
                    }
                )
            } catch (ex: Exception) {
                null
            }
            if (response?.isSuccess == true) {
                RxBus.getInstance().post(CodeMessageEvent(3, familyId))
                exitEvent.postValue(System.currentTimeMillis())
            } else {
                ToastUtils2.showToastText(response?.message)
            }
        }

    }

    /**
     * viewModelScope runs on the main thread, so loadState is set directly with value, while the
     * other LiveData use postValue.
     */
    fun loadInfo(showRefresh: Boolean) {
        viewModelScope.launch {
            if (showRefresh) {
                loadState.value = LoadingCallback::class.java
            }

            val detailResp = try {
                ServiceFactory.createApi(AppApiService::class.java).getFamilyDetail(familyId)
            } catch (ex: Exception) {
                null
            }

            when {
                // the family has been disbanded
                detailResp != null && detailResp.code == 121030 -> {
                    loadState.value = FamilyDisbandedCallback::class.java
                    ToastUtils2.showToastText(detailResp.message)
                }

                detailResp != null && detailResp.isSuccess -> {
                    loadState.value = SuccessCallback::class.java

                    // For roles 2 and 3, two child coroutines run alongside the rest of this
                    // branch, so info is posted without waiting for them. Any other role, or a
                    // null body, skips both, and hasNewApplication and newestNumber keep their
                    // earlier values.
                    if (detailResp.body?.userRole == 2 || detailResp.body?.userRole == 3) {
                        viewModelScope.launch {
                            val resp = try {
                                ServiceFactory.createApi(FamilyApi::class.java)
                                    .getNewestApplicationId(familyId)
                            } catch (ex: Exception) {
                                null
                            }
                            if (resp?.isSuccess == true) {
                                val id = reviewPointCache.getLong("lastId")
                                val newId = resp.body
                                if (null != newId) {
                                    // For example, a cached lastId of 40 with a server newest of
                                    // 42 shows the dot, and 42 with 42 hides it. A null body
                                    // leaves the dot as it was.
                                    hasNewApplication.postValue(id != newId)
                                }
                            }
                        }

                        viewModelScope.launch {
                            try {
                                val resp = ServiceFactory.createApi(FamilyApi::class.java).getNewestNumber(familyId)

                                if (resp.isSuccess) {
                                    newestNumber.postValue(resp.body)
                                } else {
                                    // A failed response resets the count to 0, but an exception
                                    // posts nothing and leaves the previous count.
                                    newestNumber.postValue(0)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }


                    info.postValue(detailResp.body)
                }

                else -> {
                    loadState.value = ErrorCallback::class.java
                    ToastUtils2.showToastText(detailResp?.message)
                }
            }

        }
    }

    /**
     * A successful body of 1 or 2 becomes a CodeMessageEvent with that code. Any other body posts
     * no event but still counts as success.
     */
    fun join(userId: String?) {
        viewModelScope.launch {
            val response = try {
                ServiceFactory.createApi(FamilyApi::class.java).join(
                    JsonObject().apply {
                        addProperty("familyId", familyId)
                        addProperty("inviteUserId", userId)
                    }
                )
            } catch (ex: Exception) {
                null
            }

            if (response?.isSuccess == true) {
                try {
                    val event = when (response.body) {
                        1 -> CodeMessageEvent(1, familyId)
                        2 -> CodeMessageEvent(2, familyId)
                        else -> null
                    }
                    if (event != null) {
                        RxBus.getInstance().post(event)
                    }
                } catch (e: Exception) {
                    // posting the event is best-effort
                }
            }


            // On success it shows the server message and reloads the detail without the loading
            // state. On failure showToastOrDefault is used, unlike the other actions.
            if (response?.isSuccess == true) {
                ToastUtils2.showToastText(response.message)
                loadInfo(false)
            } else {
                ToastUtils2.showToastOrDefault(response?.message)
            }
        }
    }

    /**
     * On success it posts code 3 and asks the user router service, if one is found, to reload user
     * info. It then fires exitEvent, so the exit happens even when no service is registered.
     */
    fun leave() {
        viewModelScope.launch {
            val response = try {
                ServiceFactory.createApi(FamilyApi::class.java).unJoin(
                    JsonObject().apply {
                        addProperty("familyId", familyId)
                    }
                )
            } catch (ex: Exception) {
                null
            }

            if (response?.isSuccess == true) {
                try {
                    RxBus.getInstance().post(CodeMessageEvent(3, familyId))
                } catch (e: Exception) {
                    // posting the event is best-effort
                }
            }

            if (response?.isSuccess == true) {
                ServiceRouter.findService(UserRouterService::class.java)?.reloadUserInfo()
                exitEvent.postValue(System.currentTimeMillis())
            } else {
                ToastUtils2.showToastText(response?.message)
            }
        }
    }

    fun checkTransfer() {
        viewModelScope.launch {
            val response = try {
                ServiceFactory.createApi(FamilyApi::class.java).getDeputyFamilyHeadList(familyId)
            } catch (ex: Exception) {
                null
            }

            if (response?.isSuccess == true) {
                // An empty deputy list shows a tip toast instead of firing transferCheckEvent. The
                // screen only moves on to transfer when at least one deputy exists.
                if (response.body.isEmpty()) {
                    ToastUtils2.showToastText(
                        FwApp.instance.getString(R.string.family_transfer_no_user_tip)
                    )
                } else {
                    transferCheckEvent.postValue(System.currentTimeMillis())
                }
            } else {
                ToastUtils2.showToastText(response?.message)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops both RxBus handlers so events arriving after clearing no longer touch this
        // instance.
        RxBus.disposeIfNotDone(disposables)
    }

    /**
     * Supplies the familyId constructor argument that the default factory cannot provide. It
     * returns a FamilyMainViewModel whatever modelClass is passed in, so it should only be used to
     * request this class.
     */
    class Factory(private val familyId: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FamilyMainViewModel(familyId) as T
        }
    }
}
