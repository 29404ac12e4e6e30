/*
 * One user as the server returns it, such as a friend list entry: name, phone, remark and two
 * timestamps, which TimeUtils can format. Only the remark can be changed locally.
 */
package com.solneto.xbqcore.net.common.vo;

import java.sql.Timestamp;

public class UserVO {
    private String userName;
    private String phone;
    private String friendRemark;
    private Timestamp lastLoginTime;
    /**
     * For a friend list entry, when the friendship began.
     */
    private Timestamp createTime;

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    /**
     * Returns this, so a caller can chain the change onto the same object.
     */
    public UserVO setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
        return this;
    }

    public Timestamp getLastLoginTime() {
        return lastLoginTime;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }
}
