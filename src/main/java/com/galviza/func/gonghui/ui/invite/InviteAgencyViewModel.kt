/*
 * Holds the invite screen's network work, which runs in viewModelScope so it is cancelled when the
 * ViewModel is cleared. submit sends the typed id to invitationJoin and reports only success or
 * failure. getAnchorInfo looks up an anchor and always posts an AnchorInfo2 to anchorInfo, whether
 * the call succeeds, fails or throws, and optionally passes the raw result to a callback.
 */
package com.galviza.func.gonghui.ui.invite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.utils.ToastUtils2
import guild.api.GuildApi
import kotlinx.coroutines.launch

class InviteAgencyViewModel : ViewModel() {
    /**
     * Starts as null; after a lookup, nickname and avatarUrl are filled only on success and
     * message only on failure.
     */
    val anchorInfo: MutableLiveData<AnchorInfo2?> = MutableLiveData(null)

    /**
     * callBack receives true only when res.isSuccess holds, and false for a server failure or a
     * thrown exception.
     */
    fun submit(id: String, callBack: (Boolean) -> Any?) {
        viewModelScope.launch {
            try {
                val res = ServiceFactory.createApi(GuildApi::class.java).invitationJoin(hashMapOf("userViewId" to id))
                if (res.isSuccess) {
                    // The callback runs before the success toast, while a failure shows the server
                    // message first.
                    callBack.invoke(true)
                    ToastUtils2.showToastRes(R.string.toast_submit_success)
                } else {
                    ToastUtils2.showToastText(res.message)
                    callBack.invoke(false)
                }
            } catch (e: Exception) {
                // Exceptions produce false with no toast or log.
                callBack.invoke(false)
            }
        }
    }

    fun getAnchorInfo(
        id: String,
        guildId: String,
        callBack: ((UserInfo?, Int, String?) -> Unit)?
    ) {
        viewModelScope.launch {
            try {
                val res = ServiceFactory.createApi(GuildApi::class.java).getAnchorInfo(id, guildId)
                if (res.isSuccess) {
                    // The callback gets the raw body, code and message before the LiveData update
                    // is queued.
                    callBack?.invoke(res.body, res.code, res.message)
                    // postValue queues delivery to the main thread; if several posts arrive before
                    // it runs, observers see only the last one.
                    anchorInfo.postValue(
                        AnchorInfo2().apply {
                            this.anchorId = id
                            this.nickname = res.body?.nickName
                            this.avatarUrl = res.body?.headAvatar
                            this.message = null
                        }
                    )
                } else {
                    callBack?.invoke(res.body, res.code, res.message)
                    anchorInfo.postValue(
                        AnchorInfo2().apply {
                            this.anchorId = id
                            this.nickname = null
                            this.avatarUrl = null
                            this.message = res.message
                        }
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The exception path reports a null body with code -1.
                callBack?.invoke(null, -1, e.message)
                anchorInfo.postValue(
                    AnchorInfo2().apply {
                        this.anchorId = id
                        this.nickname = null
                        this.avatarUrl = null
                        this.message = e.message
                    }
                )
            }
        }
    }

    /**
     * Mutable holder posted to anchorInfo; anchorId always echoes the requested id.
     */
    class AnchorInfo2 {
        var anchorId: String? = null
        var nickname: String? = null
        var avatarUrl: String? = null
        var message: String? = null
    }
}
