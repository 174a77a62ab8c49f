/*
 * Shows a centered, full-width rename dialog, prefilled from the "equipName" argument, that
 * neither the back key nor an outside touch can close. onCreateDialog builds the window and then
 * calls initView, which reads the "nametype" and "equipName" arguments and wires the buttons. On
 * confirm, the validated, trimmed name is posted on the default EventBus as a BlueMessage whose
 * type is chosen from nameType; close posts a cancel message instead. Callers must set the
 * arguments before the dialog is created.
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

public class EditNameDialog extends DialogFragment {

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
        // Together with the key listener above, this leaves the two buttons as the only way to
        // close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        //配置窗口管理器
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        initView();
        return dialog;
    }

    private void initView() {
        // This is read during onCreateDialog, so the arguments must be set before show(); a
        // missing "nametype" key reads as 0.
        Bundle bundle = getArguments();
        nameType = bundle.getInt("nametype");
        equipName=bundle.getString("equipName");
        // EditText treats setText(null) as empty text, so when "equipName" is absent the field is
        // blank and only the hint shows.
        binding.etName.setText(equipName);
        binding.etName.setHint(R.string.max_name_length_tip);
        binding.llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subscribers learn of the cancel only through this message type, since this class
                // exposes no callback.
                EventBus.getDefault().post(new BlueMessage("CANCEL_EDIT_NAME"));
                dismiss();
            }
        });
        binding.llSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed text decides emptiness, while the raw text is checked against the
                // 22-character limit. For example, 22 letters plus one trailing space is 23
                // characters and is rejected, even though the name that would be posted is
                // trimmed.
                if (!TextUtils.isEmpty(binding.etName.getText().toString().trim())){
                    String name = binding.etName.getText().toString();
                    if (name.length() > 22){
                        ToastUtils.show(R.string.max_name_length_tip);
                        return;
                    }
                    // nameType picks the message type: -1 gives "deitname", -5 gives
                    // "equipmentdeitname" and 1 gives "automaticName". Any other value, including
                    // 0 when the key is missing, posts nothing, yet the dialog still dismisses as
                    // if the name had been confirmed.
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
