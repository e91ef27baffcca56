/*
 * Turns a message-history fetch into the result of a suspended coroutine. On success it records
 * the newest returned message on the view model, appends the text messages to a caller-supplied
 * list and resumes the continuation with that list. On error the list is handed back as it stood,
 * so either way the caller receives the list rather than an exception.
 */
package com.galviza.message.chat;

import android.util.Log;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class ChatHistoryCallback implements V2TIMValueCallback {

    public final Continuation continuation;
    public final ChatViewModel viewModel;
    public final ArrayList messages;

    public ChatHistoryCallback(ChatViewModel viewModel, Continuation continuation, ArrayList messages) {
        this.viewModel = viewModel;
        this.continuation = continuation;
        this.messages = messages;
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public final void onError(int code, String desc) {
        Log.e("ChatViewModel", "onError: " + code + " " + desc);
        Result.Companion companion = Result.Companion;
        Object result = this.messages;
        this.continuation.resumeWith(result);
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        if (list != null) {
            list.size();
        }
        if (list != null && !list.isEmpty()) {
            // The last element is taken as the newest, and it is recorded even when it is not
            // text: for [text A, image B], B is set here while only A is appended below.
            V2TIMMessage message = (V2TIMMessage) list.get(list.size() - 1);
            this.viewModel.setLastMessage(message);
        }
        ArrayList messages = this.messages;
        if (list != null) {
            for (V2TIMMessage message : (List<V2TIMMessage>) list) {
                if (message.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                    continue;
                }
                messages.add(new ChatMessage(1, message));
            }
        }
        this.continuation.resumeWith(messages);
    }
}
