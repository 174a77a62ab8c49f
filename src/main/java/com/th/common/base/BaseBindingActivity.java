/*
 * Base for screens built on a ViewBinding: onCreate sets the subclass's binding as content,
 * registers with EventBus, styles the status bar and wires an optional title bar and warning strip
 * found by view ID. Subclasses customise it by overriding small hooks for title, icons, clicks,
 * status-bar mode and network checking. Bluetooth and network events, plus a re-check on each
 * resume after a pause, decide whether the strip shows a Bluetooth or a network message. It also
 * keeps one loading dialog and one BLE-connect dialog per activity and gives default HTTP
 * callbacks.
 */
package com.th.common.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.clj.fastble.BleManager;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.listener.OnHttpListener;
import com.th.common.CaiApplication;
import com.th.common.R;
import com.th.common.bean.BlueEqui;
import com.th.common.bean.BlueMessage;
import com.th.common.bean.EventBusMessage;
import com.th.common.dialog.PermissionDenialTipsDialog;
import com.th.common.dialog.PermissionFirstDenialTipsDialog;
import com.th.common.dialog.PermissionTipsDialog;
import com.th.common.storage.DBManager;
import com.th.common.utils.BlueConnectionUtil;
import com.th.common.utils.ClickUtils;
import com.th.common.utils.DialogUtils;
import com.th.common.utils.RouterUtil;
import com.th.common.utils.SharedPreferencesUtility;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * activity 基类
 *
 */
public abstract class BaseBindingActivity<VB extends ViewBinding> extends AppCompatActivity implements OnHttpListener<Object> {
    /**
     * Set in onCreate from initViewBinding(); null before that, so subclass field initialisers
     * must not use it.
     */
    public VB mBinding;
    /**
     * At most one loading dialog is kept; each showLoading or forceShowLoading dismisses the
     * previous one first.
     */
    private AlertDialog mLoadingDialog;
    private AlertDialog mConnectBleDialog;


    /**
     * 页面前后台状态，用于控制进行页面跳转等操作
     * 1. 如果页面从后台切换到前台， 可在onResume()中判断该状态
     * 2. 默认false
     * 3. 如果当前界面启动Activity后，在onResume()中进行判断，也会返回true，因此对于不论前后台均需跳转的窗口无法判断
     */
    protected boolean isPaused = false;

    /**
     * 权限提示弹窗
     */
    protected PermissionTipsDialog permissionTipsDialog;
    public PermissionDenialTipsDialog permissionDenialTipsDialog;
    protected PermissionFirstDenialTipsDialog permissionFirstDenialTipsDialog;

    /**
     * The rl_warning strip from the subclass layout; null when the layout lacks it, and then both
     * warning methods do nothing.
     */
    private View mWarningTipView;

    /**
     * Arguments to showWarningView; the Bluetooth message wins whenever Bluetooth is off, whatever
     * type is passed.
     */
    public final int WARNING_TYPE_BLE = 1;
    public final int WARNING_TYPE_NET = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After the system recreates the activity from saved state it is finished by default;
        // finish() only schedules closing, so the rest of onCreate still runs and the EventBus
        // registration is undone in onDestroy.
        if (null != savedInstanceState) {
            if (finishWhileSaveInstanceState()) {
                this.finish();
            }
        }

        // The content view must be set before initStatusBar and initTitleBar, which look up
        // statusView, tv_title and the other IDs in it.
        mBinding = initViewBinding();
        setContentView(mBinding.getRoot());

        initEventBus();
        initStatusBar();
        initTitleBar();

