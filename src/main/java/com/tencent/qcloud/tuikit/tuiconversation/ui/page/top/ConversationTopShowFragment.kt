package com.tencent.qcloud.tuikit.tuiconversation.ui.page.top

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util2.RxBus
import com.galviza.audiolive.common.base.BaseFragment
import com.melnorix.user.sign.SignCallbackDispatcher
import com.tencent.qcloud.tuikit.tuiconversation.R
import com.tencent.qcloud.tuikit.tuiconversation.databinding.FragmentConversationTopShowBinding
import com.tencent.qcloud.tuikit.tuiconversation.event.ConversationTopNumEvent
import event.LevelEvent
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The "pinned chats" bar over a conversation list: how many conversations are pinned and their unread count;
 * a tap folds or unfolds the pinned list (the arrow turns, and the list refreshes its pinned part).
 */
class ConversationTopShowFragment : BaseFragment() {

    private val binding by lazy { inflateBinding(this) }
    private var folded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.hidePindChats.setOnClickListener { toggleHidePinned(this) }
        addDisposable(RxBus.getDefault().toFlowable(ConversationTopNumEvent::class.java).observeOn(AndroidSchedulers.mainThread())
            .subscribe { handleTopNumEvent(this, it) })
    }

    companion object {
        /** The fold bar: folds or unfolds the pinned conversations (LevelEvent 3 tells the list). */
        @JvmStatic
        fun toggleHidePinned(fragment: ConversationTopShowFragment): Any? {
            fragment.folded = !fragment.folded
            fragment.binding.arrowPind.rotation = if (fragment.folded) 180f else 0f
            RxBus.getDefault().post(LevelEvent(3))
            return Unit
        }

        @JvmStatic
        fun inflateBinding(fragment: ConversationTopShowFragment) =
            FragmentConversationTopShowBinding.inflate(fragment.layoutInflater)

        /** Hands a value on to a callback dispatcher (the shared receiver's form). */
        @JvmStatic
        fun invokeFunction(target: SignCallbackDispatcher, value: Any?) = target.invoke(value)

        /** The pinned count and its unread messages; the bar hides with no pinned conversation. */
        @JvmStatic
        fun handleTopNumEvent(fragment: ConversationTopShowFragment, event: ConversationTopNumEvent) {
            fragment.binding.rootBg.visibility = if (event.count > 0) View.VISIBLE else View.GONE
            fragment.binding.pindTv.text = fragment.getString(R.string.pinned_chats, event.count)
            fragment.binding.conversationUnread.text = event.unRead.toString()
            fragment.binding.conversationUnread.visibility = if (event.unRead > 0) View.VISIBLE else View.GONE
        }
    }
}
