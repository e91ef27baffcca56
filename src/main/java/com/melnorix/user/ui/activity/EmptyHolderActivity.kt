/*
 * Hosts an arbitrary fragment built from the router path in extra "routerStr" and places it in
 * fl_content. The fragment's arguments merge all intent extras with the optional "childBundle",
 * whose entries override equal keys. The "statusBar" extra chooses light status-bar icons or a
 * translucent bar, and only the MatchFriendsFragment route keeps the screen on.
 */
package com.melnorix.user.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.netease.plugin.datacollection.service.DataCollectionCustomService
import com.melnorix.user.databinding.ActivityEmptyHolderBinding
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.audiolive.common.utils.StatusBarUtils
import router.RouteNavigator

@Route(path = "/user/EmptyHolderActivity")
class EmptyHolderActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun readNeedStatusBarExtra(target: EmptyHolderActivity): Boolean = target.needStatusBar

        @JvmStatic
        fun inflateBinding(target: EmptyHolderActivity): Any? = target.binding

        @JvmStatic
        fun provideValue(target: EmptyHolderActivity): Any? = target.binding

        const val EXTRA_ROUTER = "routerStr"
        const val EXTRA_STATUS_BAR = "statusBar"
        const val EXTRA_FRAGMENT_BUNDLE = "childBundle"

        /**
         * Sets only the route, so the page gets light status-bar icons and no child bundle.
         */
        @JvmStatic
        fun start(context: Context, routerAdd: String) {
            val intent = Intent(context,EmptyHolderActivity::class.java)
                .putExtra(EXTRA_ROUTER,routerAdd)
            context.startActivity(intent)
        }
    }

    val routerStr: String? by lazy {
        intent.getStringExtra(EXTRA_ROUTER)
    }

    val needStatusBar: Boolean by lazy {
        // Read as a string: only the exact text "false" turns it off; a missing extra, or one
        // stored as a Boolean, reads as null and gives true.
        intent.getStringExtra(EXTRA_STATUS_BAR) != "false"
    }

    val childBundle: Bundle? by lazy {
        intent.getBundleExtra(EXTRA_FRAGMENT_BUNDLE)
    }

    private val binding by lazy { ActivityEmptyHolderBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (TextUtils.equals(routerStr, "/friends/MatchFriendsFragment")){
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        // Tags the page with its route path for data collection; nothing happens if the service is
        // absent.
        ServiceLocator.getService(DataCollectionCustomService::class.java)?.setPageAlias(this, routerStr, false)
        if (needStatusBar) {
            StatusBarUtils.setLightStatusBarIcons(this, true)
        } else {
            StatusBarUtils.setTranslucentStatusBar(this, null)
        }

        setContentView(binding.root)

        // Copies every intent extra, routerStr included, before childBundle is layered on top.
        val bundle = Bundle()
        val extras = intent.extras
        if (extras != null){
            bundle.putAll(extras)
        }

        childBundle?.let {
            bundle.putAll(it)
        }

        routerStr?.let {
            // An empty path adds no fragment and leaves the container blank.
            if (it.isNotEmpty()) {
                val route = RouteNavigator.getInstance().build(it)
                    .navigation() as Fragment
                route.apply {
                    arguments = bundle
                }
                addFragment(binding.flContent.id, route)
            }
        }

        Log.i("EmptyHolderActivity", "onCreate.routerStr=$routerStr")

    }

    /**
     * Plain commit, so calling this after state is saved throws; the default tag is an empty
     * string.
     */
    fun addFragment(@IdRes id: Int, fragment: Fragment, tag: String? = "") {
        supportFragmentManager.beginTransaction().apply {
            add(id, fragment, tag)
            commit()
        }
    }
}
