/*
 * Main screen: it sets up the BLE manager, the banner pager and a three-tab pager (equipment,
 * equipment groups, automatic), then asks for the runtime permissions that Bluetooth needs on the
 * running Android version. Bus events arriving through onEvent switch the visible tab, refresh
 * user info or send the user to the login route. The network hook loads user info and banner data
 * into the views built in onCreate, so those views must exist before any response arrives.
 * onDestroy closes the websocket, disconnects and destroys BleManager, and dismisses the sign-out
 * dialog if it is still showing.
 */
package com.project.huancaiapp.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.clj.fastble.BleManager;
import com.google.android.material.tabs.TabLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.body.JsonBody;
import com.hjq.http.listener.HttpCallback;
import com.project.huancaiapp.R;
import com.project.huancaiapp.adapters.BannerAdapter;
import com.project.huancaiapp.databinding.ActivityMainBinding;
import com.project.huancaiapp.fragments.EquipmentFragment;
import com.project.huancaiapp.fragments.EquipmentgroupFragment;
import com.project.huancaiapp.https.BannerApi;
import com.project.huancaiapp.utils.UserRequests;
import com.th.automatic.fragment.AutomaticFragment;
import com.th.common.CaiApplication;
import com.th.common.base.BaseBindingActivity;
import com.th.common.bean.BlueMessage;
import com.th.common.http.model.HttpData;
import com.th.common.interfaces.Callback;
import com.th.common.utils.AppUtils;
import com.th.common.utils.BlueConnectionUtil;
import com.th.common.utils.DialogUtils;
import com.th.common.utils.RouterUtil;
import com.th.common.utils.RxPermissionsUtils;
import com.th.common.utils.SharedPreferencesUtility;
import com.th.common.utils.wifi.WifiControlManager;
import com.th.hc.adapters.CommonTabPagerAdapter;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseBindingActivity<ActivityMainBinding> implements CommonTabPagerAdapter.TabPagerListener {

    /**
     * Set only when a MSG_WEBSOCKET_SIGN_OUT event arrives and null until then; kept so onDestroy
     * can dismiss it.
     */
    AlertDialog alertDialog;

    /**
     * Created in initBanner during onCreate and refilled by getBanner's callback, which reads it
     * without a null check.
     */
    private BannerViewPager<BannerApi.Banner> mBannerVP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BleManager is set up first thing, before the support config is loaded; onDestroy later
        // destroys the same singleton.
        initBle();
        // The local support config is loaded only when the filter is empty, so a filter that is
        // already filled is kept.
        if (BlueConnectionUtil.getInstance().isFilterEmpty() ){
            BlueConnectionUtil.getInstance().initLocalSupportConfig();
        }
        //轮播图
        initBanner();
        // If the user is not logged in, setupUnit starts the login route and then goes on to build
        // the pager anyway.
        setupUnit();
        checkPermissions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a value stored elsewhere never survives coming
        // back here.
        SharedPreferencesUtility.setEquiptype(0);
    }

    /**
     * On Android 12 (S) and newer it asks for the nearby-devices Bluetooth permissions; below
     * that, BLE scanning depends on location permissions, so it asks for those. The four
     * callbacks, judged by their logs and actions, handle: granted, denied for good, denied the
     * first time, and showing the explanation dialog.
     */
    private void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            String[] permissions = new String[]{
                    Manifest.permission.BLUETOOTH_SCAN
                    , Manifest.permission.BLUETOOTH_ADVERTISE
                    , Manifest.permission.BLUETOOTH_CONNECT};
            // Granted: only the explanation dialog needs closing.
            RxPermissionsUtils.getInstance().requestPermissions(this, new Callback() {
                @Override
                public void invoke() {
                    Log.e("TAG", "invoke: 权限允许");
                    permissionTipsDialog.safeDismiss();
                }
            }, new Callback() {
                // Denied for good: the explanation closes and the denial dialog names the
                // nearby-devices permission.
                @Override
                public void invoke() {
                    Log.e("TAG", "invoke: 权限彻底被拒绝");
                    permissionTipsDialog.safeDismiss();
                    permissionDenialTipsDialog.showPermission(getSupportFragmentManager(),
                            getString(R.string.permission_nearby_devices), false);
                }
            }, new Callback() {
                @Override
                public void invoke() {
                    // First denial: after the user confirms the explanation, the same permissions
                    // are requested once more directly. If that answer is also false, the final
                    // denial dialog is shown. There is no third try.
                    permissionTipsDialog.safeDismiss();
                    Log.e("TAG", "invoke: 权限第一次被拒绝，需要做提示并接着再次请求权限");
                    permissionFirstDenialTipsDialog.showPermission(getSupportFragmentManager(),
                            getString(R.string.permission_nearby_devices), false, new Callback() {
                                @Override
                                public void invoke() {
                                    permissionTipsDialog.show(getSupportFragmentManager(),
                                            getString(R.string.request_blue_scan_permission), getString(R.string.blue_scan_desc));
                                    RxPermissionsUtils.getInstance().with(MainActivity.this)
                                            .request(permissions)
                                            .subscribe(granted -> {
                                                // Runs whatever the answer, so the explanation
                                                // dialog never stays open.
                                                permissionTipsDialog.safeDismiss();
                                                if (!granted) {
                                                    permissionDenialTipsDialog.showPermission(getSupportFragmentManager(),
                                                            getString(R.string.permission_nearby_devices), false);
                                                }
                                            });

                                }
                            });

                }
            }, new Callback() {
                @Override
                public void invoke() {
                    // Shows the explanation dialog that each of the other callbacks dismisses.
                    permissionTipsDialog.show(getSupportFragmentManager(),
                            getString(R.string.request_blue_scan_permission), getString(R.string.blue_scan_desc));
                }
            }, permissions);

        } else {
            // Same flow as the S branch, but with location strings. The explanation body text is
            // still blue_scan_desc.
            String[] permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION
                    , Manifest.permission.ACCESS_COARSE_LOCATION};
            RxPermissionsUtils.getInstance().requestPermissions(this, new Callback() {
                @Override
                public void invoke() {
                    Log.e("TAG", "invoke: 权限允许");
                    permissionTipsDialog.safeDismiss();
                }
            }, new Callback() {
                @Override
                public void invoke() {
                    Log.e("TAG", "invoke: 权限彻底被拒绝");
                    permissionTipsDialog.safeDismiss();
                    permissionDenialTipsDialog.showPermission(getSupportFragmentManager(),
                            getString(R.string.permission_location), false);
                }
            }, new Callback() {
                @Override
                public void invoke() {
                    permissionTipsDialog.safeDismiss();
                    Log.e("TAG", "invoke: 权限第一次被拒绝，需要做提示并接着再次请求权限");
                    permissionFirstDenialTipsDialog.showPermission(getSupportFragmentManager(),
                            getString(R.string.permission_location), false, new Callback() {
                                @Override
                                public void invoke() {
                                    permissionTipsDialog.show(getSupportFragmentManager(),
                                            getString(R.string.request_location_permission), getString(R.string.blue_scan_desc));
                                    RxPermissionsUtils.getInstance().with(MainActivity.this)
                                            .request(permissions)
                                            .subscribe(granted -> {
                                                permissionTipsDialog.safeDismiss();
                                                if (!granted) {
                                                    permissionDenialTipsDialog.showPermission(getSupportFragmentManager(),
                                                            getString(R.string.permission_location), false);
                                                }
                                            });

                                }
                            });

                }
            }, new Callback() {
                @Override
                public void invoke() {
                    permissionTipsDialog.show(getSupportFragmentManager(),
                            getString(R.string.request_location_permission), getString(R.string.blue_scan_desc));

                }
            }, permissions);

        }
    }

    private void initBle() {
        // Uses the application instance rather than the activity as the context given to
        // BleManager.
        BleManager.getInstance().init(CaiApplication.getInstance());
        BleManager.getInstance().enableLog(true);
    }

    /**
     * A single empty Banner acts as a placeholder, so the pager has one page before any network
     * data. getBanner leaves it in place when the server returns nothing.
     */
    private void  initBanner(){
        mBannerVP = findViewById(R.id.bannerVp);
        mBannerVP.setAdapter(new BannerAdapter())
                .create();

        List<BannerApi.Banner> placeHolder = new ArrayList<>();
        placeHolder.add(new BannerApi.Banner());
        mBannerVP.refreshData(placeHolder);
    }

    @Override
    public ActivityMainBinding initViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public int titleResId() {
        return R.string.app_label;
    }

    @Override
    public int leftImgResId() {
        return R.drawable.setup;
    }

    @Override
    public void leftClick() {
        // The left title button opens the "app/setup" route. The right one opens "app/addDevice".
        RouterUtil.Companion.getInstance().routerActivity(this,"app/setup");
    }

    @Override
    public boolean showTitleRightView() {
        return true;
    }

    @Override
    public int rightImgResId() {
        return R.drawable.find;
    }

    @Override
    public void rightClick() {
        RouterUtil.Companion.getInstance().routerActivity(this,"app/addDevice");
    }


    @Override
    public void onEvent(BlueMessage messageEvent) {
        super.onEvent(messageEvent);
        // Types not listed are ignored after the base class has handled the event.
        switch (messageEvent.getType()) {
            case "maingroup":
                // Index 1 is the equipment-group page in the titles passed to the adapter and in
                // getFragment. Both the pager and the tab are set.
                mBinding.viewpager.setCurrentItem(1, true);

                mBinding.tabLayout.selectTab( mBinding.tabLayout.getTabAt(1));
                break;
            // All three account events end at the login route.
            case "INTENT_LOGIN":
            case "SIGN_OUT":
            case "DELETE_ACCOUNT":
                intentLogin();
                break;
            case "MSG_EVENT_BACK_CNT_END":
                getUserInfo();
                break;
            case "MSG_WEBSOCKET_SIGN_OUT":
                // Every other activity is finished, so only this one stays under the dialog.
                CaiApplication.getInstance().finishActivityExclude(MainActivity.class);
                alertDialog = DialogUtils.INSTANCE.showKnowDialogWithAction(this, getString(R.string.net_error_tip_401),
                        false, () -> {
                            intentLogin();
                            return null;
                        });
                break;
        }

    }

    @Override
    public void doSomethingWhenNetAvailable() {
        // Overridden hook: refreshes both user info and the banner.
        getUserInfo();
        getBanner();
    }

    private void getUserInfo() {
        // With no login it goes to the login route instead of requesting user info.
        if (BlueConnectionUtil.getInstance().isUserLogin() ) {
            //获取用户信息
            UserRequests.getInstance().getUserInfo();
        }else {
            intentLogin();
        }
    }

    /**
     * 获取轮播图
     */
    private void getBanner() {
        HashMap<String, Object> params = new HashMap<>();
        // The language parameter is sent so the banner list matches the app's API language.
        params.put("appLanguage",AppUtils.INSTANCE.getHttpApiLanguageParam());
        EasyHttp.post(this).api(new BannerApi()).body(new JsonBody(params))
                .request(new HttpCallback<HttpData<List<BannerApi.Banner>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<BannerApi.Banner>> result) {
                        List<BannerApi.Banner> data = result.getData();
                        //有空数据时显示占位图
                        if (data == null || data.isEmpty()) {
                            // Returning early keeps whatever the pager already shows (the
                            // placeholder or the last loaded list), because refreshData is never
                            // called with an empty list.
                            return;
                        }
                        mBannerVP.refreshData(data);
                    }
                });
    }

    private void setupUnit() {
        if (!BlueConnectionUtil.getInstance().isUserLogin() && !CaiApplication.getInstance().netAvailable) {
            intentLogin();
        }
        checkNetWork(true);
        mBinding.viewpager.setScanScroll(false);
        // The page count 3, the three titles and the cases in getFragment must stay in step.
        // Adding a tab means changing all three, and the offscreen limit too.
        CommonTabPagerAdapter adapter =new CommonTabPagerAdapter(getSupportFragmentManager(),
                3,
                Arrays.asList(getString(R.string.equipment),getString(R.string.equipmentgroup),getString(R.string.automatic))
                ,this
        );

        adapter.setListener(this);
        // A limit of 3 covers every page, so the pager keeps all three fragments alive instead of
        // rebuilding them when tabs change.
        mBinding.viewpager.setOffscreenPageLimit(3);
        mBinding.viewpager.setAdapter(adapter);
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new view is inflated on each selection and passed no parent. Only its TextView
                // becomes the custom view.
                View localView = LayoutInflater.from(MainActivity.this).inflate(R.layout.layout_tab, null);
                TextView tv_tab = localView.findViewById(R.id.tab_item_textview);
                // 设置选中文字的大小
                tv_tab.setTextSize(18);
                tv_tab.setText(tab.getText());
                tab.setCustomView(tv_tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Removing the custom view puts back the TabLayout's default look, so only the
                // selected tab shows the larger text.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Tabs are filled from the adapter's page titles.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewpager);
    }

    @Override
    public Fragment getFragment(int position) {
        // Any position outside 0–2 returns null.
        Fragment fragment = null;

        switch (position) {
            case 0:
                fragment = new EquipmentFragment().newInstance(position);
                break;
            case 1:
                fragment = new EquipmentgroupFragment().newInstance(position);
                break;
            case 2:
                // Unlike the first two pages, this fragment is built with no position argument.
                fragment = new AutomaticFragment();
                break;
        }
        return fragment;
    }


    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so this screen and its
        // BLE state stay alive.
        moveTaskToBack(true);
    }

    private void intentLogin(){
        RouterUtil.Companion.getInstance().routerActivity(this,"app/login");
    }



    @Override
    public boolean finishWhileSaveInstanceState() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // The websocket and BLE devices are released here because this activity is where
        // BleManager was set up.
        super.onDestroy();
        //断开 webSocket
        WifiControlManager.getInstance().disconnectWebSocket();
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
        // A dialog still showing when its activity is destroyed causes a leaked-window error, so
        // it is dismissed here.
        if (alertDialog!=null && alertDialog.isShowing())
            alertDialog.dismiss();
    }
}
