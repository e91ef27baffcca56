package com.tencent.qcloud.tuikit.tuichat.ui.page

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter

/**
 * Host of a group (family) chat: started by the route /tuichat/TUIGroupChatActivity (family page)
 * or by name through TUICore ("TUIGroupChatActivity", conversation list) with the extras chatId,
 * chatName, faceUrl, groupType, from, draftText, draftTime and isTopChat. It turns them into the
 * GroupInfo that TUIGroupChatFragment reads from its arguments ("chatInfo"). Without a chatId it
 * closes.
 */
@Route(path = "/tuichat/TUIGroupChatActivity")
class TUIGroupChatActivity : AppCompatActivity() {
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
        val chatId = extras.getString("chatId")
        if (chatId.isNullOrEmpty()) return false
        val groupInfo = GroupInfo().apply {
            id = chatId
            chatName = extras.getString("chatName") ?: chatId
            faceUrl = extras.getString("faceUrl")
            headAvatar = faceUrl
            groupType = extras.getString("groupType")
            chatFrom = extras.getString("from")
            draftText = extras.getString("draftText")
            draftTime = extras.getLong("draftTime", 0L)
            isTopChat = extras.getBoolean("isTopChat", false)
        }
        val args = Bundle(extras)
        args.putSerializable("chatInfo", groupInfo)
        val fragment = TUIGroupChatFragment()
        fragment.arguments = args
        // The fragment's history, sending and receiving go through this presenter.
        val presenter = GroupChatPresenter()
        presenter.initListener()
        fragment.setPresenter(presenter)
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commitNowAllowingStateLoss()
        return true
    }
}
