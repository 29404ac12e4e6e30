/*
 * Collects free-text feedback. The submit button hands off to FeedBackViewModel.submit, and a text
 * watcher keeps a character counter in step with the input. initObservers reacts to the view
 * model's progress LiveData: true shows a progress dialog, and false is treated as the end of
 * submission, which hides the dialog, shows a thank-you toast and closes the screen.
 */
package com.brivinor.location.ui.activitys.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivinor.location.R;
import com.brivinor.location.databinding.ActivityFeedBackBinding;
import com.brivinor.location.ui.viewmodel.FeedBackViewModel;
import com.brivinor.location.utils.Navigations;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.utils.ToastUtils;

@Route(path = Navigations.LOCATION_ACT_FEEDBACK)
public class FeedBackActivity extends BaseActivity<ActivityFeedBackBinding, FeedBackViewModel> {

    @Override
    protected void initView() {
        updataToolbarBac();
        setTitle("意见反馈");
        viewBinding.tvSubmit.setOnClickListener(v -> viewModel.submit());
        viewBinding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.length();
                // The counter shows the current length over a fixed 120, so 35 typed characters
                // display 35/120.
                viewBinding.tvNumber.setText(length + "/120");
                if (!TextUtils.isEmpty(editable.toString())) {
                    viewBinding.tvSubmit.setBackgroundColor(ContextCompat.getColor(FeedBackActivity.this, R.color.colorTheme));
                } else {
                    viewBinding.tvSubmit.setBackgroundColor(ContextCompat.getColor(FeedBackActivity.this, R.color.colorTheme));
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initObservers() {
        // Observing with this activity as owner ties the subscription to its lifecycle, so it
        // stops delivering once the screen is destroyed.
        viewModel.progressDialogLiveData.observe(this, data -> {
            if (data) {
                showProgressDialog();
            } else {
                // Any false value reaching the observer closes the activity after the toast,
                // whenever it is posted.
                hideProgressDialog();
                ToastUtils.showToast("您的意见已经提交到后台，我们会努力做好这款软件，谢谢您的宝贵意见");
                finish();
            }
        });
    }
}
