/*
 * Hosts the activity center: a two-tab pager with an activity list and a user event list, plus
 * back, my-events and create-event buttons in the top bar. onCreate reads the "version" extra,
 * sets the content and the status bar, hides the two buttons in initView, then builds the pager
 * and jumps to the "index" tab. The page callback shows the buttons only on the event tab and, on
 * a return to the first tab, posts the pending version once on RxBus. The companion exposes the
 * activity's fields and click handling as static functions.
 */
package com.galviza.func.actcenter.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.util2.RxBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.common.utils.runThrottledDefault
import com.galviza.audiolive.common.widget.CustomTabLayout
import com.galviza.func.actcenter.databinding.ActivityCenterBinding
import event.IndexEvent
import app.logging.AppLogger
import router.RouteNavigator

@Route(path = "/actcenter/ActivityCenterActivity")
class ActCenterActivity : BaseActivity() {

    private val binding by lazy {
        ActivityCenterBinding.inflate(layoutInflater,null,false)
    }

    /**
     * The tab opened first, taken from the "index" extra; it is 0 via supplyDefault when the extra
     * is absent.
     */
    private val index : Int by lazy{
        intent.getIntExtra("index", supplyDefault())
    }

    /**
     * Pending value from the "version" extra; 0 or below means nothing to post, and it is reset to
     * -1 after being posted once.
     */
    private var version = -1

    private val from: String? by lazy{
        intent.getStringExtra("from")
    }

    /**
     * Tab order: position 0 is TTActivityFragment and 1 is UserEventFragment, matching mTitles;
     * both receive 0 and the "from" extra.
     */
    private val mFragments by lazy{
        arrayListOf<BaseFragment>(
            TTActivityFragment.newInstance(0, from), UserEventFragment.newInstance(0, from)
        )
    }
    private val mTitles by lazy{
        arrayOf(getString(R.string.sub_title_activity), getString(R.string.sub_title_event))
    }

    private fun openCreateEvent(){
        RouteNavigator.getInstance().build("/actcenter/CreateEventActivity").navigation()
    }

    private fun openMyEvent(){
        RouteNavigator.getInstance().build("/actcenter/MyEventActivity").navigation()
    }

    /**
     * 初始化ViewPager
     */
    private fun initTabViewPager(tabLayout: TabLayout, viewPager: ViewPager2) {
        viewPager.adapter =
            object : FragmentStateAdapter(this) {

                // Returns the prebuilt instance at that position, so the pager has as many pages
                // as mFragments has entries.
                override fun createFragment(position: Int): Fragment {
                    return mFragments[position]
                }

                override fun getItemCount(): Int {
                    return mFragments.size
                }
            }

        // Tab titles are bound only when the layout is a CustomTabLayout; any other TabLayout
        // stays unbound from the pager.
        if(tabLayout is CustomTabLayout){
            tabLayout.bindViewPager(viewPager, mTitles)
        }

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The mine and create buttons belong to the event tab at position 1.
                binding.mineBtn.visibility = if(position == 1) View.VISIBLE else View.GONE
                binding.createBtn.visibility = if(position == 1) View.VISIBLE else View.GONE
                AppLogger.debug("ActCenterActivity.onPageSelected.position=${position} version=${version}")
                // IndexEvent is posted when the first tab is selected with a positive version, and
                // version then becomes -1 so later returns post nothing; e.g. version 3 posts
                // IndexEvent(3) once.
                if(position == 0 && version > 0) {
                    RxBus.Holder.INSTANCE.post(IndexEvent(version))
                    version = -1
                }
            }
        })

        // Set without animation after the callback is registered, so a jump to tab 1 runs
        // onPageSelected and shows the buttons.
        viewPager.setCurrentItem(index,false)
    }
    
    private fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.mineBtn.setOnClickListener {
            // Both buttons route their navigation through runThrottledDefault with this activity.
            runThrottledDefault({ openMyEvent() }, this)
        }

        binding.createBtn.setOnClickListener {
            runThrottledDefault({ openCreateEvent() }, this)
        }

        // Hidden at start because the default tab is 0; onPageSelected shows them on tab 1.
        binding.mineBtn.visibility = View.GONE
        binding.createBtn.visibility = View.GONE

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before initTabViewPager registers the callback that checks it.
        version = intent.getIntExtra("version", -1)
        setContentView(binding.root)
        //设置沉浸的状态栏
        StatusBarUtils.setTranslucentStatusBar(this, binding.topbar)
        //设置深色的状态栏字体效果
        StatusBarUtils.setLightStatusBarIcons(this, true)
        // initView runs before the pager setup so its GONE defaults are in place before the page
        // callback can change them.
        initView()
        initTabViewPager(binding.tabLayout,binding.viewpager)
    }


    companion object {
        /** The tab shown when the intent names none: the first. */
        @JvmStatic
        fun supplyDefault(): Int = 0

        /**
         * Returns the activity's lazy list, creating both fragments on first access.
         */
        @JvmStatic
        fun createFragments(activity: ActCenterActivity): ArrayList<BaseFragment> = activity.mFragments

        /** The "index" extra: the tab to open first. */
        @JvmStatic
        fun provideValue(activity: ActCenterActivity): Int = activity.index

        /** Opens my events; the navigation result is returned to the supplier caller. */
        @JvmStatic
        fun openMyEvent(): Any? = RouteNavigator.getInstance().build("/actcenter/MyEventActivity").navigation()

        /** Top bar clicks by view: back finishes, mine and create open their pages (throttled). */
        @JvmStatic
        fun onViewClicked(activity: ActCenterActivity, view: View?) {
            // A null view or an unmatched id falls through with no action.
            when (view?.id) {
                activity.binding.ivBack.id -> activity.finish()
                activity.binding.mineBtn.id -> runThrottledDefault({ activity.openMyEvent() }, activity)
                activity.binding.createBtn.id -> runThrottledDefault({ activity.openCreateEvent() }, activity)
            }
        }
        /**
         * Ignores the view and opens create-event directly, without runThrottledDefault.
         */
        @JvmStatic
        fun onCreateClick(activity: ActCenterActivity, view: View?) = activity.openCreateEvent()
        /**
         * Reads the intent extra again instead of going through the lazy from property.
         */
        @JvmStatic
        fun fromExtra(activity: ActCenterActivity): String? = activity.intent.getStringExtra("from")
    }
}
