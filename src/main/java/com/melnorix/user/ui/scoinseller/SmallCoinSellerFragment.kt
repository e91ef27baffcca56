/*
 * Shows a refreshable list of coin-seller users, with a group-send button below the list and a
 * chat button on each row. The list view is wired to SmallCoinSellerViewModel and builds its rows
 * through SmallCoinSellerDelegate. The view model's sendCountLive sets the group-send button's
 * look, label and click action. A RefreshEvent posted on RxBus, or a click on the list's state
 * view, reloads the page. Each row's chat button sends a designee message through DesigneeApi and,
 * on success, opens a one-to-one chat; a response code of 121121 marks the row as chatted and
 * redraws it.
 */
package com.melnorix.user.ui.scoinseller

import kotlinx.coroutines.launch
import com.melnorix.user.helper.forwardToCallback
import common.FastClickChecker
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.api4.DesigneeApi
import app.click.dispatch.MemberClickListener
import app.click.dispatch.UserTagBinder
import ui.callback.ItemClickListener
import ui.callback.RefreshStateListener
import ui.callback.ViewHolderFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.UserFragmentSmallCoinSellerBinding
import com.melnorix.user.databinding.UserItemUserInfoBinding
import com.melnorix.user.helper.ProfileEntryClickListener
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.CountryCodeMaps
import com.galviza.audiolive.common.utils.NetReqDsl
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder
import com.galviza.framework.base.FwApp
import app.api2.ServiceFactory
import titlebar.TitleBarHelper
import app.util2.ImageLoader
import app.util2.RxBus
import util.dpToPx

@Route(path = "/user/SmallCoinSellerFragment")
class SmallCoinSellerFragment : MultiFragment() {

    companion object {
        /** The customer count changes: the group-send button follows it. */
        @JvmStatic
        fun onCoinCountChanged(target: SmallCoinSellerFragment, count: Int?) = target.btnGroupSend()

        @JvmStatic
        fun onRefreshEvent(target: SmallCoinSellerFragment, event: RefreshEvent) = target.binding.srrv.onRefresh()

        /** Errors of this stream are dropped; the page keeps its state. */
        @JvmStatic
        fun ignoreError(e: Throwable?) {
        }

        @JvmStatic
        fun invokeObserver(callback: Any?, value: Any?): Any? = forwardToCallback(callback, value)

        @JvmStatic
        fun invokeSubscriber(callback: Any?, value: Any?): Any? = forwardToCallback(callback, value)

    }

    private val viewModel by viewModels<SmallCoinSellerViewModel>()
    /**
     * Inflated once, on first access, and reused, so onCreateView returns the same view object
     * every time it is called; the companion methods and the view-model observer reach the views
     * through this property.
     */
    private val binding by lazy {
        UserFragmentSmallCoinSellerBinding.inflate(layoutInflater)
    }

    /**
     * The button is enabled only when userIds has at least one entry and sendCountLive holds a
     * value above zero; a null count counts as 0. For example, three ids with a count of 0 still
     * give the disabled look and the no-op listener.
     */
    private fun btnGroupSend() {
        if (viewModel.userIds.isNullOrEmpty() || (viewModel.sendCountLive.value ?: 0) <= 0) {
            binding.tvSendGroup.setBackgroundResource(R.drawable.bg_btn_common_unable)
            binding.tvSendGroup.setTextColor(FwApp.instance.resources.getColor(R.color.color_33_30))
            // Disabled state: clicks are ignored
            binding.tvSendGroup.setOnClickListener { }
        } else {
            binding.tvSendGroup.setBackgroundResource(R.drawable.bg_tt_bt_common)
            binding.tvSendGroup.setTextColor(FwApp.instance.resources.getColor(R.color.white))
            binding.tvSendGroup.setOnClickListener { v: View ->
                if (!FastClickChecker.isFastClick(
                        v,
                        500L
                    )
                ) {
                    // userIds is read when the button is clicked, not when the listener is set, so
                    // the group-send page gets the current ids under the "ids" key; if the UI bus
                    // service is null, nothing opens.
                    val uiRouter = AppHelper.getUIBusService()
                    val bundle = Bundle()
                    bundle.putStringArrayList("ids", viewModel.userIds)
                    uiRouter?.openUri(
                        "melnorix://user/user/EmptyHolderActivity?routerStr=/user/SmallCoinGroupSendFragment",
                        bundle
                    )
                }
            }

        }
    }

