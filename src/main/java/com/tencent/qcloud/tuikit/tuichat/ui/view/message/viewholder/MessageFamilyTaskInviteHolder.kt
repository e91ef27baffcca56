/*
 * Renders a family task invite as a card and, on tap, opens a web task page and records the time
 * of entry in per-user key-value storage. It uses the same layout resource as
 * MessageFamilyInviteHolder, but the description and button text are fixed strings rather than the
 * family name. Binding parses the message's custom JSON into a FamilyInviteInfo, which supplies
 * only the background level and the ids used in the URL. The click handler in the companion reads
 * only its arguments.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder

import common.FastClickChecker
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.netease.tech.uibus.UIBusService
import com.netease.tech.uibus.UIRouter
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.data.FamilyInviteInfo
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.framework.base.FwApp


import app.util2.JsonUtils
import app.util2.SpKv

class MessageFamilyTaskInviteHolder(itemView: View) : MessageContentHolder(itemView) {
    private var cardView: View? = null
    private var ivAvatar: ImageView? = null
    private var tvDes: TextView? = null
    private var tvCheck: TextView? = null
    private var ivFamilyBg: ImageView? = null


    override fun getVariableLayout(): Int {
        return R.layout.message_adapter_content_family_task_invite
    }

    override fun initVariableViews() {
        cardView = rootView.findViewById(R.id.card_view)
        tvDes = rootView.findViewById(R.id.tv_des)
        tvCheck = rootView.findViewById(R.id.tv_check)
        ivFamilyBg = rootView.findViewById(R.id.family_bg_iv)
    }

    override fun layoutVariableViews(info: MessageInfo?, layoutPosition: Int) {
        val customMsg = MessageInfo.getCustomMessage(info?.timMessage)
        val familyInfo = JsonUtils.fromJson(customMsg?.msg, FamilyInviteInfo::class.java)
        // The description does not use the family name, unlike the invite card.
        tvDes?.text = FwApp.app.getString(R.string.family_invite_tips)
        // A missing or out-of-range level clears the image so a recycled view shows no
        // previous background.
        when (familyInfo?.divisionLevel) {
            1 -> {ivFamilyBg?.setImageResource(R.drawable.bg_family_task_1_bg)}
            2 -> {ivFamilyBg?.setImageResource(R.drawable.bg_family_task_2_bg)}
            3 -> {ivFamilyBg?.setImageResource(R.drawable.bg_family_task_3_bg)}
            4 -> {ivFamilyBg?.setImageResource(R.drawable.bg_family_task_4_bg)}
            5 -> {ivFamilyBg?.setImageResource(R.drawable.bg_family_task_5_bg)}
            else -> {ivFamilyBg?.setImageDrawable(null)}
        }
        // The button text is set on every bind, so a recycled view always shows it.
        tvCheck?.text = FwApp.app.getString(R.string.go)
        cardView?.setOnClickListener { v -> onCardClick(info, familyInfo, v) }
    }

    companion object{
        /**
         * Makes onCardClick callable from Java as a static method.
         */
        @JvmStatic
        fun onCardClick(info: MessageInfo?, familyInfo: FamilyInviteInfo?, v: View) {
            // skip rapid repeat clicks
            if (FastClickChecker.isFastClick()) return
            // Group messages report a family chatroom source; a null or false isGroup counts as a
            // direct message.
            val type = if (info?.isGroup == true) "family_chatroom" else "message"
            val fid = familyInfo?.familyId
            val familyShowId: String? = familyInfo?.familyViewId
            // The scheme and host come from AppUrls; a null fid or familyShowId is written as the
            // text "null".
            val url = "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/family_task?familyId=$fid&refer=$type&familyShowId=$familyShowId"
            val router: UIRouter? = ServiceLocator.getService(UIBusService::class.java)
            // A null router skips opening the page, but the timestamp below is still written.
            router?.openUri(url, null)
            val userId = UserInfoService.getUserId()
            // TextUtils.isEmpty is true for null or an empty string, so a signed-out user writes
            // to "user_info_sp", while user "42" writes to "42_user_info_sp"; the stored value is
            // the current time in milliseconds.
            SpKv.getInstance(if (TextUtils.isEmpty(userId)) "user_info_sp" else "${userId}_user_info_sp").putLong(System.currentTimeMillis(), "SP_KEY_ENTER_TASK_CENTER_TIME", false)

        }
    }

}
