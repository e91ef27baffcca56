/*
 * Shows a five-star rating dialog with a free-text box and reports each outcome to event tracking.
 * Tapping a star stores its zero-based index in starSelected, colours the stars up to it, and
 * shows the text box for one to three stars or the tip for four or five. Submit does nothing until
 * a star is chosen. For four or five stars it reports and starts the Play in-app review flow; for
 * fewer it passes the text and star count to submit and then reports. The buttons and the dialog's
 * dismiss listener share isReported, so a dismissal caused by a button is not reported a second
 * time.
 */
package com.galviza.audiolive.dialog.feedback

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory
import com.soldaren.melnorix.R
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.base.BaseDialogFragment
import com.galviza.audiolive.common.dialog.Scene
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.databinding.FragmentFeedbackDialogBinding

import app.logging.AppLogger
import app.util2.SpKv
import util.put
import lifecycle.ActivityTracker

class FeedBackDialogFragment : BaseDialogFragment() {
    /**
     * Lazy, so the layout is inflated on first access in onCreateView, when the fragment's
     * layoutInflater is available; every handler then works on this same binding instance.
     */
    private val binding: FragmentFeedbackDialogBinding by lazy {
        createBinding(this)
    }

    /**
     * Filled in star order in onViewCreated, so entry i is star i+1; onStarClick indexes 0..4 into
     * it, so all five entries must be added before any star can be tapped.
     */
    private val starViewList = mutableListOf<View>()
    /**
     * Zero-based index of the chosen star, or -1 while none is chosen; reports send
     * starSelected+1, so -1 becomes "0" and index 3 becomes "4".
     */
    private var starSelected = -1

    /**
     * Set by cancel and submit before they report, and read by the dismiss listener so it skips
     * its own "close" report.
     */
    private var isReported = false

    companion object {
        // Static forms the shared click tables call.
        fun onViewClicked(fragment: FeedBackDialogFragment, v: View?) = fragment.onCancelClick()

        fun handleSubmitClick(fragment: FeedBackDialogFragment, v: View?) = fragment.onSubmitClick()

        /**
         * Passes index 3, the fourth star, the same index view4's listener uses.
         */
        fun onFourthStarClick(fragment: FeedBackDialogFragment, v: View?) = fragment.onStarClick(3)
    }

    /**
     * Maps the current scene from ActivityTracker to the tab label sent as itemId of the show
     * event; MAIN_TAB_2_1 and MAIN_TAB_2_2 both give "FunTab", and any other scene gives an empty
     * string.
     */
    private fun getMainRefer(): String {
        val currentScene = ActivityTracker.getInstance().currentScene
        return when (currentScene) {
            Scene.MAIN_TAB_1 -> {
                "HomeTab"
            }
            Scene.MAIN_TAB_2_1,
            Scene.MAIN_TAB_2_2 -> {
                "FunTab"
            }
            Scene.MAIN_TAB_3 -> {
                "ChatTab"
            }
            Scene.MAIN_TAB_4 -> {
                "MeTab"
            }
            else -> {
                ""
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This first access to binding runs createBinding.
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.i("FeedBackUtils", "onFeedBackDialogShown")
        // Records in the "user_info_sp" store that the dialog was shown, before any view is set
        // up, so it is saved even if the user closes the dialog at once.
        SpKv.getInstance("user_info_sp").put("feedback_show_status", true, false)

        // The order of these adds fixes which view each star index refers to.
        starViewList.add(binding.view1)
        starViewList.add(binding.view2)
        starViewList.add(binding.view3)
        starViewList.add(binding.view4)
        starViewList.add(binding.view5)

        binding.view1.setOnClickListener {
            onStarClick(0)
        }

        binding.view2.setOnClickListener {
            onStarClick(1)
        }

        binding.view3.setOnClickListener {
            onStarClick(2)
        }

        binding.view4.setOnClickListener {
            onStarClick(3)
        }

        binding.view5.setOnClickListener {
            onStarClick(4)
        }

        binding.cancel.setOnClickListener { onViewClicked(this, it) }

        binding.submit.setOnClickListener { handleSubmitClick(this, it) }

        // The counter shows the length of the whole text after each edit, for example "5/500"
        // after typing "hello"; the 500 appears only in this label, and nothing here limits the
        // input.
        binding.editTv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                binding.tvCount.text = "${p0.toString().length}/500"
            }

        })
        // Sets the label before any typing, since afterTextChanged has not fired yet.
        binding.tvCount.text = "0/500"

        // Sent once each time the view is created, with itemId taken from getMainRefer.
        EventTracker.reportEventWithDefaults(
            "social_review_popupshow",
            itemId = getMainRefer(),
            immediate = true,
        )

