/*
 * Binds a chat row for a guild invitation. It shows the invitation name and either active Agree
 * and Refuse buttons or one disabled button reporting an earlier reply. The reply is read from the
 * message's custom payload, or looked up through the adapter and stored back on it. Button clicks
 * go to a listener. The companion's invitationSubmit posts the chosen answer to the server, and
 * one shared flag blocks another submission until the current one ends.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder

import android.view.View
import android.widget.TextView
import app.api2.ServiceFactory
import app.api2.AppApiService
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.galviza.audiolive.common.data.custommsg.GuildInvitationInfo
import com.galviza.audiolive.common.utils.ToastUtils2
import common.FastClickChecker
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MessageGuildInviteHolder(itemView: View) : MessageContentHolder(itemView) {

    private var tvName: TextView? = null
    private var tvAgree: TextView? = null
    private var tvRefuse: TextView? = null

    override fun getVariableLayout(): Int {
        return R.layout.message_adapter_content_guild_invite
    }

    override fun initVariableViews() {
        tvName = itemView.findViewById(R.id.tv_name)
        tvAgree = itemView.findViewById(R.id.tv_agree)
        tvRefuse = itemView.findViewById(R.id.tv_refuse)
    }

    override fun layoutVariableViews(msg: MessageInfo?, position: Int) {
        // Rows are recycled, so text and listeners are cleared first; otherwise an early return
        // below would leave the previous message's name and click handlers on this row.
        tvName?.text = ""
        tvAgree?.setOnClickListener(null)
        tvRefuse?.setOnClickListener(null)
        val customMsg = msg?.customRoomMessage ?: return
        val invitation = customMsg.invitationInfo ?: return
        tvName?.text = invitation.name
        if (customMsg.replyInfo == null) {
            // The lookup result is cached on the message, so later binds reuse it; a null result
            // leaves the field null and the lookup runs again on the next bind.
            customMsg.replyInfo = mAdapter?.findReplyInfo(position, invitation.id)
        }
        // Reply 1 keeps only the agree button, showing the agreed text on the disabled background;
        // 2 does the same with the refuse button; null or any other value shows both active
        // buttons.
        when (customMsg.replyInfo?.reply) {
            1 -> {
                tvAgree?.setBackgroundResource(R.drawable.btn_bg_guild_disable)
                tvAgree?.setText(R.string.guild_agreed)
                tvAgree?.visibility = View.VISIBLE
                tvRefuse?.visibility = View.GONE
            }
            2 -> {
                tvRefuse?.setBackgroundResource(R.drawable.btn_bg_guild_disable)
                tvRefuse?.setText(R.string.guild_refused)
                tvAgree?.visibility = View.GONE
                tvRefuse?.visibility = View.VISIBLE
            }
            else -> {
                tvAgree?.setBackgroundResource(R.drawable.btn_bg_guild_agree)
                tvRefuse?.setBackgroundResource(R.drawable.btn_bg_guild_refuse)
                tvAgree?.setText(R.string.guild_agree)
                tvRefuse?.setText(R.string.guild_refuse)
                tvAgree?.visibility = View.VISIBLE
                tvRefuse?.visibility = View.VISIBLE
            }
        }
        // Clicks are forwarded only for messages from someone else that have no recorded reply and
        // are not rapid repeats; "1" is passed for agree and "2" for refuse.
        tvAgree?.setOnClickListener { v ->
            if (!msg.isSelf && customMsg.replyInfo == null && !FastClickChecker.isFastClick()) {
                onItemLongClickListener?.onGuildInviteResponseClick(v, position, msg, invitation, "1")
            }
        }
        tvRefuse?.setOnClickListener { v ->
            if (!msg.isSelf && customMsg.replyInfo == null && !FastClickChecker.isFastClick()) {
                onItemLongClickListener?.onGuildInviteResponseClick(v, position, msg, invitation, "2")
            }
        }
    }

    /**
     * The flag here is shared by every holder, so at most one submission from the whole list is in
     * flight at a time.
     */
    companion object {
        /**
         * 正在提交入会邀请的回复
         */
        private var isSubmitting: Boolean = false

        /** A reply's result that asks for nothing more. */
        @JvmStatic
        fun onSubmitResult(success: Boolean) {
        }

        /**
         * 提交入会邀请的回复
         */
        fun invitationSubmit(
            invitationInfo: GuildInvitationInfo?,
            submitType: String,
            callBack: (Boolean) -> Unit = ::onSubmitResult
        ) {
            //申请中不重复提交
            if (isSubmitting) {
                return
            }
            isSubmitting = true
            MainScope().launch {
                try {
                  val map = HashMap<String, String>().apply {
                        // A null invitation or null ids leave those keys out; submitType is always
                        // sent.
                        invitationInfo?.id?.let { put("id", it.toString()) }
                        invitationInfo?.guildId?.let { put("guildId", it.toString()) }
                        put("submitType", submitType)///1/同意入会 2/拒绝入会
                    }
                    val entity = ServiceFactory.createApi(AppApiService::class.java).submitGuildInvitation(map)
                    // On a failed response the server's message is shown as a toast before
                    // reporting false; a thrown exception is printed and also reports false.
                    if (entity.isSuccess()) {
                        callBack(true)
                    } else {
                        ToastUtils2.showToastMessage(entity.message)
                        callBack(false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    callBack(false)
                } finally {
                    // Cleared in finally so that a failed or thrown request does not block every
                    // later submission.
                    isSubmitting = false
                }
            }
        }

    }

}
