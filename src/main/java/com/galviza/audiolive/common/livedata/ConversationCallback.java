package com.galviza.audiolive.common.livedata;

/**
 * Two-slot carrier handed between the local server's generated registers and the handlers and
 * initializers they build: kind tells what it carries (2: a config's file config in callback and
 * its adapter list in delegate; 3: a route's annotation values, e.g. the names in callback and
 * their flags in delegate). The reader casts each slot to what its kind puts there.
 */
public final class ConversationCallback {

    public final int kind;

    public Object callback;

    public Object delegate;

    public ConversationCallback(int kind) {
        this.kind = kind;
    }
}
