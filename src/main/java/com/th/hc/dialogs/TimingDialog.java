/*
 * Shows a countdown dialog whose time text and dial are driven by "timing" EventBus messages. The
 * "DataTime" argument sets how far the dial advances per message, so round reaches 360 after
 * DataTime messages. Each message adds one step and redraws the dial. Touches outside do not close
 * the dialog; only the confirm button or a remaining time under one second does. Registration in
 * onCreate is paired with unregistering in onDestroy.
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

import com.th.common.bean.BlueMessage;
import com.th.hc.R;
import com.th.hc.view.WaveDialViewUtil;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimingDialog extends DialogFragment {

    private WaveDialViewUtil mWaveDialView;
    private TextView mCode;
    private LinearLayout llSure;
    private Context instance;
    /**
     * Advance per message, 360 divided by DataTime. This is float division, so a DataTime of 0
     * gives Infinity rather than throwing.
     */
    private float angleStep;
    private long DataTime = 0;
    /**
     * Accumulated angle. For example, DataTime 60 gives a step of 6, so after 10 messages round is
     * 60 and the dial receives 69000.
     */
    private float round = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        instance = getActivity();
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_timing);
        mWaveDialView = dialog.findViewById(R.id.seekbar);
        mCode = dialog.findViewById(R.id.mCode);
        llSure = dialog.findViewById(R.id.ll_sure);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        initView();
        return dialog;
    }
    private void initView(){
        Bundle bundle = getArguments();
        DataTime = bundle.getLong("DataTime");
        angleStep = 360f / DataTime;
        // Puts the dial at zero before any message arrives.
        mWaveDialView.setChange(0);
        llSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(BlueMessage blueMessage) {
        if (blueMessage.getType().equals("timing")){
                // Under one second left closes the dialog, but the text and dial still update for
                // this message.
                if(blueMessage.getDatatime()<1000){
                    dismiss();
                }
                SimpleDateFormat formatter = new SimpleDateFormat(getString(R.string.format_time_hms));
                // Formatting in UTC makes the millisecond count read as an elapsed duration, for
                // example 90000 shows as 1 minute 30 seconds, rather than a clock time shifted by
                // the local zone.
                formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                String hms = formatter.format(blueMessage.getDatatime());
                mCode.setText(hms);
                float angleAll = round + angleStep;
                round = angleAll;
                mWaveDialView.setChange(round * 1150);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
