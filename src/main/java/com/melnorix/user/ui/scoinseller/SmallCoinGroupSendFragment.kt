/*
 * Shows a selectable list of messages for a group send to the user ids passed in the arguments,
 * and sends the picked message when the bottom bar is tapped. The view model loads messages in
 * onCreate and again on reload. Its messageList observer wraps each string in GroupSendMsgData,
 * marks the first one selected and hands the list to the recycler. The res list and the nowPos
 * index hold the single selection that the item click listener and the send handler both use.
 */
package com.melnorix.user.ui.scoinseller

import common.FastClickChecker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.UserFragmentSmallGroupSellerBinding
import com.melnorix.user.databinding.UserItemGroupSendBinding
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.widget.rvs.SweetSimpleViewHolder
import com.galviza.framework.base.FwApp
import app.ui.list.BaseViewHolderFactory
import app.ui.list.OnItemClickListener
import app.ui.list.ToggleListener
import app.util2.RxBus
import titlebar.TitleBarHelper

@Route(path = "/user/SmallCoinGroupSendFragment")
class SmallCoinGroupSendFragment : MultiFragment(){

    /**
     * Lazily created once per fragment instance, so onCreateView returns this same root each time
     * it is called.
     */
    val binding : UserFragmentSmallGroupSellerBinding by lazy {
        UserFragmentSmallGroupSellerBinding.inflate(layoutInflater)
    }

    val viewModel : SmallCoinGroupSendViewModel by viewModels()

    /**
     * Read once from the "ids" argument; null when there are no arguments or no such key.
     */
    val ids : ArrayList<String>? by lazy {
        arguments?.getStringArrayList("ids")
    }

    /**
     * res and nowPos must stay in step: the item at nowPos is the only one whose isSel is true.
     */
    var res : MutableList<GroupSendDelegate.GroupSendMsgData>? = null
    var nowPos : Int= 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.userIds = ids
        viewModel.getMsg()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = FwApp.application.resources.getString(R.string.small_coin_seller_5)
        TitleBarHelper.initTitleBar(this, title?:"")
        registerLoadService(binding.srrv)
        binding.srrv.setDelegateType(GroupSendDelegate::class.java)
        binding.srrv.setSweetOnClickListener(object : OnItemClickListener{
            override fun onClick(view: View, pos: Int, data: Any?) {
                // Tapping the selected row does nothing. Otherwise, with row 0 selected, tapping
                // row 2 sets row 2's isSel to true, clears row 0, sets nowPos to 2 and redraws
                // every row.
                if(nowPos == pos)
                    return
                val d = data as? GroupSendDelegate.GroupSendMsgData
                d?.isSel = true
                res?.getOrNull(nowPos)?.isSel = false

                nowPos = pos
                binding.srrv.adapter.notifyDataSetChanged()
            }
        })
        // The state argument is ignored: the primary toggle shows the empty page, the secondary
        // the error page and the tertiary the content.
        binding.srrv.addPageStateCallback(object : ToggleListener{
            override fun onPrimaryToggled(state: Boolean) {
                showCallBack(EmptyCallback::class.java)
            }

            override fun onSecondaryToggled(state: Boolean) {
                showCallBack(ErrorCallback::class.java)
            }

            override fun onTertiaryToggled(state: Boolean) {
                showCallBack(SuccessCallback::class.java)
            }
        })
        // Every emission rebuilds res and resets the selection to the first row, so an earlier
        // choice is lost. For an empty list no row is selected, yet nowPos is still 0.
        viewModel.messageList.observe(viewLifecycleOwner, Observer {
            res = it?.map { s ->
                GroupSendDelegate.GroupSendMsgData(msg = s)
            }?.toMutableList()
            res?.firstOrNull()?.isSel = true
            nowPos = 0
            binding.srrv.loadData(res,true)
        })
        binding.flBottomBar.setOnClickListener { v ->
            if(FastClickChecker.isFastClick(v, 500L)){
                return@setOnClickListener //use custom fast click detect
            }
            // comma-separated ids; an empty list is not expected here
            val joinedIds = ids?.reduce { acc, s ->
                "$acc,$s"
            }
            // For ids "7" and "9" the extra is "7,9"; it is null when there is no ids argument.
            EventTracker.report("click_group_send_btn", extra = joinedIds)
            // An empty string is sent when res is null or nowPos is outside it. In the callback
            // the activity is closed first, then a refresh event is posted for
            // SmallCoinSellerFragment.
            viewModel.sendMsg(res?.getOrNull(nowPos)?.msg?:"") {
                activity?.finish()
                RxBus.instance.post(SmallCoinSellerFragment.RefreshEvent())
            }
        }
    }

    /**
     * The new result goes through the messageList observer, which resets the selection.
     */
    override fun onReload(v: View?) {
        super.onReload(v)
        viewModel.getMsg()
    }

    class GroupSendDelegate : BaseViewHolderFactory() {
        override fun createViewHolder(parent: ViewGroup): SweetSimpleViewHolder {
            val binding = UserItemGroupSendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GroupSendViewHolder(binding)
        }

        /**
         * isSel is mutable so that a selection change edits rows in place before the adapter
         * redraws.
         */
        data class GroupSendMsgData(var isSel: Boolean = false, val msg: String? = null)

        class GroupSendViewHolder(val binding: UserItemGroupSendBinding) : SweetSimpleViewHolder(binding.root) {
            /**
             * Data of any other type leaves the row unbound. A tap sends this row's position and
             * data to the fragment's click listener.
             */
            override fun bindItem(position: Int, listener: OnItemClickListener?, data: Any?) {
                if (data is GroupSendMsgData) {
                    binding.tvSel.text = data.msg
                    binding.ivSel.setImageResource(
                        if (data.isSel) R.drawable.user_ic_small_coin_sel else R.drawable.user_ic_small_coin_unsel
                    )
                    binding.root.setOnClickListener { listener?.onClick(it, position, data) }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun loadIds(target: SmallCoinGroupSendFragment): ArrayList<String>? = target.ids

        /**
         * Replaces res with only its GroupSendMsgData entries, without changing nowPos or the
         * recycler.
         */
        @JvmStatic
        fun onMsgListLoaded(target: SmallCoinGroupSendFragment, list: List<*>?) {
            @Suppress("UNCHECKED_CAST")
            target.res = list?.filterIsInstance<GroupSendDelegate.GroupSendMsgData>()?.toMutableList()
        }

        /** The send bar: sends the chosen message to the chosen users. */
        @JvmStatic
        fun onViewClicked(target: SmallCoinGroupSendFragment, v: View) = target.binding.flBottomBar.performClick()

        /**
         * Reading binding here inflates the layout if it has not been inflated yet.
         */
        @JvmStatic
        fun lazyInit(target: SmallCoinGroupSendFragment): Any? = target.binding
    }
}
