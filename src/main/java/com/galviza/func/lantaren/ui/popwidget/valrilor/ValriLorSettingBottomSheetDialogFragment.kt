/*
 * Builds a bottom sheet holding three swipeable pages (recommend, customize and authority) with a
 * tab strip bound to the pager and a close button. The sheet's height is fixed at 70% of the full
 * screen height. The view binding is created lazily, so onCreateView and the companion accessor
 * share one instance.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.databinding.FragmentValriLorSettingDialogBinding
import com.galviza.func.lantaren.ui.popwidget.BaseBottomSheetBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.popwidget.FmPagerAdapter

class ValriLorSettingBottomSheetDialogFragment : BaseBottomSheetBottomSheetDialogFragment() {
    companion object {
        @JvmStatic fun inflateBinding(f: ValriLorSettingBottomSheetDialogFragment) = f.binding
        /**
         * Dismisses with state loss allowed, the same way as the close icon does.
         */
        @JvmStatic fun onCloseClick(f: ValriLorSettingBottomSheetDialogFragment, v: View?) = f.dismissAllowingStateLoss()
    }

    val binding by lazy {
        FragmentValriLorSettingDialogBinding.inflate(layoutInflater)
    }

    override fun getHeight(): Int {
        val screenHeight = ScreenUtils.getFullScreenHeight(requireContext())
        // Truncates toward zero: a 2400 px screen gives 1680, a 2341 px screen gives 1638.
        return (screenHeight * 0.7).toInt()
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
        initView()
    }

    /**
     * Page order here must match the title order passed to bindViewPager in initView; index 0 is
     * the recommend page.
     */
    private fun getFragmentList(): ArrayList<Fragment> {
        val list = arrayListOf<Fragment>()
        list.add(ValriLorRecommendFragment())
        list.add(ValriLorCustomizeFragment())
        list.add(ValriLorAuthorityFragment())

        return list
    }

    fun initView(){
        binding.vp2.adapter = FmPagerAdapter(this).apply {
            setFragments(getFragmentList())
        }
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Starts on the recommend page without a scroll animation.
        binding.vp2.setCurrentItem(0, false)
        // Binds after the adapter is set; the three titles map to pages by index, so reordering
        // pages requires reordering titles.
        binding.ctl.bindViewPager(binding.vp2, arrayOf(
            FwApp.app.resources.getString(R.string.pan_recommend) ?: "",
            FwApp.app.resources.getString(R.string.pam_customize) ?: "",
            FwApp.app.resources.getString(R.string.pan_authority) ?: ""
        ))
    }
}
