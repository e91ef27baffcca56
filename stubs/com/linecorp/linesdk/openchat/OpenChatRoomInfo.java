// Stand-in for the LINE SDK's OpenChatRoomInfo (com.linecorp.linesdk; the LINE SDK is not available here): a created
// open-chat room.
package com.linecorp.linesdk.openchat;

public class OpenChatRoomInfo {
    private final String roomId;
    private final String landingPageUrl;

    public OpenChatRoomInfo(String roomId, String landingPageUrl) {
        this.roomId = roomId;
        this.landingPageUrl = landingPageUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getLandingPageUrl() {
        return landingPageUrl;
    }
}
