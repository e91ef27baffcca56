/*
 * Shows the headline gift ranking as a dialog-style activity with a this-week and last-week pager,
 * the user's own rank row and a rules page. onCreate builds the view binding by hand, then
 * initViews wires the click listeners and initData subscribes to the view model's LiveData and to
 * RxBus text events. The view model's tab index drives both the pager page and the tab styling.
 * The companion's static helpers take the activity as an argument and reach its private binding
 * and fields, so they must only run after onCreate has assigned binding.
 */
package com.galviza.gift.dialog

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ScrollView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.FamilyTaskUtils
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.common.utils.runThrottledDefault
import com.galviza.gift.adapter.HeadlineGiftRankPageAdapter
import com.galviza.gift.data.HeadlineGiftRankModel
import com.galviza.gift.databinding.DialogHeadlineGiftRankBinding
import com.galviza.ui_component.widget.CircleGradientBorderImageView
import app.util2.ImageLoader
import app.util2.RxBus
import event.TextMessageEvent
import schedulers.MainThreadScheduler

/**
 * Opened either through start or through this route path; in both cases giftId, roomId and refer
 * are read back from the intent's string extras.
 */
@Route(path = "/gift/HeadlineGiftRankDialog")
class HeadlineGiftRankDialogActivity : BaseActivity() {
    private val viewModel: HeadlineGiftRankViewModel by viewModels()
    /**
     * Null when the intent has no giftId extra; in that case occupyGift posts nothing and sends no
     * report.
     */
    private val giftId: String? by lazy { getArgumentString(this) }
    private val roomId: String? by lazy { intent.getStringExtra("roomId") }
    private val refer: String? by lazy { intent.getStringExtra("refer") }

    /**
     * Assigned in onCreate before initViews and initData run; any companion helper that touches it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogHeadlineGiftRankBinding
    private lateinit var pagerAdapter: HeadlineGiftRankPageAdapter

    companion object {
        private const val REPORT_LABEL = "rank_list"

        @JvmStatic
        fun start(context: Context, giftId: String, roomId: String?, refer: String?) {
            val intent = Intent(context, HeadlineGiftRankDialogActivity::class.java)
                .putExtra("giftId", giftId)
                .putExtra("roomId", roomId)
                .putExtra("refer", refer)
            context.startActivity(intent)
        }

        @JvmStatic
        fun getArgumentString(a: HeadlineGiftRankDialogActivity): String? = a.intent.getStringExtra("giftId")

        @JvmStatic
        fun getRoomId(a: HeadlineGiftRankDialogActivity): String? = a.intent.getStringExtra("roomId")

        /** This week's tab. Throttled so that rapid taps do not repeat the tab switch or send duplicate click reports. */
        @JvmStatic
        fun onThisWeekClick(a: HeadlineGiftRankDialogActivity, view: View?) = with(a) {
            runThrottledDefault({
                viewModel.selectTab(0)
                ReportBuilder()
                    .eventName("room_gift_headline_click")
                    .itemId(roomId)
                    .refer(refer)
                    .label(REPORT_LABEL)
                    .extra("current_list")
                    .sendOnlyShuShu()
            }, this)
        }

        @JvmStatic
        fun closeDialog(a: HeadlineGiftRankDialogActivity) = a.finish()

        @JvmStatic
        fun onGiftConsumed(a: HeadlineGiftRankDialogActivity, event: TextMessageEvent): Any? = a.onGiftConsumed(event)

        /** The user's own rank row (unranked placeholder when null). */
        @JvmStatic
        fun applyMyRankInfo(a: HeadlineGiftRankDialogActivity, item: HeadlineGiftRankModel.HeadlineGiftRankGiftItem?) =
            a.updateMyRankInfo(item)

        /**
         * Wired to topEmpty in initViews, so a tap outside the panel closes the dialog.
         */
        @JvmStatic
        fun onPanelClick(a: HeadlineGiftRankDialogActivity, view: View?) {
            runThrottledDefault({ a.finish() }, a)
        }

        /** Back first closes the rules page if it is showing, else the dialog. */
        @JvmStatic
        fun handleClick(a: HeadlineGiftRankDialogActivity, view: View?) {
            runThrottledDefault({
                // svRuler and groupOutRuler are switched together here and in showRulerPanel, so
                // checking one of them tells which page is up.
                if (a.binding.svRuler.visibility == View.VISIBLE) {
                    a.binding.groupOutRuler.visibility = View.VISIBLE
                    a.binding.svRuler.visibility = View.GONE
                } else a.finish()
            }, a)
        }

        /**
         * Not throttled itself; the ivRules listener in initViews wraps it in runThrottledDefault.
         */
        @JvmStatic
        fun showRulerPanel(a: HeadlineGiftRankDialogActivity) {
            a.binding.groupOutRuler.visibility = View.GONE
            a.binding.svRuler.visibility = View.VISIBLE
        }

