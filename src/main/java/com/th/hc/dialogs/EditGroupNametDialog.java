/*
 * Lets the user rename a group in a centred, full-width dialog inflated through data binding.
 * initView fills the edit field from the "mGroupname" argument. Confirming trims the text and,
 * when it is not empty, posts a BlueMessage of type "deitgroupname" with the new name on the
 * default EventBus, then closes. Whichever subscriber handles that type receives the message. An
 * empty or all-space name shows a toast and keeps the dialog open.
 */
package com.th.hc.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.hjq.toast.ToastUtils;
import com.th.common.bean.BlueMessage;
import com.th.common.databinding.DialogDeitnameBinding;
import com.th.hc.R;

import org.greenrobot.eventbus.EventBus;

public class EditGroupNametDialog extends DialogFragment {
    private Context instance;
    private String mGroupname;
    private DialogDeitnameBinding binding;


    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        instance = getActivity();
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent so its root can become the dialog's content view. The binding is
        // kept in a field for initView and the click handlers.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_deitname, null, false);
        View view=binding.getRoot();
        dialog.setContentView(view);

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
        Bundle bundle=getArguments();
        mGroupname=bundle.getString("mGroupname");
        binding.etName.setText(mGroupname);
        binding.llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.llSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because of the trim, "  " counts as empty, and " Band A " is sent as "Band A".
                if (!binding.etName.getText().toString().trim().equals("")) {
                    BlueMessage mBlueMessage = new BlueMessage();
                    mBlueMessage.setName(binding.etName.getText().toString().trim());
                    // Subscribers tell this message apart by its type string, so the spelling must
                    // match exactly what they compare against.
                    mBlueMessage.setType("deitgroupname");
                    EventBus.getDefault().post(mBlueMessage);
                    dismiss();
                } else {
                    ToastUtils.show(getString(R.string.name_not_null_tip));
                }
            }
        });
    }
}
