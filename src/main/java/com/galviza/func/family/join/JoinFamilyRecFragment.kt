/*
 * Shows one page of recommended families, hot or new depending on the type argument, in a
 * refreshable list backed by JoinFamilyItemViewModel and rendered by JoinFamilyItemDelegate.
 * onCreate reads the arguments, onCreateView returns the lazily built binding, and onViewCreated
 * registers the load service, shows the loading state and calls initView. initView wires up the
 * list, starts the first refresh, subscribes to CodeMessageEvent on the RxBus and logs a show
 * event. Later events change an item's join status or the shared hideAction flag and rebind the
 * rows.
 */
package com.galviza.func.family.join

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.kingja.loadsir.callback.SuccessCallback
import com.galviza.audiolive.common.base.BaseFragment
import app.data.model.FamilyInfoX
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.FamilyEmptyCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.func.family.databinding.FragmentJoinFamilyRecBinding
import event.CodeMessageEvent
import ui.callback.RefreshStateListener
import com.galviza.audiolive.common.utils.EventTracker
import app.util2.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers

@Route(path = "/family/JoinFamilyRecFragment")
class JoinFamilyRecFragment : BaseFragment() {
    companion object {
        /** Dispatcher entry: runs the subscriber lambda with the emitted value. */
        @JvmStatic
        fun invokeFunction(callback: (Any?) -> Any?, value: Any?) = callback(value)
        /**
         * Inflates a new binding each time it is called, separate from the fragment's own lazy
         * binding.
         */
        @JvmStatic
        fun createBinding(fragment: JoinFamilyRecFragment): FragmentJoinFamilyRecBinding = FragmentJoinFamilyRecBinding.inflate(fragment.layoutInflater)

        /**
         * Static entry point that forwards to the private event handler.
         */
        @JvmStatic
        fun onFamilyEvent(fragment: JoinFamilyRecFragment, event: CodeMessageEvent) = fragment.onFamilyEvent(event)

        /**
         * Only HOT is tested anywhere; any other type value, including NEW, is treated as the new
         * list.
         */
        const val HOT: Int = 1
        const val NEW: Int = 2
    }

    /**
     * Built on first access and then kept for the fragment's lifetime, so every call to
     * onCreateView returns the same root view.
     */
    private val binding by lazy { FragmentJoinFamilyRecBinding.inflate(layoutInflater) }

    private val viewModel by viewModels<JoinFamilyItemViewModel>()
    var type:Int = HOT
    var refer:String?=null

    val sweetListener: RefreshStateListener = object : RefreshStateListener {
        override fun onRefresh() {
        }

        override fun onLoadingChanged(enabled: Boolean) {
            if (enabled) {
                showCallBack(FamilyEmptyCallback::class.java)
            }
        }



        override fun onEmptyChanged(empty: Boolean) {
            if (empty) {
                showCallBack(ErrorCallback::class.java)
            }
        }

        override fun onErrorChanged(error: Boolean) {
            if (error) {
                showCallBack(SuccessCallback::class.java)
            }
        }

        override fun onItemUpdated(index: Int, t: Any?) {
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the defaults stay (HOT, null refer); with arguments but no "type" key,
        // getInt yields 0.
        arguments?.let {
            type = it.getInt("type")
            refer = it.getString("refer")
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    /**
     * For example, type 1 gives "recommended_hot", while type 2, or 0 from a missing argument,
     * gives "recommended_new".
     */
    private val label:String
        get() = if (type == HOT) "recommended_hot" else "recommended_new"
    override fun onReload(v: View?) {
        super.onReload(v)
        // Switches to the loading state before refreshing, so the page does not keep showing the
        // previous state while it reloads.
        showCallBack(LoadingCallback::class.java)
        binding.srrv.onRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerLoadService(binding.srrv)
        // The loading state is shown before initView starts the first refresh.
        showCallBack(LoadingCallback::class.java)
        initView()
    }

    private fun initView() {
        // The type is copied into the view model before the list receives it and refreshes.
        viewModel.type = type
        binding.srrv.setViewModel(viewModel)
        binding.srrv.setDelegateType(JoinFamilyItemDelegate::class.java)
        binding.srrv.addPageStateCallback(sweetListener)
        binding.srrv.onRefresh()
        // The subscription is handed to addDisposable, and results are delivered on the main
        // thread because the handler changes adapter items and views.
        addDisposable(
            RxBus.Holder.instance.toFlowable(CodeMessageEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onFamilyEvent(it) }
        )

        EventTracker.trackEvent("family_list_show", mapOf("refer" to refer,"label" to label))
    }


    // Updates the listed families when a join request is sent (1), started (2) or cancelled (3)
    private fun onFamilyEvent(codeMessageEvent: CodeMessageEvent){
        // Codes other than 1, 2 and 3 are ignored.
        when(codeMessageEvent.code){
            // Only the first item whose familyId equals the message is changed, and only that row
            // is redrawn; if nothing matches, nothing happens.
            1 ->binding.srrv.adapter.items.find {
                (it as? FamilyInfoX)?.familyId == codeMessageEvent.message
            }?.let {
                (it as? FamilyInfoX)?.joinStatus = 2
                binding.srrv.refreshItem(it)
            }
            2 -> {
                // hideAction is a static flag on the view holder class, so it affects every row,
                // and the whole list is rebound.
                JoinFamilyItemDelegate.JoinFamilyItemViewHolder.hideAction = true
                binding.srrv.adapter.notifyItemRangeChanged(0,binding.srrv.adapter.items.size)
            }
            3 -> {
                JoinFamilyItemDelegate.JoinFamilyItemViewHolder.hideAction = false
                // A missing match leaves every join status unchanged, but the full list is still
                // rebound so that the cleared hideAction flag takes effect.
                binding.srrv.adapter.items.find {
                    (it as? FamilyInfoX)?.familyId == codeMessageEvent.message
                }.let {
                    (it as? FamilyInfoX)?.joinStatus = 0
                }
                binding.srrv.adapter.notifyItemRangeChanged(0,binding.srrv.adapter.items.size)
            }
        }
    }

}
