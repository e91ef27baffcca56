package com.tencent.qcloud.tuikit.tuichat.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageBaseHolder;
import com.galviza.audiolive.common.data.custommsg.CustomAtMessage;
import com.galviza.audiolive.common.user.UserInfoService;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.tag.TagResult;

/**
 * Builds the chat's MessageInfo from what the user sends (text, @-text, corpus replies, gifts) and
 * from IM messages (history, received), with the message type the adapter picks its row by.
 */
public final class ChatMessageInfoUtil {
    /** Type of the custom @-message of group chats. */
    public static final String AT_MESSAGE_TYPE = "AT_MESSAGE";
    private static final Gson GSON = new Gson();

    private ChatMessageInfoUtil() {
    }

    public static MessageInfo buildTextMessage(String text) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        MessageInfo info = selfMessage(message);
        info.setExtra(text);
        info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
        return info;
    }

    /** A group text whose @-mentions (tags) the receivers show tappable; groupId is the chat. */
    public static MessageInfo buildTextAtMessage(List<TagResult> tags, String text, String groupId) {
        CustomAtMessage at = new CustomAtMessage();
        at.setType(AT_MESSAGE_TYPE);
        at.setContent(text);
        at.setTagList(tags);
        MessageInfo info = buildCustomMessage(GSON.toJson(at));
        info.setExtra(text);
        info.setGroupId(groupId);
        info.setGroup(true);
        return info;
    }

    /** A gift sent in a chat: the JSON of the room message that carries the gift. */
    public static MessageInfo buildGiftMessage(String json) {
        return buildCustomMessage(json);
    }

    public static MessageInfo buildCustomMessage(String json) {
        byte[] data = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(data);
        MessageInfo info = selfMessage(message);
        info.setExtra(json);
        info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
        return info;
    }

    /** A canned (corpus) text reply; the corpus id and type travel in the message's cloud data. */
    public static MessageInfo buildTextMessageByCorpusId(String text, String corpusId, int corpusType) {
        MessageInfo info = buildTextMessage(text);
        info.getTimMessage().setCloudCustomData(corpusData(corpusId, corpusType));
        return info;
    }

    /** A canned (corpus) picture; fromCorpus marks it sent from the corpus list. */
    public static MessageInfo buildImageMessageByCorpusId(String path, String corpusId, boolean fromCorpus) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createImageMessage(path);
        if (fromCorpus) {
            message.setCloudCustomData(corpusData(corpusId, 2));
        }
        MessageInfo info = selfMessage(message);
        info.setDataPath(path);
        info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
        return info;
    }

    /** A canned (corpus) voice reply of duration seconds. */
    public static MessageInfo buildAudioMessageByCorpusId(String path, int duration, String corpusId) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createSoundMessage(path, duration);
        message.setCloudCustomData(corpusData(corpusId, 1));
        MessageInfo info = selfMessage(message);
        info.setDataPath(path);
        info.setExtra(duration);
        info.setMsgType(MessageInfo.MSG_TYPE_AUDIO);
        return info;
    }

    private static String corpusData(String corpusId, int corpusType) {
        Map<String, Object> map = new HashMap<>();
        map.put("corpusId", corpusId);
        map.put("corpusType", corpusType);
        return GSON.toJson(map);
    }

    private static MessageInfo selfMessage(V2TIMMessage message) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(message);
        info.setSelf(true);
        info.setRead(true);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        info.setMsgTime(System.currentTimeMillis() / 1000);
        return info;
    }

    /** The chat's MessageInfo for an IM message, or null for one the chat does not show. */
    public static MessageInfo convertTIMMessage2MessageInfo(V2TIMMessage message) {
        if (message == null || message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED) {
            return null;
        }
        MessageInfo info = new MessageInfo();
        info.setTimMessage(message);
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                info.setExtra(message.getTextElem() == null ? "" : message.getTextElem().getText());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
                byte[] data = message.getCustomElem() == null ? null : message.getCustomElem().getData();
                info.setExtra(data == null ? "" : new String(data, StandardCharsets.UTF_8));
                if (info.getCustomRoomMessage() != null && "ROOM_RED_PACKAGE".equals(info.getCustomRoomMessage().getType())) {
                    info.setMsgType(MessageBaseHolder.Factory.TYPE_RED_PACKET); // a packet row, tapped to open (TUIGroupChatFragment)
                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
                info.setDataPath(message.getImageElem() == null ? null : message.getImageElem().getPath());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                info.setMsgType(MessageInfo.MSG_TYPE_AUDIO);
                if (message.getSoundElem() != null) {
                    info.setDataPath(message.getSoundElem().getPath());
                    info.setExtra(message.getSoundElem().getDuration());
                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS:
                info.setMsgType(MessageInfo.MSG_TYPE_TIPS);
                break;
            default:
                return null;
        }
        return info;
    }

    /** The shown messages of list, in its order. */
    public static List<MessageInfo> convertTIMMessages2MessageInfos(List<V2TIMMessage> list) {
        List<MessageInfo> infos = new ArrayList<>();
        if (list == null) {
            return infos;
        }
        for (V2TIMMessage message : list) {
            MessageInfo info = convertTIMMessage2MessageInfo(message);
            if (info != null) {
                infos.add(info);
            }
        }
        return infos;
    }

    /**
     * The item id that the chat's reports carry: the current user and the peer joined by "_",
     * e.g. "1001_2002"; just the current user when there is no chat.
     */
    public static String getMMConcatUser(ChatInfo chatInfo) {
        String me = UserInfoService.INSTANCE.getUserId();
        if (chatInfo == null || TextUtils.isEmpty(chatInfo.getId())) {
            return me;
        }
        return me + "_" + chatInfo.getId();
    }
}
