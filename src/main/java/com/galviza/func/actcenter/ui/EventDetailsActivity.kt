/*
 * Shows one activity-center event as a list, with a delegate for the event detail bean and one for
 * subscriber rows, plus bottom buttons that depend on the event's status and on whether the viewer
 * created or subscribed to it. onCreate attaches LiveData observers first, then initView gives the
 * event id to EventDetailsActivityViewModel and starts the list's first refresh. The detail,
 * subscribe, delete and empty LiveData values come back through those observers and redraw the
 * page. Subscribing and unsubscribing call viewModel.subscribeEvent, and the subscribe-result
 * observer swaps the buttons, broadcasts on RxBus and reloads the list. Deletion goes from the
 * more button's menu through a confirmation dialog, and a successful result broadcasts and closes
 * the page.
 */
package com.galviza.func.actcenter.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.dialog.UserMenuConfig
import com.galviza.audiolive.common.dialog.UserProfileBottomMenuFragment
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.FamilyEmptyCallback
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.runThrottledDefault
import com.galviza.func.actcenter.bean.CenterEventDetailBean
import com.galviza.func.actcenter.bean.CreateUserBean
import com.galviza.func.actcenter.bean.SubscribeResultBean
import com.galviza.func.actcenter.databinding.ActivityEventDetailsBinding
import com.galviza.func.actcenter.viewmodel.EventDetailsActivityViewModel
import app.util2.RxBus
import app.model2.IntRecord
import app.model2.NullableRecord
import ui.callback.RefreshStateListener
import app.router.ServiceRouter

/**
 * Opened by the router path below; the event id comes from the "eventId" intent extra.
 */
@Route(path = "/actcenter/EventDetailsActivity")
class EventDetailsActivity : BaseActivity() {

    /**
     * Built by createViewModelFactory in the companion object; the lazy delegate creates it on
     * first access, which is the first observe call in initObserver.
     */
    private val viewModel: EventDetailsActivityViewModel by viewModels { createViewModelFactory() }
    private val dataList: ArrayList<CreateUserBean> = ArrayList()

    /**
     * Page-state callback added to the list in initView, which shows a load-service callback page
     * for loading, empty and error changes; the loading and empty pages are only shown while no
     * detail has arrived, so a page that already has content keeps it, and onRefresh and
     * onItemUpdated do nothing.
     */
    val sweetListener: RefreshStateListener = object : RefreshStateListener {
        override fun onRefresh() {

        }

        override fun onLoadingChanged(enable: Boolean) {
            if (enable) {
                if (viewModel.detailLiveData.value == null) {
                    showCallBack(FamilyEmptyCallback::class.java)
                }
            }
        }

        override fun onEmptyChanged(enable: Boolean) {
            if (enable) {
                if (viewModel.detailLiveData.value == null) {
                    showCallBack(ErrorCallback::class.java)
                }
            }
        }

        override fun onErrorChanged(enable: Boolean) {
            if (enable) {
                showCallBack(SuccessCallback::class.java)
            }
        }

        override fun onItemUpdated(type: Int, data: Any?) {}
    }

