// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2; the real SDK needs native libraries):
// a group's profile.
package com.tencent.imsdk.v2;

import java.util.HashMap;
import java.util.Map;

/**
 * Group profile holder with package-private fields; groupType starts as "Work" and customInfo as
 * an empty map until the package sets them.
 */
public class V2TIMGroupInfo {
    String groupID;
    String groupType = "Work";
    String groupName;
    String notification;
    String introduction;
    String faceUrl;
    String owner;
    int memberCount;
    long createTime;
    Map<String, byte[]> customInfo = new HashMap<>();

    public String getGroupID() {
        return groupID;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getNotification() {
        return notification;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getOwner() {
        return owner;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Map<String, byte[]> getCustomInfo() {
        return customInfo;
    }
}
