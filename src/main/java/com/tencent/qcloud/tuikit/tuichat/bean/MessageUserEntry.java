/*
 * Turns a map of raw byte values, keyed by short names, into a MessageUserEntry that holds a
 * sender's display decorations as strings, a parsed text style and one merged badge list.
 * getMessageUserEntry decodes each key it finds into its field, parses one key as a JSON object
 * and two keys as JSON string lists, and leaves fields null for absent keys. The accessors expose
 * the same fields, and a separate static helper reads bytes as an unsigned little-endian int.
 * Because the class is Serializable, every non-transient field type must be serializable as well.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.galviza.audiolive.common.data.HeaderEffectsTextStyle;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageUserEntry implements Serializable {
    private String effectsUrl; // 特效
    private String gender;
    private String bubble;
    private String roleTag; // 角色标识
    private String vipUrl; // vip
    private String aristUrl; // 声优 艺人
    private String levelUrl; // 等级
    private String age;
    private String familyRoleTag; // 家族角色标识
    private String wealthLevelUrl; // 财富等级
    /**
     * Parsed from the JSON text under the "conStyle" key; stays null when that key is absent or
     * its text does not parse.
     */
    private HeaderEffectsTextStyle contentStyle;
    /**
     * Holds the "badgeUrl" entries followed by the "badgeIc" entries; the parser sets it to a
     * list, possibly empty, whenever the map itself is non-null.
     */
    private List<String> badgeIconList;

    public String getEffectsUrl() {
        return effectsUrl;
    }

    public String getGender() {
        return gender;
    }

    public String getBubble() {
        return bubble;
    }

    public String getRoleTag() {
        return roleTag;
    }

    public String getVipUrl() {
        return vipUrl;
    }

    public String getAristUrl() {
        return aristUrl;
    }

    public String getLevelUrl() {
        return levelUrl;
    }

    public String getAge() {
        return age;
    }

    public String getFamilyRoleTag() {
        return familyRoleTag;
    }

    public String getWealthLevelUrl() {
        return wealthLevelUrl;
    }

    public HeaderEffectsTextStyle getContentStyle() {
        return contentStyle;
    }

    public List<String> getBadgeIconList() {
        return badgeIconList;
    }

    public void setEffectsUrl(String effectsUrl) {
        this.effectsUrl = effectsUrl;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setBubble(String bubble) {
        this.bubble = bubble;
    }

    public void setRoleTag(String roleTag) {
        this.roleTag = roleTag;
    }

    public void setVipUrl(String vipUrl) {
        this.vipUrl = vipUrl;
    }

    public void setAristUrl(String aristUrl) {
        this.aristUrl = aristUrl;
    }

    public void setLevelUrl(String levelUrl) {
        this.levelUrl = levelUrl;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setFamilyRoleTag(String familyRoleTag) {
        this.familyRoleTag = familyRoleTag;
    }

    public void setWealthLevelUrl(String wealthLevelUrl) {
        this.wealthLevelUrl = wealthLevelUrl;
    }

    public void setContentStyle(HeaderEffectsTextStyle contentStyle) {
        this.contentStyle = contentStyle;
    }

    public void setBadgeIconList(List<String> badgeIconList) {
        this.badgeIconList = badgeIconList;
    }

    /**
     * Each byte is masked to 0..255 and shifted left by 8*i bits, so {0x01, 0x02} gives 1 + 512 =
     * 513 and {(byte) 0xFF} gives 255 rather than -1. Java shift distances wrap modulo 32, so a
     * fifth or later byte folds back onto the low bits.
     */
    public static int byteArrayToIntIgnoreSign(byte[] b) {
        int result = 0;
        // A null or empty array yields 0 instead of throwing.
        if (b == null || b.length == 0) {
            return 0;
        }
        for (int i = 0; i < b.length; i++) {
            result += ((b[i] & 0xFF) << (i * 8));
        }
        return result;
    }

    /**
     * Builds a new entry on every call; a null map returns an entry whose fields, badgeIconList
     * included, are all null.
     */
    public static MessageUserEntry getMessageUserEntry(HashMap<String, byte[]> customInfo) {
        MessageUserEntry userInfo = new MessageUserEntry();
        if (customInfo != null) {
            byte[] genderBytes = customInfo.get("gender");
            if (genderBytes != null) {
                // new String(byte[]) decodes with the platform default charset, which is UTF-8 on
                // Android.
                String gender = new String(genderBytes);
                userInfo.gender = gender;
            }

            byte[] bubbleBytes = customInfo.get("bubble");
            if (bubbleBytes != null) {
                String bubble = new String(bubbleBytes);
                userInfo.bubble = bubble;
            }

            byte[] roleTagBytes = customInfo.get("roleTag");
            if (roleTagBytes != null) {
                String roleTag = new String(roleTagBytes);
                userInfo.roleTag = roleTag;
            }

            byte[] vipUrlBytes = customInfo.get("vipUrl");
            if (vipUrlBytes != null) {
                String vipUrl = new String(vipUrlBytes);
                userInfo.vipUrl = vipUrl;
            }

            byte[] aristBytes = customInfo.get("aristUrl");
            if (aristBytes != null) {
                String aristUrl = new String(aristBytes);
                userInfo.aristUrl = aristUrl;
            }

            byte[] levelUrlBytes = customInfo.get("levelUrl");
            if (levelUrlBytes != null) {
                String levelUrl = new String(levelUrlBytes);
                userInfo.levelUrl = levelUrl;
            }

            byte[] ageBytes = customInfo.get("age");
            if (ageBytes != null) {
                String age = new String(ageBytes);
                userInfo.age = age;
            }
            // Keys are abbreviated and differ from field names: "famiRole" feeds familyRoleTag and
            // "weaLvUrl" feeds wealthLevelUrl; no key read here fills effectsUrl.
            byte[] famiRoleBytes = customInfo.get("famiRole");
            if (famiRoleBytes != null) {
                String famiRole = new String(famiRoleBytes);
                userInfo.familyRoleTag = famiRole;
            }

            byte[] wealthLevelUrlBytes = customInfo.get("weaLvUrl");
            if (wealthLevelUrlBytes != null) {
                String wealthUrl = new String(wealthLevelUrlBytes);
                userInfo.wealthLevelUrl = wealthUrl;
            }

            byte[] conStyleBytes = customInfo.get("conStyle");
            if (conStyleBytes != null) {
                // Any failure in decoding or in Gson parsing is swallowed, leaving contentStyle
                // null while the other fields still fill.
                try {
                    String conStyleBytes2 = new String(conStyleBytes);
                    userInfo.contentStyle = GsonUtils.fromJson(conStyleBytes2, HeaderEffectsTextStyle.class);
                } catch (Exception e) {}

            }

            // Both badge keys feed this one list, so badgeUrl entries come first, then badgeIc
            // entries, and duplicates across the two are kept.
            List<String> badges = new ArrayList<>();
            byte[] badgeUrlBytes = customInfo.get("badgeUrl");
            if (badgeUrlBytes != null) {
                try {
                    String badgeUrl = new String(badgeUrlBytes);

                    // TypeToken captures the generic List<String> type so Gson builds a list of
                    // strings rather than a raw list.
                    Type type = new TypeToken<List<String>>() {
                    }.getType();
                    List<String> badgeUrl2 = GsonUtils.getGson().fromJson(badgeUrl, type);
                    // Gson returns null for empty input or JSON null, hence the check; a parse
                    // error drops only this key's entries.
                    if (badgeUrl2 != null) {
                        badges.addAll(badgeUrl2);
                    }


                } catch (Exception e) {
                }

            }

            byte[] badgeIconBytes = customInfo.get("badgeIc");
            if (badgeIconBytes != null) {
                try {
                    String badgeIcon = new String(badgeIconBytes);
                    Type type = new TypeToken<List<String>>() {
                    }.getType();
                    List<String> badgeIcon2 = GsonUtils.getGson().fromJson(badgeIcon, type);
                    if (badgeIcon2 != null) {
                        badges.addAll(badgeIcon2);
                    }

                } catch (Exception e) {
                }

            }
            userInfo.badgeIconList = badges;
        }
        Log.e("######", "messageUserEntry=" + userInfo);
        return userInfo;
    }

    @Override
    public String toString() {
        // Prints the string fields except wealthLevelUrl; contentStyle and badgeIconList do not
        // appear, so the parse log shows neither.
        return "MessageUserEntry{" +
                "effectsUrl='" + effectsUrl + '\'' +
                ", gender=" + gender +
                ", bubble='" + bubble + '\'' +
                ", roleTag='" + roleTag + '\'' +
                ", vipUrl='" + vipUrl + '\'' +
                ", aristUrl='" + aristUrl + '\'' +
                ", levelUrl='" + levelUrl + '\'' +
                ", age=" + age +
                ", familyRoleTag='" + familyRoleTag + '\'' +
                '}';
    }
}
