/*
 * Presents a centered, full-width rename dialog, prefilled from the "equipName" argument, that the
 * back key and outside touches cannot dismiss. onCreateDialog inflates the layout, sets up the
 * window and calls initView, which reads the "nametype" and "equipName" arguments and attaches the
 * button listeners. Confirm posts the trimmed name on the default EventBus as a BlueMessage typed
 * by nameType, and close posts "CANCEL_EDIT_NAME". Both buttons dismiss the dialog. Arguments must
 * be supplied before show().
 */
package com.th.common.dialog;

import android.app.Dialog;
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
import com.th.common.databinding.DialogDeitnameBinding;

import org.greenrobot.eventbus.EventBus;

public class EditNametDialog extends DialogFragment {
    private DialogDeitnameBinding binding;
    private int nameType=0;
    private String equipName;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater,R.layout.dialog_deitname, null, false);

        dialog.setContentView(binding.getRoot());
        //设置监听和返回状态
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {//do nothing
                    return true;
                }
                return false;
            }
        });
        // With the back key consumed above, this makes the buttons the only exit.
        dialog.setCanceledOnTouchOutside(false);
        //配置窗口管理器
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Must follow inflation, because the listeners are attached to views of
        // binding.
        initView();
        return dialog;
    }

    private void initView() {
        Bundle bundle = getArguments();
        // Arguments are read while the dialog is being created; an absent "nametype" key yields 0.
        nameType = bundle.getInt("nametype");
        equipName=bundle.getString("equipName");
        // A null "equipName" becomes an empty field, because EditText treats setText(null) as
        // empty text, so only the hint is visible.
        binding.etName.setText(equipName);
        binding.etName.setHint(R.string.max_name_length_tip);
        binding.llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This message is how listeners learn the edit was abandoned; no callback
                // interface is offered here.
                EventBus.getDefault().post(new BlueMessage("CANCEL_EDIT_NAME"));
                dismiss();
            }
        });
        binding.llSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input is refused, but the length check counts untrimmed text.
                // For example, " name" plus 18 more letters is 23 characters and is rejected, even
                // though its trimmed form fits.
                if (!TextUtils.isEmpty(binding.etName.getText().toString().trim())){
                    String name = binding.etName.getText().toString();
                    if (name.length() > 22){
                        ToastUtils.show(R.string.max_name_length_tip);
                        return;
                    }
                    // The posted type depends on nameType: -1 posts "deitname", -5 posts
                    // "equipmentdeitname" and 1 posts "automaticName". Any other value, such as
                    // the default 0, sends no message, yet the dialog still closes below.
                    if(nameType==-1) {
                        BlueMessage mBlueMessage=new BlueMessage();
                        mBlueMessage.setName(binding.etName.getText().toString().trim());
                        mBlueMessage.setType("deitname");
                        EventBus.getDefault().post(mBlueMessage);
                    }
                    else if(nameType==-5) {
                        BlueMessage mBlueMessage=new BlueMessage();
                        mBlueMessage.setName(binding.etName.getText().toString().trim());
                        mBlueMessage.setType("equipmentdeitname");
                        EventBus.getDefault().post(mBlueMessage);
                    }
                    else if(nameType==1) {
                        BlueMessage mBlueMessage=new BlueMessage();
                        mBlueMessage.setName(binding.etName.getText().toString().trim());
                        mBlueMessage.setType("automaticName");
                        EventBus.getDefault().post(mBlueMessage);
                    }

                    dismiss();
                }else {
                    ToastUtils.show(R.string.name_not_null_tip);
                }
            }
        });
    }

}
