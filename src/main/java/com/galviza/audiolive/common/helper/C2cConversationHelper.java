package com.galviza.audiolive.common.helper;

import com.tencent.imsdk.v2.V2TIMManager;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;

import org.jetbrains.annotations.NotNull;

import task.ConversationTask;
import util.ThreadUtils;

public final class C2cConversationHelper {

    @NotNull
    public static final CopyOnWriteArrayList<String> c2cUserIds = new CopyOnWriteArrayList<>();

    public static void deleteC2cConversation(String userId) {
        // Recorded before the cleanup task runs. Copy-on-write lets tasks read the list while
        // other threads add to it.
        c2cUserIds.add(userId);
        ThreadPoolExecutor executor = ThreadUtils.executor;
        ThreadUtils threadUtils = ThreadUtils.Holder.INSTANCE;
        threadUtils.execute(new C2cCleanupTask());
        // Conversation id is the user id with a c2c_ prefix, e.g. user 123 gives c2c_123.
        String conversationId = String.format("c2c_%s", userId);
        threadUtils.execute(new ConversationTask(conversationId));
        // No callback is passed, so the deletion result is not reported here.
        V2TIMManager.getConversationManager().deleteConversation(conversationId, null);
    }

    public static final class C2cCleanupTask extends ThreadUtils.Task {
    }
}
