/*
 * Registers a new account with a phone number and password, adding an SMS verification code when
 * AppConfig.isNeedSmsCode() is true. The row for the code is shown or hidden once in initView, and
 * register() uses the same cached flag to pick registerBySmsCode or register. The get-code button
 * checks only the phone format and calls sendSms; after a confirmed send, a 60-second
 * MyCountDownTimer disables the button and shows the seconds left. A successful registration shows
 * a toast and finishes, returning to the previous screen.
 */
package com.brivinor.location.ui.activitys.login;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivinor.location.AppConfig;
import com.brivinor.location.R;
import com.brivinor.location.databinding.ActivityRegisterBinding;
import com.brivinor.location.utils.Navigations;
import com.brivinor.location.utils.TextViewUtils;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.ui.login.LoginViewModel;
import com.solneto.xbqcore.utils.ToastUtils;

import java.util.regex.Pattern;

@Route(path = Navigations.LOCATION_ACT_REGISTER)
public class RegisterActivity extends BaseActivity<ActivityRegisterBinding, LoginViewModel> {

    private final Pattern phone_pattern = Pattern.compile("^(13|15|16|17|18|19)\\d{9}$");
    private MyCountDownTimer myCountDownTimer;
    /**
     * Read once in initView, so the visible code row and the API that register() chooses always
     * agree.
     */
    private boolean isShowVerificationCode;
    private boolean isChecked;  //注册页面是否点击了同意

    @Override
    protected void initView() {
        isChecked = false;
        updataToolbarBac();//设置toolbar
        setToolbarTitle("注册");
        // The timer runs for 60,000 ms and ticks every 1,000 ms. Each tick shows the remaining
        // milliseconds divided by 1000 using integer division, so 59,400 ms shows 59.
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);

        isShowVerificationCode = AppConfig.isNeedSmsCode();
        viewBinding.rlVerificationCode.setVisibility(isShowVerificationCode ? View.VISIBLE : View.GONE);//判断是否需要开启短信验证码服务

        viewBinding.tvRegisterPrompt.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);    //给文本设置下划线
        viewBinding.tvRegisterPrompt.getPaint().setAntiAlias(true);    //抗锯齿
        // finish returns to the screen that opened registration instead of starting a new login
        // screen.
        viewBinding.tvRegisterPrompt.setOnClickListener(view -> finish());//跳转到登录页面

        viewBinding.tvRegister.setOnClickListener(v -> register());

        TextViewUtils.setSpan(this, viewBinding.tvProtocol, R.string.tv_registrt_protocol,
                true, R.color.color_grey_500, 7, 11,
                view -> Navigations.goActProtocol("用户协议", "file:///android_asset/agreement.html"));

        TextViewUtils.setSpan(this, viewBinding.tvProtocolEnd, R.string.tv_protocol_1,
                true, R.color.color_grey_500, 0, 4,
                view -> Navigations.goActProtocol("隐私政策", "file:///android_asset/privacy.html"));


        //获取验证码
        viewBinding.tvVerificationCode.setOnClickListener(view -> {
            // Requesting a code does not need the agreement checkbox, only a valid phone format.
            String phone = viewBinding.etPhone.getText().toString();
            if (!isPhone(phone)) {
                ToastUtils.showToast("请输入正确的手机号码");
                return;
            }
            viewModel.sendSms(phone);
        });
    }

    /**
     * The checks run in order: agreement, empty phone, phone format, empty password, a password of
     * at least 4 characters ("abc" is rejected, "abcd" passes), then the code when it is required.
     */
    private void register() {
        String phone = viewBinding.etPhone.getText().toString();
        String password = viewBinding.etPassword.getText().toString();

        if (viewBinding.cbProtocol.isChecked() == false) {
            ToastUtils.showToast("请先同意并勾选《用户协议》《隐私政策》");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("用户名不能为空");
            return;
        }

        if (!isPhone(phone)) {
            ToastUtils.showToast("请输入正确的手机号码");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast("密码不能为空");
            return;
        }
        if (password.length() < 4) {
            ToastUtils.showToast("密码不能少于4位");
            return;
        }

        if (isShowVerificationCode) {
            String verification = viewBinding.etVerification.getText().toString();
            if (TextUtils.isEmpty(verification)) {
                ToastUtils.showToast("验证码不能为空");
                return;
            }
            viewModel.registerBySmsCode(phone, password, verification);
        } else {
            viewModel.register(phone, password);
        }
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
        return R.layout.activity_register;
    }

    @Override
    protected void initObservers() {
        viewModel.registerLiveData.observe(this, registerBodyDataResponse -> {    //监听注册之后回调
            if (registerBodyDataResponse.success()) {
                ToastUtils.showToast("注册成功");
                // Registration does not log in; the user is returned to the previous screen to
                // sign in.
                finish();
            } else {
                ToastUtils.showToast(registerBodyDataResponse.getMessage());
            }
        });

        viewModel.sendSmsLiveData.observe(this, dataResponse -> {
            if (dataResponse.success()) {
                ToastUtils.showToast("验证码已发送到您的手机");
                // The countdown starts only after the server confirms the send, so a failed send
                // leaves the button clickable.
                myCountDownTimer.start();
            } else {
                ToastUtils.showToast(dataResponse.getMessage());
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick calls from touching viewBinding after the activity is
        // gone.
        myCountDownTimer.cancel();
        super.onDestroy();
    }

    private class MyCountDownTimer extends CountDownTimer {

        //总时长,count down interval in milliseconds
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is turned off on every tick and only turned back on in onFinish, so the
            // button cannot be pressed during the countdown.
            viewBinding.tvVerificationCode.setClickable(false);    //设置不能点击
            viewBinding.tvVerificationCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            viewBinding.tvVerificationCode.setText("重新获取");
            viewBinding.tvVerificationCode.setClickable(true);    //重新获得点击
        }
    }

}
