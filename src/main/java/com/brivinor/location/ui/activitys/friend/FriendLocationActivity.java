/*
 * Shows one friend's latest reported location on a Baidu map. initView uses the friend's UserVO to
 * set the title and asks HomeViewModel for the last location. The response, observed in
 * initObservers, fills the info card, stores latLng and moves the map to a single marker. latLng
 * is shared with the navigation button, which offers three external map apps once a location has
 * arrived. The MapView is fetched in onCreate and is passed the activity's resume, pause and
 * destroy calls.
 */
package com.brivinor.location.ui.activitys.friend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.brivinor.location.R;
import com.brivinor.location.databinding.ActivityFriendLocationBinding;
import com.brivinor.location.ui.viewmodel.HomeViewModel;
import com.brivinor.location.utils.MapUtils;
import com.brivinor.location.utils.Navigations;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.customize.dialog.DialogFragmentHelper;
import com.solneto.xbqcore.net.common.dto.LastLocationDto;
import com.solneto.xbqcore.net.common.vo.LocationHistory;
import com.solneto.xbqcore.net.common.vo.UserVO;
import com.solneto.xbqcore.utils.TimeUtils;
import com.solneto.xbqcore.utils.ToastUtils;

import java.sql.Timestamp;

/**
 * 好友位置分享
 */
@Route(path = Navigations.LOCATION_ACT_FRIEND_LOCATION)
public class FriendLocationActivity extends BaseActivity<ActivityFriendLocationBinding, HomeViewModel> {

    /**
     * Read from the launching intent. When it is null, initView stops early, so no title, click
     * listener or location request is set up.
     */
    UserVO userVO;

    private MapView mMapView = null;

    private BaiduMap mBaiduMap;

    /**
     * Null until a successful last-location response arrives, and the navigation button ignores
     * taps while it stays null.
     */
    private LatLng latLng;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_location;
    }

    @Override
    protected void initObservers() {
        // A true value shows the progress dialog and a false value hides it, following the view
        // model's loading state.
        viewModel.progressDialogLiveData.observe(this, showDialog->{
            if (showDialog) {
                showProgressDialog();
            } else {
                hideProgressDialog();
            }
        });

        viewModel.friendLastLocationLiveData.observe(this, response->{
            // On success the card is made visible and the map is recentred. On failure only the
            // server message is toasted, and latLng keeps its previous value.
            if (response.success()) {
                LocationHistory locationHistory = response.getData();
                double latitude = locationHistory.getLatituide();
                double longitude = locationHistory.getLogituide();
                String address = locationHistory.getAddress();
                Timestamp locationTime = locationHistory.getLocationTime();
                String netName = locationHistory.getNetName();

                // Kept in the field so that a later navigation choice launches with these
                // coordinates.
                latLng = new LatLng(latitude, longitude);
                viewBinding.cardView.setVisibility(View.VISIBLE);

                //时间显示
                String timeShow = TimeUtils.getCurrentTime(locationTime);
                viewBinding.tvTime.setText("时间：" + timeShow);
                viewBinding.tvAddress.setText("地点：" + address);
                viewBinding.tvNetwork.setText("网络：" + netName);
                startBreatheAnimation(latLng);
            } else {
                ToastUtils.showToast(response.getMessage());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view is looked up directly rather than through viewBinding. onResume, onPause
        // and onDestroy below all dereference mMapView, so it must be set here.
        mMapView = findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        mapConfig();
    }

    private void mapConfig() {
        // Only the MapView's second child is checked. It is made invisible (still taking space)
        // when it is an ImageView or ZoomControls, and any other child type is left alone.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // The built-in zoom buttons are turned off as well.
        mMapView.showZoomControls(false);
    }

    @Override
    protected void initView() {
        if (userVO == null) {
            ToastUtils.showToast("好友信息错误");
            return;
        }

        updataToolbarBac();
        String friendRemark = userVO.getFriendRemark();
        // A null or empty remark gives the generic title. Otherwise the remark is followed by the
        // location suffix.
        if (TextUtils.isEmpty(friendRemark)) {
            setTitle("好友位置");
        } else {
            setTitle(friendRemark + "定位位置");
        }

        String userName = userVO.getUserName();
        // The friend is identified to the server only by the user name.
        LastLocationDto lastLocationDto = new LastLocationDto(userName);
        viewBinding.tvNavigation.setOnClickListener(view -> {
            // Before the first successful response there are no coordinates to navigate to, so the
            // tap is dropped without any message.
            if (latLng != null) {
               showNavigationDialog();
            }
        });
        viewModel.getFriendLastLocation(lastLocationDto);
    }

    /**
     * 导航方式选择 dialog
     */
    private void showNavigationDialog() {
        int[] listData = new int[]{R.string.dialog_friend_location1
                , R.string.dialog_friend_location2
                , R.string.dialog_friend_location3};
        // The callback receives the string resource id of the chosen row, so the switch matches on
        // those same ids. Each branch first checks that its map app is installed and shows a toast
        // instead of launching when it is not.
        DialogFragmentHelper.showListAlertDialog(this, listData, id -> {
            switch (id) {
                case R.string.dialog_friend_location1: {
                    // 跳转到高德地图软件
                    if (MapUtils.isInstallGaodeAmap(this)) {
                        MapUtils.goGaodeMap(this, latLng);
                    } else {
                        ToastUtils.showToast("未安装高德地图");
                    }
                    break;
                }
                case R.string.dialog_friend_location2: {
                    // 跳转到百度地图软件
                    if (MapUtils.isInstallBaiduMap(this)) {
                        MapUtils.goBaiDuMap(this, latLng);
                    } else {
                        ToastUtils.showToast("未安装百度地图");
                    }
                    break;
                }
                case R.string.dialog_friend_location3: {
                    // 跳转到腾讯地图软件
                    if (MapUtils.isInstallTencentMap(this)) {
                        MapUtils.goTencentMap(this, latLng);
                    } else {
                        ToastUtils.showToast("未安装腾讯地图");
                    }
                    break;
                }
                default:
                    break;
            }
        });
    }

    /**
     * 将地图移动到指定位置并添加标记
     */
    private void startBreatheAnimation(LatLng latLng) {
        // 描述地图状态将要发生的变化
        MapStatus.Builder builder = new MapStatus.Builder();
        // The new centre and zoom level 18 go into one animated status update.
        builder.target(latLng).zoom(18.0f);
        // 改变地图状态
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // BaiduMap.clear removes every overlay, not just the previous marker, so after each
        // response the map holds only this one marker.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.iv_avater);
        // 构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bitmap);
        //清除上次的marker
        mBaiduMap.clear();
        // 在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
    }

    @Override
    public void onResume() {
        // Each lifecycle call is passed to the map after the activity's own super call.
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
    }
}
