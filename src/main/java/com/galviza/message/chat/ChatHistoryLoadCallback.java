/*
 * Feeds a chat history fetch back into a suspended coroutine. onSuccess stores the list's final
 * message on the view model, appends a ChatMessage of type 1 for each text message in order, and
 * resumes with the accumulated list. onError logs the code and resumes with that list as it stood.
 * Its fields are plain Objects that each callback casts back on use.
 */
package com.galviza.message.chat;

import android.util.Log;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import org.apache.httpcore.util.CharArrayBuffer;

import org.apache.httpcore.message.BasicLineFormatter;
import org.apache.httpcore.io.SessionOutputBuffer;

public final class ChatHistoryLoadCallback implements V2TIMValueCallback {
    /**
     * onError and onSuccess cast these three fields to ArrayList, ChatViewModel and Continuation,
     * so they rely on the values set by the first constructor.
     */
    public final Object messages;
    public final Object viewModel;
    public final Object continuation;

    public ChatHistoryLoadCallback(ChatViewModel viewModel, Continuation continuation, ArrayList messages) {
        this.viewModel = viewModel;
        this.continuation = continuation;
        this.messages = messages;
    }

    public ChatHistoryLoadCallback(SessionOutputBuffer session) {
        this.viewModel = session;
        this.continuation = new CharArrayBuffer(128);
        this.messages = BasicLineFormatter.DEFAULT;
    }

    @Override
    public void onError(int code, String desc) {
        Log.e("ChatViewModel", "onError: " + code + " " + desc);
        Continuation continuation = (Continuation) this.continuation;
        Result.Companion companion = Result.Companion;
        continuation.resumeWith((ArrayList) messages);
    }

    @Override
    public void onSuccess(Object data) {
        List<V2TIMMessage> messages = (List<V2TIMMessage>) data;
        ArrayList<ChatMessage> result = (ArrayList<ChatMessage>) this.messages;

        if (messages != null) {
            messages.size();
        }
        if (messages != null && !messages.isEmpty()) {
            ((ChatViewModel) viewModel).setLastMessage(messages.get(messages.size() - 1));
        }
        // A null list skips the loop, so the coroutine resumes with the caller's list unchanged;
        // an empty list does the same.
        if (messages != null) {

            for (V2TIMMessage message : messages) {
                if (message.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                   continue;
                }
                ChatMessage chatMessage = new ChatMessage(1, message);
                result.add(chatMessage);
            }
        }
        ((Continuation) continuation).resumeWith(result);
    }
}
