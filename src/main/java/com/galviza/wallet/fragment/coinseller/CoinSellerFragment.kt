/*
 * Shows the coin sellers held by a view model shared with the hosting activity, and lets the user
 * start a chat with one of them. The view model's record list fills the adapter, and its status
 * flow switches the load-state views. A status is acted on only when its key is "agent". Tapping a
 * seller's chat button reports an event and calls the server for that seller. Only a successful
 * response opens the chat screen through the UI bus.
 */
package com.galviza.wallet.fragment.coinseller

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.api2.ServiceFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.loadsir.BlueLoadingCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.FamilyEmptyCallback
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.NetReqDsl
import com.galviza.framework.base.FwApp
import com.galviza.wallet.databinding.WalletFragmentCoinSellerBinding
import com.galviza.wallet.viewmodel.WalletCoinsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.wallet.WalletApi

@Route(path = "/wallet/CoinSellerFragment")
class CoinSellerFragment : BaseFragment() {
    /**
     * Inflated from the fragment's layoutInflater the first time it is read, which is in
     * onCreateView.
     */
    private val binding: WalletFragmentCoinSellerBinding by lazy { createBinding(this) }

    private val logRefer by lazy { readLogRefer() }

    /**
     * Null when the fragment has no arguments or no "refer" entry, and the lazy logRefer then
     * caches that null.
     */
    internal fun readLogRefer() = arguments?.getString("refer")

    private val adapter by lazy {
        // Each chat click is passed to the companion's onChatClicked along with this fragment, so
        // a null record is dropped there.
        CoinSellerDelegate() { onChatClicked(this, it) }
    }
    /**
     * Scoped to the activity, so the list and status seen here are the same ones other fragments
     * of that activity use.
     */
    private val walletCoinsViewModel by activityViewModels<WalletCoinsViewModel>()

    private var isFromWalletPage: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFromWalletPage = "wallet" == logRefer
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onReload(v: View?) {
        super.onReload(v)
        // A retry from the load-state view only asks again, and the observers set up in
        // onViewCreated show the outcome.
        walletCoinsViewModel.getCoinSellerList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerLoadService(binding.srrv)
        binding.srrv.layoutManager = LinearLayoutManager(context)
        binding.srrv.adapter = adapter
        // Bound to the view lifecycle, so updates stop when the view is destroyed and start again
        // when it is recreated.
        walletCoinsViewModel.coinSellerRecords.observe(viewLifecycleOwner) {
            onListLoaded(it)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // collectLatest drops the handling of an older status once a newer one arrives, and
            // withContext moves the state switch onto the main thread.
            walletCoinsViewModel.statusFlowCopy.collectLatest {
                if (it.first == "agent") {
                    withContext(Dispatchers.Main) {
                        // For example, status ("agent", 2) falls to the else branch and shows the
                        // list, while 0 shows loading, 1 shows empty and 3 shows the error view.
                        when (it.second) {
                            0 -> {
                                showCallBack(BlueLoadingCallback::class.java)
                            }
                            1 -> {
                                showCallBack(FamilyEmptyCallback::class.java)
                            }
                            3 -> {
                                showCallBack(ErrorCallback::class.java)
                            }
                            else -> {
                                showCallBack(SuccessCallback::class.java)
                            }
                        }
                    }
                }
            }
        }
        // Starts the first load after the list observer and the status collector are attached.
        walletCoinsViewModel.getCoinSellerList()
    }

    internal fun onListLoaded(list: List<Record>?) {
        // Both null and an empty list show the empty view and leave the adapter's current items as
        // they are.
        if (!list.isNullOrEmpty()) {
            showCallBack(SuccessCallback::class.java)
            adapter.submitList(list)
        } else {
            showCallBack(FamilyEmptyCallback::class.java)
        }
    }

    private fun onClickChat(record: Record) {
        lifecycleScope.launch(Dispatchers.IO) {
            val nickName = record.nickName
            // The report carries the refer value from the arguments and the seller's userId as the
            // item.
            EventTracker.reportEventWithDefaults("coinseller_chat", refer = logRefer, itemId = record.userId)
            lifecycleScope.launch(Dispatchers.IO) {
                val dsl = NetReqDsl<Any>()
                dsl.request = {
                    ServiceFactory.create(WalletApi::class.java).sendToCoinUser(
                        mapOf(
                            "userViewId" to record.userViewId
                        ) as Map<String, String>
                    )
                }
                dsl.onSuccess = {
                    withContext(Dispatchers.Main) {
                        // 调用uibus的方法打开聊天
                        AppHelper.getUIBusService()?.openUri(
                            "melnorix://melnorix" + "/tuichat/TUIC2CChatActivity?chatType=1&chatId=${record.userId}&chatName=${Uri.encode(nickName)}",
                            null
                        )
                    }
                }
                // This stays null when request is unset or the request throws.
                var any: ResponseEntity<Any>? = null
                // Holds the caught exception, or null when the request returned normally, so the
                // error codes below can tell the cases apart.
                val exception = try {
                    any = dsl.request?.invoke()
                    null
                } catch (exception: Exception) {
                    Log.e("netReq", exception.message ?: "")
                    exception.printStackTrace()
                    exception
                }
                try {
                    // Given a response, success hands its body to onSuccess, and a failure passes
                    // the server's own code and message to onError, for example code 500 gives
                    // onError(500, message, body).
                    if (any != null && any.isSuccess()) {
                        dsl.onSuccess?.invoke(any.body)
                    } else if (any != null) {
                        dsl.onError(
                            any.code,
                            any.message ?: "",
                            any.body
                        )
                    } else if (exception == null) {
                        dsl.onError(
                            -1,
                            FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "",
                            null
                        )
                    } else {
                        dsl.onError(
                            -2,
                            FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "",
                            null
                        )
                    }
                    dsl.onComplete?.invoke(any)
                } catch (err: Exception) {
                    Log.e("netOperation", err.message ?: "")
                    dsl.onComplete?.invoke(any)
                }
            }
        }
    }

    companion object {
        /** A seller's chat button: reports it and opens the chat with the seller. */
        @JvmStatic
        fun onChatClicked(fragment: CoinSellerFragment, record: Record?) {
            fragment.onClickChat(record ?: return)
        }

        @JvmStatic
        fun createBinding(owner: CoinSellerFragment): WalletFragmentCoinSellerBinding =
            WalletFragmentCoinSellerBinding.inflate(owner.layoutInflater)
    }

}
