/*
 * Base for data-bound activities: onCreate injects ARouter extras, sets the layout through
 * DataBindingUtil, builds the view model whose class is read from the subclass's generic
 * arguments, then calls initView and initObservers in that order. It also offers an up-arrow
 * toolbar, a handler that closes the screen on home, and one reusable blocking progress dialog.
 */
package com.solneto.xbqcore.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.ParameterizedType;

public abstract class BaseActivity<VB extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    protected VB viewBinding;
    protected VM viewModel;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before initView, so fields filled from route extras can be read there.
        ARouter.getInstance().inject(this);
        // Subclasses may request window features in getLayoutId, so it runs before setContentView.
        int layoutId = getLayoutId();
        viewBinding = DataBindingUtil.setContentView(this, layoutId);
        // Scoped to this activity, so a configuration change hands back the same instance.
        viewModel = new ViewModelProvider(this).get(getViewModelClass());
        initView();
        initObservers();
    }

    @SuppressWarnings("unchecked")
    private Class<VM> getViewModelClass() {
        // Reads the direct superclass's type arguments, so the subclass must name concrete types
        // itself, e.g. class X extends BaseActivity<XBinding, XViewModel> gives XViewModel at
        // index 1; a further subclass of X has no ParameterizedType superclass and the cast fails.
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        return (Class<VM>) type.getActualTypeArguments()[1];
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initObservers();

    public void updataToolbarBac() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public void setToolbarTitle(String title) {
        setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow enabled by updataToolbarBac arrives as android.R.id.home and closes the
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showProgressDialog() {
        // Built once and reused; it cannot be cancelled, so only hideProgressDialog removes it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
