/*
 * Provides, under an ARouter path, a chat service that opens one-to-one chats and shows a group
 * report dialog. enterC2CChat packs its arguments into a Bundle and launches the chat activity by
 * name through TUICore. enterFakerReport shows a report fragment over the activity that
 * ActivityTracker currently holds.
 */
package com.tencent.qcloud.tuikit.tuichat.arouter

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.tuichat.dialog.GroupReportFragment
import com.galviza.audiolive.common.service.ChatService
import lifecycle.ActivityTracker

@Route(path = "/tuichat/ChatService")
class ChatServiceImpl : ChatService {

    override fun init(context: Context?) {
    }

    override fun enterC2CChat(context: Context?, chatId: String?, chatName: String?, from: String?, parentRefer: String?) {
        // A null or empty chatId returns without opening anything; the other arguments may be null
        // and are passed through as-is.
        if (TextUtils.isEmpty(chatId)) {
            return
        }
        val bundle = Bundle()
        bundle.putInt("chatType", 1)
        bundle.putString("chatId", chatId)
        bundle.putString("chatName", chatName)
        bundle.putString("from", from)
        bundle.putString("parentRefer", parentRefer)
        TUICore.startActivity("TUIC2CChatActivity", bundle)
    }

    override fun enterFakerReport() {
        // The report is shown only when the tracked activity is an AppCompatActivity, since the
        // fragment needs its supportFragmentManager; otherwise nothing happens.
        if (ActivityTracker.getInstance().currentActivity != null && ActivityTracker.getInstance().currentActivity is AppCompatActivity) {
            GroupReportFragment.newInstance("")
                .show((ActivityTracker.getInstance().currentActivity as AppCompatActivity).supportFragmentManager, "groupReport")
        }
    }
}
