/*
 * Builds the header above the conversation list: an activity-centre entry filled from an app API
 * call, and a vertical list of the pinned IM conversations. reload fetches both, the activity data
 * through a coroutine on lifecycleScope and the first 100 IM conversations through a callback,
 * whose pinned subset replaces the list the adapter reads. Two RxBus subscriptions, handled on the
 * main thread and held with addDisposable, run a full reload on KickEvent and reload only the
 * activity entry on an IndexEvent whose index differs from the stored version. The companion's
 * static functions make the view changes and take the fragment as a parameter.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.page.top

import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api2.AppApiService
import app.api2.ServiceFactory
import app.util2.RxBus
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.data.MessageActivityCenterData
import com.galviza.audiolive.common.utils.AppHelper
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuiconversation.databinding.FragmentConversationTopBinding
import com.tencent.qcloud.tuikit.tuiconversation.databinding.ItemConversationTopBinding
import com.melnorix.user.sign.DialogResultDispatcher
import event.IndexEvent
import event.KickEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch

/**
 * Head of the conversation list: the activity-centre entry (latest activity, unread dot) and the pinned
 * conversations. KickEvent reloads both; an IndexEvent with another activity-centre version reloads the entry.
 */
class ConversationTopFragment : BaseFragment() {

    /**
     * Inflated lazily on first use, which is onCreateView returning binding.root. Every companion
     * helper reaches views through it, so they must run after that.
     */
    private val binding by lazy { createBinding(this) }
    /**
     * Backing list of the adapter. Only onAllListChanged changes it, clearing and refilling it
     * before notifying the adapter.
     */
    private val pinned = ArrayList<V2TIMConversation>()
    /**
     * Null until the first successful activity call. While it is null, a click only hides the dot,
     * and the version check compares an IndexEvent's index with null.
     */
    private var activityCenter: MessageActivityCenterData? = null

    private val adapter = object : RecyclerView.Adapter<ConversationTopViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ConversationTopViewHolder(ItemConversationTopBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = pinned.size

        override fun onBindViewHolder(holder: ConversationTopViewHolder, position: Int) = holder.bind(pinned[position])
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        binding.recycleView.adapter = adapter
        binding.llActivityCenter.setOnClickListener { onActivityCenterClick(this, it) }
        // Registering through addDisposable lets the base class dispose the subscriptions.
        // observeOn moves handling to the main thread, where views may be touched.
        addDisposable(RxBus.getDefault().toFlowable(KickEvent::class.java).observeOn(AndroidSchedulers.mainThread())
            .subscribe { onConversationRefreshEvent(this, it) })
        addDisposable(RxBus.getDefault().toFlowable(IndexEvent::class.java).observeOn(AndroidSchedulers.mainThread())
            .subscribe { onActivityCenterVersionChanged(this, it) })
        reload()
    }

    private fun reload() {
        loadActivityCenter()
        // Requests one page of 100 conversations from sequence 0, so only pinned conversations
        // within that page are shown. A null result becomes an empty list, which clears the pinned
        // rows. An error changes nothing.
        V2TIMManager.getConversationManager().getConversationList(0, 100, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(result: V2TIMConversationResult?) {
                onAllListChanged(this@ConversationTopFragment, result?.conversationList.orEmpty())
            }

            override fun onError(code: Int, desc: String?) {
            }
        })
    }

    private fun loadActivityCenter() {
        lifecycleScope.launch {
            // Any exception from the call yields null, so a failed request leaves the entry as it
            // was. Only a successful response with a non-null body updates it.
            val response = try {
                ServiceFactory.createApi(AppApiService::class.java).getLastActivity()
            } catch (e: Exception) {
                null
            }
            if (response != null && response.isSuccess) {
                response.body?.let { onActivityCenterDataChanged(this@ConversationTopFragment, it) }
            }
        }
    }

    companion object {
        /** The message tab's counts: the activity-centre dot follows the notice flag. */
        @JvmStatic
        fun onUnreadCountsChanged(fragment: ConversationTopFragment, counts: com.galviza.audiolive.common.livedata.UnreadCounts?): Any? {
            // A null counts object changes nothing. Unit is returned as Any? so Java callers get a
            // value.
            counts ?: return Unit
            fragment.binding.conversationUnreadNoNum.visibility = if (counts.hasNotice) View.VISIBLE else View.GONE
            return Unit
        }

        /** The activity-centre entry: opens the latest activity's page and clears the unread dot. */
        @JvmStatic
        fun onActivityCenterClick(fragment: ConversationTopFragment, view: View?) {
            // With no stored activity or no URL nothing opens, but the dot is still hidden.
            fragment.activityCenter?.url?.let { AppHelper.getUIBusService()?.openUri(it, null) }
            fragment.binding.conversationUnreadNoNum.visibility = View.GONE
        }

        /** Factory for the plain view models the page's hosts create (no constructor arguments). */
        @JvmStatic
        fun createViewModelFactory(): ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()

        /** The shared supplier's name for the view model's factory. */
        @JvmStatic
        fun viewModelFactory(): ViewModelProvider.Factory = createViewModelFactory()

        @JvmStatic
        fun createBinding(fragment: ConversationTopFragment) = FragmentConversationTopBinding.inflate(fragment.layoutInflater)

        /** Hands a value on to a result dispatcher (the shared event forwarder's form). */
        @JvmStatic
        fun invokeCallback(target: DialogResultDispatcher, value: Any?) = target.invoke(value)

        @JvmStatic
        fun onConversationRefreshEvent(fragment: ConversationTopFragment, event: KickEvent?) = fragment.reload()

        /** A new activity-centre version announced: the entry is loaded again. */
        @JvmStatic
        fun onActivityCenterVersionChanged(fragment: ConversationTopFragment, event: IndexEvent?) {
            // An index equal to the stored version means the shown entry is current, so nothing
            // loads.
            if (event != null && event.index != fragment.activityCenter?.version) fragment.loadActivityCenter()
        }

        /** The conversation list: its pinned ones fill the top list. */
        @JvmStatic
        fun onAllListChanged(fragment: ConversationTopFragment, list: List<*>) {
            fragment.pinned.clear()
            // filterIsInstance drops any element that is not a V2TIMConversation, because the list
            // is untyped, and the order from IM is kept. For example, 5 conversations with 2
            // pinned give 2 visible rows; with none pinned the list is set to GONE.
            fragment.pinned.addAll(list.filterIsInstance<V2TIMConversation>().filter { it.isPinned })
            fragment.adapter.notifyDataSetChanged()
            fragment.binding.recycleView.visibility = if (fragment.pinned.isEmpty()) View.GONE else View.VISIBLE
        }

        /** The latest activity of the activity centre: shown when the centre is open. */
        @JvmStatic
        fun onActivityCenterDataChanged(fragment: ConversationTopFragment, data: MessageActivityCenterData) {
            fragment.activityCenter = data
            // Only the whole entry's visibility follows isOpenActivityCenter. The text and the dot
            // are set even while the entry is hidden.
            fragment.binding.llActivityCenter.visibility = if (data.isOpenActivityCenter) View.VISIBLE else View.GONE
            fragment.binding.conversationLastMsg.text = data.activityName
            fragment.binding.conversationUnreadNoNum.visibility = if (data.isShowUnread) View.VISIBLE else View.GONE
        }
    }
}
