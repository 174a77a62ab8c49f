/*
 * Shows a centered list dialog of rhythm modes loaded from the local database, taking them from
 * the phone table or the device table according to the "type" argument, and highlights the row
 * given as "fatterPosition". Rows from either table are copied into one row type so a single
 * adapter can draw both. The current choice lives in mMicFattern. It starts from the argument and
 * is then overwritten by "micfattern" EventBus messages. The confirm button reads the rhythm name
 * at that index from the same table and closes the dialog. The bus registration made when the
 * dialog is built is undone in onDestroy.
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

import com.hjq.toast.ToastUtils;
import com.th.common.bean.AppModelBean;
import com.th.common.bean.BlueMessage;
import com.th.common.bean.DeviceListBean;
import com.th.common.bean.PhoneListBean;
import com.th.common.storage.DBManager;
import com.th.common.utils.SharedPreferencesUtility;
import com.th.hc.R;
import com.th.hc.adapters.MicFatternAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MicFatternDialog extends DialogFragment {

    private RecyclerView recycleDirection;
    private MicFatternAdapter mFatternAdapter;
    private TextView tvName,tvClose;
    private LinearLayout llSure;
    private Context instance;
    private String name,type;
    private List<DeviceListBean> mDeviceListBean;
    private List<PhoneListBean> mPhoneListBean;
    /**
     * Index into whichever table was loaded; -1 means nothing is chosen yet and blocks
     * confirmation.
     */
    private int mMicFattern=-1,
            equiptype = 0;
    /**
     * Rows handed to the adapter; rebuilt in initView so that position i here matches position i
     * in the loaded table.
     */
    private List<AppModelBean.DataBean.PhoneListBean> mData = new ArrayList<>();

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        instance = getActivity();
        equiptype = SharedPreferencesUtility.getEquiptype();
        // The check keeps a repeat call from registering the same subscriber twice; onDestroy
        // removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_direction);
        recycleDirection = dialog.findViewById(R.id.recycle_direction);
        tvName = dialog.findViewById(R.id.tv_name);
        tvClose = dialog.findViewById(R.id.tv_close);
        llSure = dialog.findViewById(R.id.ll_sure);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // MATCH_PARENT width with center gravity makes the dialog span the screen width.
        window.setAttributes(lp);

        // Runs after setContentView and the view lookups, because initView sets text and listeners
        // on those views.
        initView();
        return dialog;
    }
    private void initView(){
        // Arguments with a non-null "type" are required. A missing "fatterPosition" reads as 0
        // from Bundle.getInt, which preselects the first row.
        Bundle bundle = getArguments();
        name = bundle.getString("name");
        type = bundle.getString("type");
        mMicFattern = bundle.getInt("fatterPosition");
        // Any type other than "phone" falls through to the device table.
        if (type.equals("phone")){
            mPhoneListBean = DBManager.get().getPhoneListBeanDao().loadAll();
            mData = new ArrayList<>();
            // Only id, name, order and type are copied, in loadAll order, so the index the adapter
            // reports also indexes mPhoneListBean.
            for (int i = 0; i < mPhoneListBean.size(); i ++) {
                AppModelBean.DataBean.PhoneListBean mlist = new AppModelBean.DataBean.PhoneListBean();
                mlist.setRhythmId(mPhoneListBean.get(i).getRhythmId());
                mlist.setRhythmName(mPhoneListBean.get(i).getRhythmName());
                mlist.setRhythmOrder(mPhoneListBean.get(i).getRhythmOrder());
                mlist.setRhythmType(mPhoneListBean.get(i).getRhythmType());
                mData.add(mlist);
            }
        }else {
            mDeviceListBean = DBManager.get().getDeviceListBeanDao().loadAll();
            mData = new ArrayList<>();
            for (int i = 0; i < mDeviceListBean.size(); i ++) {
                AppModelBean.DataBean.PhoneListBean mlist = new AppModelBean.DataBean.PhoneListBean();
                mlist.setRhythmId(mDeviceListBean.get(i).getRhythmId());
                mlist.setRhythmName(mDeviceListBean.get(i).getRhythmName());
                mlist.setRhythmOrder(mDeviceListBean.get(i).getRhythmOrder());
                mlist.setRhythmType(mDeviceListBean.get(i).getRhythmType());
                mData.add(mlist);
            }
        }
        tvName.setText(name);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        llSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no choice made, a toast asks for one and the dialog stays open.
                if (mMicFattern == -1){
                    ToastUtils.show(R.string.choose_mode_first);
                }else {
                    String rhymtype;
                    // The index is looked up in the same table initView loaded, relying on that
                    // table and mData sharing order.
                    if (type.equals("phone")){
                        rhymtype = mPhoneListBean.get(mMicFattern).getRhythmName();
                    }else {
                        rhymtype = mDeviceListBean.get(mMicFattern).getRhythmName();
                    }
                    dismiss();
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(instance,RecyclerView.VERTICAL,false);
        recycleDirection.setLayoutManager(layoutManager);
        recycleDirection.setHasFixedSize(true);
        mFatternAdapter = new MicFatternAdapter(instance,mData);
        recycleDirection.setAdapter(mFatternAdapter);
        // Passing the starting index lets the adapter mark the initially chosen row.
        mFatternAdapter.updateIndex(mMicFattern);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(BlueMessage blueMessage) {
        if (blueMessage.getType().equals("micfattern")){
            mMicFattern = blueMessage.getPostion();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateDialog so the destroyed fragment stops receiving
        // messages.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
