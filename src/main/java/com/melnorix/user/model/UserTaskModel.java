/*
 * Task entry deserialized by Gson: an id, a title, score text and icon, status and progress
 * counters, link addresses and a list of nested TaskAwardModel rewards. Every field is private and
 * has no setter, so values come only from the JSON. Strings and the award list that are absent
 * stay null, and absent ints stay 0.
 */
package com.melnorix.user.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class UserTaskModel {
    //任务id
    @SerializedName("id")
    private int id;
    public final int getId() {
        return id;
    }

    //任务标题
    @SerializedName("title")
    private String title;

    public final String getTitle() {
        return title;
    }

    // 积分描述
    @SerializedName("scoreDesc")
    private String scoreDesc;
    public final String getScoreDesc() {
        return scoreDesc;
    }

    // 积分icon
    @SerializedName("scoreUrl")
    private String scoreUrl;
    public final String getScoreUrl() {
        return scoreUrl;
    }

    //任务状态
    @SerializedName("taskStatus")
    private int taskStatus;
    public final int getTaskStatus() {
        return taskStatus;
    }

    @SerializedName("taskCount")
    private int taskCount;
    public final int getTaskCount() {
        return taskCount;
    }

    //完成进度
    @SerializedName("taskComplete")
    private int taskComplete;
    public final int getTaskComplete() {
        return taskComplete;
    }


    @SerializedName("taskUrl")
    private String taskUrl;
    public final String getTaskUrl() {
        return taskUrl;
    }

    // 跳转路径
    @SerializedName("linkUrl")
    private String linkUrl;
    public final String getLinkUrl() {
        return linkUrl;
    }

    // 奖励列表
    @SerializedName("awardList")
    private List<TaskAwardModel> awardList;
    /**
     * Returns the parsed list itself. It is null when awardList is absent, so callers must check
     * it before iterating.
     */
    public final List<TaskAwardModel> getAwardList() {
        return awardList;
    }

    //每日最高积分描述
    @SerializedName("dailyMaxScoreDesc")
    private String dailyMaxScoreDesc;

    //维度任务已完成次数
    @SerializedName("completeNum")
    private int completeNum;
    public final int getCompleteNum() {
        return completeNum;
    }
    //维度任务最大次数
    @SerializedName("dailyMaxNum")
    private int dailyMaxNum;
    public final int getDailyMaxNum() {
        return dailyMaxNum;
    }
    @SerializedName("isUndertakeAnchor")
    private int isUndertakeAnchor;
    /**
     * This is an int rather than a boolean, so callers get whatever number the server sent and
     * must compare it themselves.
     */
    public final int getIsUndertakeAnchor() {
        return isUndertakeAnchor;
    }

    @SerializedName("undertakeTaskStatus")
    private int undertakeTaskStatus;

    /**
     * Reward entry nested in awardList. The fields num and activeEffectiveHours are declared as
     * strings, so numeric JSON values arrive as text and need parsing before any arithmetic.
     */
    public static final class TaskAwardModel {

        /**
         * 奖励类型
         */
        @SerializedName("type")
        private int type;
        public final int getType() {
            return type;
        }

        // 奖励icon
        @SerializedName("icon")
        private String icon;
        public final String getIcon() {
            return icon;
        }

        //奖励数量
        @SerializedName("num")
        private String num;
        public final String getNum() {
            return num;
        }
        // 商品有效时间
        @SerializedName("activeEffectiveHours")
        private String activeEffectiveHours;

        public final String getActiveEffectiveHours() {
            return activeEffectiveHours;
        }
    }

}
