/*
 * Hosts one fragment chosen at runtime: the launching intent carries a route string, and the
 * activity resolves it through RouteNavigator into a Fragment that it adds to its content frame.
 * onCreate reads the intent-backed lazy properties in order. The route names the page for data
 * collection, the status-bar flag picks either light icons or translucent styling, and then all
 * extras are merged into the child's arguments. The companion gives Java callers static access to
 * the binding and extras, plus a start helper that supplies only the route.
 */
package com.galviza.audiolive.common.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.netease.plugin.datacollection.service.DataCollectionCustomService
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.databinding.ActivityBaseEmptyBinding
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.audiolive.common.utils.StatusBarUtils
import router.RouteNavigator

/**
 *Description 空activity模版
 */
@Route(path = "/common/BaseEmptyActivity")
class BaseEmptyActivity:BaseActivity() {
    /**
     * Static accessors so Java code can reach the private binding and the lazy extras of a given
     * instance.
     */
    companion object {
        @JvmStatic
        fun inflateBinding(a: BaseEmptyActivity) = a.binding

        @JvmStatic
        fun provideValue(a: BaseEmptyActivity) = a.childBundle

        @JvmStatic
        fun readNeedStatusBar(a: BaseEmptyActivity) = a.needStatusBar
        const val BASE_EMPTY_FRAGMENT_ROUTER = "/common/BaseEmptyActivity"

        const val EXTRA_ROUTER = "routerStr"
        const val EXTRA_FRAGMENT_BUNDLE = "childBundle"
        const val EXTRA_STATUS_BAR = "statusBar"
        /**
         * routerAdd: 跳转fragment对应的路由字符串
         */
        @JvmStatic
        fun start(context:Context,routerAdd:String){
            // Only the route extra is set, so the child gets no separate bundle and the status bar
            // keeps its default styling.
            val intent= Intent(context, BaseEmptyActivity::class.java).putExtra(EXTRA_ROUTER,routerAdd)
            context.startActivity(intent)
        }
    }

    private val binding by lazy {
        ActivityBaseEmptyBinding.inflate(
            layoutInflater
        )
    }
    val rooterStr by lazy {
        intent.getStringExtra(EXTRA_ROUTER)
    }

    val childBundle by lazy {
        intent.getBundleExtra(EXTRA_FRAGMENT_BUNDLE)
    }
    val needStatusBar by lazy {
        // Only the exact string "false" turns this off; a missing extra or any other value yields
        // true.
        intent.getStringExtra(EXTRA_STATUS_BAR) != "false"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skipped when no data-collection service is registered; otherwise the page is aliased by
        // its route string.
        ServiceLocator.getService(DataCollectionCustomService::class.java)?.setPageAlias(this,rooterStr,false)
        if (needStatusBar) {
            StatusBarUtils.setLightStatusBarIcons(this, true)
        } else {
            StatusBarUtils.setTranslucentStatusBar(this, null)
        }
        setContentView(binding.root)
        //设置参数
        val sendBundle = Bundle().apply {
            // Extras go in first and childBundle entries after, so on a duplicate key the
            // childBundle value wins; the route and other extras also reach the child.
            intent.extras?.let { putAll(it) }
            childBundle?.let { putAll(it) }
        }

        if (!rooterStr.isNullOrEmpty()) {
            val child = RouteNavigator.getInstance().build(rooterStr!!).navigation()
            // The route must resolve to a Fragment; this cast throws for anything else, null
            // included.
            val childFragment = child as Fragment
            childFragment.arguments = sendBundle
            addFragment(binding.flContent.id, childFragment)
        }
        Log.i("BaseEmptyActivity","onCreate.routerStr=$rooterStr")
    }

    fun addFragment(@IdRes containerViewId: Int, fragment: Fragment, tag: String? = "") {
        supportFragmentManager.beginTransaction().apply {
            add(containerViewId, fragment, tag)
        }.commit()
    }
}
