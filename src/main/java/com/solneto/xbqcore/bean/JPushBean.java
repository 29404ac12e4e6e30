/*
 * Read-only holder of an id and a user name; nothing here sets them.
 */
package com.solneto.xbqcore.bean;

public class JPushBean {
    private long id;
    private String userName;

    public long getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }
}
