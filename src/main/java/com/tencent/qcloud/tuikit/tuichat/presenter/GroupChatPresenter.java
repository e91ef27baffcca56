/*
 * Fits ChatPresenter to a group chat, whose chatInfo is the GroupInfo given to setGroupInfo. It
 * also keeps a per-user map of display entries. changeUserFamilyRole updates an entry and, when
 * the role really changed, tells the registered callback so visible rows redraw.
 * loadImGroupMemberList fetches the group's IM member list and forwards the result or error to the
 * caller.
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMGroupManager;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageUserEntry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The message list of a group (family) chat, with the members' display entries (family role and
 * the like) that the rows show beside each sender.
 */
public class GroupChatPresenter extends ChatPresenter {
    private static final String TAG = "GroupChatPresenter";

    /** Told when members' entries changed, so the visible rows redraw. */
    public interface IUIGroupUserInfoCallback {
        void onUserInfoLoadSuccess();
    }

    private GroupInfo groupInfo;
    private IUIGroupUserInfoCallback iuiGroupUserInfoCallback;
    /**
     * Keyed by user id. Entries are created on first use in changeUserFamilyRole. getUserEntries
     * returns this live map, so later changes show through it.
     */
    private final Map<String, MessageUserEntry> userEntries = new HashMap<>();

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
        // The group also becomes chatInfo, so history, read marking and incoming-message filtering
        // use the group's id.
        setChatInfo(groupInfo);
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    public void setIuiGroupUserInfoCallback(IUIGroupUserInfoCallback callback) {
        this.iuiGroupUserInfoCallback = callback;
    }

    public Map<String, MessageUserEntry> getUserEntries() {
        return userEntries;
    }

    @Override
    protected boolean isGroup() {
        return true;
    }

    @Override
    protected void loadHistory(int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), count, lastMsg, callback);
    }

    @Override
    protected void markRead() {
        // This passes no callback, so a failure to mark the group read goes unreported.
        V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), null);
    }

    /** The group's IM member list (first page when firstPage, else the rest is not paged here). */
    public void loadImGroupMemberList(String groupId, boolean firstPage,
                                      IUIKitCallback<V2TIMGroupMemberInfoResult> callback) {
        // An empty group id is reported as error -1 without calling IM.
        if (TextUtils.isEmpty(groupId)) {
            if (callback != null) {
                callback.onError(TAG, -1, "no group");
            }
            return;
        }
        // The request starts at sequence 0, the start of the list, with no member filter. The
        // SDK's result object is passed on unchanged.
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, V2TIMGroupManager.V2TIM_GROUP_MEMBER_FILTER_ALL, 0,
                new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult result) {
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) {
                            callback.onError(TAG, code, desc);
                        }
                    }
                });
    }

    /**
     * Records userId's new family role tag; true when it changed, so the rows that show the user
     * must redraw.
     */
    public boolean changeUserFamilyRole(String userId, String familyRole) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        // An unknown user gets a fresh entry, so the role comparison below starts from that
        // entry's initial tag.
        MessageUserEntry entry = userEntries.get(userId);
        if (entry == null) {
            entry = new MessageUserEntry();
            userEntries.put(userId, entry);
        }
        // Example: setting "leader" twice returns true the first time and false the second. Only a
        // real change triggers the redraw callback.
        if (TextUtils.equals(entry.getFamilyRoleTag(), familyRole)) {
            return false;
        }
        entry.setFamilyRoleTag(familyRole);
        if (iuiGroupUserInfoCallback != null) {
            iuiGroupUserInfoCallback.onUserInfoLoadSuccess();
        }
        return true;
    }
}
