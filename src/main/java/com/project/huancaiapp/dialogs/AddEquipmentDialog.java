/*
 * Shows a bottom sheet that offers two ways to add equipment: add a single device, or build a
 * group. The sheet is built in onCreateDialog, and its click handlers are wired afterwards by
 * initView. The group option first reads every stored BlueEqui. If none exist it shows a toast;
 * otherwise it routes to the group chooser. Both routes pass dismiss to the router as their
 * action.
 */
package com.project.huancaiapp.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.hjq.toast.ToastUtils;
import com.project.huancaiapp.R;
import com.project.huancaiapp.databinding.DialogAddequipmentBinding;
import com.th.common.bean.BlueEqui;
import com.th.common.storage.DBManager;
import com.th.common.utils.RouterUtil;

import java.util.List;

public class AddEquipmentDialog extends DialogFragment {

    /**
     * Assigned only in onCreateDialog, so it is null until then; initView depends on it being set.
     */
    private DialogAddequipmentBinding dialogAddequipmentBinding;

    private List<BlueEqui> mBlueEquiList;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent because the dialog has no content yet, and the binding must
        // exist before initView runs.
        dialogAddequipmentBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_addequipment, null, false);
        dialog.setContentView(dialogAddequipmentBinding.getRoot());

        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Edits the window's existing attributes so the style's other settings stay; only gravity
        // and width change, giving a full-width sheet pinned to the bottom.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        initView();
        return dialog;
    }


    private void initView() {
        dialogAddequipmentBinding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        //到单个设备添加界面
        dialogAddequipmentBinding.addequip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterUtil.Companion.getInstance().routerActivityWithAction(requireActivity(),"app/addDevice", null, () -> dismiss());
            }
        });
        //到组合设备添加界面
        dialogAddequipmentBinding.addequipGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloaded on every tap, so a device added since the sheet opened is counted.
                mBlueEquiList = DBManager.get().getBlueEquiDao().loadAll();
                // A null list and an empty list both mean there are no devices; the sheet stays
                // open and only the toast appears.
                if (mBlueEquiList == null || mBlueEquiList.size() == 0) {
                    ToastUtils.show(R.string.add_device_first);
                } else {
                    RouterUtil.Companion.getInstance().routerActivityWithAction(requireActivity(),"app/chooseGroupDevice", null, () -> dismiss());
                }
            }
        });
    }


}
