/*
 * Shows an incoming chat-match prompt with an avatar, a title, a price, and accept and hang-up
 * buttons. bindCallData sets only the title and avatar, so callData must be assigned separately
 * for rejecting and reporting to carry its ids. Each button first reports the choice together with
 * the time the prompt has been shown. Hang-up then rejects through CallUtils and CallInManager,
 * and accept hands off to RoomFragmentClickListener.
 */
package com.galviza.func.match.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.soldaren.melnorix.R
import com.tencent.trtcvoiceroom.model.impl.event.C2cCallEvent2
import com.galviza.audiolive.common.data.CallMaterData
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.func.match.databinding.FragmentCallResponseMiniBinding
import com.galviza.func.match.response.CallInManager
import com.galviza.func.match.utils.CallUtils
import com.galviza.func.lantaren.ui.room.fragment.RoomFragmentClickListener
import app.util2.ImageLoader

class CallInView constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    val binding = FragmentCallResponseMiniBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Read by rejectCall and reportDialogResult. While it is null, they pass null record, user and
     * match ids.
     */
    var callData: CallMaterData? = null
    var acceptSuccess: Boolean = false

    /** True once the call was accepted; the accept button then ignores further clicks. */
    val isHandled: Boolean
        get() = acceptSuccess
    var c2cCallEvent: C2cCallEvent2? = null

    /**
     * Set once at construction and used for the reported elapsed time. For example, a view created
     * at 1000 ms and clicked at 4500 ms reports "3500".
     */
    var startShowTime = System.currentTimeMillis()

    init {
        binding.hangUpButton.setOnClickListener {
            reportDialogResult("reject")
            rejectCall()
        }

        binding.acceptButton.setOnClickListener {
            reportDialogResult("accept")
            // A new listener is created on every click, receiving this view and the code 22.
            RoomFragmentClickListener(this, 22).onClick(it)
        }
    }

    fun bindCallData(callData: CallMaterData) {
        // Type 2 gets the voice-match title and a plain image load. Every other type, including
        // null-free values such as 1 or 3, gets the IM title and loads with R.drawable.ic_default
        // passed twice.
        when (callData.type) {
            2 -> {
                binding.titleText.text = context.getString(R.string.got_a_voice_chat_match)
                ImageLoader.load(context, callData.headAvatar, binding.avatar)
            }

            else -> {
                binding.titleText.text = context.getString(R.string.got_a_im_chat_match)
                ImageLoader.loadWithPlaceholder(
                    binding.avatar, callData.headAvatar,
                    R.drawable.ic_default, R.drawable.ic_default
                )
            }
        }
    }

    /** Closes the incoming-call view by hanging up and rejecting the call (see [rejectCall]). */
    fun close() = rejectCall()

    fun rejectCall() {
        // Hangs up by record id before notifying CallInManager. The record id is null when
        // callData was never assigned.
        CallUtils.hangUpIM(callData?.recordId, "1")
        CallInManager.rejectCall()
    }

    /**
     * The result is sent as extra, and extra1 is the milliseconds since startShowTime as a string.
     */
    fun reportDialogResult(result: String) {
        ReportBuilder()
            .eventName("voice_called_dialog_result")
            .itemId(callData?.recordId)
            .label(callData?.label)
            .refer(callData?.refer)
            .extra(result)
            .extra1((System.currentTimeMillis() - startShowTime).toString())
            .extra2(callData?.userId)
            .extra3(callData?.extra3)
            .extra4(callData?.localMatchId)
            .send(true)
    }

    /**
     * Exposes the status-bar spacer view from the layout.
     */
    fun getTopView(): View = binding.viewStatusBar

    fun setPrice(unitPrice: String) {
        binding.priceText.text = unitPrice
    }

}
