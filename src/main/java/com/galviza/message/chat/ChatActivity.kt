/*
 * Hosts a single chat screen. start() packs a chat id and chat type into the launch intent, and
 * onCreate reads them back and puts a ChatFragment built from them into the fragment container.
 * The two fields only ever hold what came from the intent extras.
 */
package com.galviza.message.chat

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.message.databinding.ActivityChatBinding

@Route(path = "/message/ChatActivity")
class ChatActivity : BaseActivity() {

    private val binding: ActivityChatBinding by lazy {
        ActivityChatBinding.inflate(layoutInflater)
    }

    private var chatId: String? = null

    private var chatType: Int? = null

    companion object {
        const val ARG_CHAT_ID = "ARG_CHAT_ID"
        const val ARG_CHAT_TYPE = "ARG_CHAT_TYPE"

        /** The screen's view binding (the lazy initializer, for the shared dispatchers). */
        @JvmStatic
        fun inflateBinding(activity: ChatActivity) = ActivityChatBinding.inflate(activity.layoutInflater)

        @JvmStatic
        fun start(context: Context, chatId: String?, chatType: Int?) {
            // Nothing is launched when either argument is null, and the caller gets no sign that
            // the start was skipped.
            if (chatId != null && chatType != null) {
                val intent = Intent(context, ChatActivity::class.java)
                    .putExtra(ARG_CHAT_ID, chatId)
                    .putExtra(ARG_CHAT_TYPE, chatType)
                context.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarUtils.setLightStatusBarIcons(this, true)
        StatusBarUtils.setStatusBarColorAlpha(this, Color.WHITE, 0)
        intent?.apply {
            chatId = getStringExtra(ARG_CHAT_ID)
            // A missing type extra reads as 0, not null, so only a missing chat id keeps the
            // fragment from being added below.
            chatType = getIntExtra(ARG_CHAT_TYPE, 0)
        }
        // The mutable fields are copied to locals so the null check can smart-cast them to
        // non-null values.
        val id = chatId
        val type = chatType
        if (id != null && type != null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            val fragment: Fragment =
                ChatFragment.newInstance(id, type)
            // replace keeps one fragment in the container, and commitAllowingStateLoss lets the
            // commit go through even after state has been saved.
            fragmentTransaction.replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss()
        }
    }

}
