/*
 * Checks which map apps are installed and opens driving navigation to a coordinate in the Baidu,
 * Tencent or Gaode map app through each app's URI form. Each launcher builds an intent from the
 * latitude and longitude and starts it on the given context. A failed launch is caught and
 * printed, and only the Tencent launcher also shows a toast.
 */
package com.brivinor.location.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.solneto.xbqcore.utils.PublicUtils;

import java.util.ArrayList;
import java.util.List;

public class MapUtils {


    public static void goBaiDuMap(Context context, LatLng loca) {
        try {
            // Intent.getIntent parses the intent: URI form, which names the bdapp scheme and the
            // Baidu package. The destination label is fixed, and the coordinates are declared as
            // gcj02.
            Intent intent = Intent.getIntent("intent://map/direction?" +
                    "destination=latlng:" + loca.latitude + "," + loca.longitude + "|name:目的地" +
                    "&coord_type=gcj02" +          //坐标类型
                    "&mode=driving" + "&&" +       //导航路线方式  "mode=driving"驾车 "mode=walking"步行
                    "src=appname#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    /**
     * 判断是否安装指定包名的 App
     *
     * @param context 上下文对象
     * @param pkName  指定的 APP 包名
     * @return true 表是已安装，false 表示未安装
     */
    public static boolean isInstallMap(Context context, String pkName) {
        // 获取 PackageManager
        PackageManager pm = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> packages = new ArrayList<>();
        // 从 packageinfo 中获取
        if (installedPackages != null) {
            // The name of every installed package is collected, and the result is true only on an
            // exact match with pkName.
            for (int i = 0; i < installedPackages.size(); i++) {
                String packName = installedPackages.get(i).packageName;
                packages.add(packName);
            }
        }
        // 判断 packages 中是否包含目标应用
        return packages.contains(pkName);
    }


    /**
     * Each of these three checks passes a fixed package name to isInstallMap.
     */
    public static boolean isInstallGaodeAmap(Context context) {
        return isInstallMap(context, "com.autonavi.minimap");
    }

    public static boolean isInstallTencentMap(Context context) {
        return isInstallMap(context, "com.tencent.map");
    }

    public static boolean isInstallBaiduMap(Context context) {
        return isInstallMap(context, "com.baidu.BaiduMap");
    }

    public static void goTencentMap(Context context, LatLng latLng) {

        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The to parameter is the literal text tvShopName, and tocoord carries latitude, then
            // longitude.
            Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&to=" + "tvShopName" + "&tocoord=" + latLng.latitude + "," + latLng.longitude);
            intent.setData(uri);
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            // startActivity throws when no activity handles the qqmap URI. Any exception here
            // shows the not-installed toast.
            Toast.makeText(context, "未安装腾讯地图", Toast.LENGTH_SHORT).show();
        }

    }

    public static void goGaodeMap(Context context, LatLng latLng) {
        try{
            // The source name comes from PublicUtils.getAppName, and lat and lon are taken
            // straight from the LatLng.
            Intent intent = Intent.getIntent("androidamap://navi?sourceApplication="+ PublicUtils.getAppName() +"&poiname=目的地&lat="+latLng.latitude+"&lon="+latLng.longitude+"&dev=0");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
