/*
 * Dismissible bottom sheet base that bundles Rx disposal bound to the view's lifetime, LoadSir
 * state switching and page_end timing from onResume to onPause. It adds showAllowingStateLoss,
 * which attaches the sheet through a transaction committed with state loss allowed. That lets the
 * sheet be shown even after the host's state has been saved.
 */
package com.galviza.audiolive.common.base

import app.analytics3.EventTracker
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.math.RoundingMode

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment(), Callback.OnReloadListener {
    var loadService: LoadService<*>? = null
    private var compositeDisposable: CompositeDisposable? = null
    private var pageStartTime: Long = 0
    /**
     * Null input returns false without creating the composite.
     */
    fun addDisposable(disposable: Disposable?): Boolean {
        if (disposable == null) {
            return false
        }
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        return compositeDisposable!!.add(disposable)
    }

    override fun onReload(v: View?) {}
    fun registerLoadService(v: View?) {
        loadService = LoadSir.getDefault().register(v, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    fun showCallBack(c: Class<out Callback>?) {
        if (loadService != null && c != null) {
            loadService!!.showCallback(c)
        }
    }

    override fun onResume() {
        super.onResume()
        pageStartTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Skipped when getPageName is blank; 750 ms is reported as duration_s 0.75.
        if (getPageName().isNotBlank()) {
            EventTracker.trackMap(
                "page_end",
                hashMapOf(
                    Pair("refer", getPageName()),
                    Pair(
                        "duration_s",
                        BigDecimal((System.currentTimeMillis() - pageStartTime)).divide(BigDecimal(1000), 2, RoundingMode.HALF_DOWN)
                    )
                )
            )
        }
    }

    open fun getPageName(): String {
        return ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes the view-bound subscriptions and clears the field, so a later add starts over.
        compositeDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        compositeDisposable = null
    }

    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        // Already attached, so a second add of the same fragment is avoided.
        if (isAdded) {
            return
        }
        try {
            // Sets DialogFragment's private flags the way its own show does, so the fragment
            // counts as shown by this call; if a field is missing, the trace is printed and the
            // show still goes ahead.
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed.setBoolean(this, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val shownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownByMe.isAccessible = true
            shownByMe.setBoolean(this, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        // Unlike commit, this does not throw when the manager's state is already saved; the
        // addition may then be lost on restore.
        transaction.commitAllowingStateLoss()
    }
}
