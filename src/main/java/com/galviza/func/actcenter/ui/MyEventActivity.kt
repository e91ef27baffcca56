/*
 * Screen that lists the user's own events, with a back button and a create-event button. onCreate
 * sets the content, makes the status bar translucent over topbar with dark icons, and then calls
 * initView. initView wires both clicks and places a lazily created UserEventFragment (type 1,
 * empty source) into container. The companion holds static helpers that repeat the same actions
 * and take the activity as an argument.
 */
package com.galviza.func.actcenter.ui

import android.view.View
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.common.utils.runThrottledDefault
import com.galviza.func.actcenter.databinding.ActivityMyEventBinding
import router.RouteNavigator

/**
 * The route path by which other modules open this screen.
 */
@Route(path = "/actcenter/MyEventActivity")
class MyEventActivity: BaseActivity(){

    /**
     * Created on first access, which is setContentView in onCreate, when layoutInflater is already
     * usable.
     */
    private val binding by lazy { ActivityMyEventBinding.inflate(layoutInflater) }
    /**
     * One fragment per activity; initView and provideValue both use this same instance.
     */
    private val eventFragment by lazy { UserEventFragment.newInstance(1,"") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        //设置全透明状态栏
        StatusBarUtils.setTranslucentStatusBar(this, binding.topbar)

        // 设置字体颜色为黑色
        StatusBarUtils.setLightStatusBarIcons(this, true)
        initView()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Navigation goes through runThrottledDefault with this activity rather than being called
        // straight away.
        binding.createBtn.setOnClickListener {
            runThrottledDefault({
                RouteNavigator.getInstance().build("/actcenter/CreateEventActivity").navigation()
            }, this)
        }
        // replace swaps in this activity's fragment even after recreation, instead of stacking a
        // second one; commitAllowingStateLoss does not throw if state was already saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, eventFragment)
            .commitAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun provideValue(activity: MyEventActivity): UserEventFragment = activity.eventFragment

        @JvmStatic
        fun onCreateEventClick(activity: MyEventActivity, view: View?) = runThrottledDefault({ navigateToCreateEvent() }, activity)

        /** The event list this page shows: my events (type 1), no source. */
        @JvmStatic
        fun newInstance(): UserEventFragment = UserEventFragment.newInstance(1, "")

        @JvmStatic
        fun navigateToCreateEvent(): Any? = RouteNavigator.getInstance().build("/actcenter/CreateEventActivity").navigation()

        /** Back finishes; create opens the create page (throttled). */
        @JvmStatic
        fun onClick(activity: MyEventActivity, v: View?) {
            // A null view, or an id that matches neither button, does nothing.
            when (v?.id) {
                activity.binding.ivBack.id -> activity.finish()
                activity.binding.createBtn.id -> runThrottledDefault({ navigateToCreateEvent() }, activity)
            }
        }
    }
}
