/*
 * Shows a paged list of guild anchors of one type and lets the user kick an anchor. The type comes
 * from the fragment arguments and reaches the list request through the view model factory, while
 * the srrv widget pulls pages from the view model and reports page states to a SweetListener. A
 * confirmed kick removes the row and posts an AnchorListEvent over RxBus, and every other instance
 * reloads on it.
 */
package com.galviza.func.gonghui.ui.anchor

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import guildevent.AnchorListEvent
import app.util2.RxBus
import app.util2.dpToPx
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.framework.base.FwApp
import com.galviza.func.gonghui.data.AnchorInfo
import com.galviza.func.gonghui.databinding.FragmentGuildAnchorListBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import ui.callback.ItemClickListener

/**
 * 指定类型下的主播
 */
@Route(path = "/gonghui/GuildAnchorListFragment")
class GuildAnchorListFragment : BaseFragment(), ItemClickListener {
    private val binding: FragmentGuildAnchorListBinding by lazy {
        FragmentGuildAnchorListBinding.inflate(layoutInflater)
    }

    /**
     * Read lazily from the arguments under ARG_PARAM_TYPE; it is null when there are no arguments
     * or no such key, and that null is passed on as the list type.
     */
    private val type: String? by lazy { arguments?.getString(ARG_PARAM_TYPE) }

    /**
     * The factory carries the type into the view model, so the type must be readable from the
     * arguments when the view model is first created.
     */
    private val viewModel: GuildAnchorListViewModel by viewModels{
        GuildAnchorListViewModel.Factory(type)
    }

    private val sweetListener: SweetListener by lazy {
        SweetListener(this@GuildAnchorListFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        initRxBus()
    }

    private fun initRxBus() {
        // Another list changed: reload this one
        addDisposable(RxBus.Holder.INSTANCE.toFlowable(AnchorListEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onAnchorListEvent(it) }
        )
    }

    private fun initView() {
        binding.srrv.binding.rvMain.setPadding(0, 5.dpToPx(), 0, 5.dpToPx())
        registerLoadService(binding.srrv)
        showCallBack(LoadingCallback::class.java)
        // The widget gets its view model, adapter type and state listener before onRefresh starts
        // the first load.
        binding.srrv.setViewModel(viewModel)
        binding.srrv.setDelegateType(GuildAnchorAdapter::class.java)
        binding.srrv.addPageStateCallback(sweetListener)
        binding.srrv.onRefresh()
        binding.srrv.setSweetOnClickListener(this)

        // Only kickAnchor sets loading, so the progress bar shows just while a kick request runs.
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.progressBar1.visibility = if (it) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun onClick(view: View, position: Int, model: Any?) {
        // Only a click on the kick icon of an AnchorInfo row opens the dialog; other clicks do
        // nothing.
        if (view.id == R.id.iv_kick && model is AnchorInfo) {
            CommonDialog.Builder(view.context)
                .apply {
                    params.title = FwApp.instance.getString(R.string.kick_anchor_title, model.userName)
                    // OK hands off to kickAnchorOnConfirm with no extra data, and Cancel only
                    // closes the dialog.
                    setPositiveButton(
                        R.string.sure,
                        listener = { dialog, which -> kickAnchorOnConfirm(model, this@GuildAnchorListFragment, null, dialog, which) })
                    setNegativeButton(R.string.cancel){dialog, _ ->
                        dialog.dismiss()
                    }
                }
                .show()
        }
    }

    override fun onReload(v: View?) {
        super.onReload(v)

        showCallBack(LoadingCallback::class.java)
        // A pending load-more is ended before the refresh starts.
        binding.srrv.finishLoadMore()
        binding.srrv.onRefresh()
    }

    internal fun onAnchorListEvent(event: AnchorListEvent) {
        // Events with this list's own type are skipped, so the list that already removed the
        // kicked row does not reload. For example, a kick in list A posts A: the A list stays as
        // it is and a B list refreshes.
        if (event.type != type) {
            binding.srrv.finishLoadMore()
            binding.srrv.onRefresh()
        }
    }

    companion object {
        /**
         * OK of the kick dialog: a missing anchorId skips the request, but the dialog still closes at
         * once; after the server accepts, the row is removed locally and the other lists are told.
         */
        @JvmStatic
        fun kickAnchorOnConfirm(model: AnchorInfo, fragment: GuildAnchorListFragment, extra: Any?, dialog: DialogInterface, which: Int) {
            // kickAnchor returns without a request while an earlier kick is still loading, and the
            // removal runs only on server success.
            model.anchorId?.let { fragment.viewModel.kickAnchor(it) { removeItemAndNotify(fragment, model) } }
            dialog.dismiss()
        }

        /** Dispatcher entry: runs the subscriber lambda with the emitted value. */
        @JvmStatic
        fun invokeFunction(callback: (Any?) -> Any?, value: Any?) = callback(value)
        /**
         * Sets the progress bar from a nullable flag; null and false both hide it.
         */
        @JvmStatic
        fun onLoadingChanged(fragment: GuildAnchorListFragment, loading: Boolean?) {
            fragment.binding.progressBar1.visibility = if (loading == true) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun createSweetListener(fragment: GuildAnchorListFragment) = SweetListener(fragment)

        @JvmStatic
        fun readType(fragment: GuildAnchorListFragment): String? = fragment.type
        @JvmStatic
        fun removeItemAndNotify(fragment: GuildAnchorListFragment, item: Any?) {
            // The kicked host leaves this list at once; the other lists are told to refresh.
            fragment.binding.srrv.removeItem(item)
            // The event carries this list's type so that onAnchorListEvent in this same fragment
            // ignores it.
            RxBus.Holder.INSTANCE.post(AnchorListEvent(fragment.type))
        }

        /**
         * Argument key written by newInstance and read by the type property.
         */
        private const val ARG_PARAM_TYPE = "param_type"

        @JvmStatic
        fun newInstance(type: String): GuildAnchorListFragment {
            val fragment = GuildAnchorListFragment()
            val args = Bundle()
            args.putString(ARG_PARAM_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }
}
