/*
 * Builds a badge honor ranking screen: a collapsing app bar with a title bar and a three-seat
 * podium, a one-page pager for the list, and a pinned row for the current user at the bottom.
 * After the view exists, initObserver subscribes to the view model's honorList and userScore, then
 * initView assembles the views, starts a reversing float animator and asks for the user's score.
 * honorList goes through topRankingsChanged to topUserView, which fills one seat per call, and
 * userScore goes to bottomUserChanged. The animator follows pause, resume and view destruction.
 * Clicks navigate through ARouter helpers in the companion object, wrapped in runThrottledDefault.
 */
package com.melnorix.user.badges

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.soldaren.melnorix.R
import com.melnorix.user.badges.viewmodel.UserBadgesHonorListViewModel
import com.melnorix.user.databinding.FragmentUserBadgesHonorBinding
import com.melnorix.user.databinding.ItemHonorUserBinding
import com.melnorix.user.databinding.LayoutBadgesHonorTopBinding
import com.melnorix.user.databinding.WidgetTitleBarBadgeHonorBinding
import com.melnorix.user.databinding.WidgetTitleBarContainerBinding
import com.galviza.audiolive.common.base.SmartBaseFragment
import com.galviza.audiolive.common.data.badge.BadgeScoreRankingData
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.common.utils.runThrottledDefault
import app.util2.ImageLoader
import kotlin.math.abs

/**
 * Registers the fragment with ARouter under this path so it can be built from a route string.
 */
@Route(path = "/user/UserBadgesHonorFragment")
class UserBadgesHonorFragment : SmartBaseFragment(){

    /**
     * Inflated once per fragment instance on first access, so every onCreateView call returns this
     * same root view.
     */
    private val binding by lazy { FragmentUserBadgesHonorBinding.inflate(layoutInflater) }

    override val pageName: String
        get() = "BadgeHonerPage"

    /**
     * Records which colour scheme the title bar shows, so onAppBarOffsetChanged swaps colours and
     * the back icon only when the 0.3 threshold is crossed, not on every offset event.
     */
    var isCollapsed = false

    /**
     * Set in initView and read by the lifecycle callbacks; it stays null until initView runs, so
     * the ?. calls do nothing before then.
     */
    var floatAnim : ValueAnimator? = null

    /**
     * Scoped to this fragment because ownerProducer returns this, and built by the view model's
     * own Factory.
     */
    val viewModel by viewModels<UserBadgesHonorListViewModel>(ownerProducer = { this }, factoryProducer = { UserBadgesHonorListViewModel.Factory() })

    /**
     * The white ColorDrawable is what onAppBarOffsetChanged fades through its alpha. The status
     * bar spacer is sized with requireContext, so the first access must happen while the fragment
     * is attached.
     */
    private val titleBarContainerBinding by lazy {
        WidgetTitleBarContainerBinding.inflate(layoutInflater).apply {
            statusBar.layoutParams.height = StatusBarUtils.getStatusBarHeight(requireContext())
            root.background = ColorDrawable(Color.WHITE)
        }
    }

    /**
     * Inflated without a parent; initView attaches its root inside the container's titleBar.
     */
    private val titleBarBinding by lazy {
        WidgetTitleBarBadgeHonorBinding.inflate(layoutInflater)}

    /**
     * Holds the three podium seats; initView places its root in topContainer.
     */
    private val topBinding by lazy {
        LayoutBadgesHonorTopBinding.inflate(layoutInflater)
        }