        permissionTipsDialog = new PermissionTipsDialog();
        permissionDenialTipsDialog = new PermissionDenialTipsDialog();
        permissionFirstDenialTipsDialog = new PermissionFirstDenialTipsDialog();
    }

    private void initEventBus() {
        // The check avoids EventBus's error on registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs on the main thread, so branches can change views directly; every live instance of every
     * subclass is registered, so each one receives the same event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BlueMessage blueMessage) {
        switch (blueMessage.getType()) {
            case "BLE_ON":
                checkWarningView();
                break;
            case "BLE_OFF":
                showWarningView(WARNING_TYPE_BLE);
                break;
            case "INVALID_TOKEN":
                DBManager.get().userSignOut(true);
                RouterUtil.Companion.getInstance().routerActivity(this, "app/login");
                break;
            case "MSG_EVENT_NET_AVAILABLE":
                // Subclasses returning false from isCheckNetWork ignore both network events,
                // including doSomethingWhenNetAvailable, while the Bluetooth events still update
                // the strip.
                if (isCheckNetWork()) {
                    checkWarningView();
                    doSomethingWhenNetAvailable();
                }
                break;
            case "MSG_EVENT_NET_UNAVAILABLE":
                if (isCheckNetWork()) {
                    showWarningView(WARNING_TYPE_NET);

                }
                break;
            default:
                break;
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage message) {
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    private void initStatusBar() {
        // statusView, if present in the layout, sits under the status bar; colour and font mode
        // come from the overridable statusColorResId and isStatusDarkMode.
        ImmersionBar bar = ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.statusView))
                .statusBarColor(statusColorResId());
        if (isStatusDarkMode()) {
            // 不支持深色字体时，以透明度加深状态栏
            if (ImmersionBar.isSupportStatusBarDarkFont()) {
                bar.statusBarDarkFont(true);
            } else {
                bar.statusBarDarkFont(true, 0.2f);
            }
        } else {
            bar.statusBarDarkFont(false);
        }

        bar.keyboardEnable(isKeyboardEnable())
                .init();
    }

    /**
     * 状态栏颜色
     *
     * @return
     */
    public int statusColorResId() {
        return R.color.transparent;
    }


    /**
     * 模式  true:状态栏熏黑模式     false: 白模式
     *
     * @return
     */
    public boolean isStatusDarkMode() {
        return true;
    }

    /**
     * 解决有EditText的页面,本身不可滚动,但是软键盘弹起来后,压缩了页面之后会出现布局整体发生变化
     *
     * @return
     */
    public boolean isKeyboardEnable() {
        return false;
    }


    protected void setCenterTitle(int resId) {
        TextView tvTitle = findViewById(R.id.tv_title);
        if (null != tvTitle) {
            tvTitle.setText(resId);
        }
    }

    /**
     * 初始化标题
     */
    private void initTitleBar() {
        // Every title-bar view is optional: each block runs only when its ID exists in the layout,
        // and a hidden right icon or text also loses its click listener.
        TextView tvTitle = findViewById(R.id.tv_title);
        if (null != tvTitle) {
            tvTitle.setText(titleResId());
        }

        ImageView ivBack = findViewById(R.id.iv_left);
        if (null != ivBack) {
            ClickUtils.applySingleDebouncing(ivBack, view -> leftClick());
            ivBack.setImageResource(leftImgResId());
        }

        ImageView ivRight = findViewById(R.id.iv_right);
        if (null != ivRight) {
            ivRight.setImageResource(rightImgResId());
            // The icon is set even when hidden; both the right icon and the right text call
            // rightClick, so a subclass showing both gets the same action from each.
            if (showTitleRightView()) {
                ivRight.setVisibility(View.VISIBLE);
                ClickUtils.applySingleDebouncing(ivRight, view -> rightClick());
            } else {
                ivRight.setVisibility(View.GONE);
                ivRight.setOnClickListener(null);
            }
        }

        TextView tvRight = findViewById(R.id.tv_right);
        if (null != tvRight) {
            tvRight.setText(rightTextResId());
            if (showTitleRightTextView()) {
                tvRight.setVisibility(View.VISIBLE);
                ClickUtils.applySingleDebouncing(tvRight, view -> rightClick());
            } else {
                tvRight.setVisibility(View.GONE);
                tvRight.setOnClickListener(null);
            }
        }

        mWarningTipView = findViewById(R.id.rl_warning);
        // Closing saves a flag and re-checks the strip; showWarningView keeps the network message
        // hidden while the flag is set, but the Bluetooth message has no close button and stays.
        ClickUtils.applySingleDebouncing(findViewById(R.id.iv_warning_close),
                view -> {
                    SharedPreferencesUtility.setShareNetWarningTips(true);
                    checkWarningView();
                });
    }

    public int titleResId() {
        return R.string.app_label;
    }

    public void leftClick() {
        finish();
    }

    public int leftImgResId() {
        return R.drawable.back_image;
    }

    public void rightClick() {
    }

    public int rightImgResId() {
        return R.color.transparent;
    }

    public boolean showTitleRightView() {
        return false;
    }

    public boolean showTitleRightTextView() {
        return false;
    }

    public int rightTextResId() {
        return R.string.app_label;
    }




    public int getResColor(int resId) {
        return getResources().getColor(resId);
    }


    /**
     * Subclasses return their inflated binding; onCreate uses its root as the whole content view.
     */
    public abstract VB initViewBinding();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with initEventBus; without it EventBus would keep the destroyed activity as a
        // subscriber.
        unregisterEventBus();
        if (null != mLoadingDialog) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        if (null != mConnectBleDialog) {
            mConnectBleDialog.dismiss();
            mConnectBleDialog = null;
        }
    }

    protected void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    public <T extends Activity> void startActivityWithBundle(Class<T> targetCls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, targetCls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public <T extends Activity> void startActivityNoBundle(Class<T> targetCls) {
        Intent intent = new Intent(this, targetCls);
        startActivity(intent);
    }


    /**
     * Start and end defer to the interface defaults, success does nothing and failure only prints
     * the stack trace; subclasses used as listeners override what they need.
     */
    @Override
    public void onStart(Call call) {
        OnHttpListener.super.onStart(call);
    }

    @Override
    public void onSucceed(Object result) {
    }

    @Override
    public void onFail(Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onEnd(Call call) {
        OnHttpListener.super.onEnd(call);
    }

    protected void showLoading(String loadingText) {
        showLoading(loadingText, false);
    }

    public void showLoading() {
        showLoading("", false);
    }

    protected void forceShowLoading() {
        forceShowLoading("", false);
    }


    /**
     * Unlike showLoading this shows even while paused, finishing or destroyed. With interceptBack
     * true the listener consumes back presses so they cannot close the dialog; with false it
     * returns false and the dialog's own key handling runs.
     */
    protected void forceShowLoading(String loadingText, boolean interceptBack) {
        if (null != mLoadingDialog) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = DialogUtils.INSTANCE.loadingDialog(this, loadingText);
        mLoadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return interceptBack && keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    protected void showLoading(String loadingText, boolean interceptBack) {
        // Skipped while paused, finishing or destroyed; e.g. a call from a callback after onPause
        // shows nothing and leaves any earlier dialog as it is.
        if (!isFinishing() && !isDestroyed() && !isPaused) {
            if (null != mLoadingDialog) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = DialogUtils.INSTANCE.loadingDialog(this, loadingText);
            mLoadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return interceptBack && keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
    }

    public void dismissLoading() {
        // Once the activity is finishing or destroyed, neither the dialog nor the reference is
        // touched.
        if (!isFinishing() && !isDestroyed()) {
            if (null != mLoadingDialog) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isPaused is true only after a real pause, so the first onResume after onCreate skips
        // this, while each return to the foreground re-checks the strip without calling
        // doSomethingWhenNetAvailable.
        if (isPaused) {
            checkNetWork(false);
        }
        isPaused = false;
    }

    /**
     * 页面被系统回收后重建时，是否直接关闭页面
     * 默认为true
     *
     * @return
     */
    public boolean finishWhileSaveInstanceState() {
        return true;
    }

    public boolean isCheckNetWork() {
        return true;
    }

    protected void checkNetWork(boolean doSomething) {

        if (!isCheckNetWork()) {
            return;
        }

        // The strip is updated even when doSomething is false; the hook runs only if netAvailable
        // is true and the caller asked for it.
        checkWarningView();

        if (CaiApplication.getInstance().netAvailable && doSomething) {
            doSomethingWhenNetAvailable();
        }
    }

    /**
     * 网络可用
     */
    public void doSomethingWhenNetAvailable() {
    }


    protected void showWarningView(int warningType) {
        if (null != mWarningTipView) {
            mWarningTipView.setVisibility(View.VISIBLE);
            TextView tvWarning = mWarningTipView.findViewById(R.id.tv_warning);
            ImageView ivWarningClose = mWarningTipView.findViewById(R.id.iv_warning_close);

            // E.g. showWarningView(WARNING_TYPE_NET) while Bluetooth is off still shows
            // warning_ble_off without a close button; only the network message can be closed.
            if (warningType == WARNING_TYPE_BLE || !BleManager.getInstance().isBlueEnable()) {
                tvWarning.setText(R.string.warning_ble_off);
                ivWarningClose.setVisibility(View.GONE);
            } else {
                tvWarning.setText(R.string.warning_net_off);
                ivWarningClose.setVisibility(View.VISIBLE);

                if (SharedPreferencesUtility.getShareNetWarningTips()) {
                    mWarningTipView.setVisibility(View.GONE);
                }
            }
        }
    }

    private void checkWarningView() {
        if (null != mWarningTipView) {
            // Hides the strip only when Bluetooth and network are both up; otherwise Bluetooth off
            // takes priority over network off.
            if (BleManager.getInstance().isBlueEnable() && CaiApplication.getInstance().netAvailable) {
                mWarningTipView.setVisibility(View.GONE);
            } else {
                if (!BleManager.getInstance().isBlueEnable()) {
                    showWarningView(WARNING_TYPE_BLE);
                } else {
                    showWarningView(WARNING_TYPE_NET);
                }
            }
        }
    }

    protected void showConnectLoading() {
        if (!isFinishing() && !isDestroyed() && !isPaused) {
            // The listener captures showTime only when the dialog is first created; a later call
            // that re-shows the kept dialog keeps that first time, so the 5-second window counts
            // from creation.
            long showTime = System.currentTimeMillis();
            if (null == mConnectBleDialog) {
                mConnectBleDialog = DialogUtils.INSTANCE.loadingDialog(this, "");
                mConnectBleDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // 显示超过5秒后，取消尚未完成的BLE连接并允许关闭弹窗
                        if (System.currentTimeMillis() - showTime >= 1000 * 5) {
                            // Any key after the 5 seconds, not only back, reaches this branch;
                            // before then back is consumed and other keys pass through. E.g. back
                            // at 3 s does nothing, back at 6 s cancels the pending connection and
                            // falls through to normal key handling.
                            BlueEqui mCurrentBle = BlueConnectionUtil.getInstance().getCurrentDbBle();
                            if (null != mCurrentBle && !BleManager.getInstance().isConnected(mCurrentBle.getMac())) {
                                BleManager.getInstance().cancelConnect(mCurrentBle.getMac());
                            }

                            return false;
                        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        }

                        return false;
                    }
                });
            } else if (!mConnectBleDialog.isShowing()) {
                // Reached only when the kept dialog was hidden without dismissConnectLoading, for
                // example closed by back after the timeout.
                mConnectBleDialog.show();
            }
        }
    }

    public void dismissConnectLoading() {
        // Once the activity is finishing or destroyed, the dialog and reference are left alone;
        // otherwise the next showConnectLoading builds a new dialog with a new start time.
        if (!isFinishing() && !isDestroyed()) {
            if (null != mConnectBleDialog) {
                mConnectBleDialog.dismiss();
            }
            mConnectBleDialog = null;
        }
    }

}
