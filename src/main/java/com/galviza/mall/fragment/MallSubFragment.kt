/*
 * Shows one tab of mall items as a two-column grid, fed by a CarViewModel built for the tab id
 * read from the arguments. Buy, preview and send clicks each send a report event, then open a
 * dialog or navigate. The view model's refreshing, callbackType and details LiveData drive the
 * swipe indicator, the load-state page and the adapter list. The binding, view model and adapter
 * are all lazy, so onCreate must fill tabId before the view model is first read in onViewCreated.
 * The static companion helpers hand private steps to other callers.
 */
package com.galviza.mall.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.data.MallDetails
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.service.RoomPopService
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.mall.adapter.MallListAdapter
import com.galviza.mall.databinding.FragmentCarBinding
import router.RouteNavigator
import app.router.ServiceRouter

@Route(path = "/mall_func/MallSubFragment")
class MallSubFragment : BaseFragment() {
    /**
     * Read from the "param1" argument and passed to the view model factory, where null becomes an
     * empty string.
     */
    private var tabId: String? = null
    private var param2: String? = null
    /**
     * Sent as the refer value with every report event; nothing in this class reassigns it.
     */
    private var refer = "mall"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment is built without newInstance, and then both fields
        // stay null.
        arguments?.let {
            tabId = it.getString("param1")
            param2 = it.getString("param2")
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is created once per fragment instance, so a later call returns the same root
        // view.
        return binding.root
    }

    /**
     * The whole item is parcelled under the "ARG_URL" key, not just a URL, before the purchase
     * dialog is shown.
     */
    internal fun onBuyClicked(item: MallDetails) {
        ReportBuilder()
            .eventName("buy")
            .itemId(item.purchaseId)
            .refer(refer)
            .send()
        val dialog = PurchaseDialogFragment()
        val myPayBundle = Bundle()
        myPayBundle.putParcelable("ARG_URL", item)
        dialog.arguments = myPayBundle
        dialog.show(childFragmentManager, "PurchaseDialogFragment")
    }


    private fun onPreviewClicked(item: MallDetails) {
        // Preview taps go through runThrottled with this fragment and a 1000 ms window; buy and
        // send taps are not throttled.
        runThrottled(this, 1000L) {
            showPreview(item)
        }
    }

    private fun loadDetailsOnRefresh() {
        // Pull-to-refresh passes true, while onReload passes false for the same request.
        viewModel.getDetails(true)
    }

    private fun updateRefreshing(it: Boolean) {
        with(binding) {
            swipeRefresh.isRefreshing = it
        }
    }

