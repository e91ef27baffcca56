// Stand-in for the Flutter engine's message router (io.flutter, not on Maven Central; the engine is
// native): an in-process BinaryMessenger. A message goes to the handler registered for its channel in
// this messenger, else it is dropped and the reply is null (there is no Dart side).
package io.flutter.embedding.engine;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentHashMap;

public class DartMessenger implements BinaryMessenger {
    private final ConcurrentHashMap<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();

    @Override
    public void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    @Override
    public void send(String channel, ByteBuffer message, final BinaryReply callback) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            if (callback != null) {
                callback.reply(null);
            }
            return;
        }
        if (message != null) {
            message.rewind();
        }
        handler.onMessage(message, new BinaryReply() {
            @Override
            public void reply(ByteBuffer reply) {
                if (reply != null) {
                    reply.rewind();
                }
                if (callback != null) {
                    callback.reply(reply);
                }
            }
        });
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }
}