        // Covers dismissals that bypass the buttons, such as back or outside touch; it reports
        // "close" only when no button already reported.
        // It takes the place of the fragment's own dismiss listener, so it hands the dismiss on
        // to onDismiss, which removes the fragment.
        dialog?.setOnDismissListener {
            if (!isReported) {
                EventTracker.reportEventWithDefaults(
                    "social_review_popupclick",
                    itemId = "close",
                    refer = when {
                        // -1 gives "initial"; indexes 3 and 4 (four or five stars) give
                        // "review_high"; 0 to 2 give "review_low". For example, starSelected 2
                        // gives "review_low" with actionParam "3".
                        starSelected == -1 -> "initial"
                        starSelected > 2 -> "review_high"
                        else -> "review_low"
                    },
                    actionParam = (starSelected+1).toString(),
                    label = binding.editTv.text.toString(),
                    immediate = true,
                )
            }
            onDismiss(it)
        }
    }

    /**
     * isReported is set before dismissing, so when safeDismiss triggers the dismiss listener, it
     * does not send a second "close" event.
     */
    private fun onCancelClick() {
        isReported = true
        EventTracker.reportEventWithDefaults(
            "social_review_popupclick",
            itemId = "close",
            refer = when {
                starSelected == -1 -> "initial"
                starSelected > 2 -> "review_high"
                else -> "review_low"
            },
            actionParam = (starSelected + 1).toString(),
            label = binding.editTv.text.toString(),
            immediate = true,
        )
        safeDismiss()
    }

    private fun onSubmitClick() {
        // With no star chosen, a submit tap is ignored: nothing is reported and the dialog stays
        // open.
        if (starSelected > -1) {
            if (starSelected > 2) {
                // 大于3星
                isReported = true
                EventTracker.reportEventWithDefaults(
                    "social_review_popupclick",
                    itemId = "submit",
                    refer = "review_high",
                    actionParam = (starSelected + 1).toString(),
                    label = binding.editTv.text.toString(),
                    immediate = true,
                )
                // showReview only starts an asynchronous request, and the dialog is dismissed
                // right after it; the review callbacks use the context captured before the
                // dismiss.
                showReview()
                safeDismiss()
            } else {
                // 小于等于3星
                submit(
                    binding.editTv.text.toString(),
                    "${starSelected + 1}"
                )
                isReported = true
                EventTracker.reportEventWithDefaults(
                    "social_review_popupclick",
                    itemId = "send",
                    refer = "review_low",
                    actionParam = (starSelected + 1).toString(),
                    label = binding.editTv.text.toString(),
                    immediate = true,
                )
                safeDismiss()
            }
        }
    }

    /**
     * For example, starIndex 2 turns stars 0 to 2 yellow and stars 3 and 4 gray.
     */
    private fun onStarClick(starIndex: Int) {
        Log.i(tag, "onStarClick: $starIndex")
        starSelected = starIndex
        for (i in 0..4) {
            // 根据 starIndex 更新星星背景
            if (i <= starIndex) {
                starViewList[i].setBackgroundResource(R.drawable.ic_star_yellow)
            } else {
                starViewList[i].setBackgroundResource(R.drawable.ic_star_gray)
            }
        }
        // The threshold of 3 matches onSubmitClick's starSelected > 2 split, so the text box is
        // visible exactly for ratings whose text is passed to submit.
        if (starIndex < 3) {
            // 操作区域样式
            binding.editTv.visibility = View.VISIBLE
            binding.tvCount.visibility = View.VISIBLE
            binding.tvTip.visibility = View.GONE
        } else {
            binding.tvTip.visibility = View.VISIBLE
            binding.editTv.visibility = View.GONE
            binding.tvCount.visibility = View.GONE
        }
    }

    /**
     * dismissAllowingStateLoss also works after the fragment's state is saved; runCatching drops
     * any exception, and in that case the dialog can remain open with nothing reported.
     */
    private fun safeDismiss() {
        runCatching {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Returns without doing anything when the fragment has no context. Otherwise it requests a
     * ReviewInfo and, once that completes successfully, launches the review flow with it; the flow
     * listeners only log.
     */
    private fun showReview() {
        val context = context ?: return
        val manager = ReviewManagerFactory.create(context)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            try {
                if (task.isSuccessful) { // 请求应用内评审完成
                    val reviewInfo = task.result
                    Log.i(tag, "启动应用内评价弹窗开始" + reviewInfo)
                    // launchReviewFlow needs an Activity; if the context is not one, the cast
                    // throws and the surrounding catch takes the exception.
                    val flow = manager.launchReviewFlow(
                        context as Activity, reviewInfo
                    )
                    // Each flow listener is registered on the main-thread executor.
                    flow.addOnFailureListener(TaskExecutors.MAIN_THREAD) {
                        // 应用内评价弹窗显示失败
                        Log.i(tag, "启动应用内评价弹窗失败 $it")
                    }
                    flow.addOnSuccessListener(TaskExecutors.MAIN_THREAD) {
                        // 应用内评价弹窗显示成功
                        Log.i(tag, "启动应用内评价弹窗成功 ")
                    }
                    flow.addOnCanceledListener(TaskExecutors.MAIN_THREAD) {
                        Log.i(tag, "启动应用内评价弹窗取消 ")
                    }
                } else { // There was some problem, log or handle the error code.
                    // The error code is included only for a ReviewException; for other exceptions
                    // msg stays empty, and the exception is still passed to the logger.
                    val ex = task.exception
                    val msg = if (ex is ReviewException) {
                        "code=${ex.errorCode},msg=${ex.message}"
                    } else ""
                    AppLogger.error(tag, "启动应用内评价弹窗错误 $msg", ex)
                }
            } catch (e: Throwable) {
            }
        }
    }
}