    /**
     * Runs when the load-state page asks to reload, and requests the details again with false.
     */
    override fun onReload(v: View?) {
        super.onReload(v)
        viewModel.getDetails(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list must be registered with the load service first, because the observers below
        // switch its state pages through showCallBack.
        registerLoadService(binding.list)
        with(binding) {
            swipeRefresh.setOnRefreshListener {
                loadDetailsOnRefresh()
            }
            list.apply {
                adapter = listAdapter
                // Two equal columns per row.
                layoutManager = GridLayoutManager(this@MallSubFragment.context, 2)
            }
        }
        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // even though the fragment lives on.
        viewModel.run {
            refreshing.observe(
                viewLifecycleOwner,
                Observer {
                    updateRefreshing(it)
                }
            )
            callbackType.observe(
                viewLifecycleOwner,
                Observer {
                    postCallback(it)
                }
            )
            details.observe(
                viewLifecycleOwner,
                Observer {
                    onListSubmitted(it)
                }
            )
        }
    }
    private fun onListSubmitted(it: List<MallDetails>) {
        // Only a non-empty list switches to the success page. An empty list leaves the current
        // state page in place, but the adapter still receives it.
        if (it.isNotEmpty()) {
            binding.list.post {
                showSuccessCallback()
            }
        }
        listAdapter.submitList(it)
    }

    private fun postCallback(it: Class<out Callback>) {
        // The state change is posted to the list's queue, so it runs after the current frame's
        // layout.
        binding.list.post {
            showCallBack(it)
        }
    }
    private fun showSuccessCallback() {
        showCallBack(SuccessCallback::class.java)
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return CarViewModel.Factory(tabId?: "")
    }
    fun showPreview(item: MallDetails) {
        ReportBuilder()
            .eventName("preview")
            .itemId(item.purchaseId)
            .actionParam(item.equipPosition.toString())
            .refer(refer)
            .send()

        // Picks the preview by equipPosition. Values not listed here still send the report but
        // show nothing.
        when (item.equipPosition){
            10->{
                // Type 10 builds its arguments by hand, adding the display name, colour nickname
                // and content style.
                val myPayBundle = Bundle()
                myPayBundle.putString("ARG_URL", item.effectiveUrl)
                myPayBundle.putInt("ARG_TYPE", 10)
                myPayBundle.putString("ARG_NAME", item.displayName)
                myPayBundle.putParcelable("ARG_COLOR_NICKNAME", item.colorNickname)
                myPayBundle.putParcelable("ARG_CONTENT_STYLE", item.contentStyle)
               val  mDialog =  PreviewFragment()
                mDialog.arguments =myPayBundle
                mDialog.show(childFragmentManager,"preview")
            }
            3,5,6,18->{
                val dialog = PreviewFragment.Factory.newInstance(
                    item.effectiveUrl,item.displayName,item.contentStyle,item.equipPosition
                )
                dialog.show(childFragmentManager,"preview")
            }
            15,16->{
                val bundle = Bundle()
                bundle.putString("ARG_URL",item.effectiveUrl)
                // For example, 15 gives ARG_TYPE 0 and 16 gives ARG_TYPE 1.
                bundle.putInt("ARG_TYPE",if(item.equipPosition == 15) 0 else 1)
                // Any exception from creating or showing the dialog is caught and ignored, and the
                // dialog is shown without a tag.
                try {
                    RoomCardPreviewFragment().apply {
                        arguments = bundle
                    }.show(childFragmentManager,null)
                }catch (e:Exception){
                }
            }
            19->{
                try {
                    WealthMp4PreviewFragment().apply {
                        arguments = bundleOf("arg_url" to item.effectiveUrl)
                    }.show(childFragmentManager,null)
                }catch (e:Exception){
                }
            }
            4,17->{
                val dialog = Mp4PreviewFragment()
                val bundle = Bundle()
                bundle.putString("ARG_URL", item.effectiveUrl)
                // param2 is always an empty string here.
                bundle.putString("param2", "")
                dialog.arguments = bundle
                dialog.show(childFragmentManager,"preview")
            }
            13->{
               // Both themes and mini cards go through RoomPopService, and the safe call does
               // nothing if ServiceRouter returns null.
               ServiceRouter.findService(RoomPopService::class.java)?.previewRoomTheme(childFragmentManager,item.effectiveUrl)
            }
            14->{
                ServiceRouter.findService(RoomPopService::class.java)?.preViewMyMiniCard(childFragmentManager,item.effectiveUrl)
            }
        }
    }



    companion object {
        @JvmStatic
        fun loadDetailsOnRefresh(fragment: MallSubFragment) = fragment.loadDetailsOnRefresh()

        @JvmStatic
        fun newViewBinding(f: MallSubFragment): FragmentCarBinding = FragmentCarBinding.inflate(f.layoutInflater)

        @JvmStatic
        fun createViewModel(f: MallSubFragment): ViewModelProvider.Factory = f.createViewModelFactory()

        @JvmStatic
        fun onPreviewClicked(item: MallDetails, f: MallSubFragment) = f.onPreviewClicked(item)

        @JvmStatic
        fun onFriendSent(item: MallDetails?, f: MallSubFragment) {
            // A null item is ignored, and no report is sent.
            item ?: return
            f.onSendFriendClicked(item)
        }

        /** A state page change is shown once the list has laid out. */
        @JvmStatic
        fun showCallbackLater(f: MallSubFragment, callback: Class<*>) {
            // The cast is unchecked, so callers must pass a Callback subclass.
            @Suppress("UNCHECKED_CAST")
            f.postCallback(callback as Class<out Callback>)
        }

        @JvmStatic
        fun onListSubmitted(f: MallSubFragment, list: List<*>?) {
            // A null list becomes empty, and elements that are not MallDetails are dropped; for
            // example, [a, "x", b] becomes [a, b].
            f.onListSubmitted(list.orEmpty().filterIsInstance<MallDetails>())
        }

        /**
         * The argument keys match the ones onCreate reads.
         */
        @JvmStatic
        fun newInstance(param1: String?, param2: String?) =
            MallSubFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    /**
     * The factory is called on first access, which happens in onViewCreated after onCreate has set
     * tabId.
     */
    private val viewModel: CarViewModel by viewModels {
        createViewModelFactory()
    }

    private val binding: FragmentCarBinding by lazy {
        FragmentCarBinding.inflate(layoutInflater)
    }
    /**
     * Binds the three adapter callbacks to this fragment's handlers.
     */
    fun createListAdapter() = MallListAdapter(
        item2BuyClickCallback = this::onBuyClicked,
        item2PreviewClickCallback = this::onPreviewClicked,
        item2SendClickCallback = ::onSendFriendClicked
    )
    /**
     * Built once per fragment and reused when the view is recreated.
     */
    private val listAdapter : MallListAdapter by lazy {
        createListAdapter()
    }
    private fun onSendFriendClicked(details: MallDetails) {
        ReportBuilder()
            .eventName("send")
            .itemId(details.purchaseId)
            .refer(refer)
            .send()
        // Passes the route, page type, title and purchase id as strings, then starts navigation
        // from the host activity with request code 1234.
        RouteNavigator.getInstance()
            .build("/user/EmptyHolderActivity")
            .withString("routerStr", "/user/SearchFriendFragment")
            .withString("statusBar", "false")
            .withString("pageType", "type_send_friend")
            .withString("title", this.resources.getString(R.string.mall_send_friend))
            .withString("purchaseId", details.purchaseId.toString())
            .navigation(activity, 1234)
    }
}
