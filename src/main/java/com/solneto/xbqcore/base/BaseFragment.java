/*
 * Fragment counterpart of BaseActivity: onCreateView inflates the binding, records the host
 * activity, builds a fragment-scoped view model from the second generic argument, and runs
 * initView and then initObservers before returning the root view. Subclasses can use viewBinding,
 * viewModel and activity from initView onward.
 */
package com.solneto.xbqcore.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;

public abstract class BaseFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    protected VB viewBinding;
    protected VM viewModel;
    protected FragmentActivity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        activity = getActivity();
        // Owned by this fragment, so each page of a pager gets its own instance.
        viewModel = new ViewModelProvider(this).get(getViewModelClass());
        initView();
        initObservers();
        return viewBinding.getRoot();
    }

    @SuppressWarnings("unchecked")
    private Class<VM> getViewModelClass() {
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        return (Class<VM>) type.getActualTypeArguments()[1];
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initObservers();
}
