/*
 * A page of recent contacts, with two pairs of index and timestamp strings (one pair plain and one
 * prefixed "top") and a completeFlag integer. Each RecentContact holds profile fields, including
 * gender and age as ints and userViewId as a String. It also holds a family tag, a content style
 * and several badge image addresses.
 */
package com.melnorix.user.net.model.rp;

import com.galviza.audiolive.common.data.HeaderEffectsTextStyle;
import com.galviza.audiolive.common.data.IKeep;
import com.galviza.audiolive.common.widget.CustomTagConfig;

import java.util.List;

public class RecentContactRp implements IKeep {

    public String startIndex;

    public String timeStamp;
    public String topStartIndex;

    public String topTimeStamp;
    public List<RecentContact> contacts;

    public int completeFlag;

    public static class RecentContact implements IKeep {
        public String userId;
        public String headAvatar;
        public String nickName;
        public int gender;
        //家族
        public CustomTagConfig familyTag;
        public HeaderEffectsTextStyle contentStyle;
        public int age;

        //新用户标示
        public String userNewUrl;
        public String userViewId;
        //超级用户
        public String vipUrl;
        //贵族标签
        public String aristocratUrl;
        public String effectsUrl;
        //等级标签
        public String levelUrl;
        //财富等级
        public String wealthLevelUrl;


    }

}
