package com.tencent.qcloud.tuikit.tuichat.config;

/**
 * Chat settings shared by the chat screens and senders. generalConfig says whether sent messages
 * count as unread or as the conversation's last message, and whether read receipts are shown.
 */
public final class TUIChatConfigs {
    private static final TUIChatConfigs INSTANCE = new TUIChatConfigs();

    private final GeneralConfig generalConfig = new GeneralConfig();

    private TUIChatConfigs() {
    }

    public static TUIChatConfigs getConfigs() {
        return INSTANCE;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    public static final class GeneralConfig {
        private boolean excludedFromUnreadCount;
        private boolean excludedFromLastMessage;
        private boolean showRead;

        public boolean isExcludedFromUnreadCount() {
            return excludedFromUnreadCount;
        }

        public void setExcludedFromUnreadCount(boolean excludedFromUnreadCount) {
            this.excludedFromUnreadCount = excludedFromUnreadCount;
        }

        public boolean isExcludedFromLastMessage() {
            return excludedFromLastMessage;
        }

        public void setExcludedFromLastMessage(boolean excludedFromLastMessage) {
            this.excludedFromLastMessage = excludedFromLastMessage;
        }

        public boolean isShowRead() {
            return showRead;
        }

        public void setShowRead(boolean showRead) {
            this.showRead = showRead;
        }
    }
}
