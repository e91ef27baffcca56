/*
 * Base fragment that ties helper resources to the lifecycle. RxJava disposables collected through
 * addDisposable are disposed in onDestroyView, and every pending post on the main-thread handler
 * is dropped in onDestroy. It also wraps a LoadSir load service and a reusable loading dialog.
 * onResume stamps the start time that onPause turns into a page_end event, which is sent only when
 * a subclass supplies a non-blank pageName.
 */
package com.galviza.audiolive.common.base

import com.galviza.audiolive.common.utils.EventTracker
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.galviza.audiolive.common.dialog.LoadingDialog
import com.galviza.framework.base.FwBaseFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.HashMap

open class BaseFragment : FwBaseFragment(), Callback.OnReloadListener {


    private var compositeDisposable: CompositeDisposable? = null

    var loadingDialog: LoadingDialog? = null
    var loadService: LoadService<*>? = null
    var handler: Handler = Handler(Looper.getMainLooper())
    var pageStartTime : Long = 0

    /**
     * Blank by default, which turns off page_end tracking; subclasses override it to enable
     * tracking.
     */
    open val pageName: String
        get() = ""

    // 附加参数: eg: route
    open val fromParam : String?
        get() = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    fun registerLoadService(view: View?) {
        loadService = LoadSir.getDefault().register(view, this)
    }
    /**
     * No-op until registerLoadService has run, or when callbackClass is null.
     */
    fun showCallBack(callbackClass: Class<out Callback>?){
        if (loadService!=null && callbackClass!=null){
            loadService?.showCallback(callbackClass)
        }
    }

    /**
     * 添加rxjava Disposable
     */
    fun addDisposable(disposable: Disposable?): Boolean {
        if (disposable == null)
            return false
        // Created on demand, so a disposable added after onDestroyView has nulled the field starts
        // a fresh container.
        if (compositeDisposable == null)
            compositeDisposable = CompositeDisposable()
        return compositeDisposable!!.add(disposable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (compositeDisposable != null && !compositeDisposable!!.isDisposed) {
            compositeDisposable!!.dispose()
        }
        // Nulled so the next addDisposable does not go into the disposed container, which would
        // dispose the new item at once and return false.
        compositeDisposable = null
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }


    /**
     * Empty; subclasses override it to react to LoadSir reload taps.
     */
    override fun onReload(v: View?) {
    }

    fun showLoadingDialog(activity: Activity?) {
        // Built once from the first non-null activity and then reused; with a null activity and no
        // dialog yet, nothing is shown.
        if (loadingDialog == null) {
            loadingDialog = if (activity != null) {
                LoadingDialog(activity)
            } else null
        }
        if (loadingDialog != null && !loadingDialog!!.isShowing) {
            loadingDialog?.show()
        }
    }

    fun dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        pageStartTime = System.currentTimeMillis()
        System.currentTimeMillis()
    }
    override fun onPause() {
        super.onPause()
        if(pageName.isNotBlank()){
            val params = HashMap<String,Any>()
            params["refer"] = pageName
            // Milliseconds become seconds with two decimals, rounding HALF_DOWN: 1235 ms gives
            // 1.235, rounded to 1.23, while 1236 ms gives 1.24.
            params["duration_s"] = java.math.BigDecimal(System.currentTimeMillis()-pageStartTime).divide(
                BigDecimal(1000),2,
                RoundingMode.HALF_DOWN
            )
            // The label is sent only for a non-null, non-blank fromParam.
            fromParam?.let {
                if(it.isNotBlank()){
                    params["label"] = it
                }
            }
            EventTracker.trackMap("page_end",params)
        }
        System.currentTimeMillis()
    }
}