    /**
     * One instance shared by the topBar and topContainer addView calls: full width, height
     * wrapping the content.
     */
    val defaultLayoutParams by lazy { ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)}

    /**
     * Centres the bottom user row inside the FrameLayout bottomLayout.
     */
    val bottomLayoutParams by lazy { FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
    ).also {
        it.gravity = Gravity.CENTER
    }}
    /**
     * Passed to tvStarNum's setTextColor overload that takes an int array, only on SDK 29 and
     * above.
     */
    private val mScoreGradientColors = intArrayOf(
        Color.parseColor("#FFF8F2"),
        Color.parseColor("#FAF0E7"),
        Color.parseColor("#C19D85")
    )
    /**
     * Passed the same way to tvRankDes on SDK 29 and above.
     */
    private val mBottomGradientColors = intArrayOf(
        Color.parseColor("#8236FE"),
        Color.parseColor("#CD8DFF")

    )

    /**
     * Bound to viewLifecycleOwner, so the observers stop at onDestroyView and this must run after
     * the view exists.
     */
    private fun initObserver(){
        // A non-null list reaches topUserView once per seat.
        viewModel.honorList.observe(viewLifecycleOwner) { topRankingsChanged(it) }
        viewModel.userScore.observe(viewLifecycleOwner) { bottomUserChanged(it) }
    }

    /**
     * Inflated with no parent and attachToParent false, so initView can add it to bottomLayout
     * with bottomLayoutParams.
     */
    val bottomBinding by lazy {
        ItemHonorUserBinding.inflate(layoutInflater, null, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflater and container are not used; the lazily inflated binding supplies the root.
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops the cycle, and removing the listeners keeps updateFloatViews from
        // touching the podium views after the view is destroyed.
        floatAnim?.cancel()
        floatAnim?.removeAllUpdateListeners()
    }

    override fun onPause() {
        super.onPause()
        // Holds the animation at its current value while the fragment is paused; onResume
        // continues from there.
        floatAnim?.pause()
    }

    override fun onResume() {
        super.onResume()
        floatAnim?.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before initView, so the userScore that loadUserScore at the end
        // of initView delivers is already observed.
        initObserver()
        initView()
    }

    private fun initView() {
        // The title bar container goes into topBar first; the title bar root is added into its
        // titleBar after both click listeners are set.
        binding.topBar.addView(titleBarContainerBinding.root, defaultLayoutParams)
        titleBarContainerBinding.titleBar.apply {
            titleBarBinding.back.setOnClickListener(this@UserBadgesHonorFragment::onBackClick)
            titleBarBinding.rightTv.setOnClickListener(this@UserBadgesHonorFragment::onInstructionClick)
            addView(titleBarBinding.root)
        }
        binding.topContainer.addView(topBinding.root, defaultLayoutParams)

        // A single page that always builds a new UserBadgesHonorListFragment. Passing this
        // fragment makes the page a child fragment.
        binding.vpContent.adapter =object : FragmentStateAdapter(this@UserBadgesHonorFragment){
            override fun getItemCount(): Int {
                return 1
            }

            override fun createFragment(position: Int): Fragment {
                return UserBadgesHonorListFragment()
            }
        }
        // The app bar reports offsets from 0 when expanded down to -totalScrollRange when fully
        // collapsed.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { v, verticalOffset ->
            onAppBarOffsetChanged(v, verticalOffset)
        })

        binding.bottomLayout.addView(bottomBinding.root, bottomLayoutParams)
        // Runs 0 to 1 over 2000 ms and back again, so one up-and-down cycle of the podium takes
        // 4000 ms and repeats endlessly.
        val holderAnim = ValueAnimator.ofFloat(0f, 1f).apply {
            repeatCount = ValueAnimator.INFINITE
            duration = 2000
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener {
                updateFloatViews(it)
            }
            start()
        }
        floatAnim = holderAnim

        // SDK 29 is Android 10; only from there is the int-array gradient overload used.
        if (Build.VERSION.SDK_INT >= 29) {
            bottomBinding.tvRankDes.setTextColor(mBottomGradientColors)
            bottomBinding.tvStarNum.setTextColor(mScoreGradientColors)
        } else {
            // Before Android 10 the texts take the first colour of their gradient.
            bottomBinding.tvRankDes.setTextColor(Color.parseColor("#8236FE"))
            bottomBinding.tvStarNum.setTextColor(Color.parseColor("#FFF8F2"))
        }
        // Opens the current user's own profile; runThrottledDefault keyed on this fragment limits
        // repeated taps.
        bottomBinding.root.setOnClickListener {
            runThrottledDefault({
                openOwnUserCenter()
            }, this)
        }
        // In right-to-left layouts the name is aligned to the end so it sits next to the avatar
        // edge.
        if (ScreenUtils.isRtlLayout()){
            bottomBinding.tvName.gravity = Gravity.END
        }
        // The result comes back through the userScore observer and lands in bottomUserChanged.
        viewModel.loadUserScore()
    }

    fun updateFloatViews(anim: ValueAnimator) {
        // animatedValue runs from 0 to 1, so the first seat rises up to 20 px while the second and
        // third sink up to 20 px. At 0.5 the first is at -10 and the others at +10.
        topBinding.honorFirst.translationY = -20 * (anim.animatedValue as Float)
        topBinding.honorSecond.translationY = 20 * (anim.animatedValue as Float)
        topBinding.honorThird.translationY = 20 * (anim.animatedValue as Float)
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Closes the hosting activity; when the fragment is detached activity is null and nothing
        // happens.
        activity?.finish()
    }

    private fun onInstructionClick(@Suppress("UNUSED_PARAMETER") view: View) {
        runThrottledDefault({
            openBadgeInstruction()
        }, this)
    }

    private fun onAppBarOffsetChanged(v: AppBarLayout, verticalOffset: Int) {
        val offset = abs(verticalOffset * 1f)
        // Share of the collapse completed. With a 600 px range and an offset of -180, percent is
        // 0.3, alpha becomes 76 and the dark scheme turns on. With a range of 0, percent is NaN:
        // alpha becomes 0 and neither branch below runs.
        val percent = offset / v.totalScrollRange
        titleBarContainerBinding.root.background?.alpha = (255 * percent).toInt()
        // Switches to dark text and a black back icon once the bar is at least 30% collapsed;
        // isCollapsed blocks repeats.
        if (percent >= 0.3f && !isCollapsed) {
            isCollapsed = true
            titleBarBinding.tvTitle.setTextColor(Color.BLACK)
            titleBarBinding.rightTv.setTextColor(Color.BLACK)
            titleBarBinding.back.setImageResource(R.drawable.ic_back_black_24dp)
        }
        // Switches back to white at the same threshold when the bar expands again.
        if (percent < 0.3f && isCollapsed) {
            isCollapsed = false
            titleBarBinding.tvTitle.setTextColor(Color.WHITE)
            titleBarBinding.rightTv.setTextColor(Color.WHITE)
            titleBarBinding.back.setImageResource(R.drawable.ic_back_white_24dp)
        }
    }

    private fun bottomUserChanged(scoreData: BadgeScoreRankingData?) {
        // Without data, the row falls back to the cached user from UserInfoService with rank "--"
        // and score "0". tvRankDes is not touched then, nor when ratingList is null, so it keeps
        // its earlier text.
        if (scoreData != null) {
            ImageLoader.loadImage(
                bottomBinding.userAvatar,
                scoreData.headAvatar,
                R.drawable.ic_default,
                R.drawable.ic_default
            )
            // Only a ranking of 100 or below is shown as sent, so "37" stays "37" while "250",
            // null and "" show "100+". Because only the upper bound is checked, "0" and "-5" are
            // also shown as sent.
            var rank = "100+"
            try {
                val ranking = scoreData.ranking
                if (ranking != null && ranking.isNotEmpty()){
                    if (ranking.toInt() <= 100) {
                        rank = ranking
                    }
                }
            }catch (e: Throwable){
                // a ranking that is not a number keeps "100+"
            }

            bottomBinding.tvName.text = scoreData.nickName
            bottomBinding.tvRank.text =rank
            bottomBinding.tvStarNum.text = scoreData.totalScore

            // Every rating becomes its getRantingStr, a space and its num, followed by four
            // spaces, all on one line.
            val ratingStringBuilder = StringBuilder()
            if(scoreData.ratingList!=null){
                scoreData.ratingList?.forEach {
                    ratingStringBuilder.append(it.getRantingStr()).append(" ").append(it.num).append("    ")
                }
                bottomBinding.tvRankDes.text = ratingStringBuilder.toString()
            }
        } else {
            ImageLoader.loadImage(
                bottomBinding.userAvatar,
                UserInfoService.getUserInfo()?.headAvatar,
                R.drawable.ic_default,
                R.drawable.ic_default
            )
            bottomBinding.tvName.text = UserInfoService.getUserInfo()?.nickName
            bottomBinding.tvRank.text = "--"
            bottomBinding.tvStarNum.text = "0"
        }


    }

    private fun topRankingsChanged(scoreList: List<BadgeScoreRankingData>?) {
        // A null list leaves the podium as it was. Each missing entry resets its seat to the
        // placeholder, so a list of two fills seats 1 and 2 and clears seat 3.
        scoreList?.let {
           if(it.size>0) topUserView(it[0], 1) else topUserView(null, 1)
            if(it.size>1) topUserView(it[1], 2) else topUserView(null, 2)
            if(it.size>2) topUserView(it[2], 3) else topUserView(null, 3)
        }
    }

    // Fills one of the three podium seats; ratings are laid out two per line.
    private fun topUserView(scoreData: BadgeScoreRankingData?, rank: Int) {
        // Rank 1 maps to the blue views and honorFirst, rank 2 to pink and honorSecond, rank 3 to
        // purple and honorThird.
        if (scoreData != null && rank == 1) {
            ImageLoader.loadImage(
                topBinding.blueAvatar,
                scoreData.headAvatar,
                R.drawable.ic_default,
                R.drawable.ic_default
            )
            topBinding.blueHonorName.text = scoreData.nickName
            topBinding.tvBlueHonorNum.text = scoreData.totalScore
            val l = scoreData.ratingList
            if (l != null) {
                val builder = StringBuilder()
                // Even indices start a pair and odd ones close it with a newline. Ratings r0, r1,
                // r2 give "r0 n0 r1 n1\nr2 n2", and an odd count leaves no trailing newline.
                for (i in l.indices) {
                    if (i % 2 == 0) {
                        builder.append(l[i].getRantingStr()).append(" ").append(l[i].num)
                    } else {
                        builder.append(" ").append(l[i].getRantingStr()).append(" ")
                            .append(l[i].num).append("\n")
                    }
                }
                topBinding.tvBlueRank.text = builder.toString()
            }
            // The listener captures this scoreData, so each update rebinds the seat to the user it
            // now shows.
            topBinding.honorFirst.setOnClickListener {
                runThrottledDefault({
                    openFirstUserCenter(scoreData, context)
                }, this)
            }
        } else if (scoreData != null && rank == 2) {
            ImageLoader.loadImage(
                topBinding.pinkAvatar,
                scoreData.headAvatar,
                R.drawable.ic_default,
                R.drawable.ic_default
            )
            topBinding.pinkHonorName.text = scoreData.nickName
            topBinding.tvPinkHonorNum.text = scoreData.totalScore
            val l = scoreData.ratingList
            if (l != null) {
                val builder = StringBuilder()
                for (i in l.indices) {
                    if (i % 2 == 0) {
                        builder.append(l[i].getRantingStr()).append(" ").append(l[i].num)
                    } else {
                        builder.append(" ").append(l[i].getRantingStr()).append(" ")
                            .append(l[i].num).append("\n")
                    }
                }
                topBinding.tvPinkRank.text = builder.toString()
            }
            topBinding.honorSecond.setOnClickListener {
                runThrottledDefault({
                    openSecondUserCenter(scoreData, context)
                }, this)
            }

        } else if (scoreData != null && rank == 3) {
            ImageLoader.loadImage(
                topBinding.purpleAvatar,
                scoreData.headAvatar,
                R.drawable.ic_default,
                R.drawable.ic_default
            )
            topBinding.purpleHonorName.text = scoreData.nickName
            topBinding.tvPurpleHonorNum.text = scoreData.totalScore
            val l = scoreData.ratingList
            if (l != null) {
                val builder = StringBuilder()
                for (i in l.indices) {
                    if (i % 2 == 0) {
                        builder.append(l[i].getRantingStr()).append(" ").append(l[i].num)
                    } else {
                        builder.append(" ").append(l[i].getRantingStr()).append(" ")
                            .append(l[i].num).append("\n")
                    }
                }
                topBinding.tvPurpleRank.text = builder.toString()
            }
            topBinding.honorThird.setOnClickListener {
                runThrottledDefault({
                    openThirdUserCenter(scoreData, context)
                }, this)
            }

        } else {
            // The placeholder rating text has the fixed two-line shape. A rank outside 1 to 3
            // matches no branch here and changes nothing.
            if (rank == 1) {
                topBinding.blueHonorName.text = "--"
                topBinding.tvBlueRank.text = "S --  A--\nB --  C--"
                topBinding.tvBlueHonorNum.text = "0"
                topBinding.blueAvatar.setImageResource(R.drawable.ic_badge_seat_default)
                // Clearing the listener keeps an empty seat from opening a stale profile.
                topBinding.honorFirst.setOnClickListener(null)
            } else if (rank == 2) {
                topBinding.pinkHonorName.text = "--"
                topBinding.tvPinkRank.text = "S --  A--\nB --  C--"
                topBinding.tvPinkHonorNum.text = "0"
                topBinding.pinkAvatar.setImageResource(R.drawable.ic_badge_seat_default)
                topBinding.honorSecond.setOnClickListener(null)
            } else if (rank == 3) {
                topBinding.purpleHonorName.text = "--"
                topBinding.tvPurpleRank.text = "S --  A--\nB --  C--"
                topBinding.tvPurpleHonorNum.text = "0"
                topBinding.purpleAvatar.setImageResource(R.drawable.ic_badge_seat_default)
                topBinding.honorThird.setOnClickListener(null)
            }
        }
    }

    /**
     * Static entry points marked JvmStatic. The ones that take a target reach the fragment's
     * private members, which works because the companion is nested inside the class.
     */
    companion object {
        /**
         * Returns a new instance each call, with the same values as bottomLayoutParams.
         */
        @JvmStatic
        fun createBottomLayoutParams(): FrameLayout.LayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).also { it.gravity = Gravity.CENTER }

        /** The user row at the bottom: opens the own profile. */
        @JvmStatic
        fun onViewClicked(target: UserBadgesHonorFragment, v: View) = openOwnUserCenter()

        /**
         * Returns the binding, inflating it on first access.
         */
        @JvmStatic
        fun lazyInit(target: UserBadgesHonorFragment): Any? = target.binding

        /**
         * Same as lazyInit: hands back the fragment's binding.
         */
        @JvmStatic
        fun supplyValue(target: UserBadgesHonorFragment): Any? = target.binding

        /**
         * Opens UserCenterFragment inside EmptyHolderActivity for the id from UserInfoService.
         * statusBar is passed as the string "false", and navigation runs without a context.
         */
        private fun openOwnUserCenter() {
            ARouter.getInstance().build("/user/EmptyHolderActivity")
                .withString("routerStr", "/user/UserCenterFragment")
                .withString("statusBar", "false")
                .withString("userId", UserInfoService.getUserId())
                .navigation()
        }


        /**
         * Opens the instruction fragment inside BaseEmptyActivity; no userId is sent.
         */
        fun openBadgeInstruction() {
            ARouter.getInstance().build("/common/BaseEmptyActivity")
                .withString("routerStr", "/user/BadgeHonorInstructionFragment")
                .withString("statusBar", "false")
                .navigation()
        }


        /**
         * Same route and extras as openOwnUserCenter but with the podium user's id; the context
         * may be null.
         */
        @JvmStatic
        private fun openFirstUserCenter(bean: BadgeScoreRankingData, context: Context?) {
            ARouter.getInstance().build("/user/EmptyHolderActivity")
                .withString("routerStr", "/user/UserCenterFragment")
                .withString("statusBar", "false")
                .withString("userId", bean.userId)
                .navigation(context)

        }

        /**
         * Same route and extras, for the second seat's user.
         */
        @JvmStatic
        fun openSecondUserCenter(bean: BadgeScoreRankingData, context: Context?) {
            ARouter.getInstance().build("/user/EmptyHolderActivity")
                .withString("routerStr", "/user/UserCenterFragment")
                .withString("statusBar", "false")
                .withString("userId", bean.userId)
                .navigation(context)

        }

        /**
         * Throttled, keyed on target, and opens the profile through openFirstUserCenter for the
         * given bean.
         */
        @JvmStatic
        fun setups(target: UserBadgesHonorFragment, bean: BadgeScoreRankingData, v: View) =
            runThrottledDefault({ openFirstUserCenter(bean, target.context) }, target)

        /**
         * Delegates to the instance's onBackClick, which finishes the hosting activity.
         */
        @JvmStatic
        fun onBackClick(target: UserBadgesHonorFragment, v: View) = target.onBackClick(v)

        /**
         * Opens the current user's profile directly, with no throttling, just like onViewClicked.
         */
        @JvmStatic
        fun onUserCenterClick(target: UserBadgesHonorFragment, v: View) = openOwnUserCenter()

        /**
         * Returns the title bar container binding; the first access inflates it and needs an
         * attached fragment.
         */
        @JvmStatic
        fun inflateTitleBarContainerBinding(target: UserBadgesHonorFragment) = target.titleBarContainerBinding

        /**
         * Builds the same factory type that the viewModels delegate uses.
         */
        @JvmStatic
        fun createViewModelFactory(): ViewModelProvider.Factory = UserBadgesHonorListViewModel.Factory()

        @JvmStatic
        fun onBottomUserChanged(target: UserBadgesHonorFragment?, scoreData: BadgeScoreRankingData?) {
            target?.bottomUserChanged(scoreData)
        }

        /**
         * Throttled like setups but opens the third seat's profile.
         */
        @JvmStatic
        fun onThirdPlaceClick(target: UserBadgesHonorFragment, bean: BadgeScoreRankingData, v: View) =
            runThrottledDefault({ openThirdUserCenter(bean, target.context) }, target)

        /** The single page of the honor pager. */
        @JvmStatic
        fun create(): Fragment = UserBadgesHonorListFragment()

        /**
         * Returns the inner title bar binding, inflating it on first access.
         */
        @JvmStatic
        fun onTitleBarAction(target: UserBadgesHonorFragment) = target.titleBarBinding

        /**
         * A new instance on each call, with the same values as defaultLayoutParams.
         */
        @JvmStatic
        fun createDefaultLayoutParams() = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        /**
         * Entries that are not BadgeScoreRankingData are dropped before rendering, so [a, "x", b]
         * fills seats 1 and 2 and resets seat 3.
         */
        @JvmStatic
        fun renderList2(target: UserBadgesHonorFragment, list: List<*>) =
            target.topRankingsChanged(list.filterIsInstance<BadgeScoreRankingData>())

        /**
         * Same route and extras as the other seat helpers, for the third seat's user id.
         */
        @JvmStatic
        fun openThirdUserCenter(bean: BadgeScoreRankingData, context: Context?) {
            ARouter.getInstance().build("/user/EmptyHolderActivity")
                .withString("routerStr", "/user/UserCenterFragment")
                .withString("statusBar", "false")
                .withString("userId", bean.userId)
                .navigation(context)
        }


    }

}
