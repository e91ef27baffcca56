/*
 * Shows a bottom sheet for one lucky packet, with the packet data and a family id taken from the
 * fragment arguments. A pager shows the pages a subclass supplies, and a view model built from the
 * packet's room and red ids pushes the claimed count into the subtitle. onCreateView returns the
 * once-inflated binding, and onViewCreated then wires the pager, title, observer and buttons. From
 * onCreate on, a QuitEvent posted on the RxBus closes the sheet, and bus errors are dropped.
 */
package com.galviza.audiolive.common.dialog.packet

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.BidiFormatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.redpacket.RedRecordResponse
import app.util2.RxBus
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.databinding.FragmentDialogPacketDetailBinding
import com.galviza.audiolive.common.dialog.PeekHeightSheetBottomSheetDialogFragment
import com.galviza.audiolive.common.dialog.packet.api.data.LuckyPacketData
import com.galviza.audiolive.common.dialog.packet.viewmodle.LuckyPacketDetailListViewModel
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.widget.adapter.FmPagerAdapter
import com.galviza.framework.base.FwApp
import event.QuitEvent

/**
 * 红包详情弹窗，分页展示 [fragmentList] 中的页面
 */
abstract class BasePacketDetailDialogFragment : PeekHeightSheetBottomSheetDialogFragment() {

    /**
     * Read lazily from the "redInfo" argument; it is null when the arguments are absent or hold
     * another type, and then the title and the view model get null fields.
     */
    private val redInfo: LuckyPacketData? by lazy {
        arguments?.getSerializable("redInfo") as? LuckyPacketData
    }

    val familyId: String? by lazy {
        arguments?.getString("family_id")
    }

    /**
     * Inflated on first access and kept, so onCreateView and the companion helpers all return this
     * same instance.
     */
    val binding: FragmentDialogPacketDetailBinding by lazy {
        FragmentDialogPacketDetailBinding.inflate(layoutInflater)
    }

    /**
     * Created on first use, in initView; the factory receives whatever ids redInfo holds, nulls
     * included.
     */
    private val viewModel: LuckyPacketDetailListViewModel by viewModels{
        LuckyPacketDetailListViewModel.Factory(redInfo?.roomId,redInfo?.redId,familyId,this)
    }

    /**
     * Each subclass supplies the pages, and their order is the pager order.
     */
    abstract val fragmentList: ArrayList<Fragment>

    var bidi:BidiFormatter = BidiFormatter.getInstance()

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

    @SuppressLint("SetTextI18n")
    private fun initView() = binding.run {
        vp2.adapter = FmPagerAdapter(this@BasePacketDetailDialogFragment).apply {
            setFragments(this@BasePacketDetailDialogFragment.fragmentList)
        }
        // Wrapping keeps a right-to-left or left-to-right name from reordering the rest of the
        // formatted title.
        tvTitle.text = FwApp.instance.resources.getString(
            R.string.lp_who_lucky_packet,
            bidi.unicodeWrap(redInfo?.userName))//把名字包一下，会自带添加一些unicode符
        // Bound to the view lifecycle, so updates stop when the view is destroyed.
        viewModel.detailLiveData.observe(viewLifecycleOwner){ showClaimed(it) }
        ivClose.setOnClickListener { dismissOnClick(this@BasePacketDetailDialogFragment, it) }
        ivAbout.setOnClickListener {
            AppHelper.getUIBusService()?.openUri(
                "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/lucky_packet_help?lang=${AppHelper.getLanguage2()}&country=${AppHelper.getDefaultLanguage()}",
                null
            )
        }
    }

    /**
     * The subtitle is the claimed label, a colon and lastNum/totalNum; for example, lastNum 3 and
     * totalNum 10 give label:3/10.
     */
    private fun showClaimed(it: RedRecordResponse) {
        binding.tvSubTitle.text =
            (FwApp.instance.resources.getString(R.string.lp_claimed) ?: "") +
                    ":" +
                    "${it.lastNum}" +
                    "/" +
                    "${it.totalNum}"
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
        /** Close. */
        @JvmStatic
        fun dismissOnClick(target: BasePacketDetailDialogFragment, v: View?) = with(target) {
            dismissAllowingStateLoss()
        }

        /**
         * Returns the shared lazy binding, which is inflated only on its first read.
         */
        @JvmStatic
        fun inflateBinding(f: BasePacketDetailDialogFragment): FragmentDialogPacketDetailBinding = f.binding

        @JvmStatic
        fun readRedInfo(f: BasePacketDetailDialogFragment): LuckyPacketData? = f.redInfo

        @JvmStatic
        fun showClaimed(f: BasePacketDetailDialogFragment, response: RedRecordResponse) = f.showClaimed(response)

        /** A QuitEvent closes the sheet. */
        @JvmStatic
        fun onMessageEvent(f: BasePacketDetailDialogFragment, event: QuitEvent?) = f.dismissAllowingStateLoss()

        /** The bus error handler: errors are dropped. */
        @JvmStatic
        fun ignoreError(e: Throwable) {}
    }


}
