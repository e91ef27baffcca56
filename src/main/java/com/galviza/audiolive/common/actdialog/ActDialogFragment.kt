/*
 * Shows one activity popup as a centred dialog that holds either a static image or an SVGA
 * animation. Launcher.show packs the media URL, link target and popup id into the arguments and
 * attaches the callback. onCreateDialog later reads those arguments, sizes the window from the
 * screen width, loads the media and wires the click listeners. The show event is reported at most
 * once per fragment instance, and closeDialog calls the callback's onAction before dismissing.
 */
package com.galviza.audiolive.common.actdialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager

import com.soldaren.melnorix.R
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.databinding.FragmentActDialogBinding
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.ScreenUtils
import app.click.dispatch.UserActionClickListener
import app.logging.AppLogger
import app.util2.ImageLoader

class ActDialogFragment : AppCompatDialogFragment() {

    private val tag = "ActDialogFragment"
    /**
     * Inflated once with no parent on first access, so every later reference in this instance gets
     * the same view tree; onCreateDialog is where it is first touched.
     */
    private val binding: FragmentActDialogBinding by lazy(
        fun(): FragmentActDialogBinding {
            return FragmentActDialogBinding.inflate(
                layoutInflater,
                null,
                false,
            )
        }
    )
    var callback: ActDialogTask? = null
    @JvmField var isReady = false
    /**
     * Keeps the social_popup_show report to at most one send for this instance, even if
     * onCreateDialog runs again.
     */
    private var hasReportedShow = false

    companion object Launcher {
        /**
         * Returns true once show has been scheduled, and false if any step threw; in that case the
         * error is logged and nothing is displayed. The image wins over svga: given image "a.png"
         * and svga "b.svga", only "image" is stored. If both are null or empty, neither key is
         * set.
         */
        fun show(
            fragmentManager: FragmentManager,
            image: String?,
            svga: String?,
            target: String?,
            dialogId: String?,
            callback: ActDialogTask?
        ): Boolean {
            try {
                val f = ActDialogFragment()
                val bundle = Bundle()
                if (!image.isNullOrEmpty()) {
                    bundle.putString("image", image)
                } else if (!svga.isNullOrEmpty()) {
                    bundle.putString("svga", svga)
                }
                bundle.putString("target", target)
                bundle.putString("dialogId", dialogId)
                f.arguments = bundle
                f.callback = callback
                f.show(fragmentManager, "ActDialogFragment")
                return true
            } catch (e: Exception) {
                AppLogger.errorWithTrace("ActDialogFragment", e)
            }
            return false
        }
    }

    override fun getTheme(): Int {
        return R.style.DialogSlide
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature has to be requested before content is added to the window, so this
        // call must stay ahead of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.window?.let {
            // Taps outside do not close it; only the three click listeners below close it.
            dialog.setCanceledOnTouchOutside(false)
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            it.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            // dp220 is the fixed extra height. At density 3 it is 660px, so with a width of 921
            // the window height becomes 921*400/320 + 660 = 1151 + 660 = 1811px.
            val dp220 = ScreenUtils.dipToPx(context, 220)
            val lp = it.attributes
            lp.gravity = Gravity.CENTER
            // The width is 320/375 of the screen width with integer division. On a 1080px screen
            // it is 1080*320/375 = 921px.
            lp.width = ScreenUtils.getScreenWidth(context) * 320 / 375
            // media area keeps a 320:400 ratio, plus a fixed 220dp part
            lp.height = lp.width * 400 / 320 + dp220
            it.attributes = lp
            // Both media views get the window height minus the fixed 220dp, which is only the
            // ratio part (1151px in the example above).
            binding.closeButton.apply {
                this.layoutParams = this.layoutParams.apply {
                    this.height = lp.height - dp220
                }
            }
            binding.effectsView.apply {
                this.layoutParams = this.layoutParams.apply {
                    this.height = lp.height - dp220
                }
            }
        }

        // The arguments hold at most one of image and svga, so at most one branch runs. With
        // neither, both views keep their layout visibility and nothing is loaded.
        val image = arguments?.getString("image")
        val svga = arguments?.getString("svga")
        Log.i(tag, "image=$image svga=$svga")
        if (image != null) {
            binding.closeButton.visibility = View.VISIBLE
            binding.effectsView.visibility = View.GONE
            ImageLoader.loadImage(context, image, binding.closeButton)
        } else if (svga != null) {
            binding.closeButton.visibility = View.GONE
            binding.effectsView.visibility = View.VISIBLE
            // Makes the animation start playing as soon as it finishes loading.
            binding.effectsView.setOnLoadedPlay(true)
            binding.effectsView.loadUrl(svga, null)
        }

        // The divider closes through closeDialog, so the callback is told before the dialog goes
        // away.
        binding.dividerView.setOnClickListener {
            closeDialog()
        }
        // A tap on the promotion opens its link (target) and closes the popup.
        binding.closeButton.setOnClickListener(UserActionClickListener(this, 23))
        binding.effectsView.setOnClickListener(UserActionClickListener(this, 23))

        if (!hasReportedShow) {
            // extra carries the dialogId argument, which is null when the caller passed none.
            ReportBuilder()
                .eventName("social_popup_show")
                .label("activity_popup")
                .extra(arguments?.getString("dialogId"))
                .send(true)
            hasReportedShow = true
        }

        return dialog
    }

    /**
     * Calls callback.onAction first, then dismisses with state loss allowed, so this also works
     * after the host has saved its state. If onAction throws, the exception is logged and the
     * dismiss is skipped.
     */
    fun closeDialog() {
        try {
            callback?.onAction()
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            AppLogger.errorWithTrace(tag, e)
        }
    }

}
