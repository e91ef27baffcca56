/*
 * Shows a bottom sheet 65% as tall as the full screen that hosts a single page: the
 * conversation-list fragment fetched through ARouter with the ALL source. The view binding is
 * inflated lazily and its root is returned from onCreateView. onViewCreated then calls initView,
 * which fills the pager adapter and makes the close button dismiss the sheet even after state has
 * been saved.
 */
package com.galviza.func.lantaren.ui.popwidget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.func.lantaren.databinding.FragmentImDialogBinding

class ImPopFragmentBottomSheet : BaseBottomSheetBottomSheetDialogFragment() {
    companion object {
        // Entry points for the click and callback dispatchers that call into this class.
        @JvmStatic
        fun initView(self: ImPopFragmentBottomSheet) = self.initView()
        @JvmStatic fun onCloseClick(f: ImPopFragmentBottomSheet, v: View?) = f.dismissAllowingStateLoss()
    }

    /**
     * For a full-screen height of 2400 px this gives 2400 * 0.65 = 1560 px, truncated toward zero
     * by toInt.
     */
    override fun getHeight(): Int = (ScreenUtils.getFullScreenHeight(requireContext()) * 0.65).toInt()

    /**
     * Inflated on first access from the fragment's own layoutInflater with no parent, so the same
     * binding object backs every later access.
     */
    val binding: FragmentImDialogBinding by lazy {
        FragmentImDialogBinding.inflate(layoutInflater)
    }

    private fun getFragmentList(): ArrayList<Fragment> {
        return arrayListOf(
            ARouter.getInstance().build("/tuiKit/TUIConversationFragment").apply {
                withInt("source", TUIConversationFragment.ConversationSource.ALL.value())
            }.navigation() as Fragment
        )
    }

    private fun initView() {
        binding.vp2.adapter = FmPagerAdapter(this).apply {
            setFragments(getFragmentList())
        }
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has returned binding.root, so the adapter and click listener
        // attach to the views that are shown.
        initView()
    }
}
