package com.galviza.audiolive.common

import android.content.Context
import com.galviza.audiolive.common.loadsir.EmptyBlackTextCallback
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.EmptyDarkCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.ErrorDarkCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.framework.base.FwApp
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import router.RouteInitializer
import router.RouteNavigator

/**
 * Application base shared by the app (com.galviza.audiolive.start.App) and the module test apps.
 *
 * Keeps the launch time that startup reports measure against, prepares the router and the default
 * LoadSir states every base page registers with (LoadSir.getDefault()), then hands over to
 * [initServices], where subclasses register their services.
 */
open class BaseAPP : FwApp() {

    override fun attachBaseContext(base: Context?) {
        // Earliest point of the process that app code sees; startup durations count from here.
        launchTime = System.currentTimeMillis()
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        initRouter()
        initLoadSir()
        initServices()
    }

    /**
     * Registers services and subscriptions; called once from onCreate after the router and LoadSir
     * are ready. Subclasses call super first.
     */
    open fun initServices() {
    }

    private fun initRouter() {
        // Same order as the standalone login host: the tables are prepared under the navigator's
        // class lock, then the navigator is configured and bound to the application.
        synchronized(RouteNavigator::class.java) {
            RouteInitializer.prepare()
        }
        RouteNavigator.configure()
        RouteNavigator.init(this)
    }

    private fun initLoadSir() {
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(EmptyCallback())
            .addCallback(EmptyBlackTextCallback())
            .addCallback(ErrorCallback())
            .addCallback(EmptyDarkCallback())
            .addCallback(ErrorDarkCallback())
            .addCallback(com.galviza.audiolive.common.loadsir.FamilyEmptyCallback()) // family lists show it through the default LoadSir
            .addCallback(com.galviza.audiolive.common.loadsir.SailEmptyCallback())
            .addCallback(com.galviza.audiolive.common.loadsir.EmptyBlackCallback()) // badge lists, title wear
            .addCallback(com.galviza.audiolive.common.loadsir.EmptyWhiteTextCallback()) // badge wear, game center
            .addCallback(com.galviza.audiolive.common.loadsir.ErrorWhiteTextCallback()) // badge wear, game center
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()
    }

    companion object {
        /** Wall-clock time (ms) at which the application was attached; 0 before that. */
        @JvmStatic
        var launchTime: Long = 0L
    }
}
