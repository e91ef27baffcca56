/*
 * Opens a chat red packet when the user confirms. Fast repeat taps and guest users are filtered
 * out first. The click-packet request then runs on the IO dispatcher with a protection token, the
 * packet id from the base class's redInfo and this dialog's family id. On success it posts RxBus
 * events and, on the main thread, turns the dialog into a result view whose button opens the
 * detail sheet with the same arguments. On failure it toasts the server message, or a generic
 * network error when there is none.
 */
package com.tencent.qcloud.tuikit.tuichat.dialog

import common.FastClickChecker
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.api2.ServiceFactory
import app.util2.RxBus
import app.redpacket.RedCoinStatusResponse
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.dialog.packet.BaseOpenPacketDialogFragment
import com.galviza.audiolive.common.helper.HTProtectHelper
import com.galviza.audiolive.common.user.UserLoginHelper
import com.galviza.audiolive.common.utils.ToastUtils2
import com.tencent.qcloud.tuikit.tuichat.R
import event.TitleContentEvent
import events.PacketOpenedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import redpacket.RedPacketApi

class ChatOpenPacketDialogFragment : BaseOpenPacketDialogFragment() {

    companion object {
        /** First lazy value of the screen (the chat id from its arguments), for the shared initializer dispatcher. */
        @JvmStatic
        fun lazyInit(target: ChatOpenPacketDialogFragment): Any? = target.chatId

        /** The id of the packet this dialog opens. */
        @JvmStatic
        fun readPacketId(dialog: ChatOpenPacketDialogFragment) = dialog.redInfo?.redId
    }

    /**
     * Read once on first access, from the "chatId" argument; null when the arguments or the key
     * are missing.
     */
    val chatId:String? by lazy {
        arguments?.getString("chatId")
    }
    /**
     * Read lazily from the "family_id" argument and passed to clickRedPacket; may be null.
     */
    val familyId:String? by lazy {
        arguments?.getString("family_id")
    }

    override fun confirm(view: View) {
        // Taps on this view that come within 1000 ms of the previous one are dropped.
        if (FastClickChecker.isFastClick(view, 1000L)) {
            return
        }
        // Guests get the login prompt instead, and no request is sent.
        if (UserLoginHelper.showLoginIfGuest()) {
            return
        }
        // The network work stays on IO; every view change below goes back to Main through
        // withContext.
        lifecycleScope.launch(Dispatchers.IO) {
            var token = HTProtectHelper.getToken("YOUR_HTPROTECT_BUSINESS_ID")
            // Any exception from building the API or making the call becomes a null response,
            // which leads to the generic network-error toast.
            val response: ResponseEntity<RedCoinStatusResponse>? = try {
                ServiceFactory.createApi(RedPacketApi::class.java).clickRedPacket("", redInfo?.redId, "", familyId, token)
            } catch (e: Exception) {
                null
            }
            if (response != null && response.isSuccess()) {
                // Only for redType 2 is the packet password posted, together with the chat id.
                if (redInfo?.redType == 2) {
                    RxBus.Holder.INSTANCE.post(TitleContentEvent(redInfo?.redPassword, chatId))
                }
                redInfo?.roomId
                // Posted on every successful response, whatever redStatus the body holds.
                RxBus.Holder.INSTANCE.post(PacketOpenedEvent())
                withContext(Dispatchers.Main) {
                    binding.tvConfirm.setText(R.string.lp_view_details)
                    // The old confirm handler is replaced, so a second tap opens the details
                    // instead of sending the request again.
                    binding.tvConfirm.setOnClickListener {
                        if (!FastClickChecker.isFastClick()) {
                            ChatPacketDetailBottomSheetDialogFragment()
                                .apply {
                                    arguments = this@ChatOpenPacketDialogFragment.arguments
                                }.show(parentFragmentManager, "lpdetail")
                            // The open dialog closes once the detail sheet has been shown.
                            dismissAllowingStateLoss()
                        }
                    }
                    // All five panels are hidden first, so that only the one picked by redStatus
                    // appears; any status other than 1 or 2 leaves every panel hidden.
                    binding.clNormal.visibility = View.GONE
                    binding.clFollow.visibility = View.GONE
                    binding.clPassword.visibility = View.GONE
                    binding.clReceive.visibility = View.GONE
                    binding.clReceiveNone.visibility = View.GONE
                    if (response.body?.redStatus == 1) {
                        //Got the red packet
                        binding.clReceive.visibility = View.VISIBLE
                        binding.tvReMsg.setText(R.string.lp_got_from_lp)
                        binding.tvReCount.text = response.body?.redCoin
                        binding.tvReCount.visibility = View.VISIBLE
                        binding.ivCoin.visibility = View.VISIBLE
                    } else if (response.body?.redStatus == 2) {
                        binding.clReceiveNone.visibility = View.VISIBLE
                        binding.tvReMsgNone.setText(R.string.lp_got_empty)
                    }
                }
            } else if (response != null && !response.message.isNullOrEmpty()) {
                response.message?.let {
                    ToastUtils2.showToastText(it)
                }
            } else {
                ToastUtils2.showToastRes(R.string.net_work_error_try)
            }
        }
    }
}
