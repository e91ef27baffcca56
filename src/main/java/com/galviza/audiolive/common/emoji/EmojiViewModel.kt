/*
 * Keeps the emoji groups: a recent list and a list of remote groups, both saved as JSON in the
 * "sp_init" preferences. Creation restores both from storage and posts them. `addRecentEmoji` and
 * `refreshEmoji` change one list, save it and repost. `emojiGroups` always lists a "recent" group
 * first, followed by the remote groups. `sendInteractEmoji` calls the click API, sets
 * `EmojiSvgaFactory.emojiResultEnabled`, and posts an `EmojiEvent` on `RxBus` when the result
 * status is 1.
 */
package com.galviza.audiolive.common.emoji

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.AppApiService
import app.api2.ServiceFactory
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.EmojiInfo
import com.galviza.audiolive.common.data.EmojiInfoList
import com.galviza.audiolive.common.utils.ToastUtils2
import app.dispatch2.AppUtils2
import event.EmojiEvent
import kotlinx.coroutines.launch
import app.util2.JsonUtils
import app.util2.RxBus
import app.util2.SpKv
import util.putString

class EmojiViewModel : ViewModel() {

    /**
     * Newest first, with at most 30 entries after `addRecentEmoji`. This same list object is
     * wrapped by the posted "recent" group, so later edits change what observers already hold.
     */
    val recentEmojis = mutableListOf<EmojiInfo>()
    val remoteEmojis = mutableListOf<EmojiInfoList>()
    val emojiGroups = MutableLiveData<List<EmojiInfoList>>(emptyList())
    /**
     * Set by `refreshEmoji`: 0 before the request, 1 on success, -1 on failure or exception.
     */
    val loadState = MutableLiveData<Int>(0)
    private fun loadFromLocal() {
        // Any read or parse error is logged and ends the load. If the recent list fails, the
        // remote list is not read and nothing is posted.
        viewModelScope.launch {
            try {
                remoteEmojis.clear()
                // Appends without clearing; this is only called from `init`, when the list is
                // still empty.
                recentEmojis.addAll(
                    JsonUtils.fromJson(
                        SpKv.getInstance("sp_init").preferences.getString(
                            "emoji_recent_list",
                            ""
                        ),
                        JsonUtils.listTypeOf(EmojiInfo::class.java)
                    )
                )

                remoteEmojis.clear()
                remoteEmojis.addAll(
                    JsonUtils.fromJson(
                        SpKv.getInstance("sp_init").preferences.getString(
                            "emoji_remote_list",
                            ""
                        ),
                        JsonUtils.listTypeOf(EmojiInfoList::class.java)
                    )
                )
                postEmojiGroups()
            } catch (e: Exception) {
                Log.e("EmojiViewModel", "loadFromLocal error: ${e.message}")
                e.printStackTrace()
            }
        }
    }

    init {
        loadFromLocal()
    }

    fun addRecentEmoji(emoji: EmojiInfo) {
        recentEmojis.apply {
            // Matches by id, so re-adding an emoji moves it to the front: [A,B,C] plus B gives
            // [B,A,C].
            removeAll { it.id == emoji.id }
            add(0, emoji)
            // Drops the oldest entries from the end until 30 remain.
            while (size > 30) {
                removeAt(size - 1)
            }
        }
        SpKv.getInstance("sp_init").putString("emoji_recent_list", JsonUtils.toJson2(recentEmojis), false)
        postEmojiGroups()
    }

    private fun postEmojiGroups() {
        // `postValue` lets this run from any thread. The outer list is new on each call.
        emojiGroups.postValue(
            mutableListOf<EmojiInfoList>().apply {
                add(EmojiInfoList(type = "recent", infos = recentEmojis))
                addAll(remoteEmojis)
            }
        )
    }

    fun refreshEmoji() {
        viewModelScope.launch {
            AppUtils2.postInt(0, loadState)
            try {
                val response = ServiceFactory.createApi(AppApiService::class.java).getEmojiByType(type = null)
                if (response.isSuccess()) {
                    // A null body counts as an empty list, which clears the remote groups and
                    // saves them empty.
                    val data: List<EmojiInfoList> = response.body ?: emptyList()
                    remoteEmojis.clear()
                    remoteEmojis.addAll(data)
                    SpKv.getInstance("sp_init").putString("emoji_remote_list", JsonUtils.toJson2(remoteEmojis), false)
                    postEmojiGroups()
                    loadState.postValue(1)
                } else {
                    loadState.postValue(-1)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("EmojiViewModel", "refreshEmoji error: ${e.message}")
                AppUtils2.postInt(-1, loadState)
            }
        }
    }

    fun sendInteractEmoji(emojiInfo: EmojiInfo, roomId: String?) {
        viewModelScope.launch {
            try {
                val body = ServiceFactory.createApi(AppApiService::class.java).clickInteractEmoji(interactType = emojiInfo.interactType)
                // On failure or a missing body, the server message is shown and the flag is left
                // unchanged.
                if (!body.isSuccess() || body.body == null) {
                    ToastUtils2.showToastText(body.message)
                    return@launch
                }
                val direction = body.body?.interactEmojiInfo
                // The flag becomes false when the status is 1, and true otherwise, including when
                // the info is null.
                EmojiSvgaFactory.emojiResultEnabled = direction?.status != 1
                if (direction?.status == 1) {
                    // The event is keyed by `roomId`. If `fromInteractEmoji` gives null, nothing
                    // is posted, but the toast still shows.
                    EmojiInfo.fromInteractEmoji(direction)?.let {
                        RxBus.Holder.INSTANCE.post(EmojiEvent(emojiKey = roomId, emojiInfo = it))
                    }
                    ToastUtils2.showToastRes(R.string.click_on_the_emoji_reveal)
                }
            } catch (e: Throwable) {
                // Catches `Throwable`, so any error ends in a toast of its message rather than
                // propagating.
                ToastUtils2.showToastText(e.message)
            }
        }
    }
}
