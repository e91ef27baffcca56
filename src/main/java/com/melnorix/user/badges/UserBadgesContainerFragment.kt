/*
 * Hosts three badge list pages in one frame and switches between them from three tab views. The
 * view binding and the pages are created lazily on first use through the companion helpers. Every
 * tab click, and the first pick in onViewCreated, goes through select. select keeps the tab
 * highlight and the visible child fragment in step. The same page instances are reused for the
 * life of this fragment.
 */
package com.melnorix.user.badges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galviza.audiolive.common.base.BaseFragment
import com.melnorix.user.databinding.FragmentUserBadgesContainerBinding

/**
 * The badges tab of the badges home (UserBadgesHomeFragment): three categories (achievement,
 * event, room), each a UserBadgesListV2Fragment page, switched by the tabs on top. The "subIndex"
 * argument picks the first category shown (0..2, anything else shows achievements).
 */
class UserBadgesContainerFragment : BaseFragment() {

    /**
     * These are static helpers called by the lazy fields and the click listeners; each one takes
     * the fragment explicitly.
     */
    companion object {
        @JvmStatic
        fun lazyInit(fragment: UserBadgesContainerFragment): FragmentUserBadgesContainerBinding =
            FragmentUserBadgesContainerBinding.inflate(fragment.layoutInflater)

        /**
         * Missing arguments, or a missing "subIndex" key, give 0.
         */
        @JvmStatic
        fun provideValue(fragment: UserBadgesContainerFragment): Int =
            fragment.arguments?.getInt("subIndex", 0) ?: 0

        @JvmStatic
        fun showAchievementPage(fragment: UserBadgesContainerFragment): Fragment =
            UserBadgesListV2Fragment.newInstance(UserBadgesListV2Fragment.TAB_ACHIEVEMENT)

        @JvmStatic
        fun showActivityPage(fragment: UserBadgesContainerFragment): Fragment =
            UserBadgesListV2Fragment.newInstance(UserBadgesListV2Fragment.TAB_ACTIVITY)

        @JvmStatic
        fun showRoomPage(fragment: UserBadgesContainerFragment): Fragment =
            UserBadgesListV2Fragment.newInstance(UserBadgesListV2Fragment.TAB_ROOM)

        /** Achievement tab. */
        @JvmStatic
        fun onViewClicked(fragment: UserBadgesContainerFragment, v: View?) {
            fragment.select(UserBadgesListV2Fragment.TAB_ACHIEVEMENT)
        }

        @JvmStatic
        fun onActivityClick(fragment: UserBadgesContainerFragment, v: View?) {
            fragment.select(UserBadgesListV2Fragment.TAB_ACTIVITY)
        }

        @JvmStatic
        fun onRoomClick(fragment: UserBadgesContainerFragment, v: View?) {
            fragment.select(UserBadgesListV2Fragment.TAB_ROOM)
        }
    }

    /**
     * The binding is made once per fragment instance, so every onCreateView call returns the same
     * root view.
     */
    private val binding by lazy { lazyInit(this) }
    private val subIndex by lazy { provideValue(this) }

    /**
     * Each page is built the first time its tab is selected, not all up front.
     */
    private val achievementPage by lazy { showAchievementPage(this) }
    private val activityPage by lazy { showActivityPage(this) }
    private val roomPage by lazy { showRoomPage(this) }

    /** The category shown, -1 before the first one is. */
    private var current = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvAchievement.setOnClickListener { onViewClicked(this, it) }
        binding.tvActivity.setOnClickListener { onActivityClick(this, it) }
        binding.tvRoom.setOnClickListener { onRoomClick(this, it) }
        // Resetting current keeps select below from returning early when the view is created again
        // on the category shown before.
        current = -1
        // For example, a subIndex of 5 is outside 0..2, so the achievement page is shown.
        select(if (subIndex in 0..2) subIndex else UserBadgesListV2Fragment.TAB_ACHIEVEMENT)
    }

    /**
     * Shows the page of [tab]: each page is added once and then only shown or hidden, so it keeps
     * its list and scroll position.
     */
    private fun select(tab: Int) {
        // A repeat click on the shown tab does nothing. The check on isAdded runs before
        // childFragmentManager is touched.
        if (tab == current || !isAdded) return
        current = tab
        binding.tvAchievement.isSelected = tab == UserBadgesListV2Fragment.TAB_ACHIEVEMENT
        binding.tvActivity.isSelected = tab == UserBadgesListV2Fragment.TAB_ACTIVITY
        binding.tvRoom.isSelected = tab == UserBadgesListV2Fragment.TAB_ROOM
        val target = when (tab) {
            UserBadgesListV2Fragment.TAB_ACTIVITY -> activityPage
            UserBadgesListV2Fragment.TAB_ROOM -> roomPage
            else -> achievementPage
        }
        val transaction = childFragmentManager.beginTransaction()
        // Every child fragment other than the target is hidden, whichever instance it is, so only
        // the target stays visible.
        for (page in childFragmentManager.fragments) {
            if (page !== target) transaction.hide(page)
        }
        // The first visit adds the page into flContent; later visits only show it, so it is never
        // added twice.
        if (target.isAdded) {
            transaction.show(target)
        } else {
            transaction.add(binding.flContent.id, target)
        }
        // The transaction commits even after state was saved; a change made then may be lost on
        // restore instead of throwing.
        transaction.commitAllowingStateLoss()
    }
}
