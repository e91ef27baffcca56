/*
 * Hosts a pop-up that shows a new-package purchase offer and closes its host activity when the
 * offer is missing, is dismissed, or a DismissEvent arrives on RxBus. onViewCreated asks the
 * activity-scoped WalletViewModel to load the package data and then reacts to each emission of
 * newPackageLiveData. The first non-null emission adds a NewPackageFragment; later ones only
 * retitle it. A tap on that child, or a productIdEvent, opens a PayChannelDialogFragment. That
 * dialog is keyed by refer, which also keys the activity-scoped PayChannelViewModel.
 */
package com.galviza.wallet.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.framework.base.FwApp
import com.galviza.wallet.databinding.FragmentDialogPopBinding
import com.galviza.wallet.viewmodel.PayChannelViewModel
import com.galviza.wallet.viewmodel.WalletViewModel
import event.DismissEvent
import event.TypeTimeEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import app.data.model.BannerInfo
import app.util2.JsonUtils
import app.util2.RxBus

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * ARouter can create this fragment from this path, so it can be opened without a direct class
 * reference.
 */
@Route(path = "/wallet/DialogPopFragment")
class DialogPopFragment : BaseFragment() {

    /**
     * Inflated once with the fragment's own layoutInflater, so every onCreateView call returns the
     * same root view.
     */
    private val viewBinding by lazy { FragmentDialogPopBinding.inflate(layoutInflater) }

    private var param1: String? = null
    private var param2: String? = null

    /**
     * Used as the key for PayChannelViewModel in the activity's store and passed to every
     * PayChannelDialogFragment this screen opens.
     */
    val refer: String = "first"

    /**
     * Sent with each pay report; when the argument is absent an empty string is reported.
     */
    private val roomId: String by lazy {
        arguments?.getString("roomId") ?: ""
    }

    companion object {
        @JvmStatic
        fun getOf(fragment: DialogPopFragment): PayChannelViewModel = with(fragment) {
            // Keying by refer in the activity's viewModelStore shares one instance with any other
            // caller using the same key and store; the factory is only used when no instance
            // exists yet.
            ViewModelProvider(requireActivity().viewModelStore, createPayChannelFactory(this))[refer, PayChannelViewModel::class.java]
        }

        /** A timed event closes the host activity, as a dismiss event does. */
        @JvmStatic
        fun finishOnEvent(fragment: DialogPopFragment, event: TypeTimeEvent?): Any? = fragment.activity?.finish()

        /** A bus error is ignored. */
        @JvmStatic
        fun ignoreError(t: Throwable): Any = Unit

        @JvmStatic
        fun createPayChannelFactory(fragment: DialogPopFragment): ViewModelProvider.Factory =
            PayChannelViewModel.Factory(fragment.refer)

        /** The buy view model's factory (the screen's first deferred value), for the shared supplier. */
        @JvmStatic
        fun supplyDefault(): ViewModelProvider.Factory =
            WalletViewModel.Factory(
                FwApp.getApplication(),
                "DialogPopFragment"
            )

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of DialogPopFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            DialogPopFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    /**
     * Scoped to the activity, so the factory from supplyDefault runs only on first creation and
     * sibling fragments see the same data.
     */
    private val buyViewModel: WalletViewModel by activityViewModels { supplyDefault() }

    // Shared with the activity, keyed by the refer value.
    private val payChannelViewModel: PayChannelViewModel by lazy { getOf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }

        // Close the host activity once a dismiss event is posted on the bus.
        addDisposable(
            RxBus.Holder.INSTANCE.toFlowable(DismissEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ finishOnEvent(this, it) }, { ignoreError(it) })
        )

    }

    /** Closes the host activity. */
    internal fun finishHost() {
        activity?.finish()
    }

    /**
     * The bus subscription in onCreate calls this overload, because it takes a DismissEvent and is
     * a member of the instance, not of the companion.
     */
    private fun finishOnEvent(fragment: DialogPopFragment, dismissEvent: DismissEvent) {
        fragment.activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return viewBinding.root
    }
    /**
     * Lives on the fragment rather than the view, so the first-show report is sent once per
     * fragment even if the view is rebuilt; it is sent even when the response is null, with a null
     * product id.
     */
    private var report = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buyViewModel.getNewPackageData()
        // If decoding or JSON parsing fails, the value is null and the report's source becomes
        // null.
        val contentInfo = try {
            Uri.decode(arguments?.getString("contentInfo"))
        } catch (e: Exception) {
            null
        }
        val bannerInfo = try {
            JsonUtils.fromJson(contentInfo, BannerInfo::class.java)
        } catch (e: Exception) {
            null
        }

        buyViewModel.productIdEvent.observe(viewLifecycleOwner) { productId ->
            showPayChannelDialog(productId)
        }
        buyViewModel.newPackageLiveData.observe(viewLifecycleOwner) { coinListResponse ->
            if (!report) {
                buyViewModel.reportPayEvent(
                    "coin_click_first_show",
                    coinListResponse?.productId,
                    roomId,
                    bannerInfo?.from
                )
                report = true
            }
            // A null response means there is nothing to offer, so the host activity is closed
            // instead.
            if (null != coinListResponse) {
                // The tag lookup stops repeated emissions from stacking duplicate child fragments.
                val fragment = childFragmentManager.findFragmentByTag("newpack")
                if (null != fragment) {
                    (fragment as? NewPackageFragment)?.apply {
                        binding.titleText.text = coinListResponse.getPriceText()
                    }
                } else {
                    val fragment = NewPackageFragment()
                    // Copied into an ArrayList because putParcelableArrayList requires one.
                    val mutableList = ArrayList(coinListResponse.newPackage)
                    val args = Bundle()
                    args.putParcelableArrayList("ARG_LIST", mutableList);
                    args.putParcelable("param2", coinListResponse);
                    fragment.setArguments(args);
                    // Committing now attaches the child before its callbacks are set and before
                    // the next emission's tag lookup; allowing state loss avoids an exception if
                    // state was already saved.
                    childFragmentManager.beginTransaction().also { transaction ->
                        transaction.add(R.id.view_root, fragment, "newpack")
                    }.commitNowAllowingStateLoss()
                    // The callback keeps the response from this emission; later emissions only
                    // change the child's title.
                    fragment.callback = {
                        PayChannelDialogFragment.create(coinListResponse, 0,
                            "newpack_click",
                            refer
                        ).show(
                            childFragmentManager,
                            "pay_channel"
                        )
                        buyViewModel.reportPayEvent(
                            "coin_click_first",
                            coinListResponse.productId,
                            roomId, bannerInfo?.from
                        )

                    }
                    // When the child is dismissed, the whole host activity closes.
                    fragment.onDismissAction = { finishHost() }
                }
            } else {
                activity?.finish()
            }

        }
    }

    private fun showPayChannelDialog(productId: String?) {
        // Uses the latest loaded package, not the passed product id; if nothing has loaded yet, no
        // dialog opens.
        val value = buyViewModel.newPackageLiveData.value
        if (null != value) {
            // The balance is refreshed before the channel sheet opens (WalletViewModel has no
            // separate data monitor to run this through).
            buyViewModel.getAccountInfo(false)
            // Reloads the pay channels in the shared view model just before the sheet that shows
            // them opens.
            payChannelViewModel.loadData(true)
            PayChannelDialogFragment.create(
                value,
                0,
                "newpack_auto",
                refer
            ).show(
                childFragmentManager,
                "pay_channel"
            )
        }
    }

}
