// Core library about screen: the app's name and version.
package com.solneto.xbqcore.ui.setting;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solneto.xbqcore.utils.PublicUtils;

public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("关于我们");
        // The whole view is built in code, with no layout resource: a vertical column centred on
        // screen.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView tvName = new TextView(this);
        // PublicUtils must have been given a context through init first, as its getters read that
        // static context.
        tvName.setText(PublicUtils.getAppName());
        // The single-argument setTextSize takes scaled pixels, so the name follows the user's font
        // size.
        tvName.setTextSize(20);
        layout.addView(tvName);
        TextView tvVersion = new TextView(this);
        // A versionName of "1.0.2" shows as "V1.0.2"; if the package lookup fails the line reads
        // just "V".
        tvVersion.setText("V" + PublicUtils.getAppVersionName());
        layout.addView(tvVersion);
        setContentView(layout);
    }
}
