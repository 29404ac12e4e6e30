/*
 * Binds each UserVO to an item_friend row. The row shows the user name and a last-login label,
 * whose date text is TimeUtils.getCurrentDay applied to the user's last login timestamp, after a
 * fixed Chinese prefix.
 */
package com.brivinor.location.ui.adapters;

import android.content.Context;

import androidx.annotation.Nullable;

import com.brivinor.location.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solneto.xbqcore.net.common.vo.UserVO;
import com.solneto.xbqcore.utils.TimeUtils;

import java.sql.Timestamp;
import java.util.List;

public class FriendAdapter extends BaseQuickAdapter<UserVO, BaseViewHolder> {

    private Context context;

    public FriendAdapter(@Nullable List<UserVO> data, Context context) {
        super(R.layout.item_friend, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserVO item) {
        Timestamp lastLoginTime = item.getLastLoginTime();

        String lastVisitTime = "最后登录时间：" + TimeUtils.getCurrentDay(lastLoginTime);
        helper.setText(R.id.tvPhone, item.getUserName())
                .setText(R.id.tv_last_login, lastVisitTime);
    }
}
