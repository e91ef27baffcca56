/*
 * Shows one page of activity-center events in a refreshable list and keeps each row's subscribed
 * flag in step with subscribe results. The fragment reads its page type and source from its
 * arguments. It wires the list to a view model built around the list's own adapter, then listens
 * on RxBus and on the model's subscribeResult LiveData. Bus and LiveData events pass through
 * companion helpers, which take the fragment explicitly and forward to the list, the model or the
 * two apply methods.
 */
package com.galviza.func.actcenter.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import ui.callback.RefreshStateListener
import com.kingja.loadsir.callback.SuccessCallback
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.FamilyEmptyCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.func.actcenter.bean.CenterEventDetailBean
import com.galviza.func.actcenter.bean.SubscribeResultBean
import com.galviza.func.actcenter.databinding.FragmentUserEventBinding
import com.galviza.func.actcenter.viewmodel.UserEventViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import app.model2.EmptyRecord
import app.model2.IntRecord
import app.model2.NullableRecord
import app.model2.TaggedValue
import app.util2.RxBus

class UserEventFragment :BaseFragment() {

    /**
     * Source tag from the arguments; getString can leave it null, and fromParam returns it as is.
     */
    private var from: String? = ""

    /**
     * Inflated lazily on first use; the view model factory reads the adapter from it, so touching
     * viewModel in onCreate inflates the layout that early.
     */
    private val binding by lazy {
        FragmentUserEventBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this fragment, so each page has its own model, built with this fragment's
     * adapter.
     */
    private val viewModel by viewModels<UserEventViewModel> { createViewModelFactory(this) }

    /**
     * Static entry points that take the fragment or a callback as a parameter; onSubscribeResult,
     * remove, onRecordChanged and onRetryEvent are the ones this class calls.
     */
    companion object {
        @JvmStatic
        fun createViewModelFactory(fragment: UserEventFragment) = UserEventViewModel.Factory(fragment.binding.srrv.adapter)

        /** Any IntRecord on the bus refreshes the list. */
        @JvmStatic
        fun onRecordChanged(fragment: UserEventFragment, record: IntRecord?) = fragment.binding.srrv.onRefresh()

        /** Any EmptyRecord on the bus reloads the data from the start. */
        @JvmStatic
        fun onRetryEvent(fragment: UserEventFragment, record: EmptyRecord?) = fragment.viewModel.loadData(null, true)

        /** Dispatcher entries: run the bus subscriber lambda with the event. */
        @JvmStatic
        fun dispatchSecondEvent(callback: (Any?) -> Any?, value: Any?) = callback(value)

        @JvmStatic
        fun dispatchThirdEvent(callback: (Any?) -> Any?, value: Any?) = callback(value)

        @JvmStatic
        fun onMessageEvent4(callback: (Any?) -> Any?, value: Any?) = callback(value)

        /** Subscribe/unsubscribe request from the bus: name is the event id, enabled the wanted state, code the position. */
        @JvmStatic
        fun remove(fragment: UserEventFragment, value: TaggedValue) {
            fragment.viewModel.eventSubscribe(value.name, value.enabled, value.code)
        }

        @JvmStatic
        fun onSubscribeResult(fragment: UserEventFragment, result: SubscribeResultBean?) = fragment.applySubscribeResult(result)

        @JvmStatic
        fun onSubscribeStatusEvent(fragment: UserEventFragment, record: NullableRecord?) = fragment.applySubscribeStatus(record)

        /**
         * The type becomes the model's pageIndex in onCreate and from becomes fromParam.
         */
        @JvmStatic
        fun newInstance(type: Int, from: String?): UserEventFragment {
            return UserEventFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putString("from", from)
                }
            }
        }
    }

    override val fromParam: String?
        get() {
        return from
    }

    /**
     * Empty for page index 1, the fixed name for every other index.
     */
    override val pageName: String
        get() {
        if (viewModel.pageIndex == 1) {
            return ""
        }
        return "ActivityEventPage"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments pageIndex keeps whatever the model starts with and from stays empty.
        arguments?.let {
            viewModel.pageIndex = it.getInt("type")
            from = it.getString("from")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    /**
     * Switches the load service to its loading page before asking the list to refresh again.
     */
    override fun onReload(view: View?) {
        super.onReload(view)
        showCallBack(LoadingCallback::class.java)
        binding.srrv.onRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is set up before the bus and LiveData listeners attach, so handlers that touch
        // the adapter run after it has its view model and delegate.
        initActCenter()
        initRxBus()
        initObserver()
    }

    private fun initActCenter() {
        registerLoadService(binding.srrv)//图状态切换，加载中，空，无数据
        binding.srrv.viewModel = viewModel
        binding.srrv.setEnableRefresh(true)
        // Maps the type of a reflectively created CenterEventDetailBean to UserEventDelegate, so
        // the bean class needs a no-arg constructor; Class.newInstance throws otherwise.
        binding.srrv.adapter.delegateTypes[CenterEventDetailBean::class.java.newInstance().type] = UserEventDelegate::class.java
        // Page-state changes go to sweetListener, which swaps the load-service page.
        binding.srrv.addPageStateCallback(sweetListener)
        binding.srrv.onRefresh()
        binding.srrv.setSweetOnClickListener(DebouncedClickListener())
    }

    /**
     * Each handler acts only when its flag is true; a false value leaves the current page shown,
     * and refresh and item updates do nothing here.
     */
    val sweetListener = object : RefreshStateListener{
        override fun onRefresh() {
        }

        override fun onLoadingChanged(loading: Boolean) {
            if (loading){
                showCallBack(FamilyEmptyCallback::class.java)
            }
        }

        override fun onEmptyChanged(empty: Boolean) {
            if (empty){
                showCallBack(ErrorCallback::class.java)
            }
        }

        override fun onErrorChanged(error: Boolean) {
            if (error){
                showCallBack(SuccessCallback::class.java)
            }
        }

        override fun onItemUpdated(size: Int, item: Any?) {
        }

    }

    private fun initObserver() {
        // Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed.
        viewModel.subscribeResult.observe(viewLifecycleOwner) { onSubscribeResult(this, it) }
    }

    /** Updates the clicked item's subscribed state; the list may have changed since the click. */
    internal fun applySubscribeResult(it: SubscribeResultBean?) {
        // A null result or position changes nothing; with five items a clickPosition of 5 fails
        // the size check and is skipped. The cast assumes every row is a CenterEventDetailBean.
        if (it != null && it.clickPosition != null && binding.srrv.adapter.items.size > it.clickPosition!!) {
            (binding.srrv.adapter.items[it.clickPosition!!] as CenterEventDetailBean).eventSubscribed = it.subscribedResult
            binding.srrv.adapter.notifyItemChanged(it.clickPosition!!)
        }
    }

    /** Event id in title, new subscribed state in active; a missing field or id changes nothing. */
    internal fun applySubscribeStatus(record: NullableRecord?) {
        if (record?.title != null && record.active != null) {
            // Scans from the front, casting each row; indexOfFirst gives -1 when no eventId
            // matches, and only the first match is updated.
            val position = binding.srrv.adapter.items.indexOfFirst {
                (it as CenterEventDetailBean).eventId == record.title
            }
            if (position > -1) {
                (binding.srrv.adapter.items[position] as CenterEventDetailBean).eventSubscribed = record.active
            }
            if (position > -1 && position < binding.srrv.adapter.items.size) {
                binding.srrv.adapter.notifyItemChanged(position)
            }
        }
    }

    private fun initRxBus() {
        // Each of the four subscriptions moves delivery to the main thread because its handler
        // changes adapter items or starts loading, then its Disposable goes to addDisposable.
        RxBus.instance.toFlowable(TaggedValue::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe {
            remove(this, it)
        }.apply {
            addDisposable(this)
        }
        RxBus.instance.toFlowable(IntRecord::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe { onRecordChanged(this, it) }.apply {
            addDisposable(this)
        }
        RxBus.instance.toFlowable(EmptyRecord::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe { onRetryEvent(this, it) }.apply {
            addDisposable(this)
        }
        // Calls applySubscribeStatus directly rather than through onSubscribeStatusEvent, with the
        // same effect.
        RxBus.instance.toFlowable(NullableRecord::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe { record ->
            applySubscribeStatus(record)
        }.apply {
            addDisposable(this)
        }
    }

}
