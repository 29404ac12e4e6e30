package com.brivinor.location.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class TextViewUtils {

    /**
     * Sets the string resource on the TextView with the characters [start, end) clickable and
     * coloured, underlined when asked.
     */
    public static void setSpan(Context context, TextView textView, int stringRes, boolean underline,
                               int colorRes, int start, int end, View.OnClickListener listener) {
        // start and end index into this resolved string and must lie within 0 to its length, or
        // setSpan throws IndexOutOfBoundsException.
        String content = context.getString(stringRes);
        SpannableString info = new SpannableString(content);
        info.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // This replaces the default link colour and underline; colorRes is a colour
                // resource id, resolved on each draw.
                ds.setColor(ContextCompat.getColor(context, colorRes));
                ds.setUnderlineText(underline);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(info);
        // Without LinkMovementMethod the span draws but does not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
