/*
 * Routes a view click to one of several unrelated handlers, chosen by the integer id given at
 * construction. The three untyped slots are cast to whatever types that branch expects. Ids 0 and
 * 2 forward to static handlers on the dialog and fragment classes. Id 1 opens a link, sends click
 * reports and hides a popup. Any id above 3 opens the room list editor for a room setting item. A
 * wrong type in a slot is only found at click time, as a ClassCastException.
 */
package com.galviza.audiolive.common.dialog

import router.RouteNavigator
import common.FastClickChecker
import android.content.Context
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.Postcard
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.data.RoomRecommendV3
import com.galviza.audiolive.common.databinding.DialogRecRoomV3Binding
import com.galviza.audiolive.common.helper.CustomServicePopup
import com.galviza.audiolive.common.helper.SlideInPopup
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.func.gonghui.databinding.LayoutGuildMenuBinding
import com.galviza.func.gonghui.ui.fragment.GuildMainTabFragment
import com.galviza.func.lantaren.data.RoomSettingModel
import com.galviza.func.lantaren.ui.setting.RoomSettingItemBinder
import app.display.MeasuredPopupWindow
import app.message.CommonAppNotify

/**
 * Shared click listener; [id] selects which handler runs with [target], [arg0] and [arg1].
 */
class ClickDispatchListener(
        val target: Any?,
        val id: Int,
        val arg0: Any?,
        val arg1: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (id) {
            0 -> RoomRecV3Dialog.onCloseClick(target as DialogRecRoomV3Binding, arg0 as RoomRecV3Dialog, arg1 as RoomRecommendV3, v)
            1 -> {
                // For id 1, target is the URI to open and also the reported item id, arg0 is the
                // notice that supplies the report fields, and arg1 is the popup whose activity
                // class name is reported as the referrer.
                val h = target as String
                val m = arg0 as CommonAppNotify
                val p: SlideInPopup = arg1 as CustomServicePopup
                // Everything in this block is caught, so if opening the URI or building a report
                // throws, the remaining steps, including hiding the popup, are skipped and nothing
                // reaches the caller.
                try {
                    AppHelper.getUIBusService()?.openUri(h, null)
                    ReportBuilder()
                            .eventName("common_inner_push_click")
                            .actionParam(m.content1)
                            .refer(p.activity.javaClass.simpleName)
                            .itemId(h)
                            .send()
                    // This second report is sent only for room recommendation notices; the room id
                    // is converted with a safe call, so a missing id is passed on as null, not as
                    // text.
                    if (m.isRoomRecommend) {
                        ReportBuilder()
                                .eventName("room_recommend_click")
                                .refer("B")
                                .label(m.roomType.toString())
                                .itemId(m.roomId?.toString())
                                .extra3(m.gameId)
                                .send()
                    }
                    // Hiding comes last, so the popup is hidden only when opening and both reports
                    // completed without throwing.
                    p.hide(200L)
                } catch (e: Exception) {
                }
            }
            2 -> GuildMainTabFragment.onApplyListClick(target as GuildMainTabFragment, arg0 as LayoutGuildMenuBinding, arg1 as MeasuredPopupWindow, v)
            // Id 3 (newbie task entry) is constructed by no caller; the newbie task panel handles
            // its own taps.
            3 -> throw IllegalArgumentException("ClickDispatchListener: no handler for id 3")
            else -> {
                val binder = target as RoomSettingItemBinder
                val context = arg0 as Context
                val model = arg1 as RoomSettingModel
                // Calling toString on the nullable id turns a missing roomInfo or id into the text
                // null, so the report always receives a string.
                val roomSystemId = (binder.roomInfo?.roomSystemId).toString()
                val role = binder.roomInfo?.getRole() ?: ""
                EventTracker.report("room_setting_tag_click", roomSystemId, role)
                // The route opens a generic host activity whose routerStr extra names the fragment
                // to show; that fragment's own arguments travel separately in the childBundle
                // built below.
                val postcard: Postcard = RouteNavigator.build("/common/BaseEmptyActivity").withString("routerStr", "/LantaRen/EditRoomListFragment")
                val bundle = Bundle()
                bundle.putParcelable("ARG_ROOM_INFO", binder.roomInfo)
                bundle.putInt("ARG_EDIT_TYPE", 2)
                bundle.putString("ARG_TITLE", model.title)
                // The route starts from the Context passed in arg0, so the listener must be built
                // with a Context that can start activities.
                postcard.withBundle("childBundle", bundle).navigation(context)
            }
        }
    }
}
