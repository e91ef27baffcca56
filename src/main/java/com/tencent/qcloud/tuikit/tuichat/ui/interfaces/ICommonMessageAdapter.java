package com.tencent.qcloud.tuikit.tuichat.ui.interfaces;

import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.galviza.audiolive.common.data.custommsg.GuildReplyInfo;

/**
 * What a message row asks of the list it sits in: the message at a position and the replies
 * (later messages) that answer an invitation shown in an earlier row.
 */
public interface ICommonMessageAdapter {
    MessageInfo getItem(int position);

    /** The reply, after position, to the guild invitation invitationId; null when none came. */
    GuildReplyInfo findReplyInfo(int position, String invitationId);

    /** The message after position that answers message msgId with a reply of replyType for gameId. */
    MessageInfo findReplyInfo(int position, String msgId, String replyType, String gameId);

    /** A row at position now knows its reply: rows showing the replied-to invitation redraw. */
    void notifyReplyChanged(GuildReplyInfo replyInfo, int position);
}
