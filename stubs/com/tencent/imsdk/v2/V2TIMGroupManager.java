// Stand-in for the Tencent IM SDK's V2TIMGroupManager (the real SDK needs native libraries):
// answers from the groups the in-process chat server (ImStore) knows (a group comes into being
// when a message is first sent to it) and keeps each group's attributes.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMGroupManager {
    private final V2TIMManager manager;

    V2TIMGroupManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        if (groupIDList == null || groupIDList.isEmpty()) {
            ImStore.fail(callback, ImStore.ERR_INVALID_PARAMETERS, "groupIDList is empty");
            return;
        }
        List<V2TIMGroupInfoResult> out = new ArrayList<>();
        synchronized (manager.store) {
            for (String id : groupIDList) {
                V2TIMGroupInfoResult r = new V2TIMGroupInfoResult();
                ImStore.Group g = id == null ? null : manager.store.groups.get(id);
                if (g == null) {
                    r.resultCode = ImStore.ERR_GROUP_NOT_FOUND;
                    r.resultMessage = "group not found: " + id;
                } else {
                    V2TIMGroupInfo copy = new V2TIMGroupInfo();
                    copy.groupID = g.info.groupID;
                    copy.groupType = g.info.groupType;
                    copy.groupName = g.info.groupName;
                    copy.notification = g.info.notification;
                    copy.introduction = g.info.introduction;
                    copy.faceUrl = g.info.faceUrl;
                    copy.owner = g.info.owner;
                    copy.memberCount = g.members.size();
                    copy.createTime = g.info.createTime;
                    copy.customInfo = new HashMap<>(g.info.customInfo);
                    r.groupInfo = copy;
                }
                out.add(r);
            }
        }
        ImStore.ok(callback, out);
    }

    /** Adds or replaces the group's attributes by key. */
    public void setGroupAttributes(String groupID, HashMap<String, String> attributes, V2TIMCallback callback) {
        synchronized (manager.store) {
            ImStore.Group g = groupID == null ? null : manager.store.groups.get(groupID);
            if (g == null) {
                ImStore.fail(callback, ImStore.ERR_GROUP_NOT_FOUND, "group not found: " + groupID);
                return;
            }
            g.attributes.putAll(attributes);
        }
        ImStore.ok(callback);
    }

    /** The group's attributes named in keys (all of them when keys is null), as they stand when the answer arrives. */
    public void getGroupAttributes(String groupID, List<String> keys, V2TIMValueCallback<Map<String, String>> callback) {
        if (callback == null) return;
        ImStore.post(() -> {
            Map<String, String> out = new HashMap<>();
            ImStore.Group g;
            synchronized (manager.store) {
                g = groupID == null ? null : manager.store.groups.get(groupID);
                if (g != null) out.putAll(g.attributes);
            }
            if (g == null) {
                callback.onError(ImStore.ERR_GROUP_NOT_FOUND, "group not found: " + groupID);
                return;
            }
            if (keys != null) out.keySet().retainAll(keys);
            callback.onSuccess(out);
        });
    }

    public static final int V2TIM_GROUP_MEMBER_FILTER_ALL = 0;

    /** One page of the group's members (all of them: the stand-in's groups are small); nextSeq 0 when done. */
    public void getGroupMemberList(String groupID, int filter, long nextSeq,
                                   V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        V2TIMGroupMemberInfoResult result = new V2TIMGroupMemberInfoResult();
        synchronized (manager.store) {
            ImStore.Group g = groupID == null ? null : manager.store.groups.get(groupID);
            if (g == null) {
                ImStore.fail(callback, ImStore.ERR_GROUP_NOT_FOUND, "group not found: " + groupID);
                return;
            }
            for (String member : g.members) {
                V2TIMUserFullInfo profile = manager.store.profile(member);
                V2TIMGroupMemberInfo info = new V2TIMGroupMemberInfo();
                info.userID = member;
                info.nickName = profile.nickName;
                info.faceUrl = profile.faceUrl;
                result.memberInfoList.add(info);
            }
        }
        ImStore.ok(callback, result);
    }
}
