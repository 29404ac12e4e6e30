/*
 * Binds a sectioned contact list in which each SectionContactsBean is either a header row showing
 * its header text or a contact row wrapping a ContactsBean. Contact rows show the name, a button
 * whose label depends on AppConfig.isToll, and a divider that is hidden when the next row is a
 * header. getPositionForSection returns the first contact whose sort letters start with a given
 * character.
 */
package com.brivinor.location.ui.adapters;

import android.content.Context;

import com.brivinor.location.AppConfig;
import com.brivinor.location.R;
import com.brivinor.location.bean.ContactsBean;
import com.brivinor.location.bean.SectionContactsBean;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashSet;
import java.util.List;

public class ContactsAdapter extends BaseSectionQuickAdapter<SectionContactsBean, BaseViewHolder> {
    private static final String TAG = "ContactsAdapter";
    private Context context;
    private int type;
    private HashSet<Integer> mSelected;

    public ContactsAdapter(Context context, List<SectionContactsBean> data, int type) {
        super(R.layout.item_contact, R.layout.item_contact_header, data);
        this.context = context;
        this.type = type;
        mSelected = new HashSet<Integer>();
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionContactsBean item) {
        helper.setText(R.id.tv_title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionContactsBean item) {
        ContactsBean bean = item.t;
        helper.setText(R.id.tv_contact_name, bean.getName());
        // Registers the button for the adapter's child-click callback, so the caller's listener
        // decides what it does.
        helper.addOnClickListener(R.id.tv_add_friend);
        if (!AppConfig.isToll()) {
            helper.setText(R.id.tv_add_friend, "添加好友");
        } else {
            helper.setText(R.id.tv_add_friend, "查看定位");
        }

        //是否显示下划线
        int layoutPosition = helper.getLayoutPosition();
        int size = getData().size();
        // Example: with rows header A, Ann, Amy, header B, Amy's next row is a header, so her
        // divider is hidden, while Ann's next row is Amy, so hers shows.
        if (layoutPosition != size) {
            int nextPosition = layoutPosition + 1;
            if (nextPosition < size) {
                SectionContactsBean sectionContactsBean = getData().get(nextPosition);
                if (sectionContactsBean.isHeader) {
                    //是头部  不显示下划线
                    helper.setGone(R.id.view, false);
                } else {
                    helper.setGone(R.id.view, true);
                }
            }
        }
    }

    /**
     * 设置数据
     */
    public void setData(List<SectionContactsBean> contactsAllList) {
        setNewData(contactsAllList);
    }


    /**
     * 提供给Activity的接口，获取该section首个位置信息
     *
     * @param section
     * @return
     */
    public int getPositionForSection(int section) {
        // Scans data rows only, excluding header layouts, and skips section headers. Each
        // contact's sort letters are upper-cased and the first char is compared with section as a
        // char code. For example, section 66 ('B') matches letters bob. Returns -1 when no contact
        // starts with that letter.
        int count = getItemCount() - getHeaderLayoutCount();
        for (int i = 0; i < count; i++) {
            SectionContactsBean sectionContactsBean = getData().get(i);
            if (!sectionContactsBean.isHeader) {
                String sortStr = sectionContactsBean.t.getLetters();
                // getLetters must be non-empty, since charAt(0) on an empty string throws.
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
        }
        return -1;
    }

}
