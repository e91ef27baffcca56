/*
 * Hosts the recharge-back fragment under a title, and can be reached through ARouter at the path
 * in its @Route annotation or directly through start.
 */
package com.galviza.wallet.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.activity.BaseTitleActivity

@Route(path = "/wallet/RechargePackageActivity")

class RechargeBackActivity : BaseTitleActivity() {
    /**
     * Lazy, so every getFragment call returns one instance instead of building a new fragment each
     * time.
     */
    private val rechargeBackFragment: Fragment by lazy { createRechargeBackFragment() }

    companion object {

        /** The page's content: the recharge-back pack, with no third-party pay channel. */
        @JvmStatic
        fun createRechargeBackFragment(): Fragment = RechargeBackFragment().apply {
            arguments = Bundle().apply {
                putParcelable("arg_third_pay_channel", null)
            }
        }

        @JvmStatic
        fun start(context: Context) {
            // Launches with a plain explicit Intent and no extras, so the page always opens with
            // the fragment built by createRechargeBackFragment.
            context.startActivity(Intent(context, RechargeBackActivity::class.java))
        }

    }

    override fun getFragment(): Fragment {
        return rechargeBackFragment
    }

    override fun getTitleStr(): String {
        return getString(R.string.rirst_recharge_package)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
