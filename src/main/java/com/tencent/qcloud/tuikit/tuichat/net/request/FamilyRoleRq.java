/*
 * Plain data holder with no behaviour, carrying one chat group id and a list of user ids; it
 * implements IKeep and Serializable.
 */
package com.tencent.qcloud.tuikit.tuichat.net.request;

import com.galviza.audiolive.common.data.IKeep;

import java.io.Serializable;
import java.util.List;

public class FamilyRoleRq implements IKeep, Serializable {

    public String chatGroupId;
    /**
     * 用户userId列表
     */
    public List<String> userIds;
}
