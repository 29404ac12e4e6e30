// Stand-in for the Alerter library's Alerter: a banner (title and text) added at the top of the activity's
// decor view, clickable with the given listener, removed after the duration; a new banner replaces the shown one.
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Unlike the Alerter library, which shows its own animated layout, this stub builds a plain
 * vertical banner of two white TextViews with no animation. A click runs only the given listener
 * and does not dismiss the banner. A handler timer removes the banner after the duration. A later
 * show removes an earlier banner, found by tag, at once.
 */
public class Alerter {
    private static final String TAG = "com.tapadoo.alerter.Alerter";

    private final Activity activity;
    private CharSequence title;
    private CharSequence text;
    private long duration = 3000L;
    private int backgroundColorRes;
    private View.OnClickListener onClickListener;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public Alerter setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public Alerter setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public Alerter setBackgroundColorRes(int colorRes) {
        this.backgroundColorRes = colorRes;
        return this;
    }

    public Alerter setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
        return this;
    }

    public void show() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View old = decor.findViewWithTag(TAG);
        if (old != null) {
            decor.removeView(old);
        }
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout banner = new LinearLayout(activity);
        banner.setTag(TAG);
        banner.setOrientation(LinearLayout.VERTICAL);
        banner.setPadding(padding, padding, padding, padding);
        if (backgroundColorRes != 0) {
            banner.setBackgroundColor(ContextCompat.getColor(activity, backgroundColorRes));
        }
        banner.addView(textView(title, 16));
        banner.addView(textView(text, 14));
        banner.setOnClickListener(onClickListener);
        banner.setClickable(true);
        decor.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        new Handler(Looper.getMainLooper()).postDelayed(() -> decor.removeView(banner), duration);
    }

    private TextView textView(CharSequence value, int sizeSp) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextSize(sizeSp);
        view.setTextColor(Color.WHITE);
        return view;
    }
}
