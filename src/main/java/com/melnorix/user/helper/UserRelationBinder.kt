package com.melnorix.user.helper

import android.view.View
import clicks.ClickDispatcher
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.ItemUserRelationBinding
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.framework.base.FwApp

class UserRelationBinder {
    var userInfo: UserInfo? = null

    /**
     * The first slot becomes an invite placeholder. The second shows the logged-in user. The list,
     * title and progress views are hidden.
     */
    fun bindUserRelation(
        relationBinding: ItemUserRelationBinding,
        isSelf: Boolean?
    ) {
        val recyclerView = relationBinding.rvCp
        val userFirst = relationBinding.layoutMyAvatar
        val ivCpFirst = userFirst.relationCpInvite
        recyclerView.visibility = View.GONE
        val userSecond = relationBinding.layoutCpAvatar
        userSecond.relationCpInvite.visibility = View.GONE
        // getUserInfo() is read again for each field. If it returns null, avatar, effect style and
        // name all get null.
        userSecond.relationCpAvatar.setHeaderUrl(UserInfoService.getUserInfo()?.headAvatar)
        userSecond.relationCpAvatar.setEffectStyle(UserInfoService.getUserInfo()?.effectsUrl, UserInfoService.getUserInfo()?.contentStyle)
        userSecond.relationCpName.text = UserInfoService.getUserInfo()?.nickName
        userSecond.relationCpBubble.visibility = View.VISIBLE

        userFirst.relationCpName.text = FwApp.instance.resources.getString(R.string.invite) ?: ""
        userFirst.relationCpBubble.visibility = View.GONE

        ivCpFirst.visibility = View.VISIBLE
        relationBinding.tvUserProfileCpDay.visibility = View.GONE
        relationBinding.layoutUserProfileCpPr.root.visibility = View.GONE

        // The listener gets code 4, isSelf (which may be null) and this binder itself.
        ivCpFirst.setOnClickListener(
            ClickDispatcher(4, isSelf, this)
        )
    }
}
