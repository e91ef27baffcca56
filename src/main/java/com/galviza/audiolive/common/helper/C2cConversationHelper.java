package com.galviza.audiolive.common.helper;

import com.tencent.imsdk.v2.V2TIMManager;

import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

import app.data.ErrorMessage;
import app.util2.RxBus;

public final class C2cConversationHelper {

    @NotNull
    public static final CopyOnWriteArrayList<String> c2cUserIds = new CopyOnWriteArrayList<>();

    public static void deleteC2cConversation(String userId) {
        // Recorded before the cleanup event is posted. Copy-on-write lets readers use the list
        // while other threads add to it.
        c2cUserIds.add(userId);
        // The room message list drops this user's messages; the conversation lists remove the
        // user's conversation (ErrorMessage carries the user id).
        RxBus.getInstance().post(new C2cCleanupTask());
        RxBus.getInstance().post(new ErrorMessage(userId));
        // Conversation id is the user id with a c2c_ prefix, e.g. user 123 gives c2c_123.
        String conversationId = String.format("c2c_%s", userId);
        // No callback is passed, so the deletion result is not reported here.
        V2TIMManager.getConversationManager().deleteConversation(conversationId, null);
    }

    /** Bus event: a user's C2C conversation was deleted from the room (see c2cUserIds). */
    public static final class C2cCleanupTask {
    }
}
