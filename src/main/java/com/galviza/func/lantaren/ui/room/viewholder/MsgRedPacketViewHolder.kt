/*
 * Chat-list holder for a red-packet message: it shows the packet's total count and, on tap,
 * launches checkRedPacketResult, which calls back into showPacketDialog or showDetailDialog. The
 * launched job is kept in checkJob, so a second tap while it runs is ignored and detaching the
 * item view cancels it. binding is lateinit and is assigned only in createContentView, so that
 * must run before bind touches it.
 */
package com.galviza.func.lantaren.ui.room.viewholder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import com.soldaren.melnorix.R
import com.galviza.func.lantaren.databinding.LayoutMsgRedPacketBinding
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.galviza.func.lantaren.ui.popwidget.packet.LuckyPacketDetailBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.popwidget.packet.LuckyPacketDialogFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MsgRedPacketViewHolder constructor(
    @JvmField var parentView: ViewGroup,
    isFromMe: Boolean
) : BaseBubbleMsgViewHolder(parentView, isFromMe) {
    lateinit var binding: LayoutMsgRedPacketBinding

    /**
     * Job of the latest result check; it stays null until the first tap.
     */
    private var checkJob: Job? = null

    init {
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            // Stops a pending request from opening a dialog for a row that has left the window.
            override fun onViewDetachedFromWindow(v: View) {
                checkJob?.cancel()
            }
        })
    }

    companion object {
        const val defaultViewType = 0

        @JvmStatic
        fun showDetailDialog(
            entity: MsgEntity,
            holder: MsgRedPacketViewHolder
        ) {
            val f = LuckyPacketDetailBottomSheetDialogFragment()
            val arg = Bundle()
            arg.putSerializable("redInfo", entity.redPacketData)
            f.arguments = arg
            // Both dialogs receive the red-packet data under the "redInfo" key. If the item's
            // context is not a FragmentActivity, the dialog is silently not shown.
            val act = holder.itemView.context as? FragmentActivity
            act?.let {
                f.show(
                    it.supportFragmentManager,
                    "lpdetail"
                )
            }
        }

        @JvmStatic
        fun showPacketDialog(
            entity: MsgEntity,
            holder: MsgRedPacketViewHolder
        ) {
            val f = LuckyPacketDialogFragment()
            val arg = Bundle()
            arg.putSerializable("redInfo", entity.redPacketData)
            f.arguments = arg
            val act = holder.itemView.context as? FragmentActivity
            act?.let {
                f.show(
                    it.supportFragmentManager,
                    "redTag"
                )
            }
        }
    }

    override fun bind(model: MsgEntity) {
        super.bind(model)
        // Missing packet data or count shows an empty string rather than the text "null".
        binding.tvTotalCount.text = model.redPacketData?.totalNum?.toString() ?: ""
        binding.root.setOnClickListener {
            // Ignores taps while a check is still running, so one message cannot fire duplicate
            // requests or stack dialogs.
            if (checkJob?.isActive == true) return@setOnClickListener
            // MainScope dispatches on the main thread, so the dialogs and toasts reached from here
            // can touch views directly.
            checkJob = MainScope().launch {
                checkRedPacketResult(model, this@MsgRedPacketViewHolder)
            }
        }
    }

    override fun createContentView(): View {
        // The view is inflated against parentView for layout params but not attached to it; the
        // caller adds it.
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_msg_red_packet,
            parentView,
            false
        )
        val tvTotalCountId = R.id.tv_total_count
        val tvTotalCount = ViewBindings.findChildViewById<AppCompatTextView>(view, tvTotalCountId)

        // Fails fast with the resource name if the layout lacks tv_total_count, instead of failing
        // later in bind.
        if (tvTotalCount == null) {
            val missingId = view.resources.getResourceName(tvTotalCountId)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        // Assumes the layout's root is a FrameLayout; any other root throws ClassCastException
        // here.
        return (view as FrameLayout).also {
            binding = LayoutMsgRedPacketBinding(it, tvTotalCount)
        }
    }
}
