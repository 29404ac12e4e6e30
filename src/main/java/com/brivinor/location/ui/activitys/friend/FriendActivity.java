/*
 * Friend-list screen that also handles location-sharing requests between friends. initView
 * subscribes to EventBus, wires the list and buttons, then loads page 0; initObservers applies
 * server results for the list, remark edits and deletions. Tapping a friend opens their location
 * if an agreed reply is waiting in Constants.agreeMsgList, otherwise it offers to send a request.
 * Long-pressing stores the friend in userVO and position, which the menu actions and the remark
 * and delete observers all read.
 */
package com.brivinor.location.ui.activitys.friend;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivinor.location.AppConfig;
import com.brivinor.location.Constants;
import com.brivinor.location.R;
import com.brivinor.location.databinding.ActivityFriendBinding;
import com.brivinor.location.ui.adapters.FriendAdapter;
import com.brivinor.location.ui.viewmodel.FriendViewModel;
import com.brivinor.location.utils.Navigations;
import com.brivinor.location.utils.SMSUtil;
import com.brivinor.location.utils.SPUtils;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.bean.AskFriendLocationEvent;
import com.solneto.xbqcore.bean.ReplyAskForFriendLocationMsg;
import com.solneto.xbqcore.constants.FeatureEnum;
import com.solneto.xbqcore.customize.dialog.DialogFragmentHelper;
import com.solneto.xbqcore.net.PagedList;
import com.solneto.xbqcore.net.common.dto.AskForFriendLocationDto;
import com.solneto.xbqcore.net.common.dto.ReplyAskForFriendLocationDto;
import com.solneto.xbqcore.net.common.vo.UserVO;
import com.solneto.xbqcore.utils.CacheUtils;
import com.solneto.xbqcore.utils.NavigationUtils;
import com.solneto.xbqcore.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = Navigations.LOCATION_ACT_FRIEND)
public class FriendActivity extends BaseActivity<ActivityFriendBinding, FriendViewModel> {

    private FriendAdapter adapter;
    private List<UserVO> list;
    private int position;
    private String friendRemark;
    private UserVO userVO;

    @Override
    protected void initView() {

        // The subscription lasts until onDestroy unregisters it, so ask and reply events reach
        // this screen even while it is in the background.
        EventBus.getDefault().register(this);

        setTitle("关心列表");
        updataToolbarBac();

        list = new ArrayList<>();
        adapter = new FriendAdapter(list, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        viewBinding.recyclerview.setAdapter(adapter);
        viewBinding.recyclerview.setLayoutManager(layoutManager);
        viewBinding.recyclerview.setVisibility(View.VISIBLE);
        viewBinding.actionBack.setOnClickListener((view)->{ finish(); });

        adapter.setOnItemClickListener((adapter, view, position)-> {

            // Paywall check: when the LOCATION feature is unusable and toll mode is on, the pay
            // screen opens instead of the action.
            if (!CacheUtils.canUse(FeatureEnum.LOCATION) && AppConfig.isToll()) {
                NavigationUtils.goActPay(this);
                return;
            }

            // This local userVO shadows the field, so a tap never changes the friend selected by
            // the last long-press.
            UserVO userVO = list.get(position);

            // 已同意的请求直接进入好友位置
            if (Constants.agreeMsgList.size() != 0){

                // The matching agreement is removed and the loop returns at once, so each
                // agreement opens the friend's location only once and removal during the loop is
                // safe.
                for (int i = 0; i<Constants.agreeMsgList.size(); i++){
                    ReplyAskForFriendLocationMsg msg = Constants.agreeMsgList.get(i);
                    if (msg.getFriendUserName().equals(userVO.getUserName())){
                        Constants.agreeMsgList.remove(msg);
                        Navigations.goActFriendLocation(userVO);
                        return;
                    }
                }
            }
            showAskFriendLocationDialog(userVO);
        });

        // The menu actions read userVO and position, so both are set before the dialog opens.
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            userVO = list.get(position);
            this.position = position;
            showListDialog();
            return true;
        });

        viewBinding.ivContact.setOnClickListener((view) -> {
            Navigations.goActContact(0);
        });

        viewBinding.fabAddFriend.setOnClickListener((view) -> {

            if (!CacheUtils.canUse(FeatureEnum.LOCATION) && AppConfig.isToll()) {
                NavigationUtils.goActPay(this);
                return;
            }

            Navigations.goActAddFriend();
        });

