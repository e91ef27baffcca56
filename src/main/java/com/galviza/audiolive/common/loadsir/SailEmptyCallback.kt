/*
 * Provides a LoadSir empty-state page built from the ngame_load_empty layout. When the page
 * attaches, its add-friend button gets an EmptyActionListener with action 0. The companion's
 * onAddFriendClick ignores rapid repeat taps and otherwise opens the EmptyHolderActivity route,
 * passing the friend-recommendation fragment route as the routerStr extra.
 */
package com.galviza.audiolive.common.loadsir

import common.FastClickChecker
import android.content.Context
import android.view.View
import com.kingja.loadsir.callback.Callback
import com.soldaren.melnorix.R
import router.RouteNavigator

class SailEmptyCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.ngame_load_empty
    }

    override fun onAttach(context: Context, view: View) {
        super.onAttach(context, view)
        // The !! makes attaching fail with a NullPointerException if the layout has no
        // tv_add_friend view.
        view.findViewById<View>(R.id.tv_add_friend)!!.setOnClickListener(EmptyActionListener(context, 0))
    }

    companion object {
        /** Add-friend button (EmptyActionListener action 0). */
        @JvmStatic
        fun onAddFriendClick(context: Context, view: View?) {
            // While FastClickChecker.isFastClick() returns true, taps are ignored.
            if (FastClickChecker.isFastClick()) {
                return
            }
            RouteNavigator.getInstance().build("/user/EmptyHolderActivity")
                .withString("routerStr", "/user/FriendRecFragment")
                .navigation(context)
        }
    }
}