// Inflates the dialog layout and binds its views, failing on the first missing one.
private fun FeedBackDialogFragment.createBinding(fragment: FeedBackDialogFragment): FragmentFeedbackDialogBinding {
    // The layout is inflated with no parent, so no container's layout params apply to it; the cast
    // at the return requires the layout's root to be a FrameLayout.
    val root = fragment.layoutInflater.inflate(R.layout.fragment_feedback_dialog, null, false)
    val id_cancel: Int = R.id.cancel
    val cancel = ViewBindings.findChildViewById<TextView>(root, id_cancel) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id_cancel))
    val id_cl1: Int = R.id.cl1
    val cl1 = ViewBindings.findChildViewById<ConstraintLayout>(root, id_cl1) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id_cl1))
    val id_click_area: Int = R.id.click_area
    val clickArea = ViewBindings.findChildViewById<ConstraintLayout>(root, id_click_area) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id_click_area))
    val id_edit_tv: Int = R.id.edit_tv
    val editTv = ViewBindings.findChildViewById<EditText>(root, id_edit_tv) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id_edit_tv))
    val id_fl_content: Int = R.id.fl_content
    val flContent = ViewBindings.findChildViewById<FrameLayout>(root, id_fl_content) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id_fl_content))
    val id_iv_bg: Int = R.id.iv_bg
    val ivBg = ViewBindings.findChildViewById<View>(root, id_iv_bg) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id_iv_bg))
    val id_iv_logo: Int = R.id.iv_logo
    val ivLogo = ViewBindings.findChildViewById<AppCompatImageView>(root, id_iv_logo) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id_iv_logo))
    val id_ll_container: Int = R.id.ll_container
    val llContainer = ViewBindings.findChildViewById<LinearLayout>(root, id_ll_container) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id_ll_container))
    val id_submit: Int = R.id.submit
    val submit = ViewBindings.findChildViewById<TextView>(root, id_submit) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id_submit))
    val id_tv_count: Int = R.id.tv_count
    val tvCount = ViewBindings.findChildViewById<TextView>(root, id_tv_count) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id_tv_count))
    val id_tv_tip: Int = R.id.tv_tip
    val tvTip = ViewBindings.findChildViewById<TextView>(root, id_tv_tip) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id_tv_tip))
    val id_tv_title: Int = R.id.tv_title
    val tvTitle = ViewBindings.findChildViewById<TextView>(root, id_tv_title) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id_tv_title))
    val id_view1: Int = R.id.view1
    val view1 = ViewBindings.findChildViewById<View>(root, id_view1) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id_view1))
    val id_view2: Int = R.id.view2
    val view2 = ViewBindings.findChildViewById<View>(root, id_view2) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id_view2))
    val id_view3: Int = R.id.view3
    val view3 = ViewBindings.findChildViewById<View>(root, id_view3) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id_view3))
    val id_view4: Int = R.id.view4
    val view4 = ViewBindings.findChildViewById<View>(root, id_view4) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id_view4))
    val id_view5: Int = R.id.view5
    val view5 = ViewBindings.findChildViewById<View>(root, id_view5) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id_view5))
    // If the layout's root is not a FrameLayout, the cast throws ClassCastException.
    return FragmentFeedbackDialogBinding((root as FrameLayout), cancel, editTv, ivBg, submit, tvCount, tvTip, view1, view2, view3, view4, view5)
}
