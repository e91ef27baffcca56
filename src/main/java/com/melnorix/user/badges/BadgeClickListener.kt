/*
 * Handles clicks for several unrelated views. It picks the behaviour from type and casts the
 * untyped target and data to what that branch expects. The constructors fix the type: banner
 * layout clicks keep the default 1, ItemClickListener forwarding is 2, and the generic constructor
 * takes any type. In the generic case, 0 throttles a title preview and any value other than 0, 1
 * or 2 handles a BannerWidget banner. Type 1 and the fallback branch both do nothing for guests
 * and report an activity_banner_click event after navigating.
 */
package com.melnorix.user.badges

import common.FastClickChecker
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.netease.plugin.webcontainer.utils.UrlTool
import com.galviza.audiolive.common.data.badge.TitleDetailData
import com.galviza.audiolive.common.user.UserLoginHelper
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.UrlParamUtils
import com.galviza.audiolive.common.utils.UrlUtils
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.audiolive.common.widget.active.ActiveLayout
import com.galviza.audiolive.common.widget.bean.BannerBean
import com.galviza.func.gonghui.data.ApplyUserInfo
import com.galviza.func.lantaren.widget.BannerWidget
import app.util2.RxBus
import event.InitEvent
import ui.callback.ItemClickListener
import java.net.URLDecoder
import java.net.URLEncoder

class BadgeClickListener : View.OnClickListener {
    var target: Any? = null
    var data: Any? = null
    var position: Int = 0

    // Selects which click behaviour this listener runs.
    var type = 1

    /**
     * Keeps the default type 1; the adapter is not stored.
     */
    constructor(
        target: ActiveLayout,
        adapter: ActiveLayout.SimpleAdapter,
        data: BannerBean?,
        position: Int
    ) {
        this.target = target
        this.data = data
        this.position = position
    }

    constructor(target: ItemClickListener?, position: Int, data: ApplyUserInfo?) {
        this.target = target
        this.position = position
        this.data = data
        this.type = 2
    }

    /**
     * For types other than 0, 1 and 2, target must be the BannerBean and data the
     * BannerWidget.SimpleAdapter, the reverse of the other constructors.
     */
    constructor(target: Any?, position: Int, type: Int, data: Any?) {
        this.target = target
        this.data = data
        this.type = type
        this.position = position
    }

    override fun onClick(v: View?) {
        if (type == 0) {
            val holder = target as MyTitleWearBottomDelegate.UserTitleViewHolder
            val title = data as TitleDetailData?
            runThrottled(holder, 500L, BadgeActionFunction(position, 0, title))
            return
        }
        if (type == 1) {
            val o = target as ActiveLayout
            val banner = data as BannerBean?
            if (!UserLoginHelper.isGuest()) {
                val param = Bundle()
                param.putString("roomId", o.roomId)
                val uiRouter = AppHelper.getUIBusService()
                // Without a UI service no link is opened, but the click is still reported below.
                if (uiRouter != null) {
                    var link = banner?.link
                    val roomId = o.roomId
                    // roomId is added only when the link is non-empty and the room is known;
                    // otherwise the link opens as given, possibly null.
                    if (!TextUtils.isEmpty(link) && roomId != null) {
                        if (link != null && link.contains("//melnorix") && link.contains("/web")) {
                            val uri = Uri.parse(link)
                            val params = UrlUtils.parseQueryParams(uri)
                            val webLink = params["url"]
                            // If the wrapped url query value is missing or empty, the link stays
                            // unchanged and gets no roomId.
                            if (!webLink.isNullOrEmpty()) {
                                val decode = URLDecoder.decode(webLink, "UTF-8")
                                // The inner page link is decoded first so its own query is
                                // visible. If it already holds a ? it gets &roomId=42 appended,
                                // otherwise ?roomId=42. It is then re-encoded and written back
                                // into the query.
                                val newWebLink = if (decode.contains("?")) {
                                    "$decode&roomId=$roomId"
                                } else {
                                    "$decode?roomId=$roomId"
                                }
                                params["url"] = URLEncoder.encode(newWebLink, "UTF-8")
                                link = UrlTool.addParams(link, params)
                            }
                        } else if (link != null && link.contains("?")) {
                            link = "$link&roomId=$roomId"
                        } else {
                            link = "$link?roomId=$roomId"
                        }
                    }
                    uiRouter.openUri(link, param)
                }

                // Reports the 1-based position and the banner's original link, not the link with
                // roomId added.
                EventTracker.reportEventWithDefaults(
                    "activity_banner_click",
                    itemId = "${position + 1}",
                    refer = o.bannerSource,
                    actionParam = banner?.link ?: "",
                    label = UrlParamUtils.getActivityIdFromUrl(banner?.link ?: ""),
                    extra = true
                )
            }
            return
        }
        if (type == 2) {
            val o = target as ItemClickListener?
            val data = data as ApplyUserInfo?
            if (!FastClickChecker.isFastClick(1000L) && o != null) {
                o.onClick(v!!, position, data)
            }
            return
        }
        val o = target as BannerBean?
        val slide = data as BannerWidget.SimpleAdapter
        if (!UserLoginHelper.isGuest()) {
            // This one link posts an InitEvent on the bus instead of being opened.
            if (o?.link?.contains("melnorix://melnorix/friends/bannerToVoiceChat") == true) {
                RxBus.getBus().post(InitEvent())
            } else {
                AppHelper.getUIBusService()?.openUri(o?.link, null)
            }
            // Here actionParam takes the activity id and label takes the raw link, the other way
            // round from the type-1 report.
            EventTracker.reportEventWithDefaults(
                "activity_banner_click",
                itemId = "${position + 1}",
                refer = slide.refer,
                actionParam = UrlParamUtils.getActivityIdFromUrl(o?.link ?: ""),
                label = o?.link ?: "",
                extra = true,
            )
        }
    }

}
