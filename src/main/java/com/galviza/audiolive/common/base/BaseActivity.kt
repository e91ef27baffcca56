/*
 * Base for the app's screens: it wraps the context in the stored language before any view exists,
 * then re-applies that language on every create, resume and MemberEvent from the bus. Rx
 * subscriptions, including those the two popups register through addDisposable, go into one lazily
 * created CompositeDisposable. onDestroy disposes it along with every message still queued on the
 * shared main-thread handler. Between onResume and onPause the visit is timed, and subclasses that
 * return a page name report it as a page_end event.
 */
package com.galviza.audiolive.common.base

import com.galviza.audiolive.common.utils.EventTracker
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.util2.RxBus
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.galviza.audiolive.common.helper.CustomServicePopup
import com.galviza.audiolive.common.helper.LocaleHelper
import com.galviza.audiolive.common.helper.PkMessagePopup
import com.galviza.audiolive.common.notify.MelnoRixNotification
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.framework.base.FwBaseActivity
import event.MemberEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.math.RoundingMode
import schedulers.MainThreadScheduler

abstract class BaseActivity : FwBaseActivity(), Callback.OnReloadListener {
    var loadService: LoadService<*>? = null
    /**
     * Main-looper handler shared with the popups created in onCreate; onDestroy clears everything
     * still queued on it.
     */
    var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * True only between onResume and onPause.
     */
    var isResume = false
    private var compositeDisposable: CompositeDisposable? = null
    private var pageStartTime: Long = 0
    /**
     * Creates the composite on first use and returns CompositeDisposable.add's result; once
     * onDestroy has nulled the field, the next call starts a fresh composite.
     */
    fun addDisposable(disposable: Disposable): Boolean {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        return compositeDisposable!!.add(disposable)
    }

    override fun supportRequestWindowFeature(featureId: Int): Boolean {
        // Any exception the framework throws is swallowed and reported as the feature not being
        // granted.
        return try {
            super.supportRequestWindowFeature(featureId)
        } catch (exception: Exception) {
            false
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The locale is applied here so that resources resolved for this activity already use the
        // language from AppHelper.
        super.attachBaseContext(LocaleHelper.createLocalizedContext(newBase, AppHelper.getLanguage2()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both popups receive the handler and addDisposable, so their posts and subscriptions end
        // with this activity.
        CustomServicePopup(activity = this, handler, ::addDisposable)
        PkMessagePopup(activity = this, handler, ::addDisposable)
        initLanguage()
        // Re-apply the locale whenever the event is posted on the bus
        addDisposable(
            RxBus.getInstance()
                .toFlowable(MemberEvent::class.java)
                .observeOn(MainThreadScheduler.get())
                .subscribe(
                    { initLanguageOnEvent(this, it) },
                    ::ignoreError
                )
        )
        StatusBarUtils.applyInsetsPadding(this, true, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message, not just one kind.
        handler.removeCallbacksAndMessages(null)
        compositeDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        compositeDisposable = null
    }

    override fun onPause() {
        super.onPause()
        isResume = false
        if (getPageName().isNotBlank()) {
            // Seconds with two decimals, ties rounded toward zero: 12345 ms is 12.345, stored as
            // 12.34; 1500 ms gives 1.50.
            val map = hashMapOf(
                Pair("refer", getPageName()),
                Pair(
                    "duration_s",
                    BigDecimal((System.currentTimeMillis() - pageStartTime)).divide(BigDecimal(1000), 2, RoundingMode.HALF_DOWN)
                )
            )
            // The default label is the empty string, so the key is sent unless a subclass returns
            // null.
            getLabel()?.let {
                map["label"] = it
            }
            EventTracker.trackMap("page_end", map)
        }
    }

    open fun getLabel(): String? {
        return ""
    }

    override fun onResume() {
        super.onResume()
        isResume = true
        // Start of the timing window that onPause reads.
        pageStartTime = System.currentTimeMillis()
        initLanguage()
    }

    fun initLanguage() {
        LocaleHelper.setActivityLocale(this, AppHelper.getLanguage2())
    }

    override fun onReload(v: View?) {}
    fun registerLoadService(v: View?) {
        loadService = LoadSir.getDefault().register(v, this)
    }

    fun showCallBack(c: Class<out Callback>?) {
        loadService?.showCallback(c)
    }

    open fun getPageName(): String {
        return ""
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Super writes into a fresh empty Bundle rather than outState, so the framework's saved
        // view and fragment state is not kept.
        super.onSaveInstanceState(Bundle())
    }

    /**
     * The default answers true for any notification, including null.
     */
    open fun needShowPopMsg(msg: MelnoRixNotification?): Boolean {
        return true
    }

    companion object {
        /** Hands the value on to the screen's handler, for the shared callback dispatcher. */
        @JvmStatic
        fun acceptConsumer(callback: (Any?) -> Any?, value: Any?) = callback(value)

        /** The MemberEvent bus handler: re-applies the locale. */
        @JvmStatic
        fun initLanguageOnEvent(a: BaseActivity, event: MemberEvent) = a.initLanguage()

        /** The bus error handler: errors are dropped. */
        @JvmStatic
        fun ignoreError(e: Throwable) {}
    }
}
