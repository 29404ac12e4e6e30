/*
 * Starts the app's screens from a given context: the payment screen, the about screen, or a web
 * page screen. The web page screen receives the page address and its title as intent extras named
 * url and title.
 */
package com.solneto.xbqcore.utils;

import android.content.Context;
import android.content.Intent;

import com.solneto.xbqcore.ui.setting.AboutUsActivity;
import com.solneto.xbqcore.ui.setting.PayActivity;
import com.solneto.xbqcore.ui.setting.WebActivity;

public class NavigationUtils {
    public static  void goActPay(Context context){
         Intent intent = new Intent(context,PayActivity.class);
        context.startActivity(intent);
    }
    public static  void goActWeb(Context context){
        Intent intent = new Intent(context,WebActivity.class);
        // With no arguments, the page is the bundled disclaimer.html asset, shown under a fixed
        // title.
        intent.putExtra("url","file:///android_asset/disclaimer.html");
        intent.putExtra("title","用户协议");
        context.startActivity(intent);
    }
    public static  void goActWeb(Context context,String title,String url){
        Intent intent = new Intent(context,WebActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        // This flag lets the variant be called with an application or other non-Activity context,
        // which Android requires to start a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    /**
     * 跳转到关于界面
     * @param context
     */
    public static  void goActAboutUs(Context context){
        Intent intent = new Intent(context,AboutUsActivity.class);
        context.startActivity(intent);
    }
}
