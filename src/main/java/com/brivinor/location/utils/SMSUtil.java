package com.brivinor.location.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the SMS app; nothing is sent without the user.
 */
public class SMSUtil {

    /**
     * Opens the system SMS screen addressed to phone with the text filled in; the user sends it.
     */
    public static void sendSMS(Context context, String phone, String text) {
        Uri uri = Uri.parse("smsto:" + phone);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        // "sms_body" is the extra the SMS app reads as the prefilled text.
        intent.putExtra("sms_body", text);
        context.startActivity(intent);
    }
}
