/*
 * Holds six activity-center values, two flags, two strings and two ints, behind plain getters and
 * setters. The fields carry no annotations and no initializers, so each starts at false, null or 0
 * until a setter or a deserializer fills it.
 */
package com.galviza.audiolive.common.data;

/**
 * 消息中心数据
 */
public class MessageActivityCenterData implements IKeep {

    /**
     * 是否打开活动入口
     */
    private boolean openActivityCenter;
    /**
     * 是否展示未读标记
     */
    private boolean showUnread;

    /**
     * 活动名称
     */
    private String activityName;
    /**
     * 活动入口地址
     */
    private String url;

    /**
     * 活动数量
     */
    private int activityNum;
    /**
     * 接口版本
     */
    private int version;

    /**
     * 是否打开活动中心
     */
    public boolean isOpenActivityCenter() {
        // False until set, as the field has no initializer.
        return openActivityCenter;
    }

    /**
     * 获取活动名称
     */
    public String getActivityName() {
        return activityName;
    }

    /**
     * 活动入口地址
     */
    public String getUrl() {
        return url;
    }

    /**
     * 活动数量
     */
    public int getActivityNum() {
        // 0 until set; nothing here ties this count to any list.
        return activityNum;
    }

    /**
     * 版本号
     */
    public int getVersion() {
        // 0 until set, so 0 also stands for a version that was never filled in.
        return version;
    }

    /**
     * 是否展示活动未读标记
     */
    public boolean isShowUnread() {
        return showUnread;
    }

    /**
     * Like the other setters below, stores its argument as given with no checks.
     */
    public void setOpenActivityCenter(boolean openActivityCenter) {
        this.openActivityCenter = openActivityCenter;
    }

    /**
     * A null name is stored as is, and getActivityName then returns null.
     */
    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    /**
     * A null or empty URL is accepted without validation.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setActivityNum(int activityNum) {
        this.activityNum = activityNum;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setShowUnread(boolean showUnread) {
        this.showUnread = showUnread;
    }
}
