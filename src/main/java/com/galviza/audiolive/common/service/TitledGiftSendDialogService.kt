/*
 * ARouter provider contract that shows the titled gift send dialog in a given FragmentManager,
 * with optional source, title id and gift id.
 */
package com.galviza.audiolive.common.service

import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider

interface TitledGiftSendDialogService : IProvider {

    fun showDialog(fm: FragmentManager, source: String?, titleId: Long?, giftId: String?)

    /**
     * Four source string constants, named for the user center, lit gift wall, unlit gift wall and
     * gift gallery entry points.
     */
    companion object {
        const val SHOW_FROM_USER_CENTER = "userCenter"
        const val SHOW_FROM_USER_GIFT_WALL_LIGHTED = "giftWallLighted"
        const val SHOW_FROM_USER_GIFT_WALL_UNLIGHTED = "giftWallUnlighted"
        const val SHOW_FROM_USER_GIFT_GALLERY = "giftGallery"
    }
}
