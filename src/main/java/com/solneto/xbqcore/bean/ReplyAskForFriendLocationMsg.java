/*
 * Read-only reply about a location request: the friend's name, a request code and an agreement
 * flag, which can be null because it is a Boolean.
 */
package com.solneto.xbqcore.bean;

public class ReplyAskForFriendLocationMsg {
    private String friendUserName;
    private int requestCode;
    private Boolean agreement;

    public String getFriendUserName() {
        return friendUserName;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public Boolean getAgreement() {
        return agreement;
    }
}
