package com.tencent.qcloud.tuikit.tuichat.ui.page

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter

/**
 * Host of a private (C2C) chat: started by name through TUICore ("TUIC2CChatActivity") or by the
 * route /tuichat/TUIC2CChatActivity (deep links), with the extras chatId, chatName, chatType, from,
 * parentRefer, draftText, draftTime and isTopChat. It turns them into the ChatInfo that
 * TUIC2CChatBaseFragment reads from its arguments ("chatInfo"). Without a chatId it closes.
 */
@Route(path = "/tuichat/TUIC2CChatActivity")
class TUIC2CChatActivity : AppCompatActivity() {
    private val containerId = View.generateViewId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = containerId })
        if (savedInstanceState == null && !showChat(intent)) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (!showChat(intent)) {
            finish()
        }
    }

    private fun showChat(intent: Intent?): Boolean {
        val extras = intent?.extras ?: return false
        val chatInfo = chatInfoOf(extras) ?: return false
        val args = Bundle(extras)
        args.putSerializable("chatInfo", chatInfo)
        val fragment = TUIC2CChatBaseFragment()
        fragment.arguments = args
        // The fragment's history, sending and receiving go through this presenter.
        val presenter = C2CChatPresenter()
        presenter.initListener()
        fragment.setPresenter(presenter)
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commitNowAllowingStateLoss()
        return true
    }

    companion object {
        /** The chat named by the extras; deep links carry them as text, so numbers are read from either form. */
        @JvmStatic
        fun chatInfoOf(extras: Bundle): ChatInfo? {
            val chatId = extras.getString("chatId")
            if (chatId.isNullOrEmpty()) return null
            return ChatInfo().apply {
                id = chatId
                chatName = extras.getString("chatName") ?: chatId
                type = intOf(extras, "chatType", V2TIMConversation.V2TIM_C2C)
                chatFrom = extras.getString("from")
                parentFrom = extras.getString("parentRefer")
                draftText = extras.getString("draftText")
                draftTime = (extras.get("draftTime") as? Long) ?: extras.get("draftTime")?.toString()?.toLongOrNull() ?: 0L
                isTopChat = (extras.get("isTopChat") as? Boolean) ?: extras.get("isTopChat")?.toString()?.toBoolean() ?: false
                groupType = extras.getString("groupType")
                headAvatar = extras.getString("faceUrl")
            }
        }

        @JvmStatic
        fun intOf(extras: Bundle, key: String, default: Int): Int {
            val value = extras.get(key)
            return when (value) {
                is Int -> value
                is String -> value.toIntOrNull() ?: default
                else -> default
            }
        }
    }
}
