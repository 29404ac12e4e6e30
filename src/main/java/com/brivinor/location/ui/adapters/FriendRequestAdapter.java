/*
 * Renders each JPushBean as a friend-request row: the sender's user name, a tab, then a fixed
 * prompt about letting them view this user's location.
 */
package com.brivinor.location.ui.adapters;

import android.content.Context;

import androidx.annotation.Nullable;

import com.brivinor.location.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solneto.xbqcore.bean.JPushBean;

import java.util.List;

public class FriendRequestAdapter extends BaseQuickAdapter<JPushBean, BaseViewHolder> {

    private Context context;

    public FriendRequestAdapter(@Nullable List<JPushBean> data, Context context) {
        super(R.layout.item_friend_request, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JPushBean item) {
        String add_msg = item.getUserName() + "\t请求查看您的位置信息，点击同意对方即可查看您的位置";
        helper.setText(R.id.tv_message, add_msg);


        // Both buttons go through the adapter's child-click listener, so agreeing or declining is
        // handled by whoever sets it.
        helper.addOnClickListener(R.id.tv_agree, R.id.tv_no);
    }

}
