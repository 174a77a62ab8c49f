/*
 * Shows the permission-denial message with only a confirm button. On confirm it dismisses and runs
 * the caller's Callback instead of opening settings. showPermission stores the permission,
 * cancelability and callback, then shows the dialog unless it is already added or the manager's
 * state is saved. onResume applies these values to the view and the dialog.
 */
package com.th.common.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.th.common.R;
import com.th.common.databinding.DialogPermissionDenialBinding;
import com.th.common.interfaces.Callback;
import com.th.common.utils.ClickUtils;

public class PermissionFirstDenialTipsDialog extends DialogFragment {

    /**
     * Starts false, but showPermission always overwrites it. Because the cancel button stays
     * hidden, it only controls cancelling by back key and by outside touch.
     */
    private boolean isCanCancel = false;
    private String permission;


    DialogPermissionDenialBinding binding;
    private Callback mCallback;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            permission = savedInstanceState.getString("permission");
            isCanCancel = savedInstanceState.getBoolean("isCanCancel", false);
        }
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DialogPermissionDenialBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ClickUtils.applySingleDebouncing(binding.tvCancel, v -> safeDismiss());
        ClickUtils.applySingleDebouncing(binding.tvSure, (v) -> {
            // The dialog is dismissed before the callback runs. mCallback is whatever the most
            // recent showPermission call passed; a dialog restored after recreation has none.
            safeDismiss();
            if (mCallback != null) {
                mCallback.invoke();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.tv.setText(String.format(getString(R.string.permission_denial_title), permission));
        binding.tvCancel.setVisibility(View.GONE);
        if (getDialog() != null){
            getDialog().setCancelable(isCanCancel);
            getDialog().setCanceledOnTouchOutside(isCanCancel);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("permission", permission);
        outState.putBoolean("isCanCancel", isCanCancel);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Uses the same 85% width rule: a 720 px screen gives 612 px.
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.85f), WindowManager.LayoutParams.WRAP_CONTENT);
    }


    public void showPermission(FragmentManager fm, String permission, boolean isCanCancel, Callback callback) {
        this.permission = permission;
        this.isCanCancel = isCanCancel;
        this.mCallback = callback;
        // 判断是否已经有同样的 Dialog 显示在屏幕上，如有则不显示
        if (this.isAdded() || this.isResumed() || fm.isStateSaved()){
            return;
        }
        show(fm, permission);
    }

    public void safeDismiss() {
        // Lets both button handlers dismiss without checking state themselves; a fragment that is
        // neither added nor resumed is left alone.
        if (this.isAdded() || this.isResumed()) {
            dismiss();
        }
    }
}
