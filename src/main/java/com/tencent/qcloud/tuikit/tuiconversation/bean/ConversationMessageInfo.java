package com.tencent.qcloud.tuikit.tuiconversation.bean;

/**
 * A note the list keeps per user about messages announced through the system account
 * ("melnorix_invisible_0002"): who, what was said and when. Opening that user's chat drops it.
 */
public class ConversationMessageInfo {
    private String userId;
    private String content;
    private long time;

    public ConversationMessageInfo(String userId, String content, long time) {
        this.userId = userId;
        this.content = content;
        this.time = time;
    }

    public String getUserId() {
        return userId;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
