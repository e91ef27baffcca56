/*
 * Plain serializable data holder for one member entry: user id, avatar, nickname and role. All
 * four are public String fields with no checks.
 */
package com.tencent.qcloud.tuikit.tuichat.net.response;

import com.galviza.audiolive.common.data.IKeep;

import java.io.Serializable;

public class FamilyMemberRp implements IKeep, Serializable {

    /**
     * userId
     */
    public String userId;

    /**
     * 头像
     */
    public String headAvatar;

    /**
     * 昵称
     */
    public String nickName;

    /**
     * 用户角色
     */
    public String userRole;

}
