/*
 * Acts as one function object for several two-argument callbacks: the constructor fixes a receiver
 * and a case number, and each call casts the receiver and both arguments to that case's types
 * before forwarding them to a static handler. Cases 0 to 4 return that handler's result. Any other
 * case number falls through to switching tabs on a web view activity. A receiver or argument of
 * the wrong type for the chosen case fails with a ClassCastException at the cast.
 */
package com.melnorix.user.ui

import android.net.Uri
import com.melnorix.user.model.IntimacyRankItem
import com.melnorix.user.ui.activity.MyCpBaseActivity
import com.galviza.audiolive.common.activity.TabWebViewActivity
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.service.GiftEvent
import com.galviza.audiolive.common.utils.UriUtils
import com.galviza.func.lantaren.ui.room.MusicListActivity
import com.galviza.gift.fragment.GiftPlayerFragment
import com.galviza.gift.fragment.HomeGiftPlayerFragment
import java.util.Locale
import app.music.model.MusicData

// Routes a two-argument callback to the handler chosen by caseIndex
class ActionDispatcher(val receiver: Any?, val caseIndex: Int) :
        Function2<Any?, Any?, Any?> {
    /**
     * Every argument is cast to a nullable type except the tab index in the fallthrough path, so a
     * null p2 there throws.
     */
    public override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                return CpInviteContactSearchFragment.onContactItemAction(
                        this.receiver as CpInviteContactSearchFragment, p1 as BlockedUserInfo?, p2 as Int?)
            }
            1 -> {
                return MyCpBaseActivity.onRankItemAction(this.receiver as MyCpBaseActivity,
                        p1 as IntimacyRankItem?, p2 as Int?)
            }
            2 -> {
                return MusicListActivity.onMusicSelected(this.receiver as MusicListActivity,
                        p1 as MusicData?, p2 as Boolean?)
            }
            3 -> {
                return GiftPlayerFragment.onGiftEvent(this.receiver as GiftPlayerFragment, p1 as GiftEvent?,
                        p2 as Function1<*, *>?)
            }
            4 -> {
                return HomeGiftPlayerFragment.onGiftList(this.receiver as HomeGiftPlayerFragment,
                        p1 as List<*>?, p2 as Function0<*>?)
            }
            else -> {

            }
        }

        // In the fallthrough path, p1 is the page URL and p2 the tab position to select.
        val activity = this.receiver as TabWebViewActivity
        val url = p1 as String?
        val index = p2 as Int
        // Choosing the tab that is already current returns early, so the page is not reloaded.
        if (index == activity.selectedIndex) {
            return Unit
        }
        var uri = Uri.parse(url)
        val host: String? = uri.getHost()
        if (host != null) {
            // Lowercasing with Locale.ROOT keeps the host match independent of the device
            // language.
            val lowerHost = host.lowercase(Locale.ROOT)
            // Links to the own site get the referring entry attached
            if (lowerHost.contains("voiceapp.example")) {
                uri = UriUtils.setReferParam(uri, "activitycenter_buttonbanner")
            }
        }
        activity.setUrl(uri.toString())
        activity.reloadWeb()
        // The old tab is unchecked before selectedIndex moves; swapping these two lines would
        // uncheck the new tab instead.
        activity.tabs[activity.selectedIndex].isCheck = false
        activity.selectedIndex = index
        activity.selectTabList.push(index)
        // A full adapter refresh redraws the check state of both the old and the new tab.
        activity.tabRecyclerView?.adapter?.notifyDataSetChanged()

        return Unit
    }
}
