/*
 * Logs the IM SDK's conversation callbacks (the size of each changed or new conversation list, and
 * the new total unread count) and otherwise leaves handling to the base listener. The message
 * listener's constructor is what registers it with the SDK.
 */
package app.im.listener;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.mars.xlog.Log;

import java.util.List;

public final class ImConversationListener extends V2TIMConversationListener {

    private static final String TAG = "a";

    @Override
    public void onConversationChanged(List<V2TIMConversation> conversationList) {
        super.onConversationChanged(conversationList);
        // Only the list size is logged, not the conversations themselves.
        Log.i(TAG, "onConversationChanged: " + conversationList.size());
    }

    @Override
    public void onNewConversation(List<V2TIMConversation> conversationList) {
        super.onNewConversation(conversationList);
        Log.i(TAG, "onNewConversation: " + conversationList.size());
    }

    @Override
    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
        super.onTotalUnreadMessageCountChanged(totalUnreadCount);
        Log.i(TAG, "onTotalUnreadMessageCountChanged: " + totalUnreadCount);
    }
}
