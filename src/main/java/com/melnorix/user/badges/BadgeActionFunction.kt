/*
 * A no-argument function object whose position, type and payload are fixed at construction; invoke
 * branches on type and casts the payload to the class that branch needs. BadgeClickListener hands
 * one to a throttling helper so the action runs later. A payload of the wrong class therefore
 * fails at invoke time with a cast exception, not at construction.
 */
package com.melnorix.user.badges

import androidx.fragment.app.FragmentActivity
import com.galviza.audiolive.common.data.badge.TitleDetailData
import com.galviza.audiolive.common.service.GiftEvent
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.actcenter.bean.CenterEventDetailBean
import app.model2.TaggedValue
import app.util2.RxBus
import lifecycle.ActivityTracker

/**
 * Type 0 shows the title preview, 1 posts a TaggedValue, and anything else writes position into a
 * GiftEvent.
 */
class BadgeActionFunction : () -> Unit {
    /**
     * Can be read from outside but is only assigned in the constructor, so each instance always
     * takes the same branch.
     */
    var type: Int = 0
        private set
    var position: Int = 0
        private set
    var data: Any? = null
        private set

    constructor(position: Int, type: Int, data: Any?) {
        this.position = position
        this.type = type
        this.data = data
    }

    override fun invoke() {
        if (type == 0) {
            // This is a nullable cast, so a null payload is accepted and the dialog gets a null
            // titleId and null data.
            val bean = data as TitleDetailData?
            if (ActivityTracker.getInstance().currentActivity is FragmentActivity) {
                PreviewTitleDialogFragment.show(
                    titleId = bean?.titleId,
                    tag = UserInfoService.getUserId(),
                    fragmentManager = (ActivityTracker.getInstance().currentActivity as FragmentActivity).supportFragmentManager,
                    res = PreviewTitleDialogFragment.RES_TITLE_WEAR,
                    position = position,
                    data = bean
                )
            }
            return
        }
        if (type == 1) {
            // This is a non-null cast, so this branch needs a non-null CenterEventDetailBean.
            val bean = data as CenterEventDetailBean
            RxBus.getBus().post(
                TaggedValue(
                    position,
                    bean.eventId.toString(),
                    true
                )
            )
            return
        }
        (data as GiftEvent).number = position
    }

}
