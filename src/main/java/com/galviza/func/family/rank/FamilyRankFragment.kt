/*
 * Shows a family leaderboard, daily or monthly depending on the "type" argument, with the first
 * three families as large cards and the rest in a refreshable list. FamilyRankViewModel feeds the
 * list through srrv and also publishes rankItems, which fills the three cards. In monthly mode the
 * user picks a month from the bottom-sheet picker (its result arrives as a DateSelectEvent on
 * RxBus) or from the month popup. Either path stores the month in viewModel.refer and refreshes.
 * onCreate must set rankType before onViewCreated triggers the first refresh, and only monthly
 * mode drives the activity-wide joinEnabled flag.
 */
package com.galviza.func.family.rank

import common.FastClickChecker
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics3.EventTracker
import gradient.setBgDsl
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.SmartBaseFragment
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.utils.ViewUtils2
import com.galviza.audiolive.common.utils.loadImageOrInvisible
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder
import com.galviza.func.family.databinding.FragmentFamilyRankBinding
import com.galviza.func.family.databinding.LayoutFamilyTop3ItemBinding
import com.galviza.func.family.databinding.LayoutItemRankFamilyBinding
import com.galviza.func.family.databinding.LayoutPopWindowBinding
import com.galviza.func.family.datapicker.BottomSheetDataPickerDialog
import com.galviza.func.family.join.JoinCtlViewModel
import event.DateSelectEvent
import app.data.model.FamilyInfo3
import app.ui.dispatch2.MonthPickerPopup
import ui.callback.ItemClickListener
import ui.callback.RefreshStateListener
import ui.callback.ViewHolderFactory
import util.DensityUtil
import app.util2.ImageLoader
import app.util2.RxBus

@Route(path = "/family/FamilyRankFragment")
class FamilyRankFragment : SmartBaseFragment() {

    companion object{
        @JvmStatic
        fun onRankListChanged(fragment: FamilyRankFragment, list: List<*>?) {
            // All three cards are hidden first, so a shorter list leaves the unused cards hidden.
            // For example, two families leave family3 hidden instead of showing a card from the
            // previous month. Missing entries and entries that are not FamilyInfo3 are skipped.
            val binding = fragment.binding
            binding.family1.root.visibility = View.GONE
            binding.family2.root.visibility = View.GONE
            binding.family3.root.visibility = View.GONE
            (list?.getOrNull(0) as? FamilyInfo3)?.let { fragment.initTop3FamilyView(binding.family1, it, 1) }
            (list?.getOrNull(1) as? FamilyInfo3)?.let { fragment.initTop3FamilyView(binding.family2, it, 2) }
            (list?.getOrNull(2) as? FamilyInfo3)?.let { fragment.initTop3FamilyView(binding.family3, it, 3) }
        }

        /** A top-3 card opens that family's main page. */
        @JvmStatic
        fun onTop3ItemClick(item: FamilyInfo3, view: View?) {
            // Uses the same route and extras as the row click in FamilyRankItemViewHolder, so
            // cards and rows open the same page.
            ARouter.getInstance().build("/family_func/FamilyMainActivity")
                    .withString("family_id", item.familyId)
                    .withString("refer", "family_list")
                    .navigation()
        }

        /** Dispatcher entry: runs the subscriber lambda with the emitted value. */
        @JvmStatic
        fun invokeSubscriber(callback: (Any?) -> Any?, value: Any?) = callback(value)
        /** Dispatcher entry: runs the subscriber lambda with the emitted value. */
        @JvmStatic
        fun invokeConsumer(callback: (Any?) -> Any?, value: Any?) = callback(value)
        /**
         * A month picked in the bottom-sheet picker: ignored when it is the current month;
         * otherwise the label, refer and reload change together so they stay in step.
         */
        @JvmStatic
        fun onDateSelected(fragment: FamilyRankFragment, event: DateSelectEvent) {
            // Re-picking the month already shown does nothing: no loading overlay and no reload.
            if (event.date == fragment.viewModel.refer) return
            fragment.binding.tvNow.text = event.date
            fragment.viewModel.refer = event.date
            // The loading overlay is shown before the refresh, so the list stays covered until the
            // page-state callbacks switch it.
            fragment.showCallBack(LoadingCallback::class.java)
            fragment.binding.srrv.onRefresh()
        }

        /** Month pop background: 14dp corners on the light gold fill (#FFE9C3). */
        @JvmStatic
        fun setupPopBackground(builder: app.gradient.GradientBuilder) {
            builder.cornerRadius = DensityUtil.dp2px(14).toFloat()
            builder.solidColor = Color.parseColor("#FFE9C3")
        }

        /**
         * Values stored under "type". The label treats anything except TYPE_DAY as monthly, but
         * the month selector and the join toggle only react to exactly TYPE_MON.
         */
        const val TYPE_DAY = "1"
        const val TYPE_MON = "2"
        @JvmStatic
        fun newInstance(param1: String, refer:String?) =
                FamilyRankFragment().apply {
                    // These keys must match what param1 and onCreate read back.
                    arguments = Bundle().apply {
                        putString("type", param1)
                        putString("refer",refer)
                    }
                }
    }
    /**
     * getString returns TYPE_DAY when the key is absent. If arguments itself is null, the result
     * is null, which matches neither type.
     */
    internal val param1: String? by lazy { arguments?.getString("type", TYPE_DAY) }

