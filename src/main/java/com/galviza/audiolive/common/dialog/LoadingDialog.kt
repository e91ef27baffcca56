/*
 * Shows a full-screen loading dialog that cannot be cancelled by default, with no dimming and a
 * transparent background. Each start schedules a runnable with the TYPE_TOAST_NET_SLOW type to run
 * on the main thread after 5 seconds, and dismiss clears it.
 */
package com.galviza.audiolive.common.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.databinding.DialogLoadingTtBinding
import com.tencent.qcloud.tuikit.tuichat.util.ActionRunnable

/**
 * 加载loading对话框
 */
class LoadingDialog(context: Activity) : Dialog(context, R.style.FullScreenDialogTheme) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Holds the delayed runnable posted in onStart so that dismiss can remove it.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    val binding by lazy {
        DialogLoadingTtBinding.inflate(layoutInflater)
    }

    /**
     * Calls super.setCancelable directly, so the override below does not attach its tap-to-dismiss
     * listener here.
     */
    init {
        //设置点击外部不关闭
        setCanceledOnTouchOutside(false)
        //设置是否可以取消，默认可以取消
        super.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
    }

    override fun onStart() {
        super.onStart()
        val window = window
        window?.run {
            //去掉遮罩
            val lp = attributes
            lp.dimAmount = 0f
            setBackgroundDrawable(ColorDrawable(this@LoadingDialog.context.resources.getColor(R.color.transparent)))
        }

        // 5 * 1000L gives 5000 ms. The runnable fires only if the dialog is still showing then.
        mainHandler.postDelayed(ActionRunnable(ActionRunnable.TYPE_TOAST_NET_SLOW), 5 * 1000L)
    }

    /**
     * 设置返回键能够取消
     */
    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        try {
            if (flag)
                // Only a true flag attaches the listener. Passing false later leaves any earlier
                // listener in place.
                binding.rootLayout.setOnClickListener {
                    dismiss()
                }
        } catch (ignore: Exception) {
        }
    }

    override fun show() {
        try {
            super.show()
        } catch (ignore: Exception) {
        }
    }

    override fun dismiss() {
        // Removing every pending message stops the delayed runnable from firing after the dialog
        // closes.
        mainHandler.removeCallbacksAndMessages(null)
        try {
            super.dismiss()
        } catch (ignore: Exception) {
        }
    }
}
