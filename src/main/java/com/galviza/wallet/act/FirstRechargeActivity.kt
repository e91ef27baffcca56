/*
 * Shows the first-recharge page full screen. onCreate locks portrait orientation except on Android
 * 8.0, makes the status bar dark and translucent, inflates an empty full-screen layout, and adds a
 * FirstRechargeFragment to its content container. Every intent extra is copied into the fragment's
 * arguments, so the fragment sees whatever the caller sent.
 */
package com.galviza.wallet.act

import android.content.pm.ActivityInfo
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.databinding.ActivityFullScreenEmptyBinding
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.wallet.fragment.FirstRechargeFragment

@Route(path = "/wallet/FirstRechargeActivity")
class FirstRechargeActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun inflateBinding(owner: FirstRechargeActivity): ActivityFullScreenEmptyBinding =
            ActivityFullScreenEmptyBinding.inflate(owner.layoutInflater)
    }

    private val binding: ActivityFullScreenEmptyBinding by lazy { inflateBinding(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android 8.0 rejects fixed-orientation requests from translucent or floating activities,
        // so on that version the default orientation is kept.
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        StatusBarUtils.setStatusBarDarkMode(this)
        StatusBarUtils.setTranslucentStatusBar(this, null)
        setContentView(binding.root)
        supportFragmentManager.beginTransaction().let { transaction ->
            val containerId = binding.flContent.id
            val bundle = Bundle()
            intent.extras?.let {
                bundle.putAll(it)
            }
            val fragment = FirstRechargeFragment()
            fragment.arguments = bundle
            transaction.add(containerId, fragment)
            transaction.commitAllowingStateLoss()
        }

    }


}
