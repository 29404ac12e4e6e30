/*
 * Lists phone contacts grouped by their index letter, with "#" last, and each group gets a header
 * row. A side bar jumps to the chosen letter's group. Contacts load only once READ_CONTACTS is
 * granted, and then phoneContactLiveData feeds toSections. The row button checks paid access
 * first, then sends a friend request for the contact's first number, using the contact's name as
 * the remark.
 */
package com.brivinor.location.ui.activitys.friend;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivinor.location.AppConfig;
import com.brivinor.location.Constants;
import com.brivinor.location.R;
import com.brivinor.location.bean.ContactsBean;
import com.brivinor.location.bean.SectionContactsBean;
import com.brivinor.location.databinding.ActivityContactBinding;
import com.brivinor.location.ui.adapters.ContactsAdapter;
import com.brivinor.location.ui.viewmodel.FriendViewModel;
import com.brivinor.location.utils.Navigations;
import com.brivinor.location.utils.SPUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.constants.FeatureEnum;
import com.solneto.xbqcore.utils.CacheUtils;
import com.solneto.xbqcore.utils.NavigationUtils;
import com.solneto.xbqcore.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 通讯录：contacts grouped by the pinyin initial of their names, with an A-Z side bar; the row
 * button adds the contact as a friend. Int extra "type" is handed to the adapter.
 */
@Route(path = Navigations.LOCATION_ACT_CONTACT)
public class ContactActivity extends BaseActivity<ActivityContactBinding, FriendViewModel> {

    /**
     * Read from the int extra "type", 0 when absent, and passed on to the adapter.
     */
    private int type;
    /**
     * The same instance is given to the adapter and refilled in place on each load.
     */
    private List<SectionContactsBean> list;
    private ContactsAdapter adapter;
    /**
     * Kept in a field because the side bar listener scrolls with it.
     */
    private LinearLayoutManager layoutManager;

    @Override
    protected void initView() {
        updataToolbarBac();
        setTitle("通讯录");
        type = getIntent().getIntExtra("type", 0);

        list = new ArrayList<>();
        adapter = new ContactsAdapter(this, list, type);
        layoutManager = new LinearLayoutManager(this);
        viewBinding.recyclerview.setLayoutManager(layoutManager);
        viewBinding.recyclerview.setAdapter(adapter);

        // The side bar shows the touched letter in tvDialog.
        viewBinding.sidebar.setTextView(viewBinding.tvDialog);
        viewBinding.sidebar.setOnTouchingLetterChangedListener(letter -> {
            // A return of -1 means no group has that letter. An offset of 0 puts the group's
            // header at the top of the list.
            int position = adapter.getPositionForSection(letter.charAt(0));
            if (position != -1) {
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        });

        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            // Taps on any other child view in the row are ignored.
            if (view.getId() != R.id.tv_add_friend) {
                return;
            }
            // When the app charges for the feature and the location feature is not usable, the pay
            // screen opens instead of sending anything.
            if (AppConfig.isToll() && !CacheUtils.canUse(FeatureEnum.LOCATION)) {
                NavigationUtils.goActPay(this);
                return;
            }
            // .t is the contact carried by this row's section entry.
            ContactsBean bean = adapter.getData().get(position).t;
            List<String> phones = bean.getPhone_number();
            // A contact with no numbers, or a null list, gets a toast and no request.
            if (phones == null || phones.isEmpty()) {
                ToastUtils.showToast("该联系人没有手机号码");
                return;
            }
            // Only the first number is used, and the contact's name becomes the remark.
            viewModel.addFriend(phones.get(0), bean.getName());
        });

        viewBinding.tvPermission.setOnClickListener(v -> requestPermission());
        // Asked for on open, and again each time the permission text is tapped after a denial.
        requestPermission();
    }

    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_CONTACTS).subscribe(granted -> {
            if (granted) {
                // ContactsUtils reads nothing until this flag is stored.
                SPUtils.setParam(Constants.SAVE_READ_CONTACT, true);
                viewBinding.tvPermission.setVisibility(View.GONE);
                viewModel.getContact(getApplicationContext());
            } else {
                // On denial the list shows its empty state along with the retry text.
                viewBinding.rlNoData.setVisibility(View.VISIBLE);
                viewBinding.tvPermission.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    protected void initObservers() {
        viewModel.progressDialogLiveData.observe(this, showDialog -> {
            if (showDialog) {
                showProgressDialog();
            } else {
                hideProgressDialog();
            }
        });

        viewModel.phoneContactLiveData.observe(this, contacts -> {
            // The list is cleared and refilled rather than replaced, so the adapter keeps the same
            // object.
            list.clear();
            list.addAll(toSections(contacts));
            // The adapter keeps this same list, which its divider logic reads.
            adapter.setNewData(list);
            // The empty state appears when there are no contacts, so the result has no rows at
            // all.
            viewBinding.rlNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        });

        viewModel.addFriendLiveData.observe(this, response -> {
            if (response.success()) {
                ToastUtils.showToast("好友申请已发送");
            } else {
                ToastUtils.showToast(response.getMessage());
            }
        });
    }

    /**
     * Sorts by index letter ("#" last) and puts a header row before each letter's group.
     */
    private List<SectionContactsBean> toSections(List<ContactsBean> contacts) {
        // Sorting a copy leaves the view model's list in its delivered order.
        List<ContactsBean> sorted = new ArrayList<>(contacts);
        // "#" entries go after every lettered entry, and other entries compare as strings.
        // Collections.sort is stable, so contacts with the same letter keep their incoming order.
        Collections.sort(sorted, (a, b) -> {
            boolean aOther = "#".equals(a.getLetters());
            boolean bOther = "#".equals(b.getLetters());
            if (aOther != bOther) {
                return aOther ? 1 : -1;
            }
            return a.getLetters().compareTo(b.getLetters());
        });
        List<SectionContactsBean> sections = new ArrayList<>();
        // It starts as null, so the first contact always opens a header.
        String letter = null;
        for (ContactsBean bean : sorted) {
            // Letters "B", "#", "A" give: header A, A, header B, B, header #, #.
            if (!bean.getLetters().equals(letter)) {
                letter = bean.getLetters();
                sections.add(new SectionContactsBean(true, letter));
            }
            sections.add(new SectionContactsBean(bean));
        }
        return sections;
    }
}
