/*
 * Wraps a JPushBean so it can be posted and received as its own event type.
 */
package com.solneto.xbqcore.bean;

public class FriendAddEvent {
    private JPushBean jPushBean;

    public FriendAddEvent(JPushBean jPushBean) {
        this.jPushBean = jPushBean;
    }

    public JPushBean getjPushBean() {
        return jPushBean;
    }
}