        getData();
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.POSTING)
    public void onAskFriendEvent(AskFriendLocationEvent event) {
        // Priority 100 together with cancelEventDelivery keeps lower-priority subscribers from
        // getting the event; EventBus allows cancelling only in POSTING mode.
        EventBus.getDefault().cancelEventDelivery(event);
        if (event != null) {
            ReplyAskForFriendLocationMsg msg = event.getLocationMsg();
            if (event.isReply()) {
                showFriendReplyMeDialog(msg);
            }else {
                showFriendAskMeLocationDialog(msg);
            }
        }
    }

    private void showAskFriendLocationDialog(UserVO userVO) {
        String message = "查看好友位置信息需要对方同意才能查看，是否立刻发送查看位置请求";
        AlertDialog.Builder builder = new AlertDialog.Builder(FriendActivity.this);
        builder.setTitle("温馨提示");
        builder.setMessage(message);
        builder.setPositiveButton("发送请求",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // nextInt(MAX_VALUE - 1) gives a code from 0 to MAX_VALUE - 2; the friend's answer
                // sends the code back through getRequestCode.
                int code = new Random().nextInt(Integer.MAX_VALUE - 1);
                AskForFriendLocationDto dto = new AskForFriendLocationDto(userVO.getUserName(), code);
                viewModel.askForFriendLocation(dto);

            }
        });
        builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void showFriendReplyMeDialog(ReplyAskForFriendLocationMsg msg) {
        String friendUserName = msg.getFriendUserName();
        String agreeStr = "";
        Boolean agreement = msg.getAgreement();
        // The Boolean is unboxed here, so a reply must carry a non-null agreement.
        if (agreement){
            agreeStr = "同意了您的查看位置申请，快去查看吧。";
        }else {
            agreeStr = "拒绝了您的查看位置申请。";
        }
        String message = "您的好友" + friendUserName + agreeStr;
        AlertDialog.Builder builder = new AlertDialog.Builder(FriendActivity.this);
        builder.setTitle("温馨提示");
        builder.setMessage(message);
        builder.setPositiveButton("知道了",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void showFriendAskMeLocationDialog(ReplyAskForFriendLocationMsg msg) {
        String friendUserName = msg.getFriendUserName();
        String message = "您的好友" + friendUserName + "请求查看您的位置信息，若选择同意您的好友可以查看您的一次位置信息";
        AlertDialog.Builder builder = new AlertDialog.Builder(FriendActivity.this);
        builder.setTitle("温馨提示");
        builder.setMessage(message);
        builder.setPositiveButton("同意查看",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Both buttons reply with the same user name and request code; only the agreement
                // flag differs.
                ReplyAskForFriendLocationDto dto = new ReplyAskForFriendLocationDto(msg.getFriendUserName(),
                        msg.getRequestCode(), true);
                viewModel.replyAskForFriendLocation(dto);

            }
        });
        builder.setNegativeButton("不同意",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ReplyAskForFriendLocationDto dto = new ReplyAskForFriendLocationDto(msg.getFriendUserName(),
                        msg.getRequestCode(), false);
                viewModel.replyAskForFriendLocation(dto);
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend;
    }

    @Override
    protected void initObservers() {

        viewModel.friendListLiveData.observe(this, (data) -> {
            if (data.success()) {
                PagedList<UserVO> pagedList = data.getData();
                // Each successful result is appended to the list the adapter was built with, and
                // only page 0 is ever requested, so a second result for the same page would show
                // its entries twice.
                list.addAll(pagedList.getContent());
                adapter.setNewData(list);

                // The no-data view is shown only when the list is still empty after the append.
                if (list.size() != 0){
                    viewBinding.rlNoData.setVisibility(View.GONE);
                }else{
                    viewBinding.rlNoData.setVisibility(View.VISIBLE);
                }

            } else {
                ToastUtils.showToast(data.getMessage());
            }
        });

        viewModel.updataFriendRemarkLiveData.observe(this, (data) -> {
            if (data.success()) {
                // The new remark is applied locally only after the server confirms it, using the
                // text saved by showEditDialog and the row from the last long-press.
                userVO.setFriendRemark(friendRemark);
                adapter.notifyItemChanged(position);
            } else {
                ToastUtils.showToast(data.getMessage());
            }
        });

        viewModel.deleteFriendLiveData.observe(this, (data) -> {
            if (data.success()) {
                // Removes the long-pressed friend by equals and redraws the whole list, since its
                // position may no longer be current.
                list.remove(userVO);
                adapter.notifyDataSetChanged();
            } else {
                ToastUtils.showToast(data.getMessage());
            }
        });

    }
    private void getData() {
        viewModel.getFriendList(0);
    }
    private void showListDialog() {
        // The menu callback receives the chosen string resource id, and the switch maps that id to
        // the action.
        int[] strings = {R.string.dialog_friend1, R.string.dialog_friend2, R.string.dialog_friend3,R.string.dialog_friend4};
        DialogFragmentHelper.showListAlertDialog(FriendActivity.this, strings, (data -> {
            switch (data) {
                case R.string.dialog_friend1:
                    showEditDialog();
                    break;
                case R.string.dialog_friend2:
                    viewModel.deleteFriend(userVO.getUserName());
                    break;
                case R.string.dialog_friend3:

                    String phone = userVO.getPhone();
                    String userName = CacheUtils.getUserPassword().getUserName();
                    // The SMS uses the saved address, or a single space when none has been saved.
                    String address = (String) SPUtils.getParam(Constants.SAVE_ADDRESS, " ");
                    String echo = "您的好友"+userName+"向您发送了一条紧急求救短信，当前TA正位于"+address+"，请速速与TA联系";
                    SMSUtil.sendSMS(this, phone,echo);


                    break;
                case R.string.dialog_friend4:
                    if (!CacheUtils.canUse(FeatureEnum.LOCATION) && AppConfig.isToll()) {
                        NavigationUtils.goActPay(this);
                        // This return leaves only the menu callback; the menu action simply does
                        // not run.
                        return;
                    }

                    Navigations.goActFriendLocation(userVO);

                    break;
                default:
                    break;
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super keeps this screen from receiving EventBus events once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void showEditDialog() {

        // The callback only stores and sends the edited text; the row changes when
        // updataFriendRemarkLiveData reports success.
        DialogFragmentHelper.showEditTextDialog(this,
                "备注", userVO.getFriendRemark(), userVO.getFriendRemark(), (data -> {
                    friendRemark = data;
                    viewModel.updataFriendRemark(userVO.getUserName(), friendRemark);
                }));
    }
}
