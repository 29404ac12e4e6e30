/*
 * Shows the launch screen, handles first-run agreement and location permission, then decides
 * whether to auto-login, open the login screen or exit. On first launch the saved
 * SAVE_FRIST_READ_XIEYI flag is false, so a dialog that cannot be dismissed by back or outside
 * touch must be accepted before fine location is requested; on later launches the permission
 * request runs at once. Either permission outcome calls viewModel.getConfigs(), and the
 * configsLiveData observer then stores the SMS-code setting and logs in with cached credentials or
 * goes to the login screen. The loginLiveData observer ends the flow by opening the main screen or
 * finishing. Separately, the bundled phone.db is copied on a background executor, and isGoSetting
 * links the settings dialog to onResume.
 */
package com.brivinor.location.ui.activitys.login;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.brivinor.location.BasicApp;
import com.brivinor.location.Constants;
import com.brivinor.location.R;
import com.brivinor.location.databinding.ActivityLaunchBinding;
import com.brivinor.location.utils.Navigations;
import com.brivinor.location.utils.SPUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solneto.xbqcore.base.AppExecutors;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.net.common.vo.UserPassword;
import com.solneto.xbqcore.ui.login.LoginViewModel;
import com.solneto.xbqcore.utils.CacheUtils;
import com.solneto.xbqcore.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Map;

public class LaunchActivity extends BaseActivity<ActivityLaunchBinding, LoginViewModel> {

    /**
     * Filled once in initView and reused by every request path: the dialog's OK button, onResume
     * and the settings dialog's negative button.
     */
    private String[] permissions;
    /**
     * Set true only after the settings dialog opens system settings; onResume reads it and clears
     * it, so returning from settings re-requests permissions once.
     */
    private boolean isGoSetting;
    private static String BACK_LOCATION_PERMISSION = "android.permission.ACCESS_BACKGROUND_LOCATION";

    @Override
    protected void initView() {
        permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        // The default false means a fresh install, with nothing saved, takes the dialog branch.
        Boolean isReadXieyi = (Boolean) SPUtils.getParam(Constants.SAVE_FRIST_READ_XIEYI, false);
        if (isReadXieyi)  //已经查看过协议了
            initPermissions(permissions);
        else  // 第一次进入 查看协议
            showFristEnterDialog();

        // Cleared on each creation, so a new instance does not re-request permissions from
        // onResume.
        isGoSetting = false;

        //执行初始化操作  最好放到工作线程中
        AppExecutors.runNetworkIO(() -> copyDB(BasicApp.getContext(), "phone.db"));
    }

