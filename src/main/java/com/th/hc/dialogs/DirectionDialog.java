/*
 * Shows a centred, full-width dialog listing the direction entries of one stored music list.
 * onCreateDialog builds the window and finds the views, then initView reads the "name",
 * "fatterPosition" and "directionPosition" arguments. It loads every MusicListBean from the
 * database, takes the one at that position and hands its direction list to a DirectionAdapter,
 * with the current direction marked. The close text and the confirm
 * row only dismiss the dialog. The arguments must be set before the dialog is shown, because
 * initView reads them straight from getArguments.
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

import com.th.common.bean.MusicListBean;
import com.th.common.storage.DBManager;
import com.th.hc.R;
import com.th.hc.adapters.DirectionAdapter;

import java.util.List;

public class DirectionDialog extends DialogFragment {
    private Context instance;
    private LinearLayout llSure;
    private RecyclerView recycleDirection;
    private TextView tvName;
    private TextView tvClose;
    private DirectionAdapter mDirectionAdapter;
    private String name;
    /**
     * Index into the full MusicListBean table, read from the "fatterPosition" argument.
     */
    private int rhythmPosition;


    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        instance = getActivity();
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_direction);
        recycleDirection = (RecyclerView) dialog.findViewById(R.id.recycle_direction);
        tvName = (TextView) dialog.findViewById(R.id.tv_name);
        tvClose = (TextView) dialog.findViewById(R.id.tv_close);
        llSure = (LinearLayout) dialog.findViewById(R.id.ll_sure);

        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();

        // Changes to these attributes take effect only when setAttributes writes them back to the
        // window below.
        WindowManager.LayoutParams lp = window.getAttributes();

// 此处可以设置dialog显示的位置为居中
        lp.gravity = Gravity.CENTER;

// 设置宽度为屏幕的宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        // 将属性设置给window
        window.setAttributes(lp);
        // initView must run after the view lookups above, since it uses tvName, tvClose, llSure
        // and recycleDirection.
        initView();
        return dialog;
    }

    private void initView() {
        Bundle bundle = getArguments();
        name = bundle.getString("name");
        rhythmPosition = bundle.getInt("fatterPosition");
        // loadAll reads the whole table on the calling thread. rhythmPosition must be within this
        // list's size, or get throws IndexOutOfBoundsException.
        List<MusicListBean> mMusicListData = DBManager.get().getMusicListBeanDao().loadAll();
        List<MusicListBean.RhythmModelDirectionBean> mRhythmModelDirectionData = mMusicListData.get(rhythmPosition).getRhythmModelDirection();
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
                dismiss();

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(instance, RecyclerView.VERTICAL, false);
        recycleDirection.setLayoutManager(layoutManager);
        recycleDirection.setHasFixedSize(true);
        mDirectionAdapter = new DirectionAdapter(instance,
                mRhythmModelDirectionData);
        recycleDirection.setAdapter(mDirectionAdapter);
        // The adapter marks the current direction ("directionPosition") through updateIndex, after
        // it has been attached to the RecyclerView.
        mDirectionAdapter.updateIndex(bundle.getInt("directionPosition"));
    }

}
