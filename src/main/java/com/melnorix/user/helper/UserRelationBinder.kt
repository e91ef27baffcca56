/*
 * Fills the profile relation row for a user with no CP and handles taps that open the own CP list
 * or another user's profile. bindUserRelation hides the CP list, the day count and the progress.
 * It puts the current user's avatar, effect and name in the layoutCpAvatar slot, and turns
 * layoutMyAvatar into an invite slot whose icon gets a click listener. onCpClick and
 * onIntimacyItemClick open the same profile URI.
 */
package com.melnorix.user.helper

import android.view.View
import app.click.ClickDispatcher
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.ItemUserRelationBinding
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.framework.base.FwApp

class UserRelationBinder {
    var userInfo: UserInfo? = null

    fun bindUserRelation(
        relationBinding: ItemUserRelationBinding,
        isSelf: Boolean?
    ) {
        val recyclerView = relationBinding.rvCp
        val userFirst = relationBinding.layoutMyAvatar
        val ivCpFirst = userFirst.ivRelationCpInvite
        recyclerView.visibility = View.GONE
        val userSecond = relationBinding.layoutCpAvatar
        // The current user's slot never shows the invite icon. Each of its fields comes from a
        // separate getUserInfo call, so a null user passes null to every setter.
        userSecond.ivRelationCpInvite.visibility = View.GONE
        userSecond.ivRelationCp.setHeaderUrl(UserInfoService.getUserInfo()?.headAvatar)
        userSecond.ivRelationCp.setEffectStyle(UserInfoService.getUserInfo()?.effectsUrl, UserInfoService.getUserInfo()?.contentStyle)
        userSecond.tvRelationCpName.text = UserInfoService.getUserInfo()?.nickName
        userSecond.ivRelationCpBubble.visibility = View.VISIBLE

        userFirst.tvRelationCpName.text = FwApp.instance.resources.getString(R.string.invite) ?: ""
        userFirst.ivRelationCpBubble.visibility = View.GONE

        ivCpFirst.visibility = View.VISIBLE
        relationBinding.tvUserProfileCpDay.visibility = View.GONE
        relationBinding.layoutUserProfileCpPr.root.visibility = View.GONE

        // A null isSelf counts as false.
        ivCpFirst.setOnClickListener(
            ClickDispatcher(4, isSelf == true, this)
        )
    }

    /** The relation row without any CP: the invite placeholder next to the current user. */
    fun setDownLineListener(relationBinding: ItemUserRelationBinding, isSelf: Boolean?) =
        bindUserRelation(relationBinding, isSelf)

    /** The arrow of the relation row opens the own CP list. */
    fun onRelationMoreClick(v: View) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/MyCpActivity")
            .withString("bundle_pre_refer", "me_page")
            .navigation(v.context)
    }

    /** A CP avatar opens that user's profile. */
    fun onCpClick(info: com.galviza.audiolive.common.data.IntimacyListRp.IntimacyItemRp?) {
        // A null item or userId returns without navigating; otherwise the id is appended as it is,
        // so 42 gives userId=42&refer=profile_cp.
        val userId = info?.userId ?: return
        com.galviza.audiolive.common.utils.AppHelper.getUIBusService()?.openUri(
            "melnorix://user/user/EmptyHolderActivity?routerStr=/user/UserCenterFragment&statusBar=false&userId=" +
                userId + "&refer=profile_cp",
            null
        )
    }

    /** A row of the CP / confidant list opens that user's profile. */
    fun onIntimacyItemClick(item: com.galviza.audiolive.common.data.IntimacyListRp.IntimacyItemRp?) = onCpClick(item)
}
