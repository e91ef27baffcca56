/*
 * Slide-in popup driven by three RxBus event types, each observed on the main thread. A
 * CustomServiceMessageEvent goes through DispatchingFunction1 case 0. An ImMessageEvent is
 * converted to a MelnoRixNotificationEvent and then takes the same path as one posted directly.
 * One lazily inflated binding is reused for every message, so resetViews must undo anything a
 * message changes.
 */
package com.galviza.audiolive.common.helper

import android.annotation.SuppressLint
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.util2.RxBus
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.databinding.PopImMsgCustomServiceBinding
import com.galviza.audiolive.common.notify.MelnoRixNotification
import com.galviza.audiolive.common.utils.AppHelper
import app.dispatch.SwitchRunnable
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.framework.base.FwApp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

@SuppressLint("ClickableViewAccessibility")
class CustomServicePopup(
    activity: BaseActivity,
    handler: Handler,
    addDisposed: Function1<Disposable, Boolean>
) : SlideInPopup(activity, handler, addDisposed) {

    /**
     * Inflated on first access, laid out against the screen's content frame.
     */
    val binding: PopImMsgCustomServiceBinding by lazy {
        // With attachToRoot false, the view gets the parent's LayoutParams but is not added to
        // that parent here.
        PopImMsgCustomServiceBinding.inflate(LayoutInflater.from(activity), findRootView(activity), false)
    }

    /**
     * The first read of rootView triggers inflation.
     */
    override val rootView: View
        get() = binding.root

    /** Fills the popup with a push (SwitchRunnable kind 14) and shows it. */
    private fun onMelnoRixNotification(event: MelnoRixNotificationEvent) {
        SwitchRunnable(14, this, event).run()
    }

    /** Clears the previous content before new content is bound. */
    fun prepare() {
        resetViews()
    }

    companion object {
        /** Same as resetBottomMarginIfOverflow: the reply label drops its margin under long text. */
        @JvmStatic
        fun alignReply(message: TextView, reply: TextView) = resetBottomMarginIfOverflow(message, reply)

        /**
         * Zeroes textView2's bottom margin when textView1's measured text is wider than the view.
         * Before layout the width is 0, so any measurable text counts as overflow. Params that are
         * null, or that are not MarginLayoutParams, are left alone.
         */
        @JvmStatic
        fun resetBottomMarginIfOverflow(textView1: TextView, textView2: TextView) {
            if (ScreenUtils.measureTextWidth(textView1) > textView1.width) {
                textView2.layoutParams?.let {
                    if (it is ViewGroup.MarginLayoutParams) {
                        it.bottomMargin = 0
                        // Reassigning the params makes the view request a new layout; changing the
                        // field alone would not.
                        textView2.layoutParams = it
                    }
                }
            }
        }
    }

    init {
        setupViews()
        // 在主线程订阅各类消息事件
        val bus = RxBus.Holder.INSTANCE
        // Case 0 casts arg1 to BaseActivity and arg2 to CustomServicePopup, so this argument order
        // must stay.
        val onCustomServiceMessage = DispatchingFunction1(0, activity, this)
        // Each Disposable goes to addDisposed, so disposing these subscriptions is up to the
        // owner; the Boolean that addDisposed returns is ignored.
        bus.toFlowable(CustomServiceMessageEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onCustomServiceMessage(it) }.let(addDisposed)
        // An in-app IM notice is shown like a push: its text in the app's language and its link.
        val onImMessage = { event: ImMessageEvent ->
            val msg = event.msg
            val notify = msg.notifyMsg?.let { m ->
                when (AppHelper.getLanguage2()) {
                    "ar" -> m.ar
                    "tr" -> m.tr
                    "hi" -> m.hi
                    "id" -> m.id
                    "tw" -> m.tw
                    else -> m.en
                } ?: m.en
            }
            onMelnoRixNotification(
                MelnoRixNotificationEvent(
                    MelnoRixNotification(
                        picUrl = notify?.image1,
                        title = notify?.content1,
                        body = notify?.content2,
                        actionUrl = msg.jumpUrl,
                    )
                )
            )
        }
        // The handler above picks the notice variant for AppHelper.getLanguage2() and falls back
        // to en when that variant is null. For example, "tr" with m.tr null gives m.en. With no
        // notifyMsg, every field except actionUrl is null.
        bus.toFlowable(ImMessageEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onImMessage(it) }.let(addDisposed)
        bus.toFlowable(MelnoRixNotificationEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onMelnoRixNotification(it) }.let(addDisposed)
    }

    /**
     * Restores the defaults that a bound message may override. DispatchingFunction1 case 0 posts
     * this after calling show.
     */
    fun resetViews() {
        binding.root.setBackgroundResource(R.drawable.bg_white_corner_8)
        binding.tvMsg.maxLines = Int.MAX_VALUE
        binding.tvTime.visibility = View.GONE
        binding.tvQuick.visibility = View.GONE
        binding.bg.setImageDrawable(null)
        binding.ivHeader.setImageDrawable(null)
        binding.tvReply.setText(null)
        binding.tvName.setText(null)
        binding.tvMsg.setText(null)
        binding.tvName.setTextColor(FwApp.getContext().resources.getColor(R.color.color_33))
        binding.tvMsg.setTextColor(
            FwApp.getContext().resources.getColor(R.color.color_33_70)
        )
        binding.tvReply.layoutParams?.let {
            if (it is ViewGroup.MarginLayoutParams) {
                // -6dp is the baseline margin; resetBottomMarginIfOverflow sets it to 0 when the
                // message text overflows.
                it.bottomMargin = ScreenUtils.dipToPx(binding.tvReply.context, -6)
                binding.tvReply.layoutParams = it
            }
        }
    }

}
