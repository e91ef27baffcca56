/*
 * Base for dialog fragments that hold Rx subscriptions, a LoadSir status view and a loading
 * dialog. Subscriptions passed to addDisposable go into a CompositeDisposable that is created on
 * demand and disposed in onDestroy. registerLoadService must run before showCallBack has any
 * effect. onReload is the retry hook, empty here.
 */
package com.galviza.audiolive.common.dialog

import android.app.Activity
import android.view.View
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseDisposableDialogFragment : BaseAppCompatDialogFragment(), Callback.OnReloadListener {
    private var compositeDisposable: CompositeDisposable?= null
    private var loadService: LoadService<*>?= null
    var loadingDialog: LoadingDialog?= null


    /**
     * Returns false for null; otherwise it returns the result of CompositeDisposable.add, which is
     * false if the composite was already disposed.
     */
    fun addDisposable(disposable: Disposable?): Boolean{
        if (disposable == null)
            return false
        if (compositeDisposable == null){
            compositeDisposable = CompositeDisposable()
        }
        return compositeDisposable!!.add(disposable)
    }

    fun registerLoadService(rootView: View){
        loadService = LoadSir.getDefault().register(rootView, this)
    }

    fun showCallBack(c: Class<out Callback>?){
        if (c == null || loadService == null)
            return
        loadService?.showCallback(c)
    }

    /**
     * The first call with a non-null activity creates and keeps the dialog, and later calls reuse
     * it; with only null activities nothing is shown.
     */
    fun showLoadingDialog(activity: Activity?){
        if (loadingDialog == null){
            loadingDialog = if (activity != null) LoadingDialog(activity) else null
        }
        if (loadingDialog?.isShowing == false){
            loadingDialog?.show()
        }
    }

    fun dismissLoadingDialog(){
        loadingDialog?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (compositeDisposable != null){
            if (compositeDisposable?.isDisposed == false){
                compositeDisposable?.dispose()
            }
        }
        // Cleared so that a later addDisposable starts a fresh composite.
        compositeDisposable = null
    }

    override fun onReload(v: View?) {

    }
}
