/*
 * Keeps one shared set of chat-row look settings that holders read when they bind a row. The
 * single instance is built when the class loads and handed out by getInstance. Every setter only
 * overwrites its field, so a change shows in rows bound afterwards, while rows already on screen
 * keep what they drew until they are bound again.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.graphics.drawable.Drawable;

/**
 * Look of the chat rows shared by every holder: avatar, name, bubble and time settings. A value of
 * 0 (or null) means "unset": the row keeps what its layout says.
 */
public final class MessageProperties {
    /**
     * Built during class initialization, which the JVM runs once, so getInstance always returns
     * this same object and no lazy creation is needed.
     */
    private static final MessageProperties INSTANCE = new MessageProperties();

    /**
     * Drawable resource id that MessageContentHolder sets as the avatar's default image, which it
     * does only when the value is not 0.
     */
    private int avatar;
    private int avatarRadius;
    /**
     * Stays null until set, and then holds whatever array the caller passed.
     */
    private int[] avatarSize;
    private int nameFontSize;
    private int nameFontColor;
    private int leftNameVisibility;
    private int rightNameVisibility;
    private Drawable leftBubble;
    private Drawable rightBubble;
    private int leftChatContentFontColor;
    private int rightChatContentFontColor;
    private int chatContextFontSize;
    private Drawable chatTimeBubble;
    private int chatTimeFontSize;
    private int chatTimeFontColor;

    /**
     * Private so that INSTANCE is the only object of this class.
     */
    private MessageProperties() {
    }

    public static MessageProperties getInstance() {
        return INSTANCE;
    }

    public int getAvatar() { return avatar; }
    public void setAvatar(int avatar) { this.avatar = avatar; }
    public int getAvatarRadius() { return avatarRadius; }
    public void setAvatarRadius(int avatarRadius) { this.avatarRadius = avatarRadius; }
    public int[] getAvatarSize() { return avatarSize; }
    /**
     * Stores the caller's array itself, so later writes into that array change what getAvatarSize
     * returns.
     */
    public void setAvatarSize(int[] avatarSize) { this.avatarSize = avatarSize; }
    public int getNameFontSize() { return nameFontSize; }
    public void setNameFontSize(int nameFontSize) { this.nameFontSize = nameFontSize; }
    public int getNameFontColor() { return nameFontColor; }
    public void setNameFontColor(int nameFontColor) { this.nameFontColor = nameFontColor; }
    public int getLeftNameVisibility() { return leftNameVisibility; }
    public void setLeftNameVisibility(int leftNameVisibility) { this.leftNameVisibility = leftNameVisibility; }
    public int getRightNameVisibility() { return rightNameVisibility; }
    public void setRightNameVisibility(int rightNameVisibility) { this.rightNameVisibility = rightNameVisibility; }
    public Drawable getLeftBubble() { return leftBubble; }
    public void setLeftBubble(Drawable leftBubble) { this.leftBubble = leftBubble; }
    public Drawable getRightBubble() { return rightBubble; }
    public void setRightBubble(Drawable rightBubble) { this.rightBubble = rightBubble; }
    public int getLeftChatContentFontColor() { return leftChatContentFontColor; }
    public void setLeftChatContentFontColor(int color) { this.leftChatContentFontColor = color; }
    public int getRightChatContentFontColor() { return rightChatContentFontColor; }
    public void setRightChatContentFontColor(int color) { this.rightChatContentFontColor = color; }
    public int getChatContextFontSize() { return chatContextFontSize; }
    public void setChatContextFontSize(int size) { this.chatContextFontSize = size; }
    public Drawable getChatTimeBubble() { return chatTimeBubble; }
    public void setChatTimeBubble(Drawable chatTimeBubble) { this.chatTimeBubble = chatTimeBubble; }
    public int getChatTimeFontSize() { return chatTimeFontSize; }
    public void setChatTimeFontSize(int size) { this.chatTimeFontSize = size; }
    public int getChatTimeFontColor() { return chatTimeFontColor; }
    public void setChatTimeFontColor(int color) { this.chatTimeFontColor = color; }
}
