/*
 * One Observer class serves several screens. The constructor pairs a target with methodHandle, and
 * onChanged casts both target and the new value to the types that handle expects before
 * forwarding. Most handles call a handler defined elsewhere, while handle 1 resets unread counters
 * itself. Handle 6 and any handle outside 0 to 7 throw IllegalStateException.
 */
package com.melnorix.user.ui

import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.lifecycle.Observer
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.livedata.ConversationUnreadLiveData
import com.galviza.audiolive.fragment.RoomFragment
import com.galviza.mall.fragment.MallSubFragment
import com.galviza.wallet.act.AristocracyActivity
import com.galviza.wallet.api.AristocracyListItem
import com.galviza.wallet.fragment.AristocracyHeaderFragment
import com.galviza.wallet.fragment.PayChannelDialogFragment
import com.galviza.wallet.fragment.RedDiamondsFragment
import util.dpToPx

class MultiEventObserver(
    val target: Any,
    val methodHandle: Int,
) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(p0: Any?) {
        // A handle must match its branch's casts. A target of the wrong type fails with
        // ClassCastException when the first value arrives, not when the observer is built.
        when (methodHandle) {
            0 -> HomepageMeFragment.onVisitorsRedPointChanged(target as HomepageMeFragment, p0 as Boolean?)
            1 -> {
                // Only a null UserInfo clears the counters, setting all three counts to zero and
                // the activity center flag to false. Any non-null value leaves them untouched.
                if ((p0 as UserInfo?) == null) {
                    (target as ConversationUnreadLiveData).updateUnreadFriendRequest(0)
                    target.updateUnreadTopMessageCount(0)
                    target.updateUnreadMessageCount(0)
                    target.updateActivityCenterUnread(false)
                }
            }
            2 -> RoomFragment.onFirstRechargeInfo(target as RoomFragment, p0 as UserInfo?)
            3 -> MallSubFragment.onListSubmitted(target as MallSubFragment, p0 as List<*>?)
            4 -> AristocracyActivity.setBlockProgressVisible(target as AristocracyActivity, p0 as Boolean?)
            5 -> (target as AristocracyHeaderFragment).onListStateChanged(p0 as List<AristocracyListItem>?)
            // no caller creates case 6 (the pay channel sheet shows no load state: it registers no LoadService
            // and has no showCallbackDelayed)
            6 -> throw IllegalStateException("no caller creates case $methodHandle")
            7 -> RedDiamondsFragment.forwardCallBack(target as RedDiamondsFragment, p0 as Class<*>?)
            // no caller creates any other case (SelectPayCountryDialogFragment is another version's
            // sheet; PayChannelCountrySelectDialogFragment is the one in use)
            else -> throw IllegalStateException("no caller creates case $methodHandle")
        }
    }
}
