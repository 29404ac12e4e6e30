/*
 * Shows the user's pending friend requests in a list and lets them accept or decline each one.
 * initView builds the adapter over the shared list field, wires the agree and decline buttons to
 * FriendViewModel.processRequest, and asks for the first page of requests. initObservers adds each
 * successful page to that same list. Both paths then call checkEmptyList, so the empty-state view
 * follows the list size.
 */
package com.brivinor.location.ui.fragmengs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivinor.location.R;
import com.brivinor.location.databinding.FragmentFriendRequestBinding;
import com.brivinor.location.ui.adapters.FriendRequestAdapter;
import com.brivinor.location.ui.viewmodel.FriendViewModel;
import com.solneto.xbqcore.base.BaseFragment;
import com.solneto.xbqcore.bean.JPushBean;

import java.util.ArrayList;
import java.util.List;

public class FriendRequestsFragment extends BaseFragment<FragmentFriendRequestBinding, FriendViewModel> {
    /**
     * Backing list handed to the adapter; the click handler removes from it and the observer
     * appends to it, so row positions match indices here.
     */
    private List<JPushBean> list;
    private FriendRequestAdapter adapter;
    public FriendRequestsFragment() {

    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Packs the two strings into the fragment arguments, where onCreate reads them back, so they
     * survive the fragment being recreated.
     */
    public static FriendRequestsFragment newInstance(String param1, String param2) {
        FriendRequestsFragment fragment = new FriendRequestsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment contribute items to the host's options menu.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend_request;
    }

    @Override
    protected void initView() {
        list=new ArrayList<>();
        adapter=new FriendRequestAdapter(list,activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        viewBinding.recyclerview.setAdapter(adapter);
        viewBinding.recyclerview.setLayoutManager(layoutManager);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            // Position comes from the adapter, which was built over this same list, so it indexes
            // the clicked request directly.
            JPushBean jPushBean=list.get(position);
            switch (view.getId()){
                case R.id.tv_agree:
                    viewModel.processRequest(jPushBean.getId(),true);
                    break;
                case R.id.tv_no:
                    viewModel.processRequest(jPushBean.getId(),false);
                    break;
            }
            // The row is dropped locally right after the request is queued, without waiting for
            // processRequestLiveData to report the server result.
            list.remove(position);
            adapter.setNewData(list);
            checkEmptyList();
        });
        // Page index 0 asks for the first page; later pages are never requested here.
        viewModel.requestFriendList(0);
    }

    @Override
    protected void initObservers() {
        viewModel.requestListLiveData.observe(this, data -> {
            // Failed responses are ignored, leaving the list and empty-state view unchanged.
            if(data.success()){
                List<JPushBean> content = data.getData().getContent();
                // Appends rather than replaces, so each successful delivery grows the list.
                list.addAll(content);
                adapter.setNewData(list);
                checkEmptyList();
            }
        });
    }

    /**
     * Shows the no-data layout only when the list has zero entries and hides it otherwise.
     */
    private void checkEmptyList() {
        if(list.size()==0){
            viewBinding.rlNoData.setVisibility(View.VISIBLE);
        }else {
            viewBinding.rlNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
}
