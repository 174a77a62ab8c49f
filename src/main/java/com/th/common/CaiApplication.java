/*
 * Process-wide setup and shared state for the app. onCreate initialises storage, network watching,
 * the HTTP manager, toast style, router modules and preloaded rise and boom sound clips, and binds
 * PlayService. It also registers a receiver that turns Bluetooth and locale broadcasts into
 * BlueMessage events on EventBus. Other code reaches the single instance through getInstance() to
 * read netAvailable, the bound mPlayService and the sound-key maps, and to query or finish
 * activities through the registered lifecycle tracker.
 */
package com.th.common;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import com.bumptech.glide.Glide;
import com.clj.fastble.BleManager;
import com.hjq.toast.CustomToast;
import com.hjq.toast.ToastStrategy;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.config.IToast;
import com.hjq.toast.config.IToastStyle;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.th.common.bean.BlueMessage;
import com.th.common.http.HttpRequestManager;
import com.th.common.request.SupportDeviceRequest;
import com.th.common.service.PlayService;
import com.th.common.storage.DBManager;
import com.th.common.utils.ActivityLifecycleCallbacksImpl;
import com.th.common.utils.AppUtils;
import com.th.common.utils.BlueConnectionUtil;
import com.th.common.utils.CheckNetUtil;
import com.th.common.utils.SharedPreferencesUtility;
import com.th.common.utils.SoundPoolUtil;
import com.th.common.widget.AppCache;
import com.th.logger.core.CrashHandler;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.Config;
import com.xiaojinzi.component.impl.application.ModuleManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 应用入口
 *
 */
public class CaiApplication extends Application {

    /**
     * Assigned in onCreate only after AppCache and DBManager are initialised, so getInstance()
     * still returns null while those two run.
     */
    private static CaiApplication mInstance;

    /**
     * Created in onCreate; getTopActivity, isBackground and finishActivityExclude all dereference
     * it, so calling them before onCreate throws NullPointerException.
     */
    private ActivityLifecycleCallbacksImpl mActivityLifecycleCallbacksImpl;

    // 是否有网络
    public boolean netAvailable = false;

    //声音服务对象
    public PlayService mPlayService;

    // 播放服务连接器
    public ServiceConnection mPlayServiceConnection = new ServiceConnection() {
        // 当活动和服务成功建立连接时自动回到
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // mPlayService stays null until this callback runs, because bindService only starts an
            // asynchronous connection; the cast expects PlayService to return its PlayBinder.
            PlayService.PlayBinder playBinder = (PlayService.PlayBinder) service;
            mPlayService = playBinder.getService();
        }