    private val binding by lazy {
        ActivityEventDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Read once, lazily; null when the extra is missing, and used both for the view model's
     * eventId and for the delete call.
     */
    private val mEventId by lazy { intent.getStringExtra("eventId") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarUtils.setTranslucentStatusBar(this, binding.topbar)
        StatusBarUtils.setLightStatusBarIcons(this, true)
        // Observers are attached before initView, whose last step starts the first load, so they
        // are in place for its results.
        initObserver()
        initView()
    }


    private fun initView() {
        registerLoadService(binding.rvSubscribed)
        // Set before the onRefresh call at the end of this method starts loading.
        viewModel.eventId = mEventId
        binding.ivBack.setOnClickListener { finish() }
        binding.moreBtn.setOnClickListener { onMoreButtonClick() }
        binding.rvSubscribed.viewModel = viewModel
        // Pull-to-refresh stays off; the list is refreshed only from code, here and in
        // onSubscribeResult.
        binding.rvSubscribed.setEnableRefresh(false)
        binding.rvSubscribed.setEnableLoadMore(true)
        binding.rvSubscribed.addPageStateCallback(sweetListener)
        // Each delegate key is read from a fresh instance made by reflective newInstance, so both
        // beans need a public no-argument constructor; rows are told apart by that type value, and
        // equal values would let the second entry replace the first.
        binding.rvSubscribed.adapter.delegateTypes[CenterEventDetailBean::class.java.newInstance().type] =
            EventDetailsDelegate::class.java
        binding.rvSubscribed.adapter.delegateTypes[CreateUserBean::class.java.newInstance().type] =
            SubscribedDelegate::class.java
        binding.rvSubscribed.binding.rvMain.addItemDecoration(EventDetailsActivityItemDecoration())
        binding.rvSubscribed.onRefresh()
    }

    private fun onMoreButtonClick() {
        // Throttled so rapid taps do not open several menus.
        runThrottledDefault(
            {
                showDeleteMenu()
            },
            this
        )
    }


    private fun initObserver() {
        viewModel.detailLiveData.observe(this) {
            onEventDetailUpdated(
                it
            )
        }
        viewModel.deleteSuccessLiveData.observe(this) { onDeleteResult(it) }
        viewModel.subscribeResultLiveData.observe(this) { onSubscribeResult(it) }
        // A null empty value counts as false.
        viewModel.emptyLiveData.observe(this) { onLoadMoreChanged(it == true) }
    }

    private fun onEventDetailUpdated(it: CenterEventDetailBean?) {
        // The click listeners set below capture this bean, so each tap acts on the detail from the
        // latest update; a status other than 0, 1 or 2 leaves every button as it was.
        if (it == null) return
        // Status 0 offers subscribing or, for the creator, entering the room; statuses 1 and 2 offer entering the room
        when (it.eventStatus) {
            0-> {
                // A null eventMyCreate is handled as not the creator, and below a null
                // eventSubscribed shows the subscribe button.
                if (it.eventMyCreate == true) {
                    binding.myActBtn.visibility = View.VISIBLE
                    binding.unsubscribeBtn.visibility = View.GONE
                    binding.subscribeBtn.visibility = View.GONE
                    binding.moreBtn.visibility = View.VISIBLE
                    binding.enterBtn.visibility = View.GONE
                    binding.myActBtn.setOnClickListener { _ ->
                        runThrottledDefault(
                            {
                                this.enterRoomFromBean(it)
                            },
                            this
                        )
                    }
                } else {
                    binding.myActBtn.visibility = View.GONE
                    binding.moreBtn.visibility = View.GONE
                    binding.enterBtn.visibility = View.GONE
                    if (it.eventSubscribed == true) {
                        binding.unsubscribeBtn.visibility = View.VISIBLE
                        binding.subscribeBtn.visibility = View.GONE
                        binding.unsubscribeBtn.setOnClickListener { _ ->
                            runThrottledDefault(
                                {
                                    this@EventDetailsActivity.unsubscribeEventFromBean(it)
                                },
                                this
                            )
                        }
                    } else {
                        binding.unsubscribeBtn.visibility = View.GONE
                        binding.subscribeBtn.visibility = View.VISIBLE
                        binding.subscribeBtn.setOnClickListener { _ ->
                            runThrottledDefault(
                                {
                                    this@EventDetailsActivity.subscribeEventFromBean(it)
                                },
                                this
                            )
                        }
                    }
                }
            }
            // Statuses 2 and 1 behave the same: the creator sees only the more button, everyone
            // else only the enter button.
            2 -> {
                if (it.eventMyCreate == true) {
                    binding.myActBtn.visibility = View.GONE
                    binding.unsubscribeBtn.visibility = View.GONE
                    binding.subscribeBtn.visibility = View.GONE
                    binding.moreBtn.visibility = View.VISIBLE
                    binding.enterBtn.visibility = View.GONE
                } else {
                    binding.myActBtn.visibility = View.GONE
                    binding.unsubscribeBtn.visibility = View.GONE
                    binding.subscribeBtn.visibility = View.GONE
                    binding.moreBtn.visibility = View.GONE
                    binding.enterBtn.visibility = View.VISIBLE
                    binding.enterBtn.setOnClickListener { _ ->
                        runThrottledDefault(
                            {
                                this.enterRoomFromBean(it)
                            },
                            this
                        )
                    }
                }
            }
            1 -> {
                if (it.eventMyCreate == true) {
                    binding.myActBtn.visibility = View.GONE
                    binding.unsubscribeBtn.visibility = View.GONE
                    binding.subscribeBtn.visibility = View.GONE
                    binding.moreBtn.visibility = View.VISIBLE
                    binding.enterBtn.visibility = View.GONE
                } else {
                    binding.myActBtn.visibility = View.GONE
                    binding.unsubscribeBtn.visibility = View.GONE
                    binding.subscribeBtn.visibility = View.GONE
                    binding.moreBtn.visibility = View.GONE
                    binding.enterBtn.visibility = View.VISIBLE
                    binding.enterBtn.setOnClickListener { _ ->
                        runThrottledDefault(
                            {
                                this.enterRoomFromBean(it)
                            },
                            this
                        )
                    }
                }
            }
        }
    }

    private fun enterRoomFromBean(it: CenterEventDetailBean) {
        // Does nothing when no EnterRoomService is found; a missing room or room id passes a null
        // id, with "activity_center" as the source tag.
        ServiceRouter.findService(EnterRoomService::class.java)?.enterRoom(
            binding.root.context,
            it.roomInfo?.roomId?.toLong(), "activity_center"
        )
    }

    /**
     * The outcome is handled by onSubscribeResult, which observes subscribeResultLiveData.
     */
    private fun subscribeEventFromBean(it: CenterEventDetailBean) {
        viewModel.subscribeEvent(true, it.eventId)
    }

    private fun unsubscribeEventFromBean(it: CenterEventDetailBean) {
        viewModel.subscribeEvent(false, it.eventId)
    }

    private fun onDeleteResult(it: Boolean) {
        if (it) {
            // IntRecord(0) is posted before finish so RxBus subscribers elsewhere hear of the
            // deletion; a false result is ignored and the page stays open.
            RxBus.instance.post(IntRecord(0))
            ToastUtils2.showToastRes(R.string.delete_successfully)
            finish()
        }
    }

    private fun onSubscribeResult(it: SubscribeResultBean?) {
        if (it != null) {
            // Only a viewer known not to be the creator, with eventMyCreate exactly false, gets
            // the RxBus record and the button swap; a null flag skips both.
            if (viewModel.detailLiveData.value?.eventMyCreate == false) {
                val eventRecord = NullableRecord()
                eventRecord.title = viewModel.detailLiveData.value?.eventId
                // A null subscribedResult is posted as is and shows the subscribe button below.
                eventRecord.active = it.subscribedResult
                RxBus.instance.post(eventRecord)
                if (it.subscribedResult == true) {
                    binding.unsubscribeBtn.visibility = View.VISIBLE
                    binding.subscribeBtn.visibility = View.GONE
                    // Unlike the listeners set in onEventDetailUpdated, these read the event id
                    // from detailLiveData at click time.
                    binding.unsubscribeBtn.setOnClickListener {
                        onUnsubscribeButtonClick()
                    }
                } else {
                    binding.unsubscribeBtn.visibility = View.GONE
                    binding.subscribeBtn.visibility = View.VISIBLE
                    binding.subscribeBtn.setOnClickListener {
                        onSubscribeButtonClick()
                    }
                }
            }
            // Runs for creators too: load more is turned back on, since onLoadMoreChanged may have
            // turned it off, and the list reloads so the subscriber rows follow the new state.
            binding.rvSubscribed.setEnableLoadMore(true)
            binding.rvSubscribed.onRefresh()
        }
    }

    fun onSubscribeButtonClick() {
        runThrottledDefault(
            {
                viewModel.subscribeEvent(true, viewModel.detailLiveData.value?.eventId)
            },
            this
        )
    }

    private fun onUnsubscribeButtonClick() {
        runThrottledDefault(
            {
                unsubscribeCurrentEvent(this)
            },
            this
        )
    }

    private fun onLoadMoreChanged(it: Boolean) {
        if (it) {
            // Only ever turns load more off (true gives setEnableLoadMore(false)); it is turned
            // back on in initView and onSubscribeResult.
            binding.rvSubscribed.setEnableLoadMore(!it)
        }
    }

    internal fun showDeleteMenu() {
        val delete = getString(R.string.delete_str)
        // The menu holds one entry with id 1, the only id onItemSelected handles.
        val menuList = arrayOf(
            UserMenuConfig(1, R.drawable.icon_menu_delete, delete)
        )
        val menu = UserProfileBottomMenuFragment()
        menu.arguments = Bundle().apply {
            putSerializable("menu", arrayListOf(menuList.first()))
        }
        // Any selection dismisses the menu; id 1 first opens a confirmation dialog whose cancel
        // button only closes it.
        menu.onItemSelected = {menuId ->
            when (menuId) {
                1 -> {
                    CommonDialog.Builder(this@EventDetailsActivity).apply {
                        params.apply {
                            cancelable = true
                            backgroundRes = 0
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                            titleGravity = Gravity.CENTER
                            messageText = getString(R.string.delete_this_event)
                            useTopBackground = true
                            positiveText = getString(R.string.confirm)
                            positiveListener = DialogInterface.OnClickListener { di, _ -> onDeleteConfirmed(di) }
                            negativeText = getString(R.string.family_cancel)
                            negativeListener = DialogInterface.OnClickListener { _, _ -> }
                        }
                    }.show()
                }
            }
            menu.dismissAllowingStateLoss()


        }
        menu.show(supportFragmentManager, "dialog")
    }

    private fun onDeleteConfirmed(di: DialogInterface) {
        // Without the eventId extra this returns before deleting or dismissing; otherwise the
        // outcome reaches onDeleteResult through deleteSuccessLiveData.
        viewModel.deleteEvent(mEventId ?: return)
        di.dismiss()
    }


    /**
     * JVM-static forwarders that let code holding an activity reach its members; each passes its
     * arguments straight through, and the View parameters are unused.
     */
    companion object {
        /** The throttled body of the unsubscribe button: unsubscribes the event the page shows. */
        @JvmStatic
        fun unsubscribeCurrentEvent(activity: EventDetailsActivity) =
            activity.viewModel.subscribeEvent(false, activity.viewModel.detailLiveData.value?.eventId)

        @JvmStatic
        fun createViewModelFactory() = EventDetailsActivityViewModel.Factory()

        /** The "eventId" extra. */
        @JvmStatic
        fun provideValue(activity: EventDetailsActivity): String? = activity.mEventId

        /**
         * A null activity makes this a no-op, and a null result is ignored by onSubscribeResult
         * itself.
         */
        @JvmStatic
        fun onSubscribeResult(activity: EventDetailsActivity?, result: SubscribeResultBean?) { activity?.onSubscribeResult(result) }
        @JvmStatic
        fun onUnsubscribeButtonClick(activity: EventDetailsActivity, view: View?) = activity.onUnsubscribeButtonClick()
        @JvmStatic
        fun onEnterRoomButtonClick(activity: EventDetailsActivity, bean: CenterEventDetailBean, view: View?) = activity.enterRoomFromBean(bean)
        @JvmStatic
        fun onEventDetailUpdated(activity: EventDetailsActivity, bean: CenterEventDetailBean?) = activity.onEventDetailUpdated(bean)

        @JvmStatic
        fun enterRoomFromBean(activity: EventDetailsActivity, bean: CenterEventDetailBean) = activity.enterRoomFromBean(bean)
        /**
         * Does nothing unless both activity and bean are non-null.
         */
        @JvmStatic
        fun enterEventRoom(activity: EventDetailsActivity?, bean: CenterEventDetailBean?) { if (activity != null && bean != null) activity.enterRoomFromBean(bean) }
        @JvmStatic
        fun subscribeEventFromBean(activity: EventDetailsActivity, bean: CenterEventDetailBean) = activity.subscribeEventFromBean(bean)
        @JvmStatic
        fun unsubscribeEventFromBean(activity: EventDetailsActivity, bean: CenterEventDetailBean): Any = activity.unsubscribeEventFromBean(bean)
        @JvmStatic
        fun onUnsubscribeClick(activity: EventDetailsActivity, bean: CenterEventDetailBean, view: View?) = activity.unsubscribeEventFromBean(bean)
        @JvmStatic
        fun onSubscribeButtonClick(activity: EventDetailsActivity, view: View?) = activity.onSubscribeButtonClick()
    }
}
