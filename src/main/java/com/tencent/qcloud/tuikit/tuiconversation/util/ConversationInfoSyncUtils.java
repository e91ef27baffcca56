/*
 * Warms up profile data for one-to-one conversations once the user is logged in. It reads the
 * first page of up to 100 conversations, keeps the peer user IDs of the C2C ones, and asks the IM
 * SDK for those users' profiles in one request. Both callbacks are empty and errors are dropped
 * without a log, so the effect lies wholly in the requests made.
 */
package com.tencent.qcloud.tuikit.tuiconversation.util;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches ahead the profiles of the users the current user talks with, so the conversation list
 * and chats open with names and avatars known.
 */
public final class ConversationInfoSyncUtils {
    private ConversationInfoSyncUtils() {
    }

    public static void syncConversationInfoCache() {
        // Returns at once unless IM is fully logged in, so the call can be made early without
        // failing.
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            return;
        }
        // Only one page is read, from sequence 0: conversations past the first 100 are never
        // looked at.
        V2TIMManager.getConversationManager().getConversationList(0, 100,
                new V2TIMValueCallback<V2TIMConversationResult>() {
                    @Override
                    public void onSuccess(V2TIMConversationResult result) {
                        List<String> ids = new ArrayList<>();
                        for (V2TIMConversation conversation : result.getConversationList()) {
                            // Group conversations and C2C ones with no user ID are skipped, so an
                            // all-group page sends no profile request.
                            if (conversation.getType() == V2TIMConversation.V2TIM_C2C && conversation.getUserID() != null) {
                                ids.add(conversation.getUserID());
                            }
                        }
                        if (!ids.isEmpty()) {
                            V2TIMManager.getInstance().getUsersInfo(ids, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                                @Override
                                public void onSuccess(List<V2TIMUserFullInfo> infos) {
                                }

                                @Override
                                public void onError(int code, String desc) {
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
    }
}
