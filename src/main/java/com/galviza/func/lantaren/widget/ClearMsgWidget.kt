/*
 * Shows or hides a clickable clear control by sliding its root sideways, driven by the
 * activity-scoped unread flag, and clears the shared message list on click. onViewCreated wires
 * both: each hasUnread emission goes to onVisibilityChanged, which checks it against isVisibility,
 * so a repeated value starts no animation. All view access goes through the binding getter, so
 * clicks and animation callbacks work only while the fragment's view exists.
 */
package com.galviza.func.lantaren.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import com.soldaren.melnorix.R
import com.soldaren.melnorix.R.id as ViewIds
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.func.lantaren.databinding.FragmentClearMsgWidgetBinding
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import com.galviza.func.lantaren.viewmodel.MsgRVHelperViewModel

class ClearMsgWidget : BaseFragment() {

    /**
     * True after a slide-in and false after a slide-out; it starts false, so a first false
     * emission shows the widget and a first true emission does nothing.
     */
    var isVisibility = false

    /**
     * Kept so that a later show or onDestroyView can cancel an unfinished hide; show animators are
     * not stored.
     */
    private var hideAnimator: Animator? = null

    // Binds to the inflated root; the layout must contain the icon view
    private val binding: FragmentClearMsgWidgetBinding get() = run {
        // Rebuilt on every access, and requireView throws before onCreateView or after the view is
        // destroyed, including when a late animator callback calls it.
        val view = requireView()
        ViewBindings.findChildViewById<AppCompatImageView>(view, ViewIds.iv_icon)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ViewIds.iv_icon)
            )
        // The layout root has to be a LinearLayout, or this cast throws ClassCastException.
        FragmentClearMsgWidgetBinding(view as LinearLayout)
    }

    /**
     * Both are activity-scoped, so the unread state and message list are shared with other
     * fragments of the host activity.
     */
    private val helper by activityViewModels<MsgRVHelperViewModel>()
    private val lantaRenViewModel by activityViewModels<LantaRenViewModel>()

    companion object {
        // Entry points for the click and callback dispatchers that call into this class.
        @JvmStatic
        fun onVisibilityChanged(self: ClearMsgWidget, arg: Boolean?) = self.onVisibilityChanged(arg!!)
        @JvmStatic fun createBinding(w: ClearMsgWidget) = w.binding
        // The clicked view is ignored.
        @JvmStatic fun onClearClick(w: ClearMsgWidget, v: View?) = w.onClearClick()

        @JvmStatic
        fun newInstance() = ClearMsgWidget()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_clear_msg_widget, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        helper.hasUnread.observe(viewLifecycleOwner) {
            onVisibilityChanged(it)
        }
        binding.root.setOnClickListener { onClearClick() }
    }

    override fun onDestroyView() {
        // Cancelling a started animator also runs its end callback, which sets GONE through
        // binding, so it must run before the super call while requireView still works.
        hideAnimator?.cancel()
        super.onDestroyView()
    }

    private fun onClearClick() {
        // Clears the shared list in place, then posts that same instance so observers see it
        // empty, scrolled to the bottom.
        lantaRenViewModel.clearMsgList()
    }

    /**
     * Makes the root visible as soon as a slide-in starts.
     */
    private class AnimatorShowListener(private val widget: ClearMsgWidget) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            widget.binding.root.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) = Unit
        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit
    }

    /**
     * Sets GONE only when the slide-out ends, so the root stays visible while it moves.
     */
    private class AnimatorHideListener(private val widget: ClearMsgWidget) : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            widget.binding.root.visibility = View.GONE
        }

        override fun onAnimationStart(animation: Animator) = Unit
        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit
    }

    private fun onVisibilityChanged(visible: Boolean) {
        // 隐藏
        when {
            // Unread while shown: the root slides out by its own width. A 120 px root in
            // left-to-right layout moves from 0 to 120 (to -120 in right-to-left) over 300 ms,
            // then becomes GONE.
            visible && isVisibility -> {
                isVisibility = false
                hideAnimator = ObjectAnimator.ofFloat(binding.root, "TranslationX", 0f,
                    if (ScreenUtils.isRtlLayout()) -binding.root.width.toFloat() else binding.root.width.toFloat()).apply {
                    duration = 300
                    val listener = AnimatorHideListener(this@ClearMsgWidget)
                    addListener(listener)
                    addListener(listener)
                    start()
                }
            }

            // 显示
            !visible && !isVisibility -> {
                // The pending hide is cancelled first, so its GONE lands now and not after the
                // show has made the root visible.
                isVisibility = true
                hideAnimator?.cancel()
                ObjectAnimator.ofFloat(binding.root, "TranslationX",
                    if (ScreenUtils.isRtlLayout()) -binding.root.width.toFloat() else binding.root.width.toFloat(), 0f).apply {
                    duration = 300
                    val listener = AnimatorShowListener(this@ClearMsgWidget)
                    addListener(listener)
                    addListener(listener)
                    start()
                }
            }
        }
    }
}
