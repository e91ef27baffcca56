/*
 * A SlideInPopup whose view is the PK message layout and which reacts to PkNotifyEvent posts.
 * Creating it attaches the view to the activity's content frame and subscribes on the main thread.
 * The subscription goes to addDisposed so the owner can dispose it.
 */
package com.galviza.audiolive.common.helper

import android.annotation.SuppressLint
import android.os.Handler
import android.view.View
import app.dispatch2.ReceiverDispatcher
import app.util2.RxBus
import com.melnorix.user.ui.HomepageActionFunction
import com.galviza.audiolive.common.base.BaseActivity
import android.view.LayoutInflater
import com.galviza.audiolive.common.databinding.PopImMsgPkBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

@SuppressLint("ClickableViewAccessibility")
class PkMessagePopup(
    activity: BaseActivity,
    handler: Handler,
    addDisposed: (Disposable) -> Boolean
): SlideInPopup(activity, handler, addDisposed) {

    val binding: PopImMsgPkBinding by lazy {
        // Inflated against the content frame for its layout params but not attached to it;
        // setupViews adds it.
        PopImMsgPkBinding.inflate(LayoutInflater.from(activity), SlideInPopup.findRootView(activity), false)
    }

    init {
        // Called here rather than from the base constructor, because rootView reads binding, which
        // is ready only once this subclass has been initialized.
        setupViews()
        val disposable = RxBus.instance.toFlowable(PkNotifyEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReceiverDispatcher(HomepageActionFunction(2, activity, this), 15))
        addDisposed(disposable)
    }

    override val rootView: View
        get() = binding.root
}
