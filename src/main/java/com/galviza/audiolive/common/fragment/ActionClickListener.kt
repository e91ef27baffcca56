/*
 * Runs one of three click actions, chosen by kind, on the untyped first and second values. For
 * kind 0 it handles a banner tap: a guest check, then either an event post or routing to the
 * item's link, then a click report. Kind 1 marks an authority model with the position and pushes
 * it into the fragment's view model. Any other kind forwards the click to an ItemClickListener.
 * Each branch casts first and second to its own types, so callers must pass the pair that matches
 * kind, or the cast throws.
 */
package com.galviza.audiolive.common.fragment

import android.view.View
import ui.callback.ItemClickListener
import com.drarerix.ngame.sail.ui.model.SailFriendModel
import com.galviza.audiolive.common.network.Rp.SimpleBannerItemRp
import com.galviza.audiolive.common.user.UserLoginHelper
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.UrlParamUtils
import com.galviza.func.lantaren.ui.popwidget.valrilor.ValriLorAuthorityFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorAuModel
import event.InitEvent
import app.util2.RxBus

/** Click handler that runs one of several actions, chosen by [kind]. */
class ActionClickListener(val first: Any?, val position: Int, val kind: Int, val second: Any?) : View.OnClickListener {

    /**
     * Fixes kind at 0 and passes the adapter as second, so the banner branch can read its refer.
     */
    constructor(data: SimpleBannerItemRp?, adapter: SimpleBannerWidget.SimpleAdapter, position: Int) : this(data, position, 0, adapter)

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val data = first as SimpleBannerItemRp?
                val adapter = second as SimpleBannerWidget.SimpleAdapter
                // The link action and the click report run only when showLoginIfGuest returns
                // false.
                if (!UserLoginHelper.showLoginIfGuest()){
                    // The == true check sends a null item or null link to the else branch, which
                    // passes a null link to openUri.
                    if (data?.link?.startsWith("melnorix://melnorix/friends/bannerToVoiceChat") == true) {
                        RxBus.Holder.INSTANCE.post(
                            InitEvent()
                        )
                    } else {
                        AppHelper.getRouter()?.openUri(data?.link, null)
                    }
                    // itemId is 1-based, so position 0 reports "1"; a null link is reported as an
                    // empty string.
                    EventTracker.reportEventWithDefaults(
                        "activity_banner_click",
                        itemId = (position + 1).toString(),
                        refer = adapter.refer,
                        actionParam = UrlParamUtils.getActivityIdFromUrl(data?.link ?: ""),
                        label = data?.link ?: "",
                        extra = true
                    )
                }
            }

            1 -> {
                // Marks the tapped authority row as selected and re-emits the model (as the
                // fragment's own row listener does).
                val model = first as ValriLorAuModel
                // Here position is stored as the status value rather than used as a list index.
                model.userStatus = position
                (second as ValriLorAuthorityFragment).viewModel.dataLiveData.value = model
            }
            else -> {
                val listener = first as ItemClickListener?;
                val model = second as SailFriendModel
                // The model cast runs before the null check on the listener, so second must be a
                // SailFriendModel even when first is null.
                listener?.onClick(view!!, position, model)
            }
        }
    }
}
