/*
 * Shows a phone-binding screen for a BindListItem and keeps it up to date. onCreate reads the item
 * from the "param1" extra. updateUi then fills the container with PhoneBoundFragment when the item
 * reports isBound(), or with PhoneUnbindFragment otherwise. Each BindItemHolder later received on
 * RxBus, observed on the main thread, replaces the item and runs updateUi again; the subscription
 * is passed to addDisposable.
 */
package com.galviza.login.act

import app.dispatch3.CatchingMapper
import com.galviza.func.lantaren.ui.mate.MateDispatchFunction
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.util2.RxBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.login.api.BindListItem
import com.galviza.login.databinding.ActivityBindPhoneBinding
import com.galviza.login.fragment.PhoneBoundFragment
import com.galviza.login.fragment.PhoneUnbindFragment
import bf.BindItemHolder
import schedulers.MainThreadScheduler

@Route(path = "/login_func/BindPhoneActivity")
class BindPhoneActivity : BaseActivity() {
    internal val binding: ActivityBindPhoneBinding by lazy { ActivityBindPhoneBinding.inflate(layoutInflater) }

    /**
     * Null when no item was passed or readable; updateUi then shows the unbound fragment.
     */
    private var param1: BindListItem? = null

    companion object {
        // Static form the shared callback table calls.
        fun dispatchItem(target: MateDispatchFunction, t: Any?) { target.invoke(t) }

        /** A bind result handed on to the screen's function. */
        @JvmStatic
        fun handleBindPhoneResult(function: CatchingMapper, value: Any?) {
            function.invoke(value)
        }

        /**
         * Forwards to the private instance method; holder must not be null, since it is asserted
         * with !!.
         */
        @JvmStatic
        fun handleParamItem(activity: BindPhoneActivity, holder: BindItemHolder?): Any? = activity.handleParamItem(holder!!)

        @JvmStatic
        fun start(context: Context, param1: BindListItem?) {
            // The item travels as a Parcelable extra under "param1", the key onCreate reads back.
            context.startActivity(Intent(context, BindPhoneActivity::class.java).putExtra("param1", param1))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        intent?.let {
            param1 = it.getParcelableExtra("param1")
        }
        StatusBarUtils.setLightStatusBarIcons(this, true)
        updateUi()

        val disposable = RxBus.instance.receive(BindItemHolder::class.java)
            .observeOn(MainThreadScheduler.get())
            .subscribe({ handleParamItem(it) }, { })
        addDisposable(disposable)
    }

    private fun handleParamItem(t: BindItemHolder) {
        param1 = t.bindItem
        updateUi()
    }

    /**
     * Each call swaps out whatever R.id.container holds, tagged with the fragment's simple class
     * name. commitAllowingStateLoss lets the commit go through even after the activity state has
     * been saved, for example when a bus event arrives in the background, but that change may be
     * lost on restore.
     */
    private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean = true) {
        val transaction =
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment, fragment::class.java.simpleName)
        if (addToBackStack) {
            transaction.addToBackStack(fragment::class.java.simpleName)
        }
        transaction
            .commitAllowingStateLoss()
    }

    private fun updateUi() {
        // A null item fails the == true comparison too, so it falls to the else branch.
        if (param1 != null && param1?.isBound() == true) {
            // false for addToBackStack: switching between the two fragments adds no back-stack
            // entries, so Back does not step through earlier states.
            replaceFragment(
                PhoneBoundFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("param1", param1)
                        putString("param2", "")
                    }
                },
                false
            )
        } else {
            replaceFragment(
                PhoneUnbindFragment().apply {
                    // The unbound fragment gets only empty strings, not the item itself.
                    arguments = Bundle().apply {
                        putString("param1", "")
                        putString("param2", "")
                    }
                },
                false
            )
        }
    }
}
