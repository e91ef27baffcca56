/*
 * Groups a showLevel value with two lists of IntimacyItemRp entries. Each item carries a user's
 * identity, type, status and level codes, experience counters and display style.
 */
package com.galviza.audiolive.common.data;

import java.util.List;

public class IntimacyListRp implements IKeep {

    /**
     * Static but not final, so any code can reassign these two values.
     */
    public static int INTIMACY_STATUS_BIND = 1;
    public static int INTIMACY_STATUS_DISBIND_CANCEL = 2;

    public int showLevel;

    public List<IntimacyItemRp> confidantList;//密友
    public List<IntimacyItemRp> cpList;//伴侣

    public static class IntimacyItemRp implements IKeep{

        public String nickName;
        public String userId;
        public String headAvatar;
        public int gender;
        public String showId;
        public int type;

        /**
         * These four are boxed Longs, so they stay null when absent, and unboxing them in
         * arithmetic then throws NullPointerException.
         */
        public Long intimacyExp;//当前亲密度经验值
        public Long intimacyStartExp;
        public Long intimacyEndExp;
        public Long intimacyDays;

        public int intimacyStatus;
        public int intimacyLevel;//当前等级
        public int intimacyNextLevel;
        public HeaderEffectsTextStyle contentStyle;
        public String effectsUrl;

        /**
         * Both flags start false and are not tied to any JSON key by annotation.
         */
        public boolean isEmpty = false;
        public boolean highLevel = false;
    }
}
