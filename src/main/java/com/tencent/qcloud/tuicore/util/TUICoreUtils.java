/*
 * Decides whether a conversation appears in the conversation list. The string overload rejects
 * empty IDs, IDs with either of two fixed prefixes, and IDs in the shared excluded-room set. The
 * conversation overload lets group conversations skip that ID check. It then rejects conversations
 * whose last message is a self-sent custom message of type stra_txt or stra_img, and those whose
 * user ID is listed in AppConfig.topUserIds.
 */
package com.tencent.qcloud.tuicore.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.galviza.audiolive.common.config.AppConfig;
import com.galviza.audiolive.common.config.ExcludedRoomIds;

import java.util.HashMap;
import java.util.List;


public class TUICoreUtils {
    /**
     * 判断该会话id是否应当展示
     */
    public static boolean shouldShow(String conversationId) {
        if (TextUtils.isEmpty(conversationId)) return false;
        if (conversationId.startsWith("melnorix_invisible")) return false;
        if (conversationId.startsWith("administrator")) return false;
        if (ExcludedRoomIds.excludedRoomIds.contains(conversationId)) return false;
        return true;
    }

    public static boolean shouldShow(V2TIMConversation v2TIMConversation) {
        // A null conversation falls through to the else branch and returns false.
        if (v2TIMConversation != null
                && (v2TIMConversation.getType() == V2TIMConversation.V2TIM_GROUP || shouldShow(v2TIMConversation.getUserID()))
                && !isStrategyMessageByMe(v2TIMConversation.getLastMessage())) {
            // A null list skips this filter, so top accounts are shown.
            List<String> topUserIds = AppConfig.topUserIds;
            if (topUserIds != null && topUserIds.contains(v2TIMConversation.getUserID())) {
                //会话列表中不展示置顶账号
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否为自己发出的策略消息
     */
    private static boolean isStrategyMessageByMe(V2TIMMessage message) {
        // Only messages the current user sent are considered, so a received message of the same
        // type never hides a conversation.
        if (message != null && message.isSelf()) {
            V2TIMCustomElem v2TIMCustomElem = message.getCustomElem();
            if (v2TIMCustomElem != null) {
                // Decodes the payload bytes with the platform default charset.
                String customStr = new String(v2TIMCustomElem.getData());
                Object objData = null;
                HashMap data = null;
                try {
                    // Malformed JSON is swallowed and leaves data null, so the method returns
                    // false and the conversation stays visible.
                    data = new Gson().fromJson(customStr, HashMap.class);
                } catch (JsonSyntaxException syntaxException) {

                }
                //提取数据模型数据
                if (data != null) {
                    objData = data.get("type");
                }
                String type = null;
                // A non-string type, such as a number that Gson parses as a Double, leaves type
                // null and never matches. For example, {"type":"stra_img"} returns true, which
                // hides the conversation.
                if (objData instanceof String) type = (String) objData;
                return TextUtils.equals(type, "stra_txt") || TextUtils.equals(type, "stra_img");
            }
        }
        return false;
    }
}
