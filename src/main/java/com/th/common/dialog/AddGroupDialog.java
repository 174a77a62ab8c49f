/*
 * Shows a centered, full-width name-entry dialog that neither the back key nor an outside touch
 * can dismiss. onCreateDialog inflates the data-bound layout, configures the window and wires the
 * buttons through initView. onResume then switches the title to edit mode and prefills the field
 * when a non-empty "name" argument is present. Confirm validates the text and hands it to the
 * CallBack. Close posts a cancel BlueMessage on the default EventBus. Both buttons dismiss the
 * dialog.
 */
package com.th.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.hjq.toast.ToastUtils;
import com.th.common.R;
import com.th.common.bean.BlueMessage;
import com.th.common.databinding.DialogAddGroupBinding;

import org.greenrobot.eventbus.EventBus;

public class AddGroupDialog extends DialogFragment {
    private Context instance;
    private DialogAddGroupBinding addGroupBinding;
    private int nameType = 0;
    private String equipName;
    private CallBack callBack;

    /**
     * Set this before the user confirms; if it stays null, confirm still validates and dismisses,
     * but the entered name is not delivered anywhere.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        instance = getActivity();
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        addGroupBinding = DataBindingUtil.inflate(inflater,R.layout.dialog_add_group, null, false);
        dialog.setContentView(addGroupBinding.getRoot());
        //设置监听和返回状态
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes both the down and up events of the back key, so the
                // dialog can only be left through its two buttons.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        //配置窗口管理器
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Runs last because the listeners it attaches need addGroupBinding, which is inflated
        // above.
        initView();
        return dialog;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the dialog resets the field to the argument and
        // discards any unsaved typing.
        if (getArguments() != null) {
            String name = getArguments().getString("name","");
            if (!TextUtils.isEmpty(name)) {
                addGroupBinding.title.setText(R.string.edit_name);
                addGroupBinding.etName.setText(name);
            }
        }
    }

    private void initView() {

        addGroupBinding.etName.setHint(R.string.max_name_length_tip);
        addGroupBinding.llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new BlueMessage("CANCEL_EDIT_NAME"));
                dismiss();
            }
        });
        addGroupBinding.llSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptiness is judged on the trimmed text, but the 22-character limit counts the
                // raw text, spaces included. For example, 21 letters plus two trailing spaces is
                // 23 characters and is rejected. The untrimmed text is what reaches the callback.
                if (!TextUtils.isEmpty(addGroupBinding.etName.getText().toString().trim())) {
                    String name = addGroupBinding.etName.getText().toString();
                    if (name.length() > 22) {
                        ToastUtils.show(R.string.max_name_length_tip);
                        return;
                    }
                    if (callBack != null) {
                        callBack.confirmDeviceName(name);
                    }
                    dismiss();
                } else {
                    ToastUtils.show(R.string.name_not_null_tip);
                }
            }
        });
    }

    public interface CallBack {
        void confirmDeviceName(String name);
    }
}
