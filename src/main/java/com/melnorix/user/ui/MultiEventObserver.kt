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
import com.galviza.wallet.fragment.SelectPayCountryDialogFragment
import util.dpToPx

/**
 * One Observer serves several call sites. target must have the type that methodHandle's branch
 * casts to, or onChanged throws ClassCastException.
 */
class MultiEventObserver(
    val target: Any,
    val methodHandle: Int,
) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(p0: Any?) {
        when (methodHandle) {
            0 -> HomepageMeFragment.onVisitorsRedPointChanged(target as HomepageMeFragment, p0 as Boolean?)
            1 -> {
                // Only a null UserInfo resets the counters: three unread counts go to 0 and the
                // activity-center flag goes to false. A non-null value does nothing.
                if ((p0 as UserInfo?) == null) {
                    (target as ConversationUnreadLiveData).updateUnreadFriendRequest(0)
                    target.updateUnreadTopMessageCount(0)
                    target.updateUnreadMessageCount(0)
                    target.updateActivityCenterUnread(false)
                }
            }
            3 -> MallSubFragment.onListSubmitted(target as MallSubFragment, p0 as List<*>?)
            5 -> (target as AristocracyHeaderFragment).onListStateChanged(p0 as List<AristocracyListItem>?)
            // no caller creates any other case (2, 4, 6, 7)
            else -> throw IllegalStateException("no caller creates case $methodHandle")
        }
    }
}

internal fun AristocracyHeaderFragment.onListStateChanged(items: List<AristocracyListItem>?) {
    // items must be non-null or !! throws. type selects the entry, and an index out of range just
    // returns without touching the views.
    val current = items!!.getOrNull(type)
    current ?: return
    // The view's tag holds the last loaded url, so repeated list updates with the same entry do
    // not reload the animation.
    if (binding.svgaView.tag != current.url) {
        binding.svgaView.loadUrl(current.url, null)
        binding.svgaView.tag = current.url
    }

    // A null own counts as not owned, so exactly one of the two state views is visible.
    binding.stateOwn.visibility = if (current.own == true) View.VISIBLE else View.GONE
    binding.stateNotOwn.visibility = if (current.own == true) View.GONE else View.VISIBLE
    // A missing remainDays is shown as 0.
    binding.ownStatusText.text = getString(R.string.you_are_the, current.title, (current.remainDays ?: 0L).toString())

    // Builds three lines: the bold title at 20dp, a bold privilege label, then count/totalCount,
    // for example "3/10".
    binding.privilegeText.text = buildSpannedString {
        bold {
            inSpans(AbsoluteSizeSpan(dpToPx(20))) {
                append(current.title)
            }
        }
        appendLine()
        bold {
            append(getString(R.string.ari_privilege))
        }
        appendLine()
        val count = current.count
        val totalCount = current.totalCount
        append("$count/$totalCount")
    }
}
