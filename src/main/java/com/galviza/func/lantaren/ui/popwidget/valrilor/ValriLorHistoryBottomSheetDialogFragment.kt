/*
 * Shows the history list in a bottom sheet sized to 70% of the full screen height. The lazily
 * inflated binding supplies the root view, and a ViewPager2 hosts the single HistoryFragment page.
 * The close icon dismisses the sheet while allowing state loss.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.func.lantaren.databinding.ValriLorDialogHisFragmentBinding
import com.galviza.func.lantaren.ui.popwidget.BaseBottomSheetBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.popwidget.FmPagerAdapter
import com.galviza.func.lantaren.ui.popwidget.valrilor.list.HistoryFragment

class ValriLorHistoryBottomSheetDialogFragment : BaseBottomSheetBottomSheetDialogFragment() {
    companion object {
        @JvmStatic fun createBinding(f: ValriLorHistoryBottomSheetDialogFragment) = f.binding
        @JvmStatic fun onCloseClick(f: ValriLorHistoryBottomSheetDialogFragment, v: View?) = f.onCloseClick(v)
    }

    val binding by lazy {
        ValriLorDialogHisFragmentBinding.inflate(layoutInflater,)
    }

    override fun getHeight(): Int {
        // For example, a full screen height of 2000 px gives a sheet 1400 px tall.
        return (ScreenUtils.getFullScreenHeight(requireContext()) * 0.7).toInt()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener {
            onCloseClick(it)
        }
        // The adapter is hosted by this fragment and gets a freshly built page list on each view
        // creation.
        binding.vp2.adapter = FmPagerAdapter(this).apply {
            setFragments(getFragmentList())
        }
    }

    private fun onCloseClick(v: View?) {
        // Allowing state loss avoids the exception a plain dismiss throws after the state has been
        // saved.
        dismissAllowingStateLoss()
    }

    /**
     * Builds new instances on every call, so pages are not shared between adapters.
     */
    private fun getFragmentList(): ArrayList<Fragment> {

        return arrayListOf<Fragment>().apply {
            add(HistoryFragment())
        }
    }

}
