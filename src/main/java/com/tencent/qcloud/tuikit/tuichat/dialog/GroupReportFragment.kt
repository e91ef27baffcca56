/*
 * Shows a bottom-sheet form for reporting a group chat. newInstance stores the chat id in the
 * arguments, where the lazy chatId reads it back. The companion's static helpers forward to the
 * instance, so wiring code can reach the chat id and the click handling. Submitting shows a
 * success toast and closes the sheet, while cancelling only closes it.
 */
package com.tencent.qcloud.tuikit.tuichat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.databinding.FragmentGroupReportBinding
import com.galviza.audiolive.common.base.BaseBottomSheetDialogFragment
import com.galviza.audiolive.common.utils.ToastUtils2

class GroupReportFragment : BaseBottomSheetDialogFragment() {
    companion object {
        /** Submit: the report is acknowledged and the sheet closes. */
        @JvmStatic
        fun onClick(fragment: GroupReportFragment, v: View?) {
            ToastUtils2.showToastText(fragment.getString(R.string.family_report_success))
            fragment.dismissAllowingStateLoss()
        }

        /** The reported chat id (the screen's lazy value), for the shared value supplier. */
        @JvmStatic
        fun supplyValue(target: GroupReportFragment): Any? = target.chatId

        /** The reported group's chat id, from the arguments. */
        @JvmStatic
        fun readChatId(fragment: GroupReportFragment): String? = fragment.chatId

        /** The cancel button. */
        @JvmStatic
        fun onCancelClick(fragment: GroupReportFragment, view: View?) = fragment.dismissAllowingStateLoss()

        @JvmStatic
        fun newInstance(chatId: String): GroupReportFragment {
            val fragment = GroupReportFragment()
            val bundle = Bundle().apply {
                // The key "chatId" must match the one read by the lazy chatId property below.
                putString("chatId", chatId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private val chatId by lazy {
        // This is null only if the fragment was created without newInstance and so has no
        // arguments.
        arguments?.getString("chatId")
    }

    private val binding: FragmentGroupReportBinding by lazy {
        // The binding is inflated once per instance, so onCreateView returns the same root view
        // every time it is called.
        FragmentGroupReportBinding.inflate(layoutInflater)
    }

    override fun getTheme(): Int {
        // The base sheet is given this animation style instead of its default theme.
        return R.style.base_dialog_anim_style
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 选择举报类型
        binding.rg.setOnCheckedChangeListener { group, checkedId ->

        }

        // 提交
        binding.tvSub.setOnClickListener { onClick(this, it) }

        // Closes the sheet the same way as onCancelClick, without showing a toast.
        binding.tvCancel.setOnClickListener { dismissAllowingStateLoss() }
    }

}
