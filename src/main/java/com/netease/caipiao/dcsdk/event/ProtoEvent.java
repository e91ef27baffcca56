package com.netease.caipiao.dcsdk.event;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Protocol-buffer (lite, proto3) messages of the data-collection events, in the form protoc's lite
 * generator gives them:
 * <pre>
 * message MapItem { string key = 1; string value = 2; }
 * message TalkUserOptionalMsg {
 *   string eventName = 1; string itemId = 2; string actionParam = 3; string extra = 4;
 *   string extra1 = 5; string extra2 = 6; string extra3 = 7; string label = 8; string refer = 9;
 *   repeated MapItem item = 10;
 * }
 * </pre>
 * A TalkUserOptionalMsg carries one reported event: its typed fields plus the common session items
 * (CommonMsgUtils) and the event's own items as key/value pairs.
 */
public final class ProtoEvent {
    private ProtoEvent() {
    }

    public interface MapItemOrBuilder extends MessageLiteOrBuilder {
        String getKey();

        String getValue();
    }

    public static final class MapItem extends GeneratedMessageLite<MapItem, MapItem.Builder>
            implements MapItemOrBuilder {
        public static final int KEY_FIELD_NUMBER = 1;
        public static final int VALUE_FIELD_NUMBER = 2;
        private static final MapItem DEFAULT_INSTANCE;
        private static volatile Parser<MapItem> PARSER;

        static {
            MapItem defaultInstance = new MapItem();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(MapItem.class, defaultInstance);
        }

        private String key_ = "";
        private String value_ = "";

        private MapItem() {
        }

        @Override
        public String getKey() {
            return key_;
        }

        private void setKey(String value) {
            value.getClass();
            key_ = value;
        }

        @Override
        public String getValue() {
            return value_;
        }

        private void setValue(String value) {
            value.getClass();
            value_ = value;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static MapItem parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MapItem getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MapItem> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<MapItem, Builder>
                implements MapItemOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getKey() {
                return instance.getKey();
            }

            public Builder setKey(String value) {
                copyOnWrite();
                instance.setKey(value);
                return this;
            }

            @Override
            public String getValue() {
                return instance.getValue();
            }

            public Builder setValue(String value) {
                copyOnWrite();
                instance.setValue(value);
                return this;
            }
        }

        @Override
        protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new MapItem();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"key_", "value_"};
                    String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000"
                            + "\u0001\u0208\u0002\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<MapItem> parser = PARSER;
                    if (parser == null) {
                        synchronized (MapItem.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }
    }

    public interface TalkUserOptionalMsgOrBuilder extends MessageLiteOrBuilder {
        String getEventName();

        java.util.List<MapItem> getItemList();
    }

    public static final class TalkUserOptionalMsg
            extends GeneratedMessageLite<TalkUserOptionalMsg, TalkUserOptionalMsg.Builder>
            implements TalkUserOptionalMsgOrBuilder {
        private static final TalkUserOptionalMsg DEFAULT_INSTANCE;
        private static volatile Parser<TalkUserOptionalMsg> PARSER;

        static {
            TalkUserOptionalMsg defaultInstance = new TalkUserOptionalMsg();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(TalkUserOptionalMsg.class, defaultInstance);
        }

        private String eventName_ = "";
        private String itemId_ = "";
        private String actionParam_ = "";
        private String extra_ = "";
        private String extra1_ = "";
        private String extra2_ = "";
        private String extra3_ = "";
        private String label_ = "";
        private String refer_ = "";
        private Internal.ProtobufList<MapItem> item_ = emptyProtobufList();

        private TalkUserOptionalMsg() {
        }

        @Override
        public String getEventName() {
            return eventName_;
        }

        public String getItemId() {
            return itemId_;
        }

        public String getActionParam() {
            return actionParam_;
        }

        public String getExtra() {
            return extra_;
        }

        public String getExtra1() {
            return extra1_;
        }

        public String getExtra2() {
            return extra2_;
        }

        public String getExtra3() {
            return extra3_;
        }

        public String getLabel() {
            return label_;
        }

        public String getRefer() {
            return refer_;
        }

        @Override
        public java.util.List<MapItem> getItemList() {
            return item_;
        }

        private void ensureItemIsMutable() {
            if (!item_.isModifiable()) {
                item_ = GeneratedMessageLite.mutableCopy(item_);
            }
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static TalkUserOptionalMsg parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TalkUserOptionalMsg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder
                extends GeneratedMessageLite.Builder<TalkUserOptionalMsg, Builder>
                implements TalkUserOptionalMsgOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getEventName() {
                return instance.getEventName();
            }

            @Override
            public java.util.List<MapItem> getItemList() {
                return java.util.Collections.unmodifiableList(instance.getItemList());
            }

            public Builder setEventName(String value) {
                value.getClass();
                copyOnWrite();
                instance.eventName_ = value;
                return this;
            }

            public Builder setItemId(String value) {
                value.getClass();
                copyOnWrite();
                instance.itemId_ = value;
                return this;
            }

            public Builder setActionParam(String value) {
                value.getClass();
                copyOnWrite();
                instance.actionParam_ = value;
                return this;
            }

            public Builder setExtra(String value) {
                value.getClass();
                copyOnWrite();
                instance.extra_ = value;
                return this;
            }

            public Builder setExtra1(String value) {
                value.getClass();
                copyOnWrite();
                instance.extra1_ = value;
                return this;
            }

            public Builder setExtra2(String value) {
                value.getClass();
                copyOnWrite();
                instance.extra2_ = value;
                return this;
            }

            public Builder setExtra3(String value) {
                value.getClass();
                copyOnWrite();
                instance.extra3_ = value;
                return this;
            }

            public Builder setLabel(String value) {
                value.getClass();
                copyOnWrite();
                instance.label_ = value;
                return this;
            }

            public Builder setRefer(String value) {
                value.getClass();
                copyOnWrite();
                instance.refer_ = value;
                return this;
            }

            public Builder addItem(MapItem value) {
                value.getClass();
                copyOnWrite();
                instance.ensureItemIsMutable();
                instance.item_.add(value);
                return this;
            }

            public Builder addAllItem(Iterable<? extends MapItem> values) {
                copyOnWrite();
                instance.ensureItemIsMutable();
                AbstractMessageLite.addAll(values, instance.item_);
                return this;
            }
        }

        @Override
        protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new TalkUserOptionalMsg();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{"eventName_", "itemId_", "actionParam_", "extra_",
                            "extra1_", "extra2_", "extra3_", "label_", "refer_", "item_", MapItem.class};
                    String info = "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0001\u0000"
                            + "\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208"
                            + "\u0007\u0208\b\u0208\t\u0208\n\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<TalkUserOptionalMsg> parser = PARSER;
                    if (parser == null) {
                        synchronized (TalkUserOptionalMsg.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }
    }
}
