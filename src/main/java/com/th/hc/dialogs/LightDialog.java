/*
 * Shows a centred, full-width dialog from the dialog_light layout. Its confirm row opens a
 * NumWheelDialog in its place, showing the new dialog through the parent fragment manager before
 * this one dismisses itself.
 */
package com.th.hc.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.th.hc.R;

public class LightDialog extends DialogFragment {
    private Context instance;
    private LinearLayout llSure;


    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        instance = getActivity();
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_light);

        llSure = (LinearLayout) dialog.findViewById(R.id.ll_sure);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();

// 此处可以设置dialog显示的位置为居中
        lp.gravity = Gravity.CENTER;

// 设置宽度为屏幕的宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        // 将属性设置给window
        window.setAttributes(lp);
        initView();
        return dialog;
    }

    private void initView() {
        llSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Using the parent manager keeps NumWheelDialog independent of this fragment,
                // whose child fragments would go away with it on dismiss.
                FragmentManager fm = getParentFragmentManager();
                NumWheelDialog mNumWheelDialog = new NumWheelDialog();
                mNumWheelDialog.show(fm, "mNumWheelDialog");
                dismiss();
            }
        });

    }
}
