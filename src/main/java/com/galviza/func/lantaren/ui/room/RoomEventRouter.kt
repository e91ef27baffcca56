/*
 * One object stands in for several callback interfaces at once, and each overridden method casts
 * the untyped target to the type that method needs. matches reads target as an array of classes,
 * onConfigureTab as an array of tab titles, create as a ready EventListener, and accept and
 * onCallback pick their receiver from kind. So each instance is built for one use, and target must
 * already have the type its method casts to, or the cast throws ClassCastException.
 */
package com.galviza.func.lantaren.ui.room

import functions.ActionConsumer
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.soldaren.melnorix.R
import com.melnorix.user.ui.me.MeActionFunction
import com.melnorix.user.ui.mate.MateDispatchFunction
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.func.lantaren.ui.helper.CallbackRouter
import com.galviza.func.lantaren.ui.mate.MateCallback
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cFragment
import com.galviza.func.lantaren.widget.BannerWidget
import com.galviza.gift.fragment.GiftPlayerFragment
import com.galviza.login.act.LoginActivity
import com.galviza.wallet.act.LowRechargePackDialogActivity
import com.galviza.wallet.fragment.FragmentConsumer
import com.galviza.wallet.fragment.ResultFunction
import okhttp3.Call
import okhttp3.EventListener

// Forwards the calls of several interfaces to [target]; [kind] picks the call made in accept and onCallback.
class RoomEventRouter(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : TRTCVoiceRoomCallback.ActionCallback,
    ActionConsumer, EventListener.Factory,
    TabLayoutMediator.TabConfigurationStrategy {

    // True when the view is an instance of any class in the target array.
    fun matches(view: View?): Boolean {
        // The cast is unchecked. An empty array gives false, and a null view also gives false
        // because Class.isInstance returns false for null.
        val classes = target as Array<Class<*>>
        for (clazz in classes) {
            if (clazz.isInstance(view)) {
                return true
            }
        }
        return false
    }

    /**
     * TabLayoutMediator.TabConfigurationStrategy
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // position indexes the array directly, so the mediator must not ask for more tabs than
        // there are titles; a null title leaves the label empty.
        val tabs = target as Array<String?>
        // A fresh custom view is inflated for each tab the mediator configures.
        tab.setCustomView(R.layout.layout_custom_tab_home)
        if (tab.customView != null) {
            // The safe call on findViewById skips the label when the layout has no tv_name view.
            tab.customView!!
                .findViewById<TextView>(R.id.tv_name)?.text = tabs[position]
        }
    }

    // The image-picker message handler and the C2C result-registry hook this class also stood for
    // have no types in the tree, and no caller creates this class for them.

    override fun accept(param: Any?) {
        // Kinds 2, 6, 15, 16 and any kind not listed here fall through to the ResultFunction
        // branch.
        when (kind) {
            // Kinds 0 and 1 take the same target type but go through two different static helpers
            // on LantaRenActivity.
            0 -> LantaRenActivity.forwardPEvent(target as LantaRenFunctionD, param)
            1 -> LantaRenActivity.dispatchPEvent(target as LantaRenFunctionD, param)
            3 -> (target as MateDispatchFunction).invoke(param)
            4 -> (target as CallbackRouter).invoke(param)
            5 -> (target as CallbackRouter).invoke(param)
            7 -> BannerWidget.invokeCallback(target as CallbackRouter, param)
            8 -> (target as MateCallback).invoke(param)
            9 -> (target as MateDispatchFunction).invoke(param)
            10 -> (target as MateCallback).invoke(param)
            11 -> (target as MeActionFunction).invoke(param)
            12 -> (target as MateDispatchFunction).invoke(param)
            13 -> (target as CallbackRouter).invoke(param)
            14 -> (target as CallbackRouter).invoke(param)
            17 -> (target as FragmentConsumer).invoke(param)
            else -> (target as ResultFunction).invoke(param)
        }
    }

    override fun onCallback(code: Int, msg: String) {
        when (kind) {
            // Only kind 2 passes both the raw code and the message on.
            2 -> (target as LantaRenC2cFragment).onEnterTrtcRoomResult(code, msg)
            else -> {
                (target as Function1<Boolean, Unit>?)?.invoke(code == 0)

                // A code of 0 counts as success. For example, code 0 invokes the function with
                // true and shows the invite toast, while code -1 invokes it with false and shows
                // nothing. With a null target the toast still appears on success.
                if (code == 0) {
                    ToastUtils2.showToastRes(
                        R.string.pop_invite_success
                    )
                }
            }
        }
    }

    /**
     * The same listener instance is handed out for every Call, whatever the call is.
     */
    override fun create(call: Call): EventListener =
        target as EventListener
}
