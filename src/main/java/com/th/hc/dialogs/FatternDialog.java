/*
 * Lets the user pick a pattern from all stored music lists and send its command to the connected
 * Bluetooth device. onCreateDialog registers this fragment on the default EventBus, builds the
 * centred window and calls initView. initView loads every MusicListBean and shows the lists
 * through a FatternAdapter. A selection arrives as a BlueMessage of type "fattern", whose position
 * replaces mFattern. Confirming converts that list's rhythm order hex string to bytes and writes
 * them through BlueConnectionUtil. onDestroy removes the registration.
 */
package com.th.hc.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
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

import com.clj.fastble.utils.HexUtil;
import com.hjq.toast.ToastUtils;
import com.th.common.bean.BlueMessage;
import com.th.common.bean.MusicListBean;
import com.th.common.storage.DBManager;
import com.th.common.utils.BlueConnectionUtil;
import com.th.hc.R;
import com.th.hc.adapters.FatternAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FatternDialog extends DialogFragment {
    private Context instance;
    private LinearLayout llSure;
    private RecyclerView recycleDirection;
    private TextView tvName;
    private TextView tvClose;
    private FatternAdapter mFatternAdapter;
    private String name;
    /**
     * Selected index into the loaded music lists. -1 means nothing is chosen, and the confirm
     * button then only shows a toast.
     */
    private int mFattern = -1;


    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        instance = getActivity();
        // The check keeps EventBus from throwing on a second registration when onCreateDialog runs
        // again for the same fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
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

        // The confirm listener captures this list, so the index sent later refers to this snapshot
        // rather than to a fresh load.
        List<MusicListBean> mMusicListData = DBManager.get().getMusicListBeanDao().loadAll();
        Bundle bundle = getArguments();
        name = bundle.getString("name");
        // Defaults to -1 when the argument is absent, so the dialog starts with nothing chosen.
        mFattern = bundle.getInt("fatterPosition",-1);
        tvName.setText(name);
        Log.e("tag", "mMusicListData====" + mMusicListData.size());
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        llSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFattern == -1) {
                    ToastUtils.show(getString(R.string.choose_mode_first));
                } else {
                    // mFattern indexes the same list the adapter shows. For example, position 3
                    // sends the fourth list's rhythm order, two hex digits per byte.
                    byte[] data = HexUtil.hexStringToBytes(mMusicListData.get(mFattern).getRhythmOrder());
                    BlueConnectionUtil.getInstance().writeCmd(data);
                    dismiss();
                }


            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(instance, RecyclerView.VERTICAL, false);
        recycleDirection.setLayoutManager(layoutManager);
        recycleDirection.setHasFixedSize(true);
        mFatternAdapter = new FatternAdapter(instance, mMusicListData);
        recycleDirection.setAdapter(mFatternAdapter);
        // Hands the starting index, which may be -1, to the adapter.
        mFatternAdapter.updateIndex(mFattern);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(BlueMessage blueMessage) {

        if (blueMessage.getType().equals("fattern")) {
            mFattern = blueMessage.getPostion();
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);

        }
    }

}