    /**
     * RxPermissions is bound to this activity, and request emits one combined result once the user
     * has answered every listed permission. Both outcomes continue to getConfigs, so a denial does
     * not block startup; the configsLiveData observer drives everything after this.
     */
    private void initPermissions(String... permissions) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(permissions).subscribe(granted -> {
            if (granted) { // 用户已授予全部权限
                viewModel.getConfigs();
            } else {  //用户拒绝权限时也继续获取配置
                viewModel.getConfigs();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Window features must be requested before any content view is set, otherwise the
        // framework throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);   //此Activity页面全屏
        return R.layout.activity_launch;
    }

    @Override
    protected void initObservers() {
        viewModel.configsLiveData.observe(this, dataResponse -> {
            if (dataResponse.success()) {
                boolean needSmsCode = false;
                Map<String, String> configs = dataResponse.getData();
                if (configs.containsKey("need_sms_verification_code")) {
                    // Boolean.valueOf(String) is true only for "true" in any letter case; null or
                    // any other text, such as "1", gives false.
                    needSmsCode = Boolean.valueOf(configs.get("need_sms_verification_code"));
                }
                // Written even when the key is missing, so a true saved on an earlier launch is
                // replaced by false.
                SPUtils.setParam(Constants.SAVE_NEED_SMS_CODE, needSmsCode);

                // Auto-login needs both a user name and a password. Every other case opens the
                // login screen and finishes this activity, so Back does not come back here.
                UserPassword userPassword = CacheUtils.getUserPassword();
                if (userPassword != null) {
                    String username = userPassword.getUserName();
                    String password = userPassword.getPassword();
                    if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                        viewModel.login(username, password);
                    } else {
                        Navigations.goActLogin();
                        finish();
                    }
                } else {
                    Navigations.goActLogin();
                    finish();
                }
            } else {
                // On a config failure only a toast is shown; nothing navigates or finishes, so the
                // screen stays as it is.
                ToastUtils.showToast(dataResponse.getMessage());
            }
        });

        // A failed auto-login finishes the activity instead of opening the login screen, so the
        // user has to start the app again.
        viewModel.loginLiveData.observe(this, userDataResponse -> {    //监听登录之后回调
            if (userDataResponse.success()) {
                Navigations.goActMain();
                finish();
            } else {
                ToastUtils.showToast("登录失败，请重新打开应用");
                finish();
            }
        });
    }

    /**
     * Because the dialog is not cancelable, its two buttons are the only way out: OK continues
     * startup and Cancel finishes the activity.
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

        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            dialog.dismiss();
            // The flag is saved before the request, so the next launch skips the dialog even if
            // this permission prompt is left unanswered.
            SPUtils.setParam(Constants.SAVE_FRIST_READ_XIEYI, true);
            initPermissions(permissions);
        });
        view.findViewById(R.id.tv_cancle).setOnClickListener(v -> {
            dialog.dismiss();
            // The flag is not saved, so the dialog appears again on the next launch.
            finish();
        });

        SpannableString info = new SpannableString(content);
        // Both link ranges are counted back from the end of the string resource. With a length of
        // 100, the first covers 86 up to 92 and the second 93 up to 99, so changing the tail of
        // that text moves the links.
        int length = content.length();
        info.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {// 跳转到用户协议页面
                Navigations.goActProtocol("用户协议", "file:///android_asset/agreement.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //  重新这个方法，可以对文字的一些修饰包括点击事件或改变颜色等
                ds.setColor(ContextCompat.getColor(LaunchActivity.this, R.color.color_red_700));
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
                ds.setColor(ContextCompat.getColor(LaunchActivity.this, R.color.color_red_700));
                ds.setUnderlineText(true);
            }
        }, length - 7, length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(info);
        // ClickableSpan onClick only fires once the TextView has LinkMovementMethod.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.show();
    }


    @Override
    public void onResume() {
        super.onResume();
        // True only when showGoSettingDialog sent the user to system settings, so an ordinary
        // resume does not re-request.
        if (isGoSetting) {
            initPermissions(permissions);
            isGoSetting = false;
        }
    }

    //提醒弹窗
    private void showGoSettingDialog() {
        // The positive button opens this app's settings page and sets isGoSetting so the
        // permission request repeats on return; the negative button repeats the request at once.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("在使用本软软件前需要开启以下权限，以保证能够正常使用软件。");
        //确认按钮点击
        builder.setPositiveButton("好的", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //前往系统设置
                Intent intent = getAppDetailSettingIntent(LaunchActivity.this);
                startActivity(intent);
                //表示通过dialog打开设置界面之后会重新返回本界面
                isGoSetting = true;
            }
        });
        //取消按钮点击
        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //再次初始化权限 在有禁止后不再询问的情况下 无法弹窗
                initPermissions(permissions);
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the intent start from any Context, not only an activity. The two
     * version tests together cover every API level: GINGERBREAD and later use the
     * application-details action with a package: URI, and FROYO and earlier open the older
     * InstalledAppDetails screen with the package passed as an extra.
     */
    public static Intent getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        return localIntent;
    }

    /**
     * Copies the bundled asset database into internal files once; an existing non-empty file is
     * kept, so a new asset version is not copied over it. A copy that fails partway is deleted, so
     * the next launch copies again. Errors are only printed.
     */
    public void copyDB(Context context, String dbname) {
        // Runs on the network IO executor started in initView, so it can finish after the config
        // request and the navigation have already happened. A file that exists but is empty is
        // copied again. openFileOutput writes to the same files-directory path that the existence
        // check reads, and the loop copies 1024-byte blocks until read returns -1.
        try {
            File file = new File(context.getFilesDir(), dbname);
            //如果数据库文件已经存在了，就不拷贝了
            if (file.exists() && file.length() > 0) {
                Log.i("SplashActivity", "数据库是存在的。无需拷贝");
                return;
            }
            InputStream is = context.getAssets().open(dbname);
            FileOutputStream fos = context.openFileOutput(dbname, Context.MODE_PRIVATE);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }

            is.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            new File(context.getFilesDir(), dbname).delete();
        }
    }

}