        /** The ranking's title image. */
        @JvmStatic
        fun onAvatarLoaded(a: HeadlineGiftRankDialogActivity, url: String?) {
            // The same drawable serves as placeholder and error image, so a null or failing url
            // still shows a title background.
            ImageLoader.load(
                a.binding.ivDialogTitle,
                url,
                R.drawable.bg_tou_tiao_gift_rank,
                R.drawable.bg_tou_tiao_gift_rank
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On every SDK level except API 26 the screen is locked to portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        StatusBarUtils.setTransparent(this, null)
        // Inflated with no parent; the root must be a ConstraintLayout, or the cast below throws
        // ClassCastException.
        val root = layoutInflater.inflate(R.layout.dialog_headline_gift_rank, null, false)

        // Every listed child must exist, otherwise fail with the missing view's resource name
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

        val bgOccupyButton = findRequiredView<AppCompatImageView>(R.id.bg_occupy_button)
        val bgRankList = findRequiredView<View>(R.id.bg_rank_list)
        // These lookups are not passed to the binding; they only make onCreate fail early, naming
        // the resource, if the view is missing.
        findRequiredView<ConstraintLayout>(R.id.cl_content)
        findRequiredView<ConstraintLayout>(R.id.cl_rank_mine)
        val groupOutRuler = findRequiredView<Group>(R.id.group_out_ruler)
        val ivBack = findRequiredView<AppCompatImageView>(R.id.iv_back)
        val ivDialogTitle = findRequiredView<AppCompatImageView>(R.id.iv_dialog_title)
        val ivHeaderMine = findRequiredView<CircleGradientBorderImageView>(R.id.iv_header_mine)
        val ivRules = findRequiredView<AppCompatImageView>(R.id.iv_rules)
        findRequiredView<LinearLayoutCompat>(R.id.ll_gift_number)
        findRequiredView<LinearLayoutCompat>(R.id.ll_tabs)
        val rankVp = findRequiredView<ViewPager2>(R.id.rank_vp)
        val svRuler = findRequiredView<ScrollView>(R.id.sv_ruler)
        val tabLastWeek = findRequiredView<AppCompatTextView>(R.id.tab_last_week)
        val tabThisWeek = findRequiredView<AppCompatTextView>(R.id.tab_this_week)
        val topEmpty = findRequiredView<View>(R.id.top_empty)
        val tvGiftNumMine = findRequiredView<AppCompatTextView>(R.id.tv_gift_num_mine)
        val tvNameMine = findRequiredView<AppCompatTextView>(R.id.tv_name_mine)
        val tvOccupy = findRequiredView<AppCompatTextView>(R.id.tv_occupy)
        val tvRankMine = findRequiredView<AppCompatTextView>(R.id.tv_rank_mine)
        val tvRuler = findRequiredView<AppCompatTextView>(R.id.tv_ruler)
        val layout = root as ConstraintLayout
        // Arguments are positional, so their order must follow the binding constructor's
        // parameters.
        binding = DialogHeadlineGiftRankBinding(
            layout,
            bgOccupyButton, bgRankList, groupOutRuler, ivBack, ivDialogTitle,
            ivHeaderMine, ivRules, rankVp, svRuler, tabLastWeek,
            tabThisWeek, topEmpty, tvGiftNumMine, tvNameMine, tvOccupy,
            tvRankMine, tvRuler
        )
        setContentView(layout)
        // initViews and initData read binding, so they must come after its assignment.
        // selectTab(0) then opens on this week's tab through the tabIndex observer.
        initViews()
        initData()
        viewModel.selectTab(0)
        viewModel.defaultGiftId = giftId
        viewModel.lastGiftId = refer
        viewModel.currentGiftId = roomId
        // The show report is sent on each onCreate, including when the activity is recreated.
        ReportBuilder()
            .eventName("room_gift_headline_show")
            .itemId(
                roomId
            )
            .refer(refer)
            .label(REPORT_LABEL)
            .sendOnlyShuShu()
    }

    private fun initViews() {
        initViewPager()
        // x stays at 0 while y moves from 0 to -5 pixels. With 400 ms and infinite reverse
        // repeats, the button and its label bob 5 px up and back.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.ABSOLUTE, 0f,
            Animation.ABSOLUTE, -5f
        )
        animation.duration = 400
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.REVERSE
        // One animation instance is shared by both views, so they move in step.
        binding.bgOccupyButton.startAnimation(animation)
        binding.tvOccupy.startAnimation(animation)
        // The rules text is built once here; opening the rules page only swaps visibility.
        binding.tvRuler.text = returnRulerText()
        binding.tabThisWeek.setOnClickListener { onThisWeekClick(this, it) }
        // Mirrors onThisWeekClick, but selects tab 1 and reports "last_list".
        binding.tabLastWeek.setOnClickListener {
            runThrottledDefault({
                viewModel.selectTab(1)
                ReportBuilder()
                    .eventName("room_gift_headline_click")
                    .itemId(roomId)
                    .refer(refer)
                    .label(REPORT_LABEL)
                    .extra("last_list")
                    .sendOnlyShuShu()
            }, this)
        }
        binding.ivBack.setOnClickListener { handleClick(this, it) }
        binding.ivRules.setOnClickListener {
            runThrottledDefault({ showRulerPanel(this) }, this)
        }
        binding.bgOccupyButton.setOnClickListener {
            runThrottledDefault({
                occupyGift()
            }, this)
        }
        binding.topEmpty.setOnClickListener { onPanelClick(this, it) }
    }

