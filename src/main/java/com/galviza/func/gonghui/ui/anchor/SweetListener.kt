/*
 * Receives page-state changes from the list widget and turns each state that becomes true into a
 * LoadSir callback shown on the fragment. Refresh and item-update events are ignored.
 */
package com.galviza.func.gonghui.ui.anchor

import com.kingja.loadsir.callback.SuccessCallback
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import ui.callback.RefreshStateListener

class SweetListener(private val fragment: GuildAnchorListFragment) : RefreshStateListener {
    override fun onRefresh() {}

    override fun onItemUpdated(position: Int, model: Any?) {}

    /**
     * A false flag changes nothing, so the shown callback stays until another state becomes true.
     */
    override fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            fragment.showCallBack(EmptyCallback::class.java)
        }
    }

    override fun onEmptyChanged(empty: Boolean) {
        if (empty) {
            fragment.showCallBack(ErrorCallback::class.java)
        }
    }

    override fun onErrorChanged(error: Boolean) {
        if (error) {
            fragment.showCallBack(SuccessCallback::class.java)
        }
    }
}
