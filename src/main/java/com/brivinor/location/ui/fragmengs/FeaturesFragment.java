/*
 * Wires three tap targets on the features layout to navigation: two go through Navigations helpers
 * and the calling screen opens by a direct Intent; nothing is observed, so the view model is the
 * empty one.
 */
package com.brivinor.location.ui.fragmengs;

import android.content.Intent;

import com.brivinor.location.R;
import com.brivinor.location.databinding.FragmentFeaturesBinding;
import com.brivinor.location.ui.activitys.call.CallingActivity;
import com.brivinor.location.utils.Navigations;
import com.solneto.xbqcore.base.BaseFragment;
import com.solneto.xbqcore.base.EmptyViewModel;

/**
 * The main screen's entries: location sharing, the incoming-call screen and "mine".
 */
public class FeaturesFragment extends BaseFragment<FragmentFeaturesBinding, EmptyViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_features;
    }

    @Override
    protected void initView() {
        viewBinding.tvLocation.setOnClickListener(v -> Navigations.goActMainLocation());
        // Uses the activity field that BaseFragment sets in onCreateView before calling initView.
        viewBinding.tvCalling.setOnClickListener(v -> startActivity(new Intent(activity, CallingActivity.class)));
        viewBinding.tvMine.setOnClickListener(v -> Navigations.goActSetting());
    }

    @Override
    protected void initObservers() {

    }
}
