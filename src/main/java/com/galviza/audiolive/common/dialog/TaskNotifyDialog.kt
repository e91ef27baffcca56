/*
 * Shows a full-screen task-reward notice in one of two layouts: the girl layout when the current
 * user's gender is not 1 and the task id is 20001, otherwise the boy layout. onCreate closes the
 * dialog at once if no notice was given; otherwise it shows the chosen layout, fills it in
 * setupView and clears the window background. Both layouts start with the closed group shown and
 * the open group gone. The companion's flip functions turn the closed group edge-on over 300 ms,
 * then turn the open group in from -90 degrees after a 300 ms delay. Its update handlers swap
 * visibility or clear the svga view once the animated fraction reaches 1.
 */
package com.galviza.audiolive.common.dialog

import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.chain3.HandlerChain
import app.click.dispatch.UserActionClickListener
import com.melnorix.user.badges.ClickDispatchListener
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.data.UserTaskNotify
import com.galviza.audiolive.common.databinding.DialogTaskNotifyBoyBinding
import com.galviza.audiolive.common.databinding.DialogTaskNotifyGirlBinding
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.formatNumber
import com.galviza.audiolive.common.utils.loadImageDefault

class TaskNotifyDialog(context: Context, val userTaskNotify: UserTaskNotify?) :
    AlertDialog(
        context,
        R.style.FullScreenDialogTheme
    ) {
    /**
     * This is fixed once at construction. A null user gives a null gender, which is not 1, so only
     * the task id decides. For example, gender 2 with task 20001 picks the girl layout, while task
     * 20002 picks the boy layout for anyone.
     */
    private val isGirlRegister: Boolean = run {
        val userInfo = UserInfoService.getUserInfo()
        userInfo?.gender != 1 &&
                userTaskNotify?.taskId == 20001
    }

    /**
     * Both bindings are lazy, so a layout is inflated only when first read; onCreate and setupView
     * read only the one that is shown.
     */
    private val boyBinding by lazy {
        DialogTaskNotifyBoyBinding.inflate(layoutInflater, null, false).apply {
            // Swallow clicks on the background
            root.setOnClickListener { ignoreBoyClick(it) }
        }
    }

    private val girlBinding by lazy {
        DialogTaskNotifyGirlBinding.inflate(layoutInflater, null, false).apply {
            // Swallow clicks on the background
            root.setOnClickListener { }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Closing here comes before any binding is read, so nothing is inflated for a missing
        // notice.
        if (userTaskNotify == null) {
            dismiss()
            return
        }
        if (isGirlRegister) {
            setContentView(girlBinding.root)
        } else {
            setContentView(boyBinding.root)
        }
        setupView()
        // AlertDialog may set this flag on its window; clearing it lets an input method show for
        // this window's views.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background is drawn.
        window?.setBackgroundDrawable(ColorDrawable(0))
    }

    private fun setupView() {
        if (isGirlRegister) {
            girlBinding.run {
                ivCloseBtn.setOnClickListener { dismiss() }
                groupClose.visibility = View.VISIBLE
                groupOpen.visibility = View.GONE
                // A large camera distance keeps the Y-axis rotation used by the flip from looking
                // stretched.
                groupClose.cameraDistance = 100000f
                tvCloseOpen.setOnClickListener(UserActionClickListener(this, 28))
                tvTip.text = tvTip.resources.getString(R.string.home_popup7)
                tvOpenNum.text =
                    tvOpenNum.resources.getString(R.string.home_popup1, userTaskNotify?.usdCount.formatNumber())
                tvOpenBtn.setOnClickListener {
                    openIncomePage(it)
                }
            }
        } else {
            boyBinding.run {
                ivCloseBtn.setOnClickListener { dismiss() }
                groupClose.visibility = View.VISIBLE
                groupOpen.visibility = View.GONE
                groupClose.cameraDistance = 100000f
                tvCloseTitle.text = tvCloseTitle.resources.getString(
                    R.string.home_popup8,
                    userTaskNotify?.title
                )
                tvCloseOpen.setOnClickListener(ClickDispatchListener(this, 25))
                // Only reward types 1, 2 and 5 have a name; any other type yields an empty name,
                // so the tip gets an empty argument and the count is followed by a bare space.
                val rewardTypeName = when (userTaskNotify?.rewardType) {
                    1 -> {
                        tvOpenNum.resources.getString(R.string.home_popup4)
                    }

                    2 -> {
                        tvOpenNum.resources.getString(R.string.home_popup5)
                    }

                    5 -> {
                        tvOpenNum.resources.getString(R.string.home_popup9)
                    }

                    else -> {
                        ""
                    }
                }
                tvTip.text =
                    tvTip.resources.getString(R.string.home_popup6, rewardTypeName)
                ivOpenCoins.loadImageDefault(userTaskNotify?.rewardImage)
                tvOpenNum.text = "${userTaskNotify?.rewardCount.formatNumber()} $rewardTypeName"
            }
        }
    }

    companion object {
        /** Taps that only need to be consumed. */
        @JvmStatic
        fun handleActionClick(view: View?) {
        }

        /** Taps that only need to be consumed. */
        @JvmStatic
        fun handleViewClick(view: View?) {
        }

        /** A tap on the dialog's background is swallowed. */
        @JvmStatic
        fun ignoreBoyClick(view: View?) = Unit

        /**
         * Reading the binding here inflates the girl layout if it has not been read yet.
         */
        @JvmStatic
        fun inflateGirlBinding(d: TaskNotifyDialog) = d.girlBinding
        @JvmStatic
        fun onViewClicked(binding: DialogTaskNotifyBoyBinding, v: View?) {
            // Rotating to 90 degrees turns the closed group edge-on, where it can no longer be
            // seen, at the end of the first 300 ms.
            binding.groupClose.animate().setInterpolator(LinearInterpolator())
                .rotationY(90f)
                .setDuration(300)
                .setUpdateListener(MultiTargetAnimator(binding, 0))
                .start()
            // Starting the open group at -90 makes it edge-on as well, so it seems to continue the
            // same turn. Its 300 ms delay matches the first animation's length, so the second half
            // starts as the first ends.
            binding.groupOpen.rotationY = -90f
            binding.groupOpen.cameraDistance = 100000f
            binding.groupOpen.animate()
                .setInterpolator(LinearInterpolator())
                .rotationY(0f)
                .setStartDelay(300)
                .setDuration(300)
                .setUpdateListener(ComboScaleAnimator(binding, 0))
                .start()
        }

        /** Same flip sequence and timing as [onViewClicked], applied to the girl layout. */
        @JvmStatic
        fun onGirlCardClick(binding: DialogTaskNotifyGirlBinding, v: View?) {
            binding.groupClose.animate().setInterpolator(LinearInterpolator())
                .rotationY(90f)
                .setDuration(300)
                .setUpdateListener(PanLightComboAnimator(binding, 0))
                .start()
            // The open group's start angle and camera distance are set again here because the girl
            // binding has its own views.
            binding.groupOpen.rotationY = -90f
            binding.groupOpen.cameraDistance = 100000f
            binding.groupOpen.animate()
                .setInterpolator(LinearInterpolator())
                .rotationY(0f)
                .setStartDelay(300)
                .setDuration(300)
                .setUpdateListener(PanRotationAnimator(binding, 0))
                .start()
        }

        @JvmStatic
        fun onBoyFlipUpdate(binding: DialogTaskNotifyBoyBinding, animator: ValueAnimator) {
            // For a view's property animator, the animated value is the fraction from 0 to 1.
            // Reaching 1 means the final frame, where the two groups swap visibility.
            if (animator.animatedValue as Float >= 1) {
                binding.groupClose.visibility = View.GONE
                binding.groupOpen.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        fun onGirlFlipUpdate(binding: DialogTaskNotifyGirlBinding, animator: ValueAnimator) {
            if (animator.animatedValue as Float >= 1) {
                binding.groupClose.visibility = View.GONE
                binding.groupOpen.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        fun onBoySvgaAnimationUpdate(binding: DialogTaskNotifyBoyBinding, animator: ValueAnimator) {
            // The svga view is cleared only on the last frame of the animation it is attached to.
            if (animator.animatedValue as Float >= 1) {
                binding.svga.clear()
            }
        }

        @JvmStatic
        fun onGirlSvgaAnimationUpdate(binding: DialogTaskNotifyGirlBinding, animator: ValueAnimator) {
            if (animator.animatedValue as Float >= 1) {
                binding.svga.clear()
            }
        }
    }

    /**
     * If no UI bus service is available, nothing opens. The URL passes the default language as the
     * country and the second language value as lang.
     */
    private fun openIncomePage(view: View) {
        AppHelper.getUIBusService()?.run {
            val url = "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/income?country=${AppHelper.getDefaultLanguage()}&lang=${AppHelper.getLanguage2()}"
            openUri(url, null)
        }
    }

    override fun dismiss() {
        // The keyboard is hidden before super.dismiss(), while the focused view is still attached
        // and its window token can still be used.
        val focusedView = currentFocus
        if (focusedView is TextView) {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                focusedView.windowToken,
                0
            )
        }
        super.dismiss()
        // This call runs only after the dialog has been dismissed.
        HandlerChain.getInstance().onContextMenuShown(this)
    }
}
