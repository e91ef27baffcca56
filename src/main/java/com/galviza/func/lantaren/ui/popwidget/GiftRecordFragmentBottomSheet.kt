/*
 * Shows a bottom sheet whose height is 80% of the full screen, holding a ViewPager2 with one
 * GiftRecordListFragment. That page is handed this sheet's own arguments, which carry the room id
 * it reads. The back icon dismisses the sheet unless FastClickChecker reports a fast click.
 */
package com.galviza.func.lantaren.ui.popwidget

import common.FastClickChecker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.func.lantaren.databinding.FragmentGiftRecordBinding

class GiftRecordFragmentBottomSheet : BaseBottomSheetBottomSheetDialogFragment() {
    /**
     * Inflated on first access using the fragment's layoutInflater. onCreateView returns this
     * root, and later calls reuse the same binding.
     */
    val binding by lazy {
        FragmentGiftRecordBinding.inflate(layoutInflater)
    }

    private fun getFragmentList(): ArrayList<Fragment> {
        return arrayListOf(GiftRecordListFragment().apply {
            // Passes the sheet's arguments Bundle on, which is where the list page looks up
            // ARG_ROOM_ID.
            arguments = this@GiftRecordFragmentBottomSheet.arguments
        })
    }

    internal fun onDismissClick(view: View) {
        // Returns without dismissing whenever FastClickChecker.isFastClick() reports true.
        if (FastClickChecker.isFastClick()) return
        // The state-loss variant lets the dismiss go through even if the fragment's state has
        // already been saved.
        dismissAllowingStateLoss()
    }

    override fun getHeight(): Int {
        // For example, a full screen height of 2000 px gives a sheet of 1600 px. The product is
        // truncated toward zero.
        return (ScreenUtils.getFullScreenHeight(requireContext()) * 0.8).toInt()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet itself hosts the adapter, so the page fragments live under this sheet's child
        // fragment manager and lifecycle.
        binding.vp2.adapter = FmPagerAdapter(this).also {
            it.setFragments(getFragmentList())
        }
        binding.ivBack.setOnClickListener(::onDismissClick)
    }

    companion object {
        /** The binding (lazy value), for the shared value supplier. */
        @JvmStatic
        fun inflateBinding(target: GiftRecordFragmentBottomSheet): Any? = target.binding

        // Entry points for the click and callback dispatchers that call into this class.
        @JvmStatic
        fun onDismissClick(self: GiftRecordFragmentBottomSheet, arg: View) = self.onDismissClick(arg)

    }
}
