/*
 * Handles sign-in by phone number and password. The login button checks the agreement checkbox, a
 * non-empty phone and password, and the phone format before calling viewModel.login, and the
 * loginLiveData observer opens the main screen or shows the server message. The register link and
 * the two protocol links open other screens through Navigations. showFristEnterDialog is a variant
 * of the launch screen's agreement dialog whose OK button saves the flag and opens the main
 * screen.
 */
package com.brivinor.location.ui.activitys.login;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivinor.location.Constants;
import com.brivinor.location.R;
import com.brivinor.location.databinding.ActivityLoginBinding;
import com.brivinor.location.utils.Navigations;
import com.brivinor.location.utils.SPUtils;
import com.brivinor.location.utils.TextViewUtils;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.ui.login.LoginViewModel;
import com.solneto.xbqcore.utils.ToastUtils;

import java.util.regex.Pattern;

@Route(path = Navigations.LOCATION_ACT_LOGIN)
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {

    /**
     * Matches exactly 11 digits that start with 13, 15, 16, 17, 18 or 19. For example 13812345678
     * matches, while 14812345678 and +8613812345678 do not.
     */
    private final Pattern phone_pattern = Pattern.compile("^(13|15|16|17|18|19)\\d{9}$");
    private boolean isChecked;  //登录页面是否点击了同意

    @Override
    protected void initView() {
        updataToolbarBac();//设置toolbar

        isChecked = false;
        // setFlags replaces all paint flags with underline alone, which also clears anti-aliasing;
        // the next line turns it back on.
        viewBinding.tvRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);    //给文本设置下划线
        viewBinding.tvRegister.getPaint().setAntiAlias(true);    //抗锯齿
        viewBinding.tvRegister.setOnClickListener(v -> Navigations.goActRegister());

        viewBinding.tvLogin.setOnClickListener(v -> login());

        // TextViewUtils.setSpan receives the string resource together with the number pair, so
        // those numbers depend on that resource's text staying the same.
        TextViewUtils.setSpan(this, viewBinding.tvProtocol, R.string.tv_protocol,
                true, R.color.color_grey_500, 7, 11,
                view -> Navigations.goActProtocol("用户协议", "file:///android_asset/agreement.html"));

        TextViewUtils.setSpan(this, viewBinding.tvProtocolEnd, R.string.tv_protocol_1,
                true, R.color.color_grey_500, 0, 4,
                view -> Navigations.goActProtocol("隐私政策", "file:///android_asset/privacy.html"));
    }

    /**
     * The checks run in this order, so an unchecked agreement box is reported before empty fields.
     * The phone format is checked only after both fields are non-empty.
     */
    private void login() {
        String phone = viewBinding.etPhone.getText().toString();
        String password = viewBinding.etPassword.getText().toString();
        if (viewBinding.cbProtocol.isChecked() == false) {
            ToastUtils.showToast("请先同意并勾选《用户协议》《隐私政策》");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入登录名");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast("请输入密码");
            return;
        }
        if (!isPhone(phone)) {
            ToastUtils.showToast("请输入正确的手机号码");
            return;
        }
        // The result comes back through the loginLiveData observer in initObservers.
        viewModel.login(phone, password);
    }

    public boolean isPhone(String phone) {
        return phone_pattern.matcher(phone).matches();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    protected int getLayoutId() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_login;
    }

    @Override
    protected void initObservers() {
        // This observer does not finish the activity after a successful login, so the login screen
        // stays in the back stack beneath the main screen.
        viewModel.loginLiveData.observe(this, userDataResponse -> {    //监听登录之后回调
            if (userDataResponse.success()) {
                Navigations.goActMain();
            } else {
                ToastUtils.showToast(userDataResponse.getMessage());
            }
        });
    }

    /**
     * Unlike the launch version, Cancel only closes the dialog and leaves the user on the login
     * screen, and OK opens the main screen and finishes. The Cancel label is set in code, and the
     * link ranges use the same end-relative offsets.
     */
    private void showFristEnterDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_frist_enter, null);
        String content = getResources().getString(R.string.dialog_frist_enter);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView tvContent = view.findViewById(R.id.dialog_content);
        TextView tvCancel = view.findViewById(R.id.tv_cancle);
        tvCancel.setText("取消");

        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            dialog.dismiss();
            SPUtils.setParam(Constants.SAVE_FRIST_READ_XIEYI, true);
            Navigations.goActMain();
            finish();
        });
        view.findViewById(R.id.tv_cancle).setOnClickListener(v -> {
            dialog.dismiss();
        });

        SpannableString info = new SpannableString(content);
        int length = content.length();
        info.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {// 跳转到用户协议页面

                Navigations.goActProtocol("用户协议", "file:///android_asset/agreement.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //  重新这个方法，可以对文字的一些修饰包括点击事件或改变颜色等
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.color_red_700));
                ds.setUnderlineText(true);
            }
        }, length - 14, length - 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        info.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {// 跳转到隐私政策页面

                Navigations.goActProtocol("隐私政策", "file:///android_asset/privacy.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //  重新这个方法，可以对文字的一些修饰包括点击事件或改变颜色等
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.color_red_700));
                ds.setUnderlineText(true);
            }
        }, length - 7, length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(info);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
