/*
 * Explains that a permission was denied and offers to open the app's system details settings so
 * the user can grant it. Callers show it through showPermission, which stores the permission name
 * and cancelability, then shows the dialog unless it is already added or state is saved.
 * onCreateView inflates a title-less view on a transparent window, onStart sizes the window, and
 * onResume applies the text and cancelability. Both buttons dismiss through safeDismiss; the
 * confirm button also launches settings.
 */
package com.th.common.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.th.common.utils.ClickUtils;

public class PermissionDenialTipsDialog extends DialogFragment {

    /**
     * Defaults to true, so the two-argument showPermission yields a cancelable dialog with a
     * visible cancel button.
     */
    private boolean isCanCancel = true;
    private String permission;


    DialogPermissionDenialBinding binding;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            permission = savedInstanceState.getString("permission");
            isCanCancel = savedInstanceState.getBoolean("isCanCancel", true);
        }
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With a transparent window background, only the inflated layout draws a background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DialogPermissionDenialBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ClickUtils.applySingleDebouncing(binding.tvCancel, v -> safeDismiss());
        ClickUtils.applySingleDebouncing(binding.tvSure, (v) -> {
            safeDismiss();
            // 跳转设置页面
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Stays empty when the fragment is no longer attached to an activity, and then no
            // intent is started.
            String pkg = "";
            if (getActivity() != null) {
                pkg = getActivity().getPackageName();
            }
            if (!TextUtils.isEmpty(pkg)) {
                intent.setData(Uri.parse("package:" + pkg));
                startActivityForResult(intent, 255);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied in onResume rather than at creation, so values set by showPermission before
        // show() are in place.
        binding.tv.setText(String.format(getString(R.string.permission_denial_title), permission));
        binding.tvCancel.setVisibility(isCanCancel ? View.VISIBLE : View.GONE);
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
        // Width is 85% of the screen; for example, 1080 px gives (int)(918.0f) = 918 px. Height
        // wraps the content.
        getDialog().getWindow().setLayout((int) (dm.widthPixels * 0.85f), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void showPermission(FragmentManager fm, String permission) {
        // Assigned before the guard, so a call made while the dialog is already showing still
        // replaces the name that the next onResume displays.
        this.permission = permission;
        // 判断是否已经有同样的 Dialog 显示在屏幕上，如有则不显示
        if (this.isAdded() || this.isResumed() || fm.isStateSaved()){
            return;
        }
        // The permission string also serves as the fragment tag.
        show(fm, permission);
    }

    public void showPermission(FragmentManager fm, String permission, boolean isCanCancel) {
        this.permission = permission;
        this.isCanCancel = isCanCancel;
        // 判断是否已经有同样的 Dialog 显示在屏幕上，如有则不显示
        if (this.isAdded() || this.isResumed() || fm.isStateSaved()){
            return;
        }
        show(fm, permission);
    }

    public void safeDismiss() {
        if (this.isAdded() || this.isResumed()) {
            dismiss();
        }
    }
}
