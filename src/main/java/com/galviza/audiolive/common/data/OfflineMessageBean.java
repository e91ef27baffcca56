package com.galviza.audiolive.common.data;

/**
 * The offline-push payload carried as "entity" in the IM push extension. Defaults are what a
 * plain chat message needs: version 1, C2C chat (chatType 1), action 1 opens the chat; action 2 is
 * a voice-call invite. refer, extra2 (caller role) and label travel with call invites.
 */
public class OfflineMessageBean implements IKeep {
    public int version = 1;
    public int chatType = 1;
    public int action = 1;
    public String sender = "";
    public String nickname = "";
    public String faceUrl = "";
    public String content = "";
    public long sendTime = 0;
    public String refer;
    public String extra2;
    public String label;
}
