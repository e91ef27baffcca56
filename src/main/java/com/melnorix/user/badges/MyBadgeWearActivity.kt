/*
 * Screen with two tabs of worn badges, each a CommonBadgeWearFragment told its tab by the
 * BADGE_TYPE argument, 0 for the personal tab and 1 for the room tab. Binding, fragments, titles
 * and pager adapter are all lazy. setContentView first inflates the binding, and initTabLayout
 * then builds the adapter, which in turn builds the fragment list. Titles and fragments are listed
 * in the same order, so each tab index matches its page index.
 */
package com.melnorix.user.badges

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.melnorix.user.badges.fragment.CommonBadgeWearFragment
import com.melnorix.user.databinding.ActivityMyBadgeDressedBinding
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.framework.base.FwApp
import com.galviza.ui_component.adapter.FragmentsAdapter

@Route(path = "/user/MyBadgeWearActivity")
class MyBadgeWearActivity : BaseActivity() {
    private val fragments by lazy {
        createFragments()
    }
    private val titles: Array<String> by lazy {
        arrayOf(getString(R.string.title_personal), getString(R.string.title_room))
    }
    private val pagerAdapter: FragmentsAdapter by lazy {
        FragmentsAdapter(
            supportFragmentManager,
            lifecycle,
            fragments
        )
    }
    private val binding: ActivityMyBadgeDressedBinding by lazy {
        ActivityMyBadgeDressedBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarUtils.setLightStatusBarIcons(this, true)
        // Top padding equal to the status bar height keeps the tab bar's content below the status
        // bar area.
        binding.tabBarLayout.setPadding(
            0,
            StatusBarUtils.getStatusBarHeight(FwApp.instance),
            0, 0
        )
        StatusBarUtils.setTranslucentStatusBar(this, null)
        initTabLayout()
        binding.backButton.setOnClickListener(::onBackClick)
    }

    /**
     * The order of the adds fixes the page order; a new tab needs a matching entry in titles at
     * the same index.
     */
    private fun createFragments(): ArrayList<Fragment> {
        return ArrayList<Fragment>().apply {
            val params0 = Bundle().apply {
                putInt("BADGE_TYPE", 0)
            }
            add(CommonBadgeWearFragment().apply {
                arguments = params0
            })
            val params1 = Bundle().apply {
                putInt("BADGE_TYPE", 1)
            }
            add(CommonBadgeWearFragment().apply {
                arguments = params1
            })
        }
    }

    private fun initTabLayout() {
        binding.apply {
            pager.adapter = pagerAdapter
            // Pages change only through the tab layout, not by swiping the pager.
            pager.isUserInputEnabled = false
            tabLayout.bindViewPager(pager, titles)
            tabLayout.normalTextAppearance = R.style.tab_common_text_normal_16
        }
    }

    private fun onBackClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    companion object {
        /**
         * Reading titles here builds them on first use, which needs the activity's resources to be
         * available.
         */
        @JvmStatic
        fun buildTitles(target: MyBadgeWearActivity): Array<String> = target.titles
    }
}
