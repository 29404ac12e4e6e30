/*
 * Holds static string key constants and one process-wide list of ReplyAskForFriendLocationMsg
 * objects, so any class can reach them without an instance.
 */
package com.brivinor.location;

import com.solneto.xbqcore.bean.ReplyAskForFriendLocationMsg;

import java.util.ArrayList;
import java.util.List;

public class Constants {
    public static final String SAVE_FRIST_READ_XIEYI = "save_frist_read_xieyi";
    public static final String SAVE_TIME = "save_time";
    public static final String SAVE_ADDRESS = "save_address";
    public static final String SAVE_READ_CONTACT = "save_read_contact";
    public static final String SAVE_IS_CITY_FREE = "save_is_city_free";
    public static final String SAVE_NEED_SMS_CODE = "save_need_sms_code";
    /**
     * Static and mutable: entries added by one class are seen by all others until the process
     * ends, and nothing here clears or bounds the list.
     */
    public static List<ReplyAskForFriendLocationMsg> agreeMsgList = new ArrayList<>();
}
