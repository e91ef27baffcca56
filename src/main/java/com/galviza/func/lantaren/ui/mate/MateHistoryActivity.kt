/*
 * Hosts the match history screen inside BaseTitleActivity. It supplies a routed user-list fragment
 * and a title through the base class hooks.
 */
package com.galviza.func.lantaren.ui.mate

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.activity.BaseTitleActivity
import router.RouteNavigator

@Route(path = "/mate/MateHistoryActivity")
class MateHistoryActivity : BaseTitleActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // A null context makes start do nothing.
            context?.let {
                val intent = Intent(it, MateHistoryActivity::class.java)
                it.startActivity(intent)
            }
        }

        @JvmStatic
        fun getInstance(): Fragment = RouteNavigator.getInstance()
            .build("/user/UserFriendFragment")
            .withString("pageType", "mate_history").navigation() as Fragment
    }

    /**
     * Lazy, so getFragment hands back the same instance on every call.
     */
    private val userFragment:Fragment by lazy { getInstance() }
    override fun getFragment(): Fragment {
        return userFragment
    }


    override fun getTitleStr():String{
        return getString(R.string.voice_mate_match_history)
    }

}
