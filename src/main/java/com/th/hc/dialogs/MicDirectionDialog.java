/*
 * Shows the direction entries of one stored phone or device pattern in a centred dialog. initView
 * reads the "name", "type", "fatterPosition" and "directionPosition" arguments. For type "phone"
 * it takes the directions of the PhoneListBean at that position, and otherwise those of the
 * DeviceListBean. It copies each entry into an AppModelBean direction bean, so a single
 * MicDirectionAdapter can show either source. The close and confirm controls both only dismiss.
 * equiptype is read from shared preferences when the dialog is created.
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.th.common.bean.AppModelBean;
import com.th.common.bean.DeviceListBean;
import com.th.common.bean.PhoneListBean;
import com.th.common.storage.DBManager;
import com.th.common.utils.SharedPreferencesUtility;
import com.th.hc.R;
import com.th.hc.adapters.MicDirectionAdapter;

import java.util.ArrayList;
import java.util.List;

public class MicDirectionDialog extends DialogFragment {
    private Context instance;
    private LinearLayout llSure;
    private RecyclerView recycleDirection;
    private TextView tvName;
    private TextView tvClose;
    private MicDirectionAdapter mMicDirectionAdapter;
    private String name;
    private String type;
    /**
     * Index of the pattern in the phone or device table, chosen by type. It must be in range for
     * the table that type selects.
     */
    private int rhythmPosition;
    /**
     * Row in the copied direction list, passed to the adapter through updateIndex.
     */
    private int directionPosition;
    private List<PhoneListBean.RhythmModelDirectionBean> mPhoneListBean;
    private List<DeviceListBean.RhythmModelDirectionBean> mDeviceListBean;
    /**
     * Common row type for both sources. initView rebuilds it, so it never mixes phone and device
     * entries.
     */
    private List<AppModelBean.DataBean.PhoneListBean.RhythmModelDirectionBean> mData = new ArrayList<>();
    /**
     * Set from shared preferences in onCreateDialog, and 0 until then.
     */
    private int equiptype = 0;


    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        instance = getActivity();
        equiptype = SharedPreferencesUtility.getEquiptype();
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_direction);
        recycleDirection = (RecyclerView) dialog.findViewById(R.id.recycle_direction);
        tvName = (TextView) dialog.findViewById(R.id.tv_name);
        tvClose = (TextView) dialog.findViewById(R.id.tv_close);
        llSure = (LinearLayout) dialog.findViewById(R.id.ll_sure);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        initView();
        return dialog;
    }

    private void initView() {
        Bundle bundle = getArguments();
        name = bundle.getString("name");
        rhythmPosition = bundle.getInt("fatterPosition");
        directionPosition = bundle.getInt("directionPosition");
        // Any value other than "phone" takes the device branch. The "type" argument must be
        // present, because equals is called on it directly.
        type = bundle.getString("type");
        List<PhoneListBean> mPhoneListBeanData = DBManager.get().getPhoneListBeanDao().loadAll();
        if (type.equals("phone")) {
            mPhoneListBeanData.get(rhythmPosition).getRhythmModelDirection();
        }
        tvName.setText(name);
        List<DeviceListBean> mDeviceListData = DBManager.get().getDeviceListBeanDao().loadAll();
        if (!type.equals("phone")) {
            mDeviceListData.get(rhythmPosition).getRhythmModelDirection();
        }

        if (type.equals("phone")) {
            mPhoneListBean = DBManager.get().getPhoneListBeanDao().loadAll().get(rhythmPosition).getRhythmModelDirection();
            mData = new ArrayList<>();
            for (int i = 0; i < mPhoneListBean.size(); i++) {
                AppModelBean.DataBean.PhoneListBean.RhythmModelDirectionBean mlist = new AppModelBean.DataBean.PhoneListBean.RhythmModelDirectionBean();
                // Only id, name, order and type are copied; no other field of the stored direction
                // reaches mData.
                mlist.setRhythmId(mPhoneListBean.get(i).getRhythmId());
                mlist.setRhythmName(mPhoneListBean.get(i).getRhythmName());
                mlist.setRhythmOrder(mPhoneListBean.get(i).getRhythmOrder());
                mlist.setRhythmType(mPhoneListBean.get(i).getRhythmType());
                mData.add(mlist);
            }

        } else {
            mDeviceListBean = DBManager.get().getDeviceListBeanDao().loadAll().get(rhythmPosition).getRhythmModelDirection();
            mData = new ArrayList<>();
            for (int i = 0; i < mDeviceListBean.size(); i++) {
                AppModelBean.DataBean.PhoneListBean.RhythmModelDirectionBean mlist = new AppModelBean.DataBean.PhoneListBean.RhythmModelDirectionBean();
                // Same four-field copy as the phone branch, so adapter rows have the same shape
                // whichever table they came from.
                mlist.setRhythmId(mDeviceListBean.get(i).getRhythmId());
                mlist.setRhythmName(mDeviceListBean.get(i).getRhythmName());
                mlist.setRhythmOrder(mDeviceListBean.get(i).getRhythmOrder());
                mlist.setRhythmType(mDeviceListBean.get(i).getRhythmType());
                mData.add(mlist);
            }

        }


        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        llSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(instance, RecyclerView.VERTICAL, false);
        recycleDirection.setLayoutManager(layoutManager);
        recycleDirection.setHasFixedSize(true);
        mMicDirectionAdapter = new MicDirectionAdapter(instance, mData);
        recycleDirection.setAdapter(mMicDirectionAdapter);
        // directionPosition is passed as an index into mData; for example, 0 refers to the first
        // copied direction.
        mMicDirectionAdapter.updateIndex(directionPosition);
    }

}
