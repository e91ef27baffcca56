package com.galviza.audiolive.common.livedata

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.api2.AppApiService
import app.api2.ServiceFactory
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.user.UserInfoService
import com.melnorix.user.ui.MultiEventObserver
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.reactivex.schedulers.Schedulers

/**
 * The message tab's unread counts in [unreadData]: IM conversations (kept up to date by a
 * conversation listener; the conversations of AppConfig.topUserIds are counted apart), pending
 * friend requests (from the server), activity-center notice and visitor dot. A logout (user info
 * gone) resets the counts.
 */
class ConversationUnreadLiveData private constructor() {

    val unreadData = MutableLiveData(UnreadCounts())

    private var counts = UnreadCounts()

    /** Unread count and peer user id of each conversation, by conversation id. */
    private val conversations = HashMap<String, Pair<String?, Int>>()

    private val listener = object : V2TIMConversationListener() {
        override fun onSyncServerFinish() = updateConversation(null)
        override fun onNewConversation(conversationList: List<V2TIMConversation>) =
            updateConversation(conversationList)
        override fun onConversationChanged(conversationList: List<V2TIMConversation>) =
            updateConversation(conversationList)
    }

    init {
        V2TIMManager.getConversationManager().addConversationListener(listener)
        val onLogout = MultiEventObserver(this, 1)
        val resetOnLogout = Observer<UserInfo?> { onLogout.onChanged(it) }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            UserInfoService.observeUserInfoForever(resetOnLogout)
        } else {
            Handler(Looper.getMainLooper()).post { UserInfoService.observeUserInfoForever(resetOnLogout) }
        }
    }

    private fun publish(change: (UnreadCounts) -> UnreadCounts) {
        val next = synchronized(this) {
            counts = change(counts)
            counts
        }
        unreadData.postValue(next)
    }

    /** Loads what is not pushed: the pending friend requests. */
    fun loadUnread() = refreshFriendRequestCount()

    /**
     * Takes the given conversations' unread counts, or with null reloads every conversation, then
     * recounts.
     */
    fun updateConversation(conversationList: List<V2TIMConversation>?) {
        if (conversationList != null) {
            refreshTopUnreadCount(conversationList)
            return
        }
        val loaded = ArrayList<V2TIMConversation>()
        loadPage(0L, loaded)
    }

    private fun loadPage(nextSeq: Long, loaded: ArrayList<V2TIMConversation>) {
        V2TIMManager.getConversationManager().getConversationList(nextSeq, PAGE_SIZE,
            object : V2TIMValueCallback<V2TIMConversationResult> {
                override fun onSuccess(result: V2TIMConversationResult) {
                    loaded.addAll(result.conversationList ?: emptyList())
                    if (result.isFinished) {
                        synchronized(this@ConversationUnreadLiveData) { conversations.clear() }
                        refreshTopUnreadCount(loaded)
                    } else {
                        loadPage(result.nextSeq, loaded)
                    }
                }

                override fun onError(code: Int, desc: String?) {
                }
            })
    }

    /**
     * Recounts the unread messages after the given conversations (if any) are taken in, splitting
     * off those with the users of AppConfig.topUserIds (which may have just changed).
     */
    fun refreshTopUnreadCount(conversationList: List<V2TIMConversation>?) {
        val topIds = AppConfig.topUserIds ?: emptyList()
        var top = 0
        var others = 0
        synchronized(this) {
            conversationList?.forEach {
                conversations[it.conversationID] = Pair(it.userID, it.unreadCount)
            }
            for ((userId, unread) in conversations.values) {
                if (userId != null && userId in topIds) top += unread else others += unread
            }
        }
        publish { it.copy(unreadMessageCount = others, unreadTopMessageCount = top) }
    }

    /** Asks the server how many friend requests are unread. */
    fun refreshFriendRequestCount() {
        ServiceFactory.createApi(AppApiService::class.java)
            .getUnreadApplicationNum()
            .subscribeOn(Schedulers.io())
            .subscribe({ entity ->
                if (entity.isSuccess) updateUnreadFriendRequest(entity.body ?: 0)
            }, {})
    }

    fun updateUnreadFriendRequest(count: Int) = publish { it.copy(unreadFriendRequest = count) }

    fun updateUnreadTopMessageCount(count: Int) {
        synchronized(this) { conversations.clear() }
        publish { it.copy(unreadTopMessageCount = count) }
    }

    fun updateUnreadMessageCount(count: Int) {
        synchronized(this) { conversations.clear() }
        publish { it.copy(unreadMessageCount = count) }
    }

    fun updateActivityCenterUnread(unread: Boolean) = publish { it.copy(hasNotice = unread) }

    fun updateVisitorListUnread(unread: Boolean) = publish { it.copy(hasPoint = unread) }

    companion object {
        private const val PAGE_SIZE = 100

        @Volatile
        private var instance: ConversationUnreadLiveData? = null

        @JvmStatic
        fun getInstance(): ConversationUnreadLiveData =
            instance ?: synchronized(this) {
                instance ?: ConversationUnreadLiveData().also { instance = it }
            }
    }
}
