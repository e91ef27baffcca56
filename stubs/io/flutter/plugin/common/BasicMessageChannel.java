// Stand-in for the Flutter embedding's BasicMessageChannel (io.flutter, not on Maven Central): a named
// channel over a BinaryMessenger that encodes values with its codec. Messages sent with no handler
// on the other side get a null reply.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public final class BasicMessageChannel<T> {

    public interface Reply<T> {
        void reply(T reply);
    }

    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    private final BinaryMessenger messenger;
    private final String name;
    private final MessageCodec<T> codec;

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec) {
        this(messenger, name, codec, null);
    }

    /** taskQueue is accepted for the generated code's sake; handlers run on the sender's thread. */
    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(T message) {
        send(message, null);
    }

    public void send(T message, final Reply<T> callback) {
        messenger.send(name, codec.encodeMessage(message), callback == null ? null : new BinaryMessenger.BinaryReply() {
            @Override
            public void reply(ByteBuffer reply) {
                callback.reply(reply == null ? null : codec.decodeMessage(reply));
            }
        });
    }

    public void setMessageHandler(final MessageHandler<T> handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, new BinaryMessenger.BinaryMessageHandler() {
            @Override
            public void onMessage(ByteBuffer message, final BinaryMessenger.BinaryReply reply) {
                handler.onMessage(message == null ? null : codec.decodeMessage(message), new Reply<T>() {
                    @Override
                    public void reply(T value) {
                        reply.reply(codec.encodeMessage(value));
                    }
                });
            }
        });
    }
}
