/*
 * Lists the user's friends as system-message rows. initView builds the list, adapter and layout
 * manager and requests page 0 of the friend list; the observer appends each successful page to the
 * same list and hands it to the adapter. The empty-state view is toggled after every answer,
 * success or not.
 */
package com.brivinor.location.ui.fragmengs;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivinor.location.R;
import com.brivinor.location.databinding.FragmentSystemMessageBinding;
import com.brivinor.location.ui.adapters.SystemMessageAdapter;
import com.brivinor.location.ui.viewmodel.FriendViewModel;
import com.solneto.xbqcore.base.BaseFragment;
import com.solneto.xbqcore.net.common.vo.UserVO;
import com.solneto.xbqcore.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * System messages: one row per friend, telling since when you are friends.
 */
public class SystemMessageFragment extends BaseFragment<FragmentSystemMessageBinding, FriendViewModel> {
    /**
     * Created here, passed to the adapter at construction, then handed to setNewData as the same
     * instance.
     */
    private List<UserVO> list;
    private SystemMessageAdapter adapter;

    public SystemMessageFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_system_message;
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        adapter = new SystemMessageAdapter(list, activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        viewBinding.recyclerview.setAdapter(adapter);
        viewBinding.recyclerview.setLayoutManager(layoutManager);
        viewModel.getFriendList(0);
    }

    @Override
    protected void initObservers() {
        viewModel.friendListLiveData.observe(this, data -> {
            if (data.success()) {
                // Each successful answer is appended to the entries already held; the list is
                // never cleared here.
                list.addAll(data.getData().getContent());
                adapter.setNewData(list);
            } else {
                ToastUtils.showToast(data.getMessage());
            }
            // Checked after both branches: a failed first request leaves the list empty, so the
            // no-data view shows together with the toast.
            viewBinding.rlNoData.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        });
    }
}
