/*
 * Full-screen dialog fragment base whose show variants turn framework exceptions into return
 * values or silence instead of crashes. show(manager) is routed to showSafe, and showSingleByTag
 * first checks that no BaseDialogFragment already holds the tag. Subscriptions passed to
 * addDisposable are disposed in onDestroyView.
 */
package com.galviza.audiolive.common.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.soldaren.melnorix.R
import com.tencent.mars.xlog.Log
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseDialogFragment : DialogFragment(), Callback.OnReloadListener {
    var loadService: LoadService<*>? = null
    private var compositeDisposable: CompositeDisposable? = null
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is built, since onCreateDialog reads the style and theme.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    fun showCallBack(c: Class<out Callback>?) {
        if (loadService != null && c != null) {
            loadService!!.showCallback(c)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        compositeDisposable = null
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Redirects to showSafe, which calls super.show, so there is no recursion and failures are
        // swallowed.
        showSafe(manager, tag)
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        return try {
            super.show(transaction, tag)
        } catch (e: Exception) {
            // Zero replaces the back stack id that a successful commit would return.
            0
        }
    }

    /**
     * 展示，安全方式
     */
    fun showSafe(manager: FragmentManager, tag: String?): Boolean {
        return try {
            // True only when super.show returns without throwing; the transaction it commits is
            // not yet executed.
            super.show(manager, tag)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 展示单个，安全方式，根据tag判定是否显示过
     */
    fun showSingleByTag(manager: FragmentManager, tag: String?): Boolean {
        try {
            val fragment = manager.findFragmentByTag(tag)
            // Only a BaseDialogFragment under the tag blocks showing; a fragment of another type
            // there does not.
            val dialogFragment = fragment as? BaseDialogFragment
            Log.i("showSingleByTag", "tag=$tag dialogFragment=$dialogFragment")
            return if (dialogFragment == null) {
                showSafe(manager, tag)
            } else {
                false
            }
        } catch (e: Throwable) {
        }
        // Reached only when something threw; the error is dropped.
        return false
    }

    /**
     * 展示，安全方式
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        try {
            // Any exception is swallowed, so callers cannot tell whether the dialog was shown.
            super.showNow(manager, tag)
        } catch (e: Exception) {
        }
    }
}
