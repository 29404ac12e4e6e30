/*
 * Holds the route paths of the location screens and opens each screen through ARouter. Every
 * launcher builds the route from its path constant and attaches any extras. It then adds
 * FLAG_ACTIVITY_SINGLE_TOP, so an instance already on top of the task is reused instead of
 * stacked, and navigates at once. Routing matches the path strings exactly, so each constant must
 * stay identical to the path its screen is registered under. A changed string fails only at run
 * time, not at compile time.
 */
package com.brivinor.location.utils;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solneto.xbqcore.net.common.vo.UserVO;
import com.solneto.xbqcore.utils.PublicUtils;

public class Navigations {

    public final static String LOCATION_ACT_MESSAGE = "/location/act/message";
    /**
     * This path is matched character for character, so it must stay exactly as the friend location
     * screen registers it.
     */
    public final static String LOCATION_ACT_FRIEND_LOCATION = "/location/act/friemd_message";
    public final static String LOCATION_ACT_MAIN_LOCATION = "/location/act/main_location";
    public static final String LOCATION_ACT_PROTOCOL = "/location/act/protocol";
    public static final String LOCATION_ACT_MAIN = "/location/act/main";
    public static final String LOCATION_ACT_MORE = "/location/act/more";
    public static final String LOCATION_ACT_ABOUT = "/location/act/about";
    public static final String LOCATION_ACT_FEEDBACK = "/location/act/feedback";
    public static final String LOCATION_ACT_LOGIN = "/location/act/login";
    public static final String LOCATION_ACT_REGISTER = "/location/act/register";
    public static final String LOCATION_ACT_FRIEND = "/location/act/friend";
    public static final String LOCATION_ACT_ADD_FRIEND = "/location/act/add_friend";
    public static final String LOCATION_ACT_CONTACT = "/location/act/contact";
    public static final String LOCATION_ACT_FRIST_PROTOCOL = "/location/act/first_protocol";
    public final static String LOCATION_ACT_LOCATION_HELP = "/location/act/location_help";
    public final static String LOCATION_ACT_SETTING = "/location/act/setting";



    /**
     * The company name is read with PublicUtils.metadata under the key COMPANY_NAME and is sent
     * along with the title and url extras. The target screen reads all three keys by name.
     */
    public static void goActProtocol(String title, String url) {
        String companyName = PublicUtils.metadata("COMPANY_NAME");
        ARouter.getInstance().build(LOCATION_ACT_PROTOCOL)
                .withString("companyName", companyName)
                .withString("title", title)
                .withString("url", url)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
    }

    /**
     * Opens the LOCATION_ACT_FRIST_PROTOCOL route, which is separate from the protocol route above
     * and carries no extras.
     */
    public static void goActFristProtocol() {
        ARouter.getInstance().build(LOCATION_ACT_FRIST_PROTOCOL)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
    }

    public static void goActMain(){
        ARouter.getInstance().build(LOCATION_ACT_MAIN)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
    }
    public static void goActMore(){
        ARouter.getInstance().build(LOCATION_ACT_MORE)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
    }

    public static void goActAbout(){
        ARouter.getInstance().build(LOCATION_ACT_ABOUT)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
    }

    public static void goActSetting() {
        ARouter.getInstance().build(LOCATION_ACT_SETTING)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
    }

    public static void goActFeedback() {
        ARouter.getInstance().build(LOCATION_ACT_FEEDBACK)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
    }

    public static void goActLogin() {
        ARouter.getInstance().build(LOCATION_ACT_LOGIN)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
    }

    public static void goActRegister() {
        ARouter.getInstance().build(LOCATION_ACT_REGISTER)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
    }

    public static void goActFriend() {
        ARouter.getInstance().build(LOCATION_ACT_FRIEND)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
    }

    /**
     * Opens the add-friend route with no extras. The overload below uses the same route and adds
     * the phone and remark extras.
     */
    public static void goActAddFriend() {
        ARouter.getInstance().build(LOCATION_ACT_ADD_FRIEND)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
    }

    /**
     * Opens the add-friend screen prefilled.
     */
    public static void goActAddFriend(String phone, String remark) {
        // The extra keys phone and remark must match the names the add-friend screen reads.
        ARouter.getInstance().build(LOCATION_ACT_ADD_FRIEND)
                .withString("phone",phone)
                .withString("remark",remark)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
    }

    /**
     * The caller's type is forwarded unchanged as the int extra named type.
     */
    public static void goActContact(int type) {
        ARouter.getInstance().build(LOCATION_ACT_CONTACT)
                .withInt("type",type)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
    }

    public static void goActMessage() {
        ARouter.getInstance().build(LOCATION_ACT_MESSAGE)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
    }

    /**
     * ARouter's withObject needs a SerializationService implementation registered in the app to
     * turn userVO into an extra.
     */
    public static void goActFriendLocation(UserVO userVO) {
        ARouter.getInstance().build(LOCATION_ACT_FRIEND_LOCATION)
                .withObject("userVO",userVO)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
    }

    /**
     * Opens the main location route with no extras.
     */
    public static void goActMainLocation() {
        ARouter.getInstance().build(LOCATION_ACT_MAIN_LOCATION)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
    }
}
