/*
 * Bottom sheet dialog fragment that the back key and touches outside cannot close. It has the same
 * Rx disposal, load-state and page-timing plumbing as the dismissible bottom sheet base.
 * Subscriptions added through addDisposable live until onDestroyView. onResume stamps the start
 * time that onPause turns into a page_end event when a page name is set.
 */
package com.galviza.audiolive.common.base

import app.analytics3.EventTracker
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.math.RoundingMode

open class BaseBottomSheetCantCancelDialogFragment : BottomSheetDialogFragment(), Callback.OnReloadListener {
    var loadService: LoadService<*>? = null
    private var compositeDisposable: CompositeDisposable? = null
    private var pageStartTime: Long = 0
    /**
     * Null is refused with false; otherwise the composite is created on demand and add's result is
     * returned.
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
        // Does nothing until registerLoadService has run, or when no callback class is given.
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
        if (getPageName().isNotBlank()) {
            // 2500 ms is sent as 2.50 seconds, and unlike the activity no label key is added.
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
        // Tied to the view, so a subscription added after this point goes into a new composite.
        compositeDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        compositeDisposable = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Together with the key listener below, these stop back presses and outside touches from
        // closing the sheet.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Returning true for both the down and up events of back consumes them; every other key is
        // left to the system.
        dialog.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // 如果禁止点击返回键，则返回true消耗事件
                return@OnKeyListener true
            } else {
                // 否则返回false，由系统处理返回事件（比如用于关闭软键盘）
                return@OnKeyListener false
            }
        })
        return dialog
    }
}
