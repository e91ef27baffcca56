/*
 * Holds a family's profile, rank, experience and membership data as Gson maps it from JSON, read
 * back through getters. Ranks and experience figures arrive as strings, and the level and tag
 * arrive as CustomTagConfig objects.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import com.galviza.audiolive.common.data.FamilyDivisionVo;
import com.galviza.audiolive.common.widget.CustomTagConfig;

public final class FamilyInfo3 {

    /**
     * announcement, effectsUrl and viewId have no getters, so Gson writes them but this class
     * never hands them out.
     */
    @SerializedName("announcement")
    private String announcement;


    @SerializedName("currentDivision")
    private FamilyDivisionVo currentDivision;

    /**
     * Experience and rank values are kept as strings, so callers must parse them before doing any
     * arithmetic.
     */
    @SerializedName("familyDayExp")
    private String familyDayExp;
    /**
     * 当日排行
     */
    @SerializedName("familyDayRank")
    private String familyDayRank;
    /**
     * 族id
     */
    @SerializedName("familyId")
    private String familyId;
    /**
     * The JSON key is familyMothExp while the field is familyMonthExp; a rename must keep the key
     * exactly as the server sends it.
     */
    @SerializedName("familyMothExp")
    private String familyMonthExp;
    /**
     * 族排名
     */
    @SerializedName("familyRank")
    private String familyRank;
    /**
     * 家族头像URL
     */
    @SerializedName("headAvatar")
    private String headAvatar;
    @SerializedName("effectsUrl")
    private String effectsUrl;

    /**
     * 族等级信息
     */
    @SerializedName("level")
    private CustomTagConfig level;
    /**
     * 家族成员最大数量
     */
    @SerializedName("memberMaxNum")
    private int memberMaxNum;

    /**
     * 家族成员数量
     */
    @SerializedName("memberNum")
    private int memberNum;
    /**
     * 家族名称
     */
    @SerializedName("name")
    private String name;

    @SerializedName("viewId")
    private String viewId;

    /**
     * 标签
     */
    @SerializedName("tag")
    private CustomTagConfig tag;

    @SerializedName("experienceValue")
    private String experienceValue;

    /**
     * Null when the response has no currentDivision object.
     */
    public FamilyDivisionVo getCurrentDivision() {
        return currentDivision;
    }

    public String getExperienceValue() {
        return experienceValue;
    }

    public String getFamilyDayExp() {
        return familyDayExp;
    }

    public String getFamilyDayRank() {
        return familyDayRank;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getFamilyMonthExp() {
        return familyMonthExp;
    }

    public String getFamilyRank() {
        return familyRank;
    }

    public String getHeadAvatar() {
        return headAvatar;
    }

    public CustomTagConfig getLevel() {
        return level;
    }

    /**
     * Member counts are ints and stay 0 when the JSON lacks the key.
     */
    public int getMemberMaxNum() {
        return memberMaxNum;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public String getName() {
        return name;
    }

    public CustomTagConfig getTag() {
        return tag;
    }

}
