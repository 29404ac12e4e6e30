/*
 * Lists UserVO entries as system messages built from the make_firend_prompt string resource. The
 * resource is filled with the friend's remark plus user name, and with how long ago the entry was
 * created. Every row shows a divider except the last.
 */
package com.brivinor.location.ui.adapters;

import android.content.Context;

import androidx.annotation.Nullable;

import com.brivinor.location.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solneto.xbqcore.net.common.vo.UserVO;

import java.sql.Timestamp;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SystemMessageAdapter extends BaseQuickAdapter<UserVO, BaseViewHolder> {

    private Context context;

    public SystemMessageAdapter(@Nullable List<UserVO> data, Context context) {
        super(R.layout.item_system_message, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserVO item) {

        // Example: remark Tom with user name tom01 gives Tom(tom01).
        String friendRemark = item.getFriendRemark() + "(" + item.getUserName() + ")";


        Timestamp createTime = item.getCreateTime();

        // createTime must be non-null, since getTime is called on it directly.
        String formatTime = formatTime(createTime.getTime());
        String prompt = context.getResources().getString(R.string.make_firend_prompt, friendRemark, formatTime);
        helper.setText(R.id.tv_prompt, prompt);

        int layoutPosition = helper.getLayoutPosition();
        int size = getData().size();
        if (layoutPosition == size - 1) {
            helper.setGone(R.id.view, false);
        } else {
            helper.setGone(R.id.view, true);
        }
    }


    /**
     * 输入时间戳，输出离现在的时间
     *
     * @param timeInMillis
     * @return
     */
    public static String formatTime(long timeInMillis) {
        // Picks the first unit under its limit and truncates: a 90-minute gap gives 1 hour, 30
        // hours gives 1 day, and 800 days gives 800/365 = 2 years. A future timestamp makes diff
        // negative, which falls into the minutes branch.
        long diff = System.currentTimeMillis() - timeInMillis;
        long minutes = TimeUnit.MILLISECONDS.toMinutes(diff);
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        long hours = TimeUnit.MILLISECONDS.toHours(diff);
        if (hours < 24) {
            return hours + "小时前";
        }
        long days = TimeUnit.MILLISECONDS.toDays(diff);
        if (days < 365) {
            return days + "天前";
        }
        return (days / 365) + "年前";
    }
}
