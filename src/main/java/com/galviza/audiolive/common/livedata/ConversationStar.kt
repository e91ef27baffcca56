/*
 * Holds the starred user ids in one observable list and keeps it in step with the server.
 * addOrRemoveStar sends a watch or unwatch request and then edits the list. refreshStarList
 * replaces the list with the server's watch list, and addStarUserId adds a single id locally. Each
 * call starts a new coroutine on the main thread, and list changes go out through postValue, so
 * observers see them after the current main-thread task.
 */
package com.galviza.audiolive.common.livedata

import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.netease.plugin.webcontainer.utils.Foreground
import com.galviza.audiolive.common.notify.NotificationPermissionHelper
import com.galviza.audiolive.common.utils.ToastUtils2

import app.api2.AppApiService
import app.api2.ServiceFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object ConversationStar {
  @JvmField
  val starUserIds = MutableLiveData<MutableList<String>>(mutableListOf())

  /**
   * Blocks overlapping requests. It is set before the coroutine starts and cleared in its finally
   * block, and while it is true any further addOrRemoveStar call returns at once without invoking
   * its callback.
   */
  var starRequesting = false
    private set

  @JvmStatic
  fun addOrRemoveStar(add: Boolean, userId: String?, callBack: ((Boolean) -> Unit)?) {
    // A null or empty id fails right away with false, before the busy flag is touched.
    if (TextUtils.isEmpty(userId)) {
      callBack?.invoke(false)
      return
    }
    if (starRequesting) return
    starRequesting = true

    MainScope().launch {
      try {
        val params: Map<String, String> = hashMapOf("userId" to (userId ?: ""))
        val api = ServiceFactory.createApi(AppApiService::class.java)
        val response =
          if (add) api.watchUser(params) else api.unWatchUser(params)
        if (response.isSuccess()) {
          // The callback runs before the list is updated, so at that moment starUserIds does not
          // yet reflect the change.
          callBack?.invoke(true)
          if (add) {
            addStarUserId(userId!!)
          } else {
            // With no value yet a new empty list is used, and removing an id that is absent leaves
            // the list unchanged.
            val starList = starUserIds.value
              ?: mutableListOf()

            starList.remove(userId)
            starUserIds.postValue(starList)
          }
        } else {
          callBack?.invoke(false)
          ToastUtils2.showToastMessage(response.message)
        }
      } catch (e: Exception) {
        e.printStackTrace()
        Log.e("StrategyMsgHelper", "ex: ${e.message}")
        callBack?.invoke(false)
      } finally {
        starRequesting = false
      }
    }
  }

  /**
   * Asks for push permission on the resumed activity, then adds the id only if it is absent, so
   * repeated stars keep one entry.
   */
  fun addStarUserId(unqiueIdStr: String) {
    MainScope().launch(Dispatchers.Main) {
      NotificationPermissionHelper.showPushPermissionDialog(
        Foreground.resumeActivity.get(),
        "push_special_follow"
      )
    }
    val list = starUserIds.value
      ?: mutableListOf()

    if (!list.contains(unqiueIdStr)) {
      list.add(unqiueIdStr)
    }
    starUserIds.postValue(list)
  }

  fun refreshStarList() {
    MainScope().launch {
      try {
        val api = ServiceFactory.createApi(AppApiService::class.java)
        val response = api.getWatchList()
        if (response.isSuccess()) {
          val starList = mutableListOf<String>()
          response.body?.watchList?.let { list ->
            list.forEach {
              starList.add(it)
            }
          }
          // Replaces the whole list. A null body or watch list posts an empty list, while a failed
          // response leaves the list as it was.
          starUserIds.postValue(starList)
        }
      } catch (e: Exception) {
        e.printStackTrace()
        Log.e("StrategyMsgHelper", "ex: ${e.message}")
      }
    }
  }
}