    private fun initView() {
        binding.srrv.setViewModel(viewModel)
        binding.srrv.setDelegateType(SmallCoinSellerDelegate::class.java)

        binding.srrv.addPageStateCallback(sweetListener)
        // A click on the list's state view reloads the page the same way onReload does, with the
        // loading state shown first.
        binding.srrv.setSweetOnClickListener(object : ItemClickListener {
            override fun onClick(view: View, position: Int, data: Any?) {
                onReload(null)
            }
        })

        // Keeps 76 dp of space below the last row; with clipToPadding off, rows still draw into
        // that space while scrolling.
        binding.srrv.binding.rvMain.apply {
            clipToPadding = false
            setPadding(0, 0, 0, dpToPx(76))
        }
        // Paging is off, so the list loads only through the refresh below and later onRefresh
        // calls.
        binding.srrv.setEnableLoadMore(false)
        binding.srrv.onRefresh()

        // Tied to the view lifecycle, so updates stop when the view is destroyed. Each value
        // re-checks the button state and sets the label to the string plus the count in brackets:
        // a count of 5 appends " (5)", and a null value appends " (null)".
        viewModel.sendCountLive.observe(viewLifecycleOwner) {
            btnGroupSend()
            val text = FwApp.instance.resources.getString(R.string.small_coin_seller_4)
            binding.tvSendGroup.setText(
                buildString {
                    append(text ?: "")
                    append(" ($it)")
                }
            )
        }
    }

    /**
     * ui状态
     */
    private val sweetListener = object : RefreshStateListener {
        override fun onRefresh() {
        }

        override fun onItemUpdated(id: Int, needRefresh: Any?) {
        }

        override fun onLoadingChanged(isShowLoading: Boolean) {
            if (isShowLoading) {
                showCallBack(EmptyCallback::class.java)
            }
        }

        override fun onEmptyChanged(isEmpty: Boolean) {
            if (isEmpty) {
                showCallBack(ErrorCallback::class.java)
            }
        }

        override fun onErrorChanged(hasError: Boolean) {
            if (hasError) {
                showCallBack(SuccessCallback::class.java)
            }
        }
    }

