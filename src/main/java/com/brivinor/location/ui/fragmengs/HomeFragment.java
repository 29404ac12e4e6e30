/*
 * Shows the user's position on a Baidu map and reports it to the server on every fix. initView
 * binds the map, hooks three navigation entries and registers a listener on the application's
 * LocationService; each fix then runs showLocation (camera, single marker, address text) and
 * uploadLocation, which compares the address with the one saved in SharedPreferences to choose
 * between refreshing the last record's time and uploading a new record. Each fix also asks the
 * view model whether the city is free, and the observer stores a successful answer. The MapView is
 * driven through onResume, onPause and onDestroy, where the listener is also removed and the
 * service stopped.
 */
package com.brivinor.location.ui.fragmengs;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.brivinor.location.BasicApp;
import com.brivinor.location.Constants;
import com.brivinor.location.R;
import com.brivinor.location.databinding.FragmentHomeBinding;
import com.brivinor.location.service.LocationService;
import com.brivinor.location.ui.viewmodel.HomeViewModel;
import com.brivinor.location.utils.Navigations;
import com.brivinor.location.utils.SPUtils;
import com.solneto.xbqcore.base.BaseFragment;
import com.solneto.xbqcore.net.common.dto.AddLocationDto;
import com.solneto.xbqcore.net.common.dto.LastLocationDto;
import com.solneto.xbqcore.utils.CacheUtils;

/**
 * 位置分享首页：我的位置（地图与地址），每次定位上传，入口到关心列表、消息与帮助
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeViewModel> {

    /**
     * Taken from the binding in initView; the lifecycle callbacks below forward to it.
     */
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * The instance held by the application object; this fragment starts it in initView and stops
     * the same object in onDestroy.
     */
    private LocationService locationService;

    /**
     * The arguments are not used.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        mMapView = viewBinding.bmapView;
        // The controller showLocation uses for camera moves and overlays.
        mBaiduMap = mMapView.getMap();
        mMapView.showZoomControls(false);

        viewBinding.tvFriend.setOnClickListener(v -> Navigations.goActFriend());
        viewBinding.tvMessage.setOnClickListener(v -> Navigations.goActMessage());
        viewBinding.tvHelp.setOnClickListener(v -> ARouter.getInstance().build(Navigations.LOCATION_ACT_LOCATION_HELP).navigation());

        // Stopped and unregistered in onDestroy.
        locationService = BasicApp.getInstance().locationService;
        locationService.registerListener(mListener);
        locationService.start();
    }

    @Override
    protected void initObservers() {
        // Only a successful answer changes the stored flag; a failed call keeps the last one.
        viewModel.cityFreeLiveData.observe(this, response -> {
            if (response.success()) {
                // Boolean.TRUE.equals turns a null payload into false instead of failing on
                // unboxing.
                SPUtils.setParam(Constants.SAVE_IS_CITY_FREE, Boolean.TRUE.equals(response.getData()));
            }
        });
    }

    private final BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored, so nothing is drawn or uploaded for it.
            if (location == null) {
                return;
            }
            showLocation(location);
            uploadLocation(location);
        }
    };

    /**
     * 将地图移动到我的位置并添加标记，显示地址
     */
    private void showLocation(BDLocation location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        MapStatus.Builder builder = new MapStatus.Builder();
        // Centres on the fix at a fixed zoom of 18 and animates there rather than jumping.
        builder.target(latLng).zoom(18.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.iv_avater);
        OverlayOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bitmap);
        // Clearing first keeps exactly one marker on the map: the previous fix's marker, and any
        // other overlay, is removed before the new one is added.
        mBaiduMap.clear();
        mBaiduMap.addOverlay(option);

        String address = location.getAddrStr();
        // With no address from the SDK the raw coordinates are shown, e.g. 我的位置：39.9,116.4.
        if (TextUtils.isEmpty(address)) {
            viewBinding.tvAddress.setText("我的位置：" + location.getLatitude() + "," + location.getLongitude());
        } else {
            viewBinding.tvAddress.setText("我的位置：" + address);
        }
    }

    /**
     * An unchanged address only refreshes the time of the last record on the server; a new one is
     * uploaded. Then the city is checked for free use.
     */
    private void uploadLocation(BDLocation location) {
        // A null address becomes "" so the equals test below and the saved value are never null.
        String address = location.getAddrStr() == null ? "" : location.getAddrStr();
        String saveAddress = (String) SPUtils.getParam(Constants.SAVE_ADDRESS, "");
        // An empty address never counts as unchanged: two fixes that both lack an address are each
        // uploaded as new records instead of a time refresh.
        if (!TextUtils.isEmpty(address) && address.equals(saveAddress)) {
            // The time refresh identifies the record only by the cached user name, not by
            // coordinates.
            String userName = CacheUtils.getUserPassword().getUserName();
            viewModel.updateLocationTime(new LastLocationDto(userName));
        } else {
            viewModel.uploadLocation(new AddLocationDto(location.getLatitude(), location.getLongitude(),
                    address, location.getNetworkLocationType()));
        }
        // Saved after either branch, so the next fix is compared with this one; MineFragment
        // resets both keys when the account is deleted.
        SPUtils.setParam(Constants.SAVE_ADDRESS, address);
        SPUtils.setParam(Constants.SAVE_TIME, System.currentTimeMillis());
        // The city check runs on every fix, whether or not the address changed.
        viewModel.isCityFree(location.getCity());
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        // Undoes initView: this fragment's listener is removed from the shared service before the
        // service is stopped.
        locationService.unregisterListener(mListener);
        locationService.stop();
        mMapView.onDestroy();
        super.onDestroy();
    }
}
