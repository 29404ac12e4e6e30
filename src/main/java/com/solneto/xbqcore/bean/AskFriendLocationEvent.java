package com.solneto.xbqcore.bean;

public class AskFriendLocationEvent {
    /**
     * The same message type serves both directions; reply says how to read it.
     */
    private ReplyAskForFriendLocationMsg locationMsg;
    /**
     * true for a friend's reply to my request, false for a friend asking for my location.
     */
    private boolean reply;

    public AskFriendLocationEvent(ReplyAskForFriendLocationMsg locationMsg, boolean reply) {
        this.locationMsg = locationMsg;
        this.reply = reply;
    }

    public ReplyAskForFriendLocationMsg getLocationMsg() {
        return locationMsg;
    }

    public boolean isReply() {
        return reply;
    }
}
