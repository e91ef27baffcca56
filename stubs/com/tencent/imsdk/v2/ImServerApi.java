// Stand-in for the Tencent IM server's REST admin API, which the app's backend calls (a family's
// group chat is made with the family and takes its members; the server's room messages reach a room's
// group); it reaches the in-process chat server behind the SDK stand-in, which calls the backend back
// when a user quits a group.
package com.tencent.imsdk.v2;

import java.util.Map;
import java.util.function.BiConsumer;

public final class ImServerApi {
    private ImServerApi() {
    }

    /** The backend's callback after a member quits a group (groupID, userID), as the IM server calls the app's server; null for none. */
    public static volatile BiConsumer<String, String> afterMemberExit;

    /** Makes group groupID (name, owner, custom fields) if it is missing, the owner its first member. */
    public static void createGroup(String groupID, String name, String owner, Map<String, String> custom) {
        ImStore store = V2TIMManager.getInstance().store;
        synchronized (store) {
            ImStore.Group g = store.group(groupID, owner);
            g.info.groupName = name;
            for (Map.Entry<String, String> e : custom.entrySet()) g.info.customInfo.put(e.getKey(), e.getValue().getBytes());
            g.members.add(owner);
            g.info.memberCount = g.members.size();
        }
    }

    /** Adds userID to group groupID, if the group exists. */
    public static void addMember(String groupID, String userID) {
        ImStore store = V2TIMManager.getInstance().store;
        synchronized (store) {
            ImStore.Group g = store.groups.get(groupID);
            if (g == null) return;
            g.members.add(userID);
            g.info.memberCount = g.members.size();
        }
    }

    /** Sends custom message data to the members of group groupID, if the group exists, from the admin account, which joins no group;
     * kept in the group's history (a family's chat) unless the group is a live room's (AVChatRoom), which only its online members get. */
    public static void sendCustomMessage(String groupID, String data) {
        ImStore store = V2TIMManager.getInstance().store;
        synchronized (store) {
            ImStore.Group g = store.groups.get(groupID);
            if (g == null) return;
            store.send("administrator", V2TIMManager.getMessageManager().createCustomMessage(data.getBytes()), null, groupID, 0, "AVChatRoom".equals(g.info.groupType), null, null);
            g.members.remove("administrator");
            g.info.memberCount = g.members.size();
        }
    }
}