    /**
     * Posting this event on RxBus reloads any instance of this fragment whose subscription from
     * onCreate is still held.
     */
    class RefreshEvent : RxBus.BusEvent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * The subscription belongs to the fragment, not its view. Events are observed on the main
         * thread because onReload changes views, and the empty error handler drops stream errors.
         */
        addDisposable(
            RxBus.Holder.instance.toFlowable(RefreshEvent::class.java)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    onReload(null)
                }, { })
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // On the first call, this access inflates the layout.
        return binding.root
    }

    override fun onReload(v: View?) {
        super.onReload(v)
        // The loading state shows first, and the first page is then loaded again.
        showCallBack(LoadingCallback::class.java)
        binding.srrv.onRefresh()
    }

    /**
     * The load service is registered on the list view before initView starts the first refresh,
     * which can switch page states.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val text = FwApp.instance.resources.getString(R.string.small_coin_seller_1)
        TitleBarHelper.initTitleBar(this, text ?: "")
        this.registerLoadService(binding.srrv)
        initView()
    }

    /**
     * Builds each row of the list and is handed to the list view by class in initView. It inflates
     * the user-info item layout without attaching it to the parent, leaving that to the
     * RecyclerView.
     */
    class SmallCoinSellerDelegate :
        ViewHolderFactory<SmallCoinSellerRecModel.Rec>() {
        override fun createViewHolder(parent: ViewGroup): SweetSimpleViewHolder<Any?> {
            val binding = UserItemUserInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SmallCoinViewHolder(binding)
        }

        class SmallCoinViewHolder(val binding: UserItemUserInfoBinding) :
            SweetSimpleViewHolder<Any?>(binding.root) {
            companion object {
                const val VIEW_TYPE = 0
            }

            override fun bind(
                item: Any?,
                position: Int,
                itemClickListener: ItemClickListener?
            ) {
                // The cast allows null, and every field below is read with safe calls, so a null
                // item binds empty text, age 0, register day "0" and the enabled chat button.
                val rec = item as SmallCoinSellerRecModel.Rec?
                binding.ivHeader.setHeaderUrl(rec?.headAvatar)
                binding.ivHeader.setEffectStyle(rec?.effectsUrl, rec?.contentStyle)
                binding.tvName.setText(rec?.nickName)
                UserTagBinder.applyAgeGender(binding.userAge, rec?.gender, rec?.age ?: 0)
                // A null or unknown country has no flag entry and shows empty text.
                binding.tvFlag.setText(CountryCodeMaps.flags.get(rec?.country) ?: "")
                ImageLoader.load(binding.ivBuy, rec?.deepLinkUrl)
                val text = FwApp.instance.resources.getString(
                    R.string.small_coin_seller_2,
                    rec?.registerDay ?: "0"
                )
                binding.tvSignDay.setText(text)

                // A row that is already chatted gets the disabled look, but its click goes to
                // ProfileEntryClickListener with argument 1, so the button still responds.
                if (rec?.isChated == true) {
                    binding.tvBlock.setBackgroundResource(R.drawable.bg_btn_common_unable)
                    binding.tvBlock.setTextColor(
                        FwApp.instance.resources.getColor(R.color.color_33_30)
                    )
                    binding.tvBlock.setOnClickListener(
                        ProfileEntryClickListener(1)
                    )
                } else {
                    binding.tvBlock.setBackgroundResource(R.drawable.bg_tt_bt_common)
                    binding.tvBlock.setTextColor(
                        Color.WHITE
                    )
                    // The chat button reports the click and sends the designee message on the main
                    // thread; repeated clicks within 500 ms are ignored.
                    binding.tvBlock.setOnClickListener { v ->
                        if (FastClickChecker.isFastClick(v, 500L)) return@setOnClickListener
                        com.galviza.audiolive.common.utils.EventTracker.reportEventWithDefaults(
                            "click_coin_seller_chat_btn",
                            extra = rec?.userId
                        )
                        // GlobalScope ties the request to no lifecycle, so it runs to its end even
                        // if the row is recycled or the fragment goes away.
                        kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.Main) {
                            netRequest(rec, itemClickListener, position)
                        }
                    }
                }
                // A click anywhere else on the row goes to MemberClickListener with the record and
                // 17.
                binding.root.setOnClickListener(MemberClickListener(rec, 17))
            }

            /**
             * 请求
             */
            suspend fun netRequest(
                rec: SmallCoinSellerRecModel.Rec?,
                itemClickListener: ItemClickListener?,
                position: Int
            ) {
                // The DSL only holds the request and its handlers; the code after them calls each
                // one in a fixed order.
                val dsl = NetReqDsl<Boolean>()
                // A null userId is sent as an empty string.
                dsl.request = {
                    ServiceFactory.createApi(DesigneeApi::class.java)
                        .sendDesigneeMsg(rec?.userId.orEmpty())
                }

                // Opens the one-to-one chat, with the user's id and nickname inserted into the
                // query string as they are. It then reports the click to the item listener with
                // the record; a null record skips that call.
                dsl.onSuccess = {
                    val uiRouter = AppHelper.getUIBusService()
                    uiRouter?.openUri(
                        "melnorix://melnorix/tuichat/TUIC2CChatActivity?" +
                                "chatType=1&chatId=${rec?.userId}&chatName=${rec?.nickName}",
                        null
                    )
                    rec?.let { itemClickListener?.onClick(binding.tvBlock, position, it) }
                }

                // Runs on every outcome, failures included, so code 121121 marks the record as
                // chatted even when onSuccess did not run; a null entity gives a null code and
                // changes nothing.
                dsl.onComplete = {
                    if (it?.code == 121121) {
                        rec?.isChated = true
                        // The row is redrawn through the list view that holds it.
                        var parent = binding.root.parent
                        // Walks up the view parents to the nearest SweetRefreshRecyclerView. If
                        // the row is detached, none is found and no redraw happens, but isChated
                        // stays set for the next bind.
                        while (parent != null && parent !is com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView) {
                            parent = parent.parent
                        }
                        parent?.refreshItem(rec)
                    }
                }

                // Run the request; a thrown exception leaves no response
                var error: Exception? = null
                val entity = try {
                    dsl.request?.invoke()
                } catch (e: Exception) {
                    Log.e("netReq", e.message ?: "")
                    e.printStackTrace()
                    error = e
                    null
                }

                // Dispatch to the success or failure handler, then always run the completion handler
                try {
                    // There are four outcomes. A successful entity passes its body to onSuccess,
                    // and an unsuccessful one passes its own code and message to onError. With no
                    // entity and no exception the code is -1, and after a thrown exception it is
                    // -2; both use the generic network-error text.
                    if (entity != null && entity.isSuccess()) {
                        dsl.onSuccess?.invoke(entity.body)
                    } else if (entity != null) {
                        dsl.onError(entity.code, entity.message ?: "", entity.body)
                    } else if (error == null) {
                        val message = FwApp.instance.resources.getString(R.string.net_work_error_try)
                        dsl.onError(-1, message ?: "", null)
                    } else {
                        val message = FwApp.instance.resources.getString(R.string.net_work_error_try)
                        dsl.onError(-2, message ?: "", null)
                    }
                    dsl.onComplete?.invoke(entity)
                } catch (e: Exception) {
                    // When a handler throws, the exception is logged and onComplete runs with the
                    // same entity. A throw from onComplete itself leads to a second onComplete
                    // call, and a throw from that second call propagates.
                    Log.e("netOperation", e.message ?: "")
                    dsl.onComplete?.invoke(entity)
                }
            }
        }
    }
}
