/*
 * Shows a screen titled with R.string.title_lives whose body is the fragment the router resolves
 * for "/LantaRen/RoomListFragment" with type "live". getFragment and getTitleStr override
 * BaseTitleActivity hooks. The fragment is built on first access and then reused, and start opens
 * the screen with an explicit intent.
 */
package com.galviza.func.lantaren

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.activity.BaseTitleActivity
import router.RouteNavigator

@Route(path = "/LantaRen/LiveActivity")
class LiveActivity : BaseTitleActivity() {
    /**
     * The lazy delegate builds the fragment on the first getFragment call and returns that same
     * instance on every later call.
     */
    private val liveFragment by lazy { createLiveFragment() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)



    }

    override fun getFragment(): Fragment {
        return liveFragment
    }

    override fun getTitleStr(): String {
        return getString(R.string.title_lives)

    }

    companion object {
        /**
         * The as cast fails at runtime unless navigation() returns a non-null Fragment for this
         * route.
         */
        @JvmStatic
        fun createLiveFragment() = RouteNavigator.get().build("/LantaRen/RoomListFragment")
            .withString("type", "live")
            .navigation() as Fragment

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, LiveActivity::class.java)
            context.startActivity(intent)
        }

    }
}
