/*
 * Full-width dialog pinned to the bottom of the screen. It hosts a TTActivityFragment (type 1,
 * empty source) and closes itself when any DefaultSettings event is posted on RxBus. onCreateView
 * sets up the window and returns the lazily inflated layout. onViewCreated then adds the child
 * fragment and subscribes, handing the subscription to the base class through addDisposable.
 */
package com.galviza.func.actcenter.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.dialog.BaseDisposableDialogFragment
import com.galviza.func.actcenter.databinding.DialogFragmentTtActBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import app.model2.DefaultSettings
import app.util2.RxBus
import com.melnorix.user.sign.DialogResultDispatcher

class TTActivityDialogFragment : BaseDisposableDialogFragment() {
    private val binding by lazy { DialogFragmentTtActBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requestFeature must run before the dialog's content is set, which is why the window is
        // set up here, before the view is returned.
        dialog?.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            // Color 0 is fully transparent, so only the layout's own background shows.
            setBackgroundDrawable(ColorDrawable(0))

            //去除padding
            decorView?.setPadding(0, 0, 0, 0)
            //宽度设置全屏宽度
            val params = attributes
            // Full screen width; the height follows the content.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The attributes are assigned back so the window applies the new size.
            attributes = params
            dialog?.window?.attributes?.gravity = Gravity.BOTTOM
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A child fragment manager ties the list to this dialog's lifecycle;
        // commitAllowingStateLoss does not throw if state was already saved.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                TTActivityFragment.newInstance(1, "")
            )
            .commitAllowingStateLoss()
        initRxBus()
    }

    private fun initRxBus() {
        // Events are observed on the main thread so the dismiss touches the UI there; the event's
        // contents are ignored.
        addDisposable(RxBus.instance.toFlowable(DefaultSettings::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { dismissOnEvent(this, it) })
    }

    /**
     * Supplies the dialog style resource used when the dialog is built.
     */
    override fun getTheme(): Int {
        return R.style.rocket_dialog_style
    }

    companion object {
        /** Any DefaultSettings event closes the dialog; it may arrive after state is saved. */
        @JvmStatic
        fun dismissOnEvent(fragment: TTActivityDialogFragment, event: DefaultSettings?) {
            // Using the state-loss variant avoids IllegalStateException when the event arrives
            // after the host has saved its state.
            fragment.dismissAllowingStateLoss()
        }

        /** Dispatcher entry: runs the RxBus subscriber callback with the event. */
        @JvmStatic
        fun invokeCallback(target: DialogResultDispatcher, value: Any?) = target.invoke(value)
    }
}
