/*
 * Shows a full-screen dialog that pages through the task guide entries from the activity-scoped
 * MessageChatTaskViewModel, one entry per ViewPager2 page. Swiping is turned off, so pages change
 * only through the previous and next arrows, which call onLastTask and onNextTask. Each page
 * selection runs onViewPageSelected, which recomputes the enableNext and enablelast flags, and
 * then updateView shows or hides the arrows to match. The root view, the OK button and the close
 * icon each dismiss the dialog, and an empty task list dismisses it as soon as the pager is set
 * up.
 */
package com.tencent.qcloud.tuikit.tuichat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.tencent.mars.xlog.Log
import com.tencent.qcloud.tuikit.tuichat.databinding.DialogMessageChatTaskBinding
import com.tencent.qcloud.tuikit.tuichat.dialog.adapter.MessageTaskVpAdapter
import com.tencent.qcloud.tuikit.tuichat.vm.MessageChatTaskViewModel
import com.galviza.audiolive.common.dialog.BaseFullScreenAppCompatDialogFragment
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.runThrottledDefault

/**
 * 给任务指引弹窗
 */
class MessageChatTaskDialog : BaseFullScreenAppCompatDialogFragment() {


    private val vpAdapter by lazy {
        MessageTaskVpAdapter()
    }

    /**
     * Starts false, while enableNext starts true; every page selection overwrites both, and they
     * gate the arrow clicks as well as arrow visibility.
     */
    private var enablelast = false

    private var enableNext = true
    private var viewpageChangeCallback: ViewPager2.OnPageChangeCallback? = null


    private lateinit var binding: DialogMessageChatTaskBinding

    /**
     * Shared with the hosting activity; initVP reads the task list from it once, so the list has
     * to be filled before the dialog's view is created.
     */
    private val viewModel by activityViewModels<MessageChatTaskViewModel>()

    override fun windowDimAmount(): Float {
        return 0.5f
    }

    companion object {
        @JvmStatic
        fun onRootClicked(dialog: MessageChatTaskDialog, view: View?) = dialog.dismissAllowingStateLoss()


        /** The OK button and the close icon both close the guide. */
        @JvmStatic
        fun onOkClicked(dialog: MessageChatTaskDialog, view: View?) = dialog.dismissAllowingStateLoss()

        @JvmStatic
        fun onClick(dialog: MessageChatTaskDialog, view: View?) = dialog.dismissAllowingStateLoss()

        /** The next arrow (throttled): the next task, while there is one. */
        @JvmStatic
        fun onViewClicked(dialog: MessageChatTaskDialog, view: View?) {
            runThrottledDefault({
                if (dialog.enableNext) {
                    dialog.onNextTask()
                }
            }, dialog)
        }

        @JvmStatic
        fun newInstance() = MessageChatTaskDialog()

        /** Moves the guide to the next task (the "next" action). */
        @JvmStatic
        fun runNextTask(dialog: MessageChatTaskDialog) = dialog.onNextTask()

        /** Goes back to the previous task page. */
        @JvmStatic
        fun runLastTaskAction(dialog: MessageChatTaskDialog) = dialog.onLastTask()

        /**
         * Commits the dialog synchronously under the tag MessageChatTask; any exception from
         * showNow is caught and ignored, so a failed show leaves no trace.
         */
        fun show(
            fm: FragmentManager,
        ) {

            try {
                MessageChatTaskDialog().showNow(
                    fm,
                    "MessageChatTask"
                )
            } catch (e: Exception) {
            }
        }


    }

    private fun initListener() {
        binding.ivLast.setOnClickListener {
            runThrottledDefault({
                if (enablelast) {
                    onLastTask()
                }
            }, this)
        }
        binding.ivNext.setOnClickListener { onViewClicked(this, it) }
        binding.root.setOnClickListener { onRootClicked(this, it) }
        binding.btnOk.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun initVP() {
        binding.taskVp2.adapter = vpAdapter
        // With swiping off, a page changes only through the arrow handlers, so the flags always
        // match the page shown.
        binding.taskVp2.isUserInputEnabled = false
        viewpageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                onViewPageSelected(position)
            }
        }
        // Registered before the data is set, so that selecting the first page also sets the arrow
        // flags.
        binding.taskVp2.registerOnPageChangeCallback(viewpageChangeCallback!!)
        // An empty list leaves nothing to show, so the dialog closes right away instead of showing
        // an empty pager.
        if (viewModel.messageTaskConfigList.isEmpty()) {
            dismissAllowingStateLoss()
        } else {
            vpAdapter.setData(viewModel.messageTaskConfigList)
            binding.taskVp2.currentItem = 0
        }
    }

    private fun onLastTask() {
        try {
            // Does nothing on page 0; any exception is only logged.
            if (binding.taskVp2.currentItem > 0) {
                binding.taskVp2.currentItem = binding.taskVp2.currentItem - 1
            }
        } catch (e: Exception) {
            Log.e("chattask", e.message)
        }
    }

    private fun onNextTask() {
        try {
            // Moves forward one page; the next arrow reaches this only while enableNext is true,
            // which is false on the last page.
            if (binding.taskVp2.currentItem < vpAdapter.itemCount) {
                binding.taskVp2.currentItem = binding.taskVp2.currentItem + 1
            }
        } catch (e: Exception) {
            Log.e("chattask", e.message)
        }
    }

    private fun onViewPageSelected(position: Int) {
        val total = vpAdapter.itemCount
        // Ignores a position outside the adapter's range and leaves the flags and arrows as they
        // were.
        if (position < 0 || position >= total) {
            return
        }

        // The branches are checked in order, so with a single page, position 0 takes the first
        // branch and both flags become false. With three pages, page 0 shows only next, page 1
        // shows both arrows and page 2 shows only last.
        when (position) {
            0 -> {
                enableNext = total != 1
                enablelast = false
            }

            total - 1 -> {
                enableNext = false
                enablelast = true
            }

            else -> {
                enableNext = true
                enablelast = true
            }
        }

        updateView()
    }

    private fun updateView() {
        binding.ivLast.visibility = if (enablelast) View.VISIBLE else View.GONE
        binding.ivNext.visibility = if (enableNext) View.VISIBLE else View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogMessageChatTaskBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Unregistered before super, while the binding can still be reached, so the pager stops
        // calling back into this fragment once its view is gone.
        viewpageChangeCallback?.let {
            binding.taskVp2.unregisterOnPageChangeCallback(it)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Mirror the background images for right-to-left layouts
        if (AppHelper.isArabic()) {
            binding.ivBackground.scaleX = -1f
            binding.ivTopTip.scaleX = -1f
        }
        // initVP may already dismiss the dialog on an empty list; the listeners are still attached
        // afterwards.
        initVP()
        initListener()
    }
}
