/*
 * Implements a two-argument callback that picks its behavior by caseIndex and casts target, p1 and
 * p2 to the types that behavior needs, mostly forwarding to a static helper on the target's class.
 * Case 0 ignores both arguments and only resets the badge dialog's loading state. The last branch
 * is a text search: target is a list of delimiters, and the result is a Pair of match index and
 * matched length, or null when nothing matches.
 */
package com.melnorix.user.badges

import com.melnorix.user.badges.fragment.CommonBadgeWearFragment
import com.melnorix.user.net.model.rp.GamePlayTogetherRp
import com.melnorix.user.ui.GameCenterPlayTogetherFragment
import com.galviza.func.match.response.CallResponseFragment
import com.galviza.func.lantaren.ui.room.LocalMusicSelectActivity
import com.galviza.gift.fragment.HomeGiftPlayerFragment
import com.galviza.audiolive.common.service.GiftEvent
import app.music.model.MusicData

/**
 * Dispatches a two-argument lambda on [target] by [caseIndex].
 */
class ArgsDispatchFunction(
    @JvmField val target: Any?,
    @JvmField val caseIndex: Int,
) : ((Any?, Any?) -> Any?) {
    /**
     * The returned value is whatever the chosen helper returns; arguments of the wrong type throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> {
            (target as UserBadgeDialogFragment).apply {
                isInitialized = false
                binding.wearButton.setLoading(false)
            }
            Unit
        }
        1 -> CommonBadgeWearFragment.forwardDressedDataChange(
            target as CommonBadgeWearFragment,
            p1 as Int,
            p2 as Int
        )
        2 -> GameCenterPlayTogetherFragment.onItemClick(
            target as GameCenterPlayTogetherFragment,
            p1 as GamePlayTogetherRp.GamePlayTogetherItemRp,
            p2 as Int
        )
        3 -> CallResponseFragment.onAcceptResult(target as CallResponseFragment, p1 as Int, p2 as String)
        4 -> LocalMusicSelectActivity.onItemCheckChanged(
            target as LocalMusicSelectActivity,
            p1 as MusicData,
            p2 as Boolean
        )
        5 -> HomeGiftPlayerFragment.enqueueGiftEvent(target as HomeGiftPlayerFragment, p1 as GiftEvent, p2 as Int)
        else -> {
            @Suppress("UNCHECKED_CAST")
            val delimiters = target as List<String>
            val charSequence = p1 as CharSequence
            val startIndex = p2 as Int
            (charSequence.findAnyOf(delimiters, startIndex, false))
                ?.let {
                    // findAnyOf returns the earliest delimiter match at or after startIndex,
                    // case-sensitive because ignoreCase is false; for delimiters ["ab", "c"] on
                    // "xxcab" from 0, it finds "c" at 2, so the result is (2, 1).
                    val (index, value) = it
                    index to value.length
                }
        }
    }

}