        // 当活动和服务意外断开连接时自动回到
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared so callers see null instead of a dead service; with BIND_AUTO_CREATE the
            // system can reconnect later, and onServiceConnected then sets it again.
            mPlayService = null;
        }
    };

    /**
     * Map index 1 to 5 to the SoundPoolUtil keys filled in by initLoadFireAudio, e.g.
     * fireAudioRiseMap.get(3) gives the key under which yh_audio_rise_3 was loaded; any other
     * index gives null.
     */
    public Map<Integer, String> fireAudioRiseMap = new HashMap<>();
    public Map<Integer, String> fireAudioBoomMap = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // DBManager must be ready before initUser further down, which reads the stored user from
        // it.
        AppCache.get().init(this);
        DBManager.get().init(this);

        mInstance = this;
        // 检测网络
        CheckNetUtil.Companion.getInstance().register();

        // BIND_AUTO_CREATE creates PlayService if it is not running; this class never unbinds, so
        // the binding lasts as long as the process.
        Intent intent = new Intent(this, PlayService.class);
        bindService(intent, mPlayServiceConnection, Context.BIND_AUTO_CREATE);

        // Registered before any activity starts, so the tracker sees every activity from the first
        // one on.
        mActivityLifecycleCallbacksImpl = new ActivityLifecycleCallbacksImpl();
        registerActivityLifecycleCallbacks(mActivityLifecycleCallbacksImpl);

        HttpRequestManager.getInstance().init(this);
        // Resets the network-warning close flag on every process start, so a warning the user
        // closed in BaseBindingActivity shows again after the app restarts.
        SharedPreferencesUtility.setShareNetWarningTips(false);

        SupportDeviceRequest.getInstance().getBleFilter();


        initUser();
        initBleReceiver();
        initToast();
        initRouter();
        initLoadFireAudio();
        // The crash handler is installed only in debug builds.
        if (BuildConfig.DEBUG) {
            CrashHandler.getInstance().init(this, AppUtils.INSTANCE.getAppChannelHost(), "");
        }
    }

    /**
     * Every toast made through ToastUtils passes through this strategy; only CustomToast instances
     * are changed, to 2500 ms short and 4000 ms long duration, centred on screen, while any other
     * IToast keeps its defaults.
     */
    private void initToast() {
        ToastUtils.init(this, new ToastStrategy() {
            @Override
            public IToast createToast(IToastStyle<?> style) {
                IToast iToast = super.createToast(style);
                if (iToast instanceof CustomToast) {
                    ((CustomToast) iToast).setShortDuration(2500);
                    ((CustomToast) iToast).setLongDuration(4000);
                    ((CustomToast) iToast).setGravity(Gravity.CENTER, 0, 0);
                }

                return iToast;
            }
        });
    }

    /**
     * Copies the user stored in DBManager into BlueConnectionUtil; being public, it can be rerun
     * to pick up a changed stored user.
     */
    public void initUser() {
        BlueConnectionUtil.getInstance().setUser(DBManager.get().queryUser());

    }

    /**
     * Registered on the Application context and never unregistered here, so the receiver gets
     * these broadcasts for the whole process lifetime.
     */
    private void initBleReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(Intent.ACTION_LOCALE_CHANGED);

        BluetoothStateReceiver receiverBluetoothState = new BluetoothStateReceiver();
        registerReceiver(receiverBluetoothState, filter);
    }

    /**
     * Static, so it holds no reference to the Application; it only turns system broadcasts into
     * BlueMessage events for subscribers such as BaseBindingActivity.
     */
    private static class BluetoothStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                    // ERROR is the fallback when the extra is missing, so such an intent matches
                    // neither branch below and is ignored, as are the turning-on and turning-off
                    // states.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                    if (state == BluetoothAdapter.STATE_OFF) {
                        Log.e("JoyLight", "----Ble off--");
                        // Connections are dropped before any event goes out, and reconnection is
                        // posted ahead of BLE_OFF, so subscribers receive them in that order.
                        BleManager.getInstance().disconnectAllDevice();
                        EventBus.getDefault().post(new BlueMessage("reconnection"));

                        EventBus.getDefault().post(new BlueMessage("BLE_OFF"));
                    } else if (state == BluetoothAdapter.STATE_ON) {
                        EventBus.getDefault().post(new BlueMessage("BLE_ON"));
                    }
                } else if (Intent.ACTION_LOCALE_CHANGED.equals(action)) {
                    EventBus.getDefault().post(new BlueMessage("CHANGE_LOCALE"));
                    Log.e("JoyLight", "--更改系统语言--");
                }
            }
        }
    }

    private void initRouter() {
        // Component is initialised with the debug flag before the module names are registered;
        // Component.check runs only in debug builds.
        Component.init(BuildConfig.DEBUG, Config.with(this).build());
        ModuleManager.getInstance().registerArr("app",
                "common",
                "hc", "qc", "group", "automatic", "pir");

        if (BuildConfig.DEBUG) {
            Component.check();
        }
    }


    private void initLoadFireAudio() {
        // Each clip is loaded under a string key and the same key is stored at its number in the
        // matching map; adding or renaming a clip means changing both the loadRes call and the map
        // entry.
        SoundPoolUtil.Companion.getInstance().loadRes(this, R.raw.yh_audio_rise_1, "KEY_FIRE_AUDIO_RISE_1");
        fireAudioRiseMap.put(1, "KEY_FIRE_AUDIO_RISE_1");
        SoundPoolUtil.Companion.getInstance().loadRes(this, R.raw.yh_audio_rise_2, "KEY_FIRE_AUDIO_RISE_2");
        fireAudioRiseMap.put(2, "KEY_FIRE_AUDIO_RISE_2");
        SoundPoolUtil.Companion.getInstance().loadRes(this, R.raw.yh_audio_rise_3, "KEY_FIRE_AUDIO_RISE_3");
        fireAudioRiseMap.put(3, "KEY_FIRE_AUDIO_RISE_3");
        SoundPoolUtil.Companion.getInstance().loadRes(this, R.raw.yh_audio_rise_4, "KEY_FIRE_AUDIO_RISE_4");
        fireAudioRiseMap.put(4, "KEY_FIRE_AUDIO_RISE_4");
        SoundPoolUtil.Companion.getInstance().loadRes(this, R.raw.yh_audio_rise_5, "KEY_FIRE_AUDIO_RISE_5");
        fireAudioRiseMap.put(5, "KEY_FIRE_AUDIO_RISE_5");

        SoundPoolUtil.Companion.getInstance().loadRes(this, R.raw.yh_audio_boom_1, "KEY_FIRE_AUDIO_BOOM_1");
        fireAudioBoomMap.put(1, "KEY_FIRE_AUDIO_BOOM_1");
        SoundPoolUtil.Companion.getInstance().loadRes(this, R.raw.yh_audio_boom_2, "KEY_FIRE_AUDIO_BOOM_2");
        fireAudioBoomMap.put(2, "KEY_FIRE_AUDIO_BOOM_2");
        SoundPoolUtil.Companion.getInstance().loadRes(this, R.raw.yh_audio_boom_3, "KEY_FIRE_AUDIO_BOOM_3");
        fireAudioBoomMap.put(3, "KEY_FIRE_AUDIO_BOOM_3");
        SoundPoolUtil.Companion.getInstance().loadRes(this, R.raw.yh_audio_boom_4, "KEY_FIRE_AUDIO_BOOM_4");
        fireAudioBoomMap.put(4, "KEY_FIRE_AUDIO_BOOM_4");
        SoundPoolUtil.Companion.getInstance().loadRes(this, R.raw.yh_audio_boom_5, "KEY_FIRE_AUDIO_BOOM_5");
        fireAudioBoomMap.put(5, "KEY_FIRE_AUDIO_BOOM_5");
    }


    public static CaiApplication getInstance() {
        return mInstance;
    }

    public Activity getTopActivity() {
        return mActivityLifecycleCallbacksImpl.getTopActivity();
    }

    public boolean isBackground() {
        Log.e("JoyLight", "--isBackground()-" + mActivityLifecycleCallbacksImpl.isBackground());
        return mActivityLifecycleCallbacksImpl.isBackground();
    }

    public void finishActivityExclude(Class<? extends Activity> clz) {
        mActivityLifecycleCallbacksImpl.finishActivityExclude(clz);
    }

    /**
     * 初始化刷新头
     */
    static {
        // 设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // The static block runs when the class loads, before onCreate, so every
            // SmartRefreshLayout without its own header or footer gets MaterialHeader and
            // ClassicsFooter.
            return new MaterialHeader(context);
        });
        // 设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            // 指定为经典Footer
            return new ClassicsFooter(context);
        });
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // 清理内存
        Glide.get(CaiApplication.this).clearMemory();
    }
}
