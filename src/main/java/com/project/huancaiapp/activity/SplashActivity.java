/*
 * Launch screen that routes to the main screen after a one-second delay and closes itself. An IO
 * thread runs at the same time: it resets two saved flags, marks every stored Wi-Fi device as
 * offline and unsubscribed, and then prunes devices by group using the same list. The delayed
 * message and the background task run independently, so navigation does not wait for the task to
 * finish.
 */
package com.project.huancaiapp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.project.huancaiapp.databinding.ActivitySplashBinding;
import com.th.common.base.BaseBindingActivity;
import com.th.common.bean.BlueEqui;
import com.th.common.storage.DBManager;
import com.th.common.utils.DBDeviceUtil;
import com.th.common.utils.RouterUtil;
import com.th.common.utils.SharedPreferencesUtility;
import com.th.common.utils.ThreadUtils;

import java.util.List;

public class SplashActivity extends BaseBindingActivity<ActivitySplashBinding> {



    /**
     * GO_HOME is the message id the handler reacts to; TIME is the delay in milliseconds before it
     * is delivered.
     */
    private static final int GO_HOME = 1 ;
    private static final int TIME = 1000 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void onDestroy() {
        // When the activity is finishing, queued messages are removed, so a pending GO_HOME cannot
        // route away from a screen that is already closed.
        if (isFinishing()) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public boolean isCheckNetWork() {
        return false;
    }

    @Override
    public ActivitySplashBinding initViewBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    private void initData(){

        mHandler.sendEmptyMessageDelayed(GO_HOME, TIME) ;

        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {

                SharedPreferencesUtility.saveBoolean("establishJump",false);
                SharedPreferencesUtility.saveBoolean("startWifiConfig",false);
                List<BlueEqui> deviceList = DBManager.get().queryAllDevice();
                // Only Wi-Fi devices are changed, and each one is written back on its own; other
                // devices are stored as they were.
                for (BlueEqui blueEqui : deviceList) {
                    if (blueEqui.isWifiDevice()) {
                        blueEqui.setWifiOnline(false);
                        blueEqui.setSubscribe(false);
                        DBManager.get().getBlueEquiDao().update(blueEqui);
                    }
                }
                // Receives the full list queried before the loop, including the Wi-Fi entries just
                // updated.
                DBDeviceUtil.deleteNonexistentDeviceByGroup(deviceList);
                return null;
            }

            @Override
            public void onSuccess(Object result) {

            }
        });
    }

    /**
     * Bound to the main looper, so goHome runs on the UI thread; messages with any other id are
     * ignored.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case GO_HOME :
                    goHome() ;
                    break ;
                default:
                    break ;
            }
        }
    } ;

    private void goHome(){

        // finish is passed as the action argument of the routing call, so the splash screen closes
        // as part of going to the main screen.
        RouterUtil.Companion.getInstance().routerActivityWithAction(SplashActivity.this, "app/main", null, this::finish);
    }

}
