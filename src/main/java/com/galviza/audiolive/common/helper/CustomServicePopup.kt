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
        PopImMsgCustomServiceBinding.inflate(LayoutInflater.from(activity), findRootView(activity), false)
    }

    override val rootView: View
        get() = binding.root

    companion object {
        @JvmStatic
        fun resetBottomMarginIfOverflow(textView1: TextView, textView2: TextView) {
            // If textView1's measured text is wider than its laid-out width, textView2's bottom
            // margin drops to 0. Only MarginLayoutParams are changed.
            if (ScreenUtils.measureTextWidth(textView1) > textView1.width) {
                textView2.layoutParams?.let {
                    if (it is ViewGroup.MarginLayoutParams) {
                        it.bottomMargin = 0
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
        val onCustomServiceMessage = DispatchingFunction1(0, activity, this)
        // All three subscriptions deliver on the main thread because their handlers touch views.
        // Each Disposable is handed to addDisposed so the owner can dispose it.
        bus.toFlowable(CustomServiceMessageEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onCustomServiceMessage(it) }.let(addDisposed)
        val onImMessage = DispatchFunction(0, activity, this)
        bus.toFlowable(ImMessageEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onImMessage(it) }.let(addDisposed)
        val onMelnoRixNotification = com.tencent.qcloud.tuikit.tuichat.ui.view.g_2(1, activity, this)
        bus.toFlowable(MelnoRixNotificationEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onMelnoRixNotification(it) }.let(addDisposed)
    }

    /**
     * Restores defaults before new content arrives: unlimited lines, hidden time and quick view,
     * cleared images and texts, default colors.
     */
    fun resetViews() {
        binding.root.setBackgroundResource(R.drawable.bg_white_corner_8)
        binding.tvContent.maxLines = Int.MAX_VALUE
        binding.tvTime.visibility = View.GONE
        binding.tvQuick.visibility = View.GONE
        binding.ivIcon.setImageDrawable(null)
        binding.ivAvatar.setImageDrawable(null)
        binding.tvBody.setText(null)
        binding.tvTitle.setText(null)
        binding.tvContent.setText(null)
        binding.tvTitle.setTextColor(FwApp.getContext().resources.getColor(R.color.color_33))
        binding.tvContent.setTextColor(
            FwApp.getContext().resources.getColor(R.color.color_33_70)
        )
        binding.tvBody.layoutParams?.let {
            if (it is ViewGroup.MarginLayoutParams) {
                // Puts back the -6dp margin that resetBottomMarginIfOverflow may have set to 0.
                it.bottomMargin = ScreenUtils.dipToPx(binding.tvBody.context, -6)
                binding.tvBody.layoutParams = it
            }
        }
    }

}
