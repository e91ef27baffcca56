/*
 * Shows a lucky packet and lets the user try to claim it. On confirm it reports a click event and,
 * for logged-in users, calls `clickRedPacket` on the IO dispatcher. A failed call shows a toast. A
 * successful one posts bus events, then on the main thread turns the confirm button into a "view
 * details" button and shows the panel that matches `redStatus`. Every instance shares the
 * activity-scoped `LuckyPacketViewModel`, whose helper's `popCount` goes up in `onCreate` and down
 * in `onDestroy`.
 */
package com.galviza.func.lantaren.ui.popwidget.packet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.dialog.packet.BaseOpenPacketDialogFragment
import com.galviza.audiolive.common.helper.HTProtectHelper
import com.galviza.audiolive.common.user.UserLoginHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.func.lantaren.ui.pk.PkDeferredAction
import com.galviza.func.lantaren.ui.popwidget.packet.viewmodel.LuckyPacketViewModel
import app.api2.ServiceFactory
import app.util2.RxBus
import bb.CoreFragmentHolder
import event.UserInfoEvent
import common.FastClickChecker
import common.isFastClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import redpacket.RedPacketApi

@Route(path = "/LantaRen/LuckyPacketDialogFragment")
class LuckyPacketDialogFragment: BaseOpenPacketDialogFragment() {
    /**
     * Scoped to the activity, so every dialog of this type in one activity shares this view model
     * and its helper counters.
     */
    private val viewModelLazy: Lazy<LuckyPacketViewModel> = activityViewModels()
    /**
     * Its value, cast to `String?`, is sent as the packet source in both the tracking events and
     * the click request.
     */
    private val packetSource = lazy(PkDeferredAction(this, 5))

    val lpViewModel: LuckyPacketViewModel
        get() = viewModelLazy.value

    override fun confirm(view: View) {
            // ignore repeated clicks within one second
            if (view.isFastClick(1000L)) {
                return
            }
            // The refer value comes from `redType`: 1 is "get", 2 is "sendget" and 3 is
            // "followget"; any other value or null gives "".
            EventTracker.reportEvent("luckybag_click",
                itemId = redInfo?.redId,
                refer = when (redInfo?.redType) {
                    1 -> "get"
                    2 -> "sendget"
                    3 -> "followget"
                    else -> ""
                },
                actionParam =lpViewModel.title,
                label =packetSource.value as String?)
        // The request starts only when `showLoginIfGuest` returns false.
        if (!UserLoginHelper.showLoginIfGuest()) {
            // The call runs off the main thread and lives in `lifecycleScope`, so it is cancelled
            // when the fragment's lifecycle is destroyed.
            lifecycleScope.launch(Dispatchers.IO){
                val token = HTProtectHelper.getToken("YOUR_HTPROTECT_BUSINESS_ID")
                // Any exception becomes null, so a thrown error goes down the same failure path as
                // an unsuccessful response.
                val res = try {
                    ServiceFactory.createApi( RedPacketApi::class.java).clickRedPacket(lpViewModel.title, redInfo?.redId,packetSource.value as String?, "", token)
                } catch (e: Exception) {
                    null
                }
                // On failure the server message is shown if it is non-empty, otherwise a generic
                // network error string.
                if (res == null || !res.isSuccess()){
                    if (res?.message.isNullOrEmpty().not()){
                        ToastUtils2.showToastText(res?.message)
                    }else{
                        ToastUtils2.showToastRes(R.string.net_work_error_try)
                    }
                }else{
                    // Only type 2 posts a `UserInfoEvent`, which carries the packet's password and
                    // the value 2.
                    if (redInfo?.redType == 2){
                        RxBus.getDefault().post(UserInfoEvent(redInfo?.redPassword, 2))
                    }
                    redInfo?.roomId
                    RxBus.getDefault().post(CoreFragmentHolder())
                    // The views are changed here, so this part is switched back to the main
                    // dispatcher.
                    withContext(Dispatchers.Main){
                        binding.tvConfirm.setText(R.string.lp_view_details)
                        // From now on the same button opens the detail sheet with this dialog's
                        // arguments and then closes this dialog, so it no longer sends the claim
                        // request.
                        binding.tvConfirm.setOnClickListener {
                            if (FastClickChecker.isFastClick()) {
                                return@setOnClickListener
                            }
                            LuckyPacketDetailBottomSheetDialogFragment().apply {
                                arguments = this@LuckyPacketDialogFragment.arguments
                            }.show(parentFragmentManager, "lpdetail")
                            dismissAllowingStateLoss()
                        }
                        // All five panels are hidden first so that only the one for `redStatus`
                        // shows; a null body or any other status leaves them all hidden.
                        binding.clNormal.visibility = View.GONE
                        binding.clFollow.visibility = View.GONE
                        binding.clPassword.visibility = View.GONE
                        binding.clReceive.visibility = View.GONE
                        binding.clReceiveNone.visibility = View.GONE
                        res.body?.let {
                            when(it.redStatus) {
                                // Status 1 means coins were received: the amount is shown and a
                                // `luckybag_get` event is reported with that amount as its label.
                                1 -> {
                                    binding.clReceive.visibility = View.VISIBLE
                                    binding.tvReMsg.setText(R.string.lp_got_from_lp)
                                    binding.tvReCount.text = it.redCoin
                                    binding.tvReCount.visibility = View.VISIBLE
                                    binding.ivCoin.visibility = View.VISIBLE
                                    EventTracker.reportEvent("luckybag_get",
                                        itemId = redInfo?.redId,
                                        refer =lpViewModel.title,
                                        actionParam =packetSource.value as String?,
                                        label = it.redCoin)
                                }
                                // Status 2 shows the empty-result panel.
                                2 -> {
                                    binding.clReceiveNone.visibility = View.VISIBLE
                                    binding.tvReMsgNone.setText(R.string.lp_got_empty)
                                }
                            }
                        }

                    }

                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Counts dialogs that are currently alive; `onDestroy` makes the matching decrement.
        lpViewModel.helper.popCount++
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroying any instance turns automatic popping back on, however it was closed.
        lpViewModel.helper.allowAutoPop = true
        lpViewModel.helper.popCount--
    }
}
