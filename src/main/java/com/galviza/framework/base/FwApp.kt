package com.galviza.framework.base

import android.app.Application
import android.content.Context
import androidx.annotation.StringRes

/**
 * Base Application of the framework: keeps the one running application object reachable from
 * code that has no Context at hand.
 *
 * Callers across the modules reach the same object under several names (instance, app, appContext,
 * context, application, a, b, ctx, fwApp, mInstance, INSTANCE, getInstance(), getApp(), get(),
 * getContext(), getApplication()); all of them are set once, when the application object is created,
 * so they are valid before attachBaseContext/onCreate of any subclass runs.
 */
open class FwApp : Application() {

    init {
        setInstance(this)
    }

    override fun onCreate() {
        // Set again in case a second application object was created in this process
        // (the last one to start is the one the system runs).
        setInstance(this)
        super.onCreate()
    }

    companion object {
        @get:JvmName("instanceValue")
        lateinit var instance: FwApp

        @get:JvmName("appValue")
        lateinit var app: FwApp

        lateinit var appContext: FwApp

        @get:JvmName("contextValue")
        lateinit var context: FwApp

        @get:JvmName("applicationValue")
        lateinit var application: FwApp

        lateinit var mInstance: FwApp

        lateinit var fwApp: FwApp

        lateinit var ctx: FwApp

        lateinit var a: FwApp

        lateinit var b: FwApp

        lateinit var INSTANCE: FwApp

        @JvmName("assignInstance")
        private fun setInstance(app: FwApp) {
            instance = app
            this.app = app
            appContext = app
            context = app
            application = app
            mInstance = app
            fwApp = app
            ctx = app
            a = app
            b = app
            INSTANCE = app
        }

        fun getInstance(): FwApp = instance

        fun get(): FwApp = instance

        fun getApp(): FwApp = instance

        fun getApplication(): FwApp = instance

        fun getContext(): Context = instance

        fun getApplicationContext(): Context = instance.applicationContext ?: instance

        fun getString(@StringRes resId: Int): String = instance.getString(resId)

        fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String =
            instance.getString(resId, *formatArgs)
    }
}
