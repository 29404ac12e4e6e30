/*
 * Looks up the carrier and region of an 11-digit mobile number in a read-only SQLite file at
 * /data/data/<package>/files/phone.db. The first seven digits select a phones row. Its type code
 * becomes a carrier label, and its region id selects province, city and area from regions. A
 * number that fails the pattern, or has no row, gives an empty bean.
 */
package com.brivinor.location.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brivinor.location.bean.NumberAddressBean;

/**
 * 描述：归属地查询
 */

public class NumberAddressDao {


    public static NumberAddressBean getLocation(String phonenumber, String packageName) {
        NumberAddressBean bean = new NumberAddressBean();
        // The database file must already exist at this path. It is opened on every call and closed
        // before the method returns.
        SQLiteDatabase database = SQLiteDatabase.openDatabase(String.format("/data/data/%s/files/phone.db", packageName), null, SQLiteDatabase.OPEN_READONLY);
        // Example: 13812345678 matches (a 1, then a 3, then nine digits), and the lookup key is
        // its prefix 1381234.
        if (phonenumber.matches("^1[34578]\\d{9}$")) {
            Cursor cursor = database.rawQuery("select * from phones where number=?", new String[]{phonenumber.substring(0, 7)});
            if (cursor.moveToNext()) {
                String region_id = cursor.getString(3);
                int type = cursor.getInt(2);
                // A type code outside 1 to 6 leaves the type unset.
                switch (type) {
                    case 1:
                        bean.setType("移动");
                        break;
                    case 2:
                        bean.setType("联通");
                        break;
                    case 3:
                        bean.setType("电信");
                        break;
                    case 4:
                        bean.setType("电信虚拟运营商");
                        break;
                    case 5:
                        bean.setType("联通虚拟运营商");
                        break;
                    case 6:
                        bean.setType("移动虚拟运营商");
                        break;
                }
                cursor.close();
                // Column 3 of the phones row, read above, is the region id used here.
                cursor = database.rawQuery("select * from regions where id=?", new String[]{region_id});
                if (cursor.moveToNext()) {
                    String province = cursor.getString(1);
                    String city = cursor.getString(2);
                    bean.setCity(city);
                    bean.setProvince(province);
                    String area = cursor.getString(4);
                    bean.setArea(area);
                }
            }
            cursor.close();
        } else if (phonenumber.length() == 3 && "110".equals(phonenumber) || "120".equals(phonenumber)) {

        }
        database.close();
        return bean;
    }
}
