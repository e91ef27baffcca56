/*
 * Hosts a Flutter page inside a fragment activity opened through the router path. Each engine is
 * created from a process-wide FlutterEngineGroup, starting at the route named by the intent's
 * "path" extra. Four plugins are registered on the engine before the superclass configuration
 * runs. onCreate applies status bar styling and locale, then subscribes to MemberEvent on the
 * RxBus; each event recreates the activity. The subscription is kept in disposables until
 * onDestroy disposes and clears it.
 */
package com.soldaren.flutter.android

import android.content.Context
import android.os.Bundle
import android.util.Log
import app.flutter.bridge.RouterPlugin
import app.util2.RxBus
import app.callbacks2.CrashlyticsApiPlugin
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.audiolive.common.helper.LocaleHelper
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.framework.base.FwApp
import event.MemberEvent
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineGroup
import io.reactivex.disposables.CompositeDisposable
import app.logger.MLogPlugin
import schedulers.MainThreadScheduler
import svga.SvgaPlugin

@Route(path = "/flutter/FlutterActivity")
class FlutterFragmentActivity: io.flutter.embedding.android.FlutterFragmentActivity() {
    companion object {
        @JvmField
        val engineGroup = FlutterEngineGroup(FwApp.instance)
    }

    @JvmField
    var disposables: CompositeDisposable? = null

    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped with the chosen language before anything reads resources
        // through it.
        super.attachBaseContext(LocaleHelper.createLocalizedContext(newBase, AppHelper.getLanguage2()))
    }

    override fun provideFlutterEngine(context: Context): FlutterEngine {
        // A missing intent or extra falls back to an empty string.
        val path = this.intent?.getStringExtra("path") ?: ""
        // A null entrypoint runs the default Dart entrypoint.
        return engineGroup.createAndRunEngine(context, null, path)
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        flutterEngine.plugins.add(CrashlyticsApiPlugin())
        flutterEngine.plugins.add(RouterPlugin())
        flutterEngine.plugins.add(MLogPlugin())
        flutterEngine.plugins.add(SvgaPlugin())
        // The custom plugins are added before the superclass configuration runs.
        super.configureFlutterEngine(flutterEngine)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Styling and locale are applied only after super.onCreate has set the activity up.
        StatusBarUtils.applyInsetsPadding(this, false, false);
        StatusBarUtils.setStatusBarDarkMode(this)
        LocaleHelper.setActivityLocale(this, AppHelper.getLanguage2())
        //监听活动修改
        val disposable = RxBus.Holder.instance.toFlowable(MemberEvent::class.java)
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe(::receiveUpdateEvent, ::recordException)
        // The container is created lazily and is null again after onDestroy.
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables!!.add(disposable)
    }


    /**
     * A web page of the flow was closed (ActivityTracker posts MemberEvent when a WebViewActivity
     * goes): the page's data may have changed there, so the Flutter page is rebuilt on its route.
     */
    private fun receiveUpdateEvent(event: MemberEvent) {
        // Skips recreating an activity that is already closing.
        if (!isFinishing) {
            recreate()
        }
    }

    private fun recordException(error: Throwable) {
        Log.e("FlutterFragmentActivity", "member event subscription failed", error)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing ends the RxBus subscription, so events stop calling recreate on a destroyed
        // activity.
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
        disposables = null
    }


    override fun onResume() {
        super.onResume()
        // The locale is applied again on each resume, so a language changed while away takes
        // effect.
        LocaleHelper.setActivityLocale(this, AppHelper.getLanguage2())
    }
}
