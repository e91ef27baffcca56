/*
 * Lets a CrashlyticsChannels listener be registered with an Executor and l_2 messages be
 * delivered.
 */
package eventbus;

import com.google.firebase.messaging.l_2;

import java.util.concurrent.Executor;

public interface MessageDispatcher {
    void addListener(Executor executor, CrashlyticsChannels crashlyticsChannels);

    void onMessage(l_2 message);
}
