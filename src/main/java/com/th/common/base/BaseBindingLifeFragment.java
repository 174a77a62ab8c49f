/*
 * Base for fragments built on a ViewBinding, the fragment counterpart of BaseBindingActivity:
 * onCreateView inflates the subclass's binding, the view's lifetime is registered with EventBus,
 * and visibility hooks report when the page is really shown to the user (resumed, not hidden, the
 * pager's current page and, for a child fragment, its parent shown too). Loading and BLE-connect
 * dialogs are the host BaseBindingActivity's, so one of each is kept per screen; the permission
 * dialogs are the fragment's own.
 */
package com.th.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.th.common.bean.BlueMessage;
import com.th.common.bean.EventBusMessage;
import com.th.common.dialog.PermissionDenialTipsDialog;
import com.th.common.dialog.PermissionFirstDenialTipsDialog;
import com.th.common.dialog.PermissionTipsDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseBindingLifeFragment<VB extends ViewBinding> extends Fragment {
    /**
     * Set in onCreateView from initViewBinding(); null before that.
     */
    public VB mBinding;
    protected Context mContext;

    public PermissionTipsDialog permissionTipsDialog;
    public PermissionDenialTipsDialog permissionDenialTipsDialog;
    public PermissionFirstDenialTipsDialog permissionFirstDenialTipsDialog;

    private boolean mVisibleToUser = false;
    private boolean mFirstVisible = true;

    /**
     * Subclasses return their inflated binding; its root is the fragment's view.
     */
    public abstract VB initViewBinding(LayoutInflater inflater);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionTipsDialog = new PermissionTipsDialog();
        permissionDenialTipsDialog = new PermissionDenialTipsDialog();
        permissionFirstDenialTipsDialog = new PermissionFirstDenialTipsDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = initViewBinding(inflater);
        // Handlers use mBinding, so events are received only while the view exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * Runs on the main thread for every live fragment of every subclass; subclasses override and
     * switch on the type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BlueMessage blueMessage) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage message) {
    }

    @Override
    public void onResume() {
        super.onResume();
        checkVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        checkVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkVisibility();
    }

    /**
     * Recomputes the shown state and reports a change: becoming visible calls onVisibleFirst the
     * first time and onVisibleExceptFirst later, then onVisible; becoming hidden calls onInvisible.
     * Child fragments follow, since a hidden parent hides them too.
     */
    private void checkVisibility() {
        Fragment parent = getParentFragment();
        boolean visible = isResumed() && !isHidden() && getUserVisibleHint()
                && (!(parent instanceof BaseBindingLifeFragment) || ((BaseBindingLifeFragment<?>) parent).isVisibleToUser());
        if (visible == mVisibleToUser) {
            return;
        }
        mVisibleToUser = visible;
        if (visible) {
            if (mFirstVisible) {
                mFirstVisible = false;
                onVisibleFirst();
            } else {
                onVisibleExceptFirst();
            }
            onVisible();
        } else {
            onInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof BaseBindingLifeFragment) {
                    ((BaseBindingLifeFragment<?>) child).checkVisibility();
                }
            }
        }
    }

    public boolean isVisibleToUser() {
        return mVisibleToUser;
    }

    public void onVisible() {
    }

    public void onVisibleFirst() {
    }

    public void onVisibleExceptFirst() {
    }

    public void onInvisible() {
    }

    /**
     * The host activity offers the back press to its fragments; true means it was consumed.
     */
    public boolean onBackPressed() {
        return false;
    }

    public int getResColor(int resId) {
        return getResources().getColor(resId);
    }

    private BaseBindingActivity<?> hostActivity() {
        return getActivity() instanceof BaseBindingActivity ? (BaseBindingActivity<?>) getActivity() : null;
    }

    public void showLoading() {
        showLoading("", false);
    }

    protected void showLoading(String loadingText) {
        showLoading(loadingText, false);
    }

    protected void showLoading(String loadingText, boolean interceptBack) {
        BaseBindingActivity<?> host = hostActivity();
        if (null != host) {
            host.showLoading(loadingText, interceptBack);
        }
    }

    public void dismissLoading() {
        BaseBindingActivity<?> host = hostActivity();
        if (null != host) {
            host.dismissLoading();
        }
    }

    protected void showConnectLoading() {
        BaseBindingActivity<?> host = hostActivity();
        if (null != host) {
            host.showConnectLoading();
        }
    }

    public void dismissConnectLoading() {
        BaseBindingActivity<?> host = hostActivity();
        if (null != host) {
            host.dismissConnectLoading();
        }
    }
}
