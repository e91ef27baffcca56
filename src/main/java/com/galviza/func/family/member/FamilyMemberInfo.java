/*
 * Holds one family member as Gson deserializes it, with each annotated field mapped to its JSON
 * key and read back through a getter. The only setter is setUserRole, which lets the role-change
 * callbacks update a list item in place before the list redraws it. The tag and checked fields are
 * public and unannotated, so other code may set them directly.
 */
package com.galviza.func.family.member;

import com.google.gson.annotations.SerializedName;
import com.galviza.audiolive.common.data.badge.BadgeSimpleData;

import java.util.List;

public final class FamilyMemberInfo {

  @SerializedName("id")
  private String id;

  @SerializedName("age")
  private int age;

  @SerializedName("userId")
  private String userId;

  /**
   * Values the member menu relies on: 1 makes it offer demotion through setOrdinaryMember, 2 is
   * written after a deputy-head promotion succeeds, and 0 is written after either demotion
   * succeeds.
   */
  @SerializedName("userRole")
  private int userRole;

  /**
   * Held as a String rather than a number, so callers must parse it before comparing values.
   */
  @SerializedName("experienceValue")
  private String experienceValue;

  @SerializedName("headAvatar")
  private String headAvatar;

  @SerializedName("effectsUrl")
  private String effectsUrl;

  @SerializedName("level")
  private int level;

  @SerializedName("levelUrl")
  private String levelUrl;

  @SerializedName("aristocratStatus")
  private int aristocratStatus;

  @SerializedName("aristocratUrl")
  private String aristocratUrl;

  @SerializedName("userCharmLevel")
  private int userCharmLevel;

  @SerializedName("charmLevelUrl")
  private String charmLevelUrl;

  @SerializedName("vipLevel")
  private int vipLevel;

  @SerializedName("vipUrl")
  private String vipUrl;

  @SerializedName("role")
  private int role;

  @SerializedName("nickName")
  private String nickName;

  @SerializedName("dateTime")
  private String dateTime;

  @SerializedName("pageNum")
  private int pageNum;

  @SerializedName("userNewUrl")
  private String userNewUrl;
  public String tag;

  @SerializedName("wealthLevelUrl")
  private String wealthLevelUrl;

  @SerializedName("badgeList")
  private List<BadgeSimpleData> badgeList;

  /**
   * Defaults to -1 so that a response without gender is not read as 0. Gson keeps this initializer
   * because the class has an implicit no-argument constructor that Gson can run.
   */
  @SerializedName("gender")
  private int gender = -1;
  public boolean checked = false;

  public final int getAge() {
    return age;
  }

  public final String getAristocratUrl() {
    return aristocratUrl;
  }

  public final List<BadgeSimpleData> getBadgeList() {
    return badgeList;
  }

  public final String getExperienceValue() {
    return experienceValue;
  }

  public final int getGender() {
    return gender;
  }

  public final String getHeadAvatar() {
    return headAvatar;
  }

  public final String getId() {
    return id;
  }

  public final String getLevelUrl() {
    return levelUrl;
  }

  public final String getNickName() {
    return nickName;
  }

  public final int getPageNum() {
    return pageNum;
  }

  public final int getRole() {
    return role;
  }

  public final String getUserId() {
    return userId;
  }

  public final String getUserNewUrl() {
    return userNewUrl;
  }

  public final int getUserRole() {
    return userRole;
  }

  public final String getVipUrl() {
    return vipUrl;
  }

  public final String getWealthLevelUrl() {
    return wealthLevelUrl;
  }

  /**
   * The role callbacks call this only after the helper reports true, just before they refresh the
   * row.
   */
  public final void setUserRole(int i) {
    userRole = i;
  }

  /** The member's user id, as the menu's profile link takes it. */
  public String userIdText() {
    // Reads the same field as getUserId.
    return userId;
  }
}
