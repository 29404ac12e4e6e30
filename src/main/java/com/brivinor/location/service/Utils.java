/*
 * Shared constants: two integer tags, three coordinate-type strings (bd09, bd09ll, gcj02), and a
 * five-entry float weight table.
 */
package com.brivinor.location.service;

public class Utils {
    public static final int RECEIVE_TAG = 1;
    public static final int DIAGNOSTIC_TAG = 2;

    public static final String CoorType_BD09MC = "bd09";// 百度墨卡托坐标
    public static final String CoorType_BD09LL = "bd09ll"; // 百度经纬度坐标
    public static final String CoorType_GCJ02 = "gcj02";// 国测局加密坐标

    public static float EARTH_WEIGHT[] = { 0.1f, 0.2f, 0.4f, 0.6f, 0.8f };
}