    private fun initViewPager() {
        // Swiping is disabled, so only the tabs, via the view model's tabIndex, change the page.
        binding.rankVp.isUserInputEnabled = false
        pagerAdapter = HeadlineGiftRankPageAdapter(this, giftId)
        binding.rankVp.adapter = pagerAdapter
    }

    private fun initData() {
        viewModel.selfInfoLiveData.observe(this) {
            updateMyRankInfo(it)
        }
        // Index 0 is this week's page and 1 is last week's. The pager and the tab styling both
        // follow this one value.
        viewModel.tabIndex.observe(this) {
            binding.rankVp.currentItem = it
            changeTabStatus(it)
        }
        viewModel.titleLiveData.observe(this) { onAvatarLoaded(this, it) }
        // Events are moved to the main thread before onGiftConsumed can finish the activity, and
        // the subscription is handed to addDisposable.
        addDisposable(
            RxBus.instance.toFlowable(TextMessageEvent::class.java)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe { onGiftConsumed(it) }
        )
    }

    private fun onGiftConsumed(event: TextMessageEvent) {
        // Any TextMessageEvent whose text equals giftId closes the dialog, including the one
        // occupyGift posts from this screen.
        if (event.text == giftId) {
            finish()
        }
    }

    /**
     * open is the selected tab and occupy the other one. For example, index 1 makes tabLastWeek
     * bold with the white rounded background and tabThisWeek regular with none. Every index other
     * than 0 is treated as last week.
     */
    private fun changeTabStatus(index: Int) {
        var open: AppCompatTextView?
        var occupy: AppCompatTextView?
        if (index == 0) {
            open = binding.tabThisWeek
            occupy = binding.tabLastWeek
        } else {
            occupy = binding.tabThisWeek
            open = binding.tabLastWeek
        }
        // API 23 and above apply whole text appearance styles; older levels set the color and the
        // font by hand instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            open.setTextAppearance(R.style.text_gilroy_bold_14)
            occupy.setTextAppearance(R.style.text_gilroy_regular_14)
        } else {
            open.setTextColor(ResourcesCompat.getColor(resources, R.color.color_79236b, null))
            occupy.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
            open.typeface = Typeface.create(
                ResourcesCompat.getFont(open.context, R.font.gilroy_bold),
                Typeface.BOLD
            )
            occupy.typeface = Typeface.create(
                ResourcesCompat.getFont(open.context, R.font.gilroy_regular),
                Typeface.NORMAL
            )
        }
        open.setBackgroundResource(R.drawable.bg_white_corner_64)
        occupy.background = null
    }

    private fun occupyGift() {
        // With no giftId nothing happens: no report is sent and no event is posted.
        if (null != giftId) {
            ReportBuilder()
                .eventName("room_gift_headline_click")
                .itemId(roomId)
                .refer(refer)
                .label(REPORT_LABEL)
                .extra("occupied")
                .sendOnlyShuShu()
            // The posted text equals giftId, so this activity's own subscription from initData,
            // once it receives the event, closes the dialog through onGiftConsumed.
            RxBus.instance.post(TextMessageEvent(giftId!!))
        }
    }

    private fun updateMyRankInfo(item: HeadlineGiftRankModel.HeadlineGiftRankGiftItem?) {
        // Without an own entry, show the current user as unranked
        val info = item ?: HeadlineGiftRankModel.HeadlineGiftRankGiftItem(
            "99+",
            UserInfoService.getUserId(),
            UserInfoService.getUserInfo()?.headAvatar,
            UserInfoService.getUserInfo()?.nickName
        )
        binding.tvRankMine.text = info.ranking
        ImageLoader.load(
            binding.ivHeaderMine,
            info.headAvatar,
            R.drawable.ic_default_seat_avatar,
            R.drawable.ic_default_seat_avatar
        )
        binding.tvNameMine.text = info.nickName
        binding.tvGiftNumMine.text = FamilyTaskUtils.formatCountShort(info.giftNum)
    }

    private fun returnRulerText(): String {
        // Joins the rule strings with a blank line between them. With rules A, B and C the result
        // is "A\n\nB\n\nC", because only entries after the first get the separator.
        var text = ""
        listOf(
            R.string.headline_gift_rule_1,
            R.string.headline_gift_rule_2,
            R.string.headline_gift_rule_2_content,
            R.string.headline_gift_rule_3,
            R.string.headline_gift_rule_3_content,
            R.string.headline_gift_rule_3_content_1,
            R.string.headline_gift_rule_3_content_2,
            R.string.headline_gift_rule_3_content_3,
            R.string.headline_gift_rule_3_content_4,
            R.string.headline_gift_rule_4,
            R.string.headline_gift_rule_4_conent,
            R.string.headline_gift_rule_5
        ).forEachIndexed { index, rule ->
            if (index != 0) text = "$text\n\n"
            text = "$text${resources.getString(rule)}"
        }
        return text
    }
}