    /**
     * The analytics referral from the arguments. It is separate from viewModel.refer, which holds
     * the selected month.
     */
    private var refer: String? = null

    /**
     * Scoped to the host activity, so every fragment in that activity shares the same joinEnabled
     * value.
     */
    private val joinCtlViewModel: JoinCtlViewModel by activityViewModels()

    private val label: String
        get() = if (param1 == TYPE_DAY) {
            "talktalkfamily_today"
        } else {
            "talktalkfamily_monthly"
        }

    /**
     * Inflated once per fragment instance and returned from onCreateView; every later access
     * reuses it.
     */
    private val binding by lazy { FragmentFamilyRankBinding.inflate(layoutInflater) }

    /**
     * Built on first access. In monthly mode that happens in initView, when selectedMonth is read
     * for the starting month.
     */
    private val popWindow by lazy {
        MonthPickerPopup(
                requireContext(),
                LayoutPopWindowBinding.inflate(layoutInflater).also {
                    it.root.setBgDsl {
                        cornerRadius = DensityUtil.dp2px(14)
                        solidColor = Color.parseColor("#FFE9C3")
                    }
                    it.ivDown.imageTintList = ColorStateList.valueOf(Color.parseColor("#723F00"))
                    it.tvNow.setTextColor(Color.parseColor("#723F00"))
                },
                DatePickListener(this)
        )
    }

