// Core library membership screen; billing is not part of this build, so it only says the feature is not paid for.
package com.solneto.xbqcore.ui.setting;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class PayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("开通会员");
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        // Padding is in raw pixels, not dp, so the margin looks smaller on dense screens.
        textView.setPadding(48, 48, 48, 48);
        // Shows text only: nothing is bought here and no result is returned to the caller.
        textView.setText("当前功能需要开通会员后使用，本版本暂不支持支付");
        setContentView(textView);
    }
}
