/*
 * Keeps the list of accounts bound to the current user and binds new third-party accounts.
 * Constructing the ViewModel loads the list at once. bind sends a bind request, raises
 * bindingLiveData while it runs and reloads the list when it succeeds. loadBindList posts the
 * list, sends a BindItemHolder with the first PHONE entry on RxBus, and sets the page load state.
 * A main-thread RxBus subscription turns each BindPhoneHolder event into a bind call, and
 * onCleared disposes that subscription.
 */
package com.galviza.login.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.login.api.BindListItem

import io.reactivex.internal.subscribers.LambdaSubscriber

import app.api2.ServiceFactory
import bf.BindItemHolder
import bf.BindPhoneHolder
import login.BindParam
import login.UserAccountApi
import app.util2.RxBus

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

internal class BindAccountViewModel : ViewModel() {

    /**
     * Holds the LoadSir callback class to show: SuccessCallback after a successful list load, and
     * ErrorCallback after a failed one.
     */
    val loadState = MutableLiveData<Class<out Callback>>()
    /**
     * True while a bind request is in flight, and false once it returns or fails.
     */
    val bindingLiveData = MutableLiveData<Boolean>()
    val bindListLiveData = MutableLiveData<List<BindListItem>>()

    init {
        // Runs at construction, before any observer attaches; LiveData still hands the latest
        // posted value to observers that attach later.
        loadBindList()
    }

    fun bind(token: String?, type: String) {
        // With a null token, bind returns before any request and leaves bindingLiveData untouched.
        token?: return
        viewModelScope.launch {
            bindingLiveData.postValue(true)
            // Any exception other than cancellation becomes null and falls into the failure
            // branch; the busy flag is cleared either way.
            val result = try {
                ServiceFactory.createApi(UserAccountApi::class.java)
                    .bindAccount(
                        BindParam(thirdPartyToken = token, accountType = type)
                    )
            }catch (e: CancellationException) {
                throw e
            }catch (e: Exception) {
                null
            }
            bindingLiveData.postValue(false)
            // A thrown exception gives a null result, and a failed response gives isSuccess false;
            // both show a toast, which receives null when the request threw.
            when(result?.isSuccess == true) {
                true -> {
                    // On success the whole list is fetched again instead of being patched locally,
                    // so both bindListLiveData and the RxBus phone item follow the server.
                    loadBindList()
                }
                else -> {
                    ToastUtils2.showToastOrDefault(result?.message)
                }
            }
        }
    }

    fun loadBindList() {
        viewModelScope.launch {
            val result = try {
                ServiceFactory.createApi(UserAccountApi::class.java)
                    .getBindList()
            }catch (e: CancellationException) {
                throw e
            }catch (e: Exception) {
                null
            }
            if (result?.isSuccess == true) {
                bindListLiveData.postValue(result.body)
                RxBus.instance.post(
                    BindItemHolder().apply {
                        // Takes the first PHONE entry; for the types [EMAIL, PHONE, PHONE] that is
                        // the second item. With no PHONE entry, bindItem is null and the holder is
                        // still posted.
                        bindItem = result.body.firstOrNull {
                            it.accountType == "PHONE"
                        }
                    }
                )
                loadState.postValue(SuccessCallback::class.java)
            } else {
                loadState.postValue(ErrorCallback::class.java)
                ToastUtils2.showToastOrDefault(result?.message)
            }
        }
    }

    /**
     * Each event's accountId is used as the token and its accountType as the type; an event with a
     * null accountId makes bind return without a request.
     */
    private val subscription = RxBus.instance.toFlowable(BindPhoneHolder::class.java)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe({
            bind(
                token = it.accountId,
                type = it.accountType
            )
        }, {
            // Stream errors are only printed, and after an error an Rx subscriber gets no more
            // events.
            it.printStackTrace()
        }) as LambdaSubscriber<*>

    override fun onCleared() {
        super.onCleared()
        // Disposing here stops later events from calling bind on a cleared ViewModel whose
        // viewModelScope has been cancelled.
        RxBus.disposeIfNotDisposed(subscription)
    }

    class Factory : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns a new BindAccountViewModel whatever modelClass is asked for, so the
            // unchecked cast holds only when modelClass is this class.
            return BindAccountViewModel() as T
        }
    }
}
