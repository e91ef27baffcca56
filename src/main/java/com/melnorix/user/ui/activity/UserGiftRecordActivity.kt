/*
 * Shows the user's gift record list inside the titled-activity shell. The list fragment is not
 * constructed here; it is fetched through ARouter by its path.
 */
package com.melnorix.user.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.activity.BaseTitleActivity
import com.galviza.audiolive.common.report.ReportBuilder

@Route(path = "/user_func/UserGiftRecordActivity")
class UserGiftRecordActivity : BaseTitleActivity() {

    override fun getTitleStr(): String {
        return getString(R.string.user_center_record)
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            ReportBuilder().eventName("UserGiftRecord_show").send()
            val intent = Intent(context, UserGiftRecordActivity::class.java)
            context?.startActivity(intent)
        }
    }

    /**
     * Resolved once, on the first getFragment call. The cast throws if the route yields null or an
     * object that is not a Fragment.
     */
    private val liveFragment: Fragment by lazy {
        ARouter.getInstance().build("/gift_func/userGiftRecordFragment").navigation() as Fragment
    }

    override fun getFragment(): Fragment {
        return liveFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
