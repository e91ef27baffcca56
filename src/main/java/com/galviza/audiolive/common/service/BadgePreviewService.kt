/*
 * ARouter provider contract for opening badge previews on a FragmentManager the caller supplies.
 * The wall preview takes a full BadgeDetailData and returns nothing. The other three take badge or
 * user ids and report back through a Boolean result callback. Only the unlock preview takes
 * optional room id and room show id, which default to null.
 */
package com.galviza.audiolive.common.service

import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider
import com.galviza.audiolive.common.data.badge.BadgeDetailData

//徽章预览
interface BadgePreviewService : IProvider {
    /**
     * Values for the refer parameters below. Any code that matches on these strings depends on
     * their exact text, so changing a value changes which case that code picks.
     */
    companion object {
        const val REFER_BADGE_WALL = "REFER_BADGE_WALL"
        const val REFER_BADGE_WEARING = "REFER_BADGE_WEARING"
        const val REFER_USER_PROFILE_TOP = "profile_top"
        const val REFER_USER_PROFILE_BOTTOM = "profile_bottom"
        const val REFER_MINI_PROFILE = "mini_card"
        const val REFER_ROOM_PROFILE = "room_profile"
    }

    //徽章墙
    fun previewBadgeWallDetail(fragmentManager: FragmentManager,
                               badgeDetail: BadgeDetailData)

    //已获得
    fun previewReceivedBadgeDetail(fragmentManager: FragmentManager,
                                   badgeId:String?,
                                   requestDetail:Boolean,
                                   result: (Boolean) -> Unit)

    //预览（配置数据）
    fun previewProfileUnlockBadges(fragmentManager: FragmentManager,
                                   visitUserId: String?,
                                   currentBadgeId: String?,
                                   badgeIds: List<String>,
                                   refer: String?,
                                   roomId: String? = null,
                                   roomShowId: String? = null,
                                   result: (Boolean) -> Unit)

    //佩戴中
    fun previewWearingBadges(fragmentManager: FragmentManager,
                             userId:String?,
                             refer: String?,
                             result: (Boolean) -> Unit)

}
