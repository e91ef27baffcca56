/*
 * Single startup hook that receives a Context and a ConversationCallback, declared to run on a
 * worker thread.
 */
package app.startup;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.galviza.audiolive.common.livedata.ConversationCallback;

public interface ContextInitializer {

    @WorkerThread
    void initialize(Context context, ConversationCallback conversationCallback);

}
