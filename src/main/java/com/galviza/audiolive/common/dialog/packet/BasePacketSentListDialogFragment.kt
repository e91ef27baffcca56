/*
 * Shows a bottom sheet with two tabs over a pager of pages that a subclass supplies: tvSent
 * selects page 0 and tvList selects page 1. A page-change callback restyles both tab labels on
 * every selection. The pager opens on the page given by the "index" argument. A QuitEvent on the
 * RxBus, subscribed in onCreate, closes the sheet, and bus errors are dropped.
 */
package com.galviza.audiolive.common.dialog.packet

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.util2.RxBus
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.databinding.FragmentDialogPacketSentListBinding
import com.galviza.audiolive.common.dialog.PeekHeightSheetBottomSheetDialogFragment
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.widget.adapter.FmPagerAdapter
import event.QuitEvent

/**
 * 红包列表弹窗，两个标签页切换展示 [fragmentList] 中的页面
 */
abstract class BasePacketSentListDialogFragment : PeekHeightSheetBottomSheetDialogFragment() {

    /**
     * Parsed from a string argument; a missing or non-numeric value falls back to 0, so "1" opens
     * the second page and "abc" the first.
     */
    val index: Int by lazy {
        arguments?.getString("index")?.toIntOrNull() ?: 0
    }

    /**
     * Inflated once on first access and returned as the view.
     */
    val binding: FragmentDialogPacketSentListBinding by lazy {
        FragmentDialogPacketSentListBinding.inflate(layoutInflater)
    }

    abstract val fragmentList: ArrayList<Fragment>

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

    private fun initView() = binding.run {
        vp2.adapter = FmPagerAdapter(this@BasePacketSentListDialogFragment).apply {
            setFragments(this@BasePacketSentListDialogFragment.fragmentList)
        }
        vp2.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                // Both tabs are cleared first so that only the selected one keeps the highlight
                // and bold face.
                tvList.background = null
                tvSent.background = null
                tvList.setTypeface(null, Typeface.NORMAL)
                tvSent.setTypeface(null, Typeface.NORMAL)
                // Position 0 highlights tvSent; any other position highlights tvList, matching the
                // two click handlers.
                if(position == 0){
                    tvSent.setBackgroundResource(R.drawable.bg_lucky_packet_title)
                    tvSent.setTypeface(null, Typeface.BOLD)
                }else{
                    tvList.setBackgroundResource(R.drawable.bg_lucky_packet_title)
                    tvList.setTypeface(null, Typeface.BOLD)
                }
            }
        })
        tvSent.setOnClickListener { selectFirstTab(this@BasePacketSentListDialogFragment, it) }
        tvList.setOnClickListener {
            vp2.currentItem = 1
        }
        // Runs after the callback is registered so the jump to index can restyle the tabs; false
        // skips the scroll animation.
        vp2.setCurrentItem(index,false)
        ivAbout.setOnClickListener { openHelp(it) }
        ivClose.setOnClickListener{
            dismissAllowingStateLoss()
        }
    }

    override fun getHeight(): Int {
        return ScreenUtils.getFullScreenHeight(requireContext())
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 收到退出事件时关闭弹窗
        addDisposable(RxBus.Holder.INSTANCE.toObservable(QuitEvent::class.java).subscribe({
            dismissAllowingStateLoss()
        }, ::ignoreError))
    }

    companion object {
        /** tvSent's click: shows the sent tab. */
        @JvmStatic
        fun selectFirstTab(f: BasePacketSentListDialogFragment, v: View?) {
            f.binding.vp2.currentItem = 0
        }

        /** The lucky packet help page. */
        @JvmStatic
        fun openHelp(v: View?) {
            // The help URL is built from the configured scheme and wap host, with the app's
            // language values as lang and country; null is passed as the second argument.
            AppHelper.getUIBusService()?.openUri(
                "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/lucky_packet_help?lang=${AppHelper.getLanguage2()}&country=${AppHelper.getDefaultLanguage()}",
                null)
        }

        /** The bus error handler: errors are dropped. */
        @JvmStatic
        fun ignoreError(e: Throwable) {}
    }
}
