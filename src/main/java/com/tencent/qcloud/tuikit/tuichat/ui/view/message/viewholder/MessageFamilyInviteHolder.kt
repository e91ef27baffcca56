/*
 * Renders a custom chat message that carries a family invite as a card, and opens the family page
 * when the card is tapped. The overrides supply the card layout, look up its views once, and then
 * bind each message. Binding parses the message's custom JSON into a FamilyInviteInfo, fills the
 * description and background, and attaches a listener that captures that message and its parsed
 * info. The click handler sits in the companion, so it reads only its arguments and no holder
 * state.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder

import common.FastClickChecker
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.galviza.audiolive.common.data.FamilyInviteInfo
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.framework.base.FwApp


import app.util2.JsonUtils

class MessageFamilyInviteHolder(itemView: View) : MessageContentHolder(itemView) {
    /**
     * View references stay null until initVariableViews runs; the safe calls in binding then leave
     * them untouched.
     */
    private var cardView: View? = null
    private var tvDes: TextView? = null
    private var tvCheck:TextView? = null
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
        // If info is null, customMsg is null, so this depends on how JsonUtils treats a null
        // input.
        val familyInfo = JsonUtils.fromJson(customMsg?.msg, FamilyInviteInfo::class.java)
        // The family name fills the format argument of the string resource; a null familyInfo
        // passes null there.
        tvDes?.text = FwApp.app.getString(R.string.Invite_join_my_family_desc, familyInfo?.name)
        // Levels 1 to 5 pick a matching background; a missing or any other level picks the default.
        when (familyInfo?.divisionLevel) {
            1 -> {ivFamilyBg?.setImageResource(R.drawable.bg_family_task_1_bg)}
            2 -> {ivFamilyBg?.setImageResource(R.drawable.bg_family_task_2_bg)}
            3 -> {ivFamilyBg?.setImageResource(R.drawable.bg_family_task_3_bg)}
            4 -> {ivFamilyBg?.setImageResource(R.drawable.bg_family_task_4_bg)}
            5 -> {ivFamilyBg?.setImageResource(R.drawable.bg_family_task_5_bg)}
            else -> ivFamilyBg?.setImageResource(R.drawable.bg_family_task_default_bg)
        }
        // The listener is replaced on every bind, so a recycled card acts on the message bound
        // last.
        cardView?.setOnClickListener { v -> onCardClick(info, familyInfo, v) }
    }

    companion object{
        fun onCardClick(info: MessageInfo?, familyInfo: FamilyInviteInfo?, v: View) {
            // skip rapid repeat clicks
            if (FastClickChecker.isFastClick()) return
            // The refer value tells the target page where the invite was opened; a null or false
            // isGroup counts as a direct message.
            val type = if (info?.isGroup == true) "chatroom" else "message"
            // Kotlin string templates write a null familyId or fromUser as the text "null".
            val url = "melnorix://melnorix/family_func/FamilyMainActivity?family_id=${familyInfo?.familyId}&inviteUserId=${info?.fromUser}&refer=$type"
            // If the service lookup returns null, nothing opens and the tap is ignored.
            AppHelper.getUIBusService()?.openUri(url, null)
        }
    }

}
