/*
 * Builds the device's contact list, each entry with its display name, id, every phone number with
 * dashes and spaces removed, and an index letter taken from the name's pinyin initials. The list
 * is kept in a static field after it is read, and it is returned as is while it is non-empty.
 * Nothing is read unless a saved preference records contact-read permission.
 */
package com.brivinor.location.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.brivinor.location.Constants;
import com.brivinor.location.bean.ContactsBean;

import java.util.ArrayList;
import java.util.List;

public class ContactsUtils {

    /**
     * Shared cache of the last read. An empty list counts as no cache, so an empty address book is
     * queried again on every call.
     */
    public static List<ContactsBean> list;

    public static List<ContactsBean> getContent(Context context) {
        List<ContactsBean> datas = new ArrayList<>();

        //读取权限
        Boolean hasPermission = (Boolean) SPUtils.getParam(Constants.SAVE_READ_CONTACT, false);
        // This check comes before the cache, so without the saved flag a new empty list is
        // returned even when a cache exists.
        if (!hasPermission) {
            return datas;
        }
        if (list != null && list.size() != 0) {
            return list;
        } else {
            // One row per contact: the data table would give one per name, number, email and so on.
            Uri uri = ContactsContract.Contacts.CONTENT_URI;
            String[] projection = {
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
                    ContactsContract.Contacts._ID
            };
            ContentResolver resolver = context.getContentResolver();
            // Rows come back ordered by the primary sort key, and the beans keep that order.
            // Indexes 0 and 2 below follow the projection order: name, then id.
            Cursor cursor = resolver.query(uri, projection, null, null, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        String name = cursor.getString(0);
                        int contactId = cursor.getInt(2);

                        // Each contact costs one extra query for its phone rows, with the contact
                        // id written straight into the selection text.
                        Cursor phoneCursor = resolver.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId,
                                null, null);
                        // A contact whose phone query returns null is left out. A contact with no
                        // numbers is still added, with an empty number list.
                        if (phoneCursor != null) {
                            List<String> phone_number = new ArrayList<>();
                            while (phoneCursor.moveToNext()) {
                                String number = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                // Example: "138-1234 5678" becomes "13812345678".
                                number = number.replace("-", "");
                                number = number.replace(" ", "");
                                number = number.trim();
                                phone_number.add(number);
                            }
                            // The pinyin initials of the name go to getFirstLetter, and that
                            // result is stored as the bean's index letter.
                            String pinyin = PinyinUtils.getInstance().getAllFirstLetter(name);
                            String firstLetter = PinyinUtils.getInstance().getFirstLetter(pinyin);
                            ContactsBean bean = new ContactsBean();
                            bean.setName(name);
                            bean.setId(contactId);
                            bean.setPhone_number(phone_number);
                            bean.setLetters(firstLetter);
                            datas.add(bean);
                            phoneCursor.close();
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
            // The result becomes the cache even when it is empty.
            list = datas;
            return datas;
        }
    }
}
