/*
 * Tells the user why a permission is asked while the system request is on screen: a title and a
 * description in a strip at the top of the window. Callers show it through show(fm, title, desc)
 * before requesting and close it with safeDismiss once the answer arrives. It cannot be cancelled
 * by the user, so it stays until the caller closes it.
 */
package com.th.common.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.th.common.databinding.DialogPermissionTipsBinding;

public class PermissionTipsDialog extends DialogFragment {

    private String title;
    private String desc;

    DialogPermissionTipsBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            desc = savedInstanceState.getString("desc");
        }
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DialogPermissionTipsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied here, so the texts given to the latest show call are the ones displayed.
        binding.tv.setText(title);
        binding.tv2.setText(desc);
        if (getDialog() != null) {
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("desc", desc);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.TOP);
        window.setLayout((int) (dm.widthPixels * 0.95f), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void show(FragmentManager fm, String title, String desc) {
        this.title = title;
        this.desc = desc;
        // 判断是否已经有同样的 Dialog 显示在屏幕上，如有则不显示
        if (this.isAdded() || this.isResumed() || fm.isStateSaved()) {
            return;
        }
        show(fm, title);
    }

    public void safeDismiss() {
        if (this.isAdded() || this.isResumed()) {
            dismiss();
        }
    }
}