    private val viewModel by viewModels<FamilyRankViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load service has to wrap supl before showCallBack can switch its states.
        registerLoadService(binding.supl)
        showCallBack(LoadingCallback::class.java)
        initView()
    }

    /**
     * Reached from the load service's retry. It shows loading again and repeats the same refresh
     * as the first load, using the current viewModel.refer.
     */
    override fun onReload(view: View?) {
        super.onReload(view)
        showCallBack(LoadingCallback::class.java)
        binding.srrv.onRefresh()
    }

    override fun onResume() {
        super.onResume()
        // Because postValue is delivered later on the main thread, the latest post wins. Resuming
        // forces true, while visibility changes post the actual state.
        if (param1 == TYPE_MON) {
            joinCtlViewModel.joinEnabled.postValue(true)
        }
    }

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser)
        if (param1 == TYPE_MON) {
            joinCtlViewModel.joinEnabled.postValue(isVisibleToUser)
        }
    }

    private fun initView() {
        // This runs on every view creation. refer is already filled because onCreate runs before
        // onViewCreated.
        EventTracker.trackMap(
            "family_list_show", hashMapOf(
                Pair("refer", this.refer),
                Pair("label", label)
        )
        )

        if (param1 == TYPE_MON) {
            binding.clSelMon.visibility = View.VISIBLE
            // The query month and the label both start from the popup's selectedMonth, so they
            // agree before any pick.
            viewModel.refer = popWindow.selectedMonth
            binding.tvNow.text = viewModel.refer
            binding.clSelMon.setOnClickListener {
                if (!FastClickChecker.isFastClick()) {
                    try {
                        BottomSheetDataPickerDialog().show(childFragmentManager, null)
                    } catch (e: Exception) {
                    }
                }
            }

            //监听日期选择事件
            addDisposable(
                    RxBus.Holder.instance.toFlowable(
                            DateSelectEvent::class.java
                    ).subscribe({ event -> onDateSelected(this, event) }, {
                    })
            )

        }else{
            binding.clSelMon.visibility=View.GONE
        }

        // The view model, row delegate and state callback are all configured before the first
        // onRefresh call below.
        binding.srrv.setViewModel(viewModel)
        binding.srrv.setEnableLoadMore(false)
        binding.srrv.setBackgroundColor(resources.getColor(R.color.color_bg))
        binding.srrv.setDelegateType(FamilyRankItemDelegate::class.java)
        binding.srrv.addPageStateCallback(sweetListener)
        binding.srrv.onRefresh()
        // 布局完成后再按占位视图的高度设置面板高度
        binding.supl.post {
            binding.supl.setPanelHeight(binding.vHeight.height)
        }
        // Bound to viewLifecycleOwner, so card updates stop once the view is destroyed.
        viewModel.rankItems.observe(viewLifecycleOwner) { onRankListChanged(this, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the first refresh in onViewCreated, which always runs after onCreate.
        viewModel.rankType = param1
        arguments?.let {
            refer = it.getString("refer")
        }
    }

    /**
     * Translates list states into load-service overlays. Only true transitions act; false values
     * leave the current overlay.
     */
    val  sweetListener:RefreshStateListener = object : RefreshStateListener {
        override fun onRefresh() {
        }

        override fun onItemUpdated(position: Int, data: Any?) {
        }

        override fun onLoadingChanged(isLoading: Boolean) {
            if (isLoading) {
                showCallBack(SuccessCallback::class.java)
            }
        }

        override fun onEmptyChanged(isEmpty: Boolean) {
            if (isEmpty) { // 空页面
                showCallBack(ErrorCallback::class.java)
            }
        }

        override fun onErrorChanged(isError: Boolean) {
            if (isError) { // 失败页面
                showCallBack(SuccessCallback::class.java)
            }
        }
    }
    /**
     * index 1 to 3 selects the border and tail drawables. Any other index keeps whatever images
     * the layout already had. The big number is written as "$index " with a trailing space.
     */
    private fun initTop3FamilyView(binding: LayoutFamilyTop3ItemBinding, item: FamilyInfo3, index: Int) {
        val ivHeader = binding.ivHeader1
        val root = binding.root
        val ivTop = binding.ivRankTopTail
        val ivHeaderBorder = binding.ivHeaderBorder
        ivHeader.loadImageOrInvisible(item.headAvatar)
        binding.tvFamilyName1.text = item.name ?: ""
        // For example, memberNum 12 and memberMaxNum 50 show "12/50".
        binding.tvNum.text = "${item.memberNum}/${item.memberMaxNum}"
        // experienceValue is a string. "12500" is parsed to 12500L and passed to formatCount,
        // while null or non-numeric text leaves the field empty.
        binding.tvExp.text = item.experienceValue?.toLongOrNull()?.let { ViewUtils2.formatCount(it) } ?: ""
        root.setOnClickListener { onTop3ItemClick(item, it) }
        root.visibility = View.VISIBLE
        when (index) {
            1 -> {
                ivHeaderBorder.setImageResource(R.drawable.family_rank_top_1_border)
                ivTop.setImageResource(R.drawable.family_rank_top_1_tail)
            }
            2 -> {
                ivHeaderBorder.setImageResource(R.drawable.family_rank_top_2_border)
                ivTop.setImageResource(R.drawable.family_rank_top_2_tail)
            }
            3 -> {
                ivHeaderBorder.setImageResource(R.drawable.family_rank_top_3_border)
                ivTop.setImageResource(R.drawable.family_rank_top_3_tail)
            }
        }
        binding.familyRankBigNum.text = "$index "
    }

    /**
     * Receives the popup's pick and applies the same guard, label, refer and reload steps as
     * onDateSelected.
     */
    class DatePickListener(private val fragment: FamilyRankFragment) : MonthPickerPopup.OnMonthPickedListener {
        override fun onMonthPicked(date: String) {
            // Skipping the current month avoids a redundant reload and a flash of the loading
            // overlay.
            if (date == fragment.viewModel.refer) return

            fragment.binding.tvNow.text = date
            fragment.viewModel.refer = date

            fragment.showCallBack(LoadingCallback::class.java)
            fragment.binding.srrv.onRefresh()
        }

    }

    /**
     * Given to srrv by class in initView; each row view is inflated unattached and wrapped in
     * FamilyRankItemViewHolder.
     */
    class FamilyRankItemDelegate : ViewHolderFactory<FamilyInfo3>() {
        override fun createViewHolder(parent: ViewGroup): SweetSimpleViewHolder<FamilyInfo3?> {
            return FamilyRankItemViewHolder(LayoutItemRankFamilyBinding.bind
            (LayoutInflater.from(parent.context).inflate(R.layout.layout_item_rank_family, parent, false)))

        }

        class FamilyRankItemViewHolder(private val binding: LayoutItemRankFamilyBinding) : SweetSimpleViewHolder<FamilyInfo3?>(binding.root) {

            override fun bind(data: FamilyInfo3?, positionInTotal: Int, listener: ItemClickListener?) {
                ImageLoader.loadImage(binding.ivHeader.context, data?.headAvatar, binding.ivHeader,
                        R.drawable.ic_family_default, R.drawable.ic_family_default)
                // Rows are numbered after the three cards: positionInTotal 0 shows "4", and 5
                // shows "9".
                binding.tvRank.text = (positionInTotal + 4).toString()
                binding.tvRank.setTextColor(Color.parseColor("#53301D"))
                binding.tvName.text = data?.name
                // The "memberNum/memberMaxNum" pair is substituted into the family_member_title
                // format string. A null data gives "null/null".
                binding.tvNum.text = String.format(ViewUtils2.getString2(R.string.family_member_title), "${data?.memberNum}/${data?.memberMaxNum}")
                binding.tvTag1.setConfig(data?.tag)
                binding.tvTagLevel.setConfig(data?.level)
                // Same parsing as the cards: only a numeric experienceValue is formatted,
                // otherwise the text is empty.
                binding.tvExp.text = data?.experienceValue?.toLongOrNull()?.let { ViewUtils2.formatCount(it) } ?: ""
                // data is captured per bind, so a recycled holder navigates to the family it
                // currently shows.
                binding.root.setOnClickListener {
                    ARouter.getInstance().build("/family_func/FamilyMainActivity")
                            .withString("family_id", data?.familyId)
                            .withString("refer", "family_list")
                            .navigation()
                }
            }
        }
    }

}
