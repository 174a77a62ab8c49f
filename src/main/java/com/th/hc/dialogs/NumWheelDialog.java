/*
 * Lets the user pick a number on a non-cyclic wheel and send it to the connected Bluetooth device.
 * With the "isStartPixel" argument it offers start points from 0 up to the stored paragraph minus
 * 20. Otherwise it offers light counts from 20 up to the stored "sfMaxPixelNum", which defaults to
 * 100. The wheel listener keeps paragraph equal to the highlighted value. The confirm button packs
 * that value into a command, writes it, posts a BlueMessage carrying it, and closes the dialog.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.th.common.CaiApplication;
import com.th.common.bean.BlueMessage;
import com.th.common.utils.BleUtils;
import com.th.common.utils.BlueConnectionUtil;
import com.th.common.utils.DialogUtils;
import com.th.common.utils.SharedPreferencesUtility;
import com.th.common.utils.StringToSixthUtils;
import com.th.hc.R;
import com.th.hc.view.ArrayWheelAdapterType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NumWheelDialog extends DialogFragment {

    private List<String> mOptionsItems = new ArrayList<>();
    private LinearLayout llSure;
    private WheelView wheelView;
    /**
     * paragraph starts as the stored count and afterwards holds the value that confirming will
     * send; mCurrentItem is the wheel index shown first.
     */
    private int paragraph = 20,equiptype = 0,
            mCurrentItem = 20,maxPixel = 100;
    private Context instance;
    private boolean isStartPixel;// 是否是选择起始点数
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        instance = getActivity();
        equiptype = SharedPreferencesUtility.getEquiptype();
        Bundle bundle = getArguments();
        // Without arguments the dialog stays in light-count mode.
        if (bundle!=null)
            isStartPixel = bundle.getBoolean("isStartPixel",false);
        maxPixel = SharedPreferencesUtility.getInt("sfMaxPixelNum",100);
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_numwheel);
        wheelView = dialog.findViewById(R.id.wheelview);
        llSure = dialog.findViewById(R.id.ll_sure);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        initView();
        return dialog;
    }

    private void initView(){
        paragraph = SharedPreferencesUtility.getParagraph(instance);
        if (isStartPixel) {
            // Example: a stored paragraph of 50 yields items "0" to "30". The paragraph must be at
            // least 20 for the list to contain any item.
            for (int i = 0; i <= paragraph - 20; i++) {
                mOptionsItems.add(String.valueOf(i));
            }
            int startNum = SharedPreferencesUtility.getStartPixel(instance);
            mCurrentItem = mOptionsItems.indexOf(String.valueOf(startNum));
            // paragraph is reused to carry the start point, so confirming without scrolling sends
            // the stored start point, not the count.
            paragraph = startNum;
        }else {
            // With maxPixel 100 this gives 81 items, and a stored paragraph of 50 sits at index
            // 30.
            for (int i = 20; i <= maxPixel; i++) {
                mOptionsItems.add(String.valueOf(i));
            }
            mCurrentItem = mOptionsItems.indexOf(String.valueOf(paragraph));
        }
        // indexOf returns -1 when the stored value is not on the wheel, for example paragraph 150
        // with maxPixel 100. Both that case and index 0 select the first item and reset paragraph
        // to its value.
        if (mCurrentItem<=0){
            mCurrentItem = 0;
            paragraph = Integer.parseInt(mOptionsItems.get(0));
        }
        wheelView.setCyclic(false);
        wheelView.setCurrentItem(mCurrentItem);
        setWheelView(wheelView);
        llSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                byte[] cmdNum = BleUtils.getShortToByte(paragraph);
                // The two bytes from getShortToByte are swapped, so the command carries them in
                // the reverse of that method's order.
                byte[] cmdByteNum = new byte[]{cmdNum[1],cmdNum[0]};
                // 设置起始点作数
                if (isStartPixel){
                    // Start points and light counts are packed behind different leading bytes:
                    // 0x20 here and 0x02 below.
                    byte[] startPixel = StringToSixthUtils.pack((byte) 0x20,cmdByteNum);
                    BlueConnectionUtil.getInstance().writeCmd(startPixel);
                    BlueMessage mBlueMessage = new BlueMessage();
                    mBlueMessage.setType(isStartPixel?"startPixelNum":"lightnum");
                    mBlueMessage.setParagraph(paragraph);
                    EventBus.getDefault().post(mBlueMessage);
                    dismiss();
                }else {
                    byte[] lightNumCmd = StringToSixthUtils.pack((byte) 0x02,cmdByteNum);
                    // A value above maxPixel only shows a tip; nothing is written and the dialog
                    // stays open.
                    if (paragraph>maxPixel){
                        DialogUtils.INSTANCE.showKnowDialog(CaiApplication.getInstance().getTopActivity(),
                                getString(R.string.exceeded_max_pixel_tip));
                    }else {
                        BlueConnectionUtil.getInstance().writeCmd(lightNumCmd);
                        BlueMessage mBlueMessage = new BlueMessage();
                        mBlueMessage.setType(isStartPixel?"startPixelNum":"lightnum");
                        mBlueMessage.setParagraph(paragraph);
                        EventBus.getDefault().post(mBlueMessage);
                        dismiss();
                    }
                }
            }
        });
    }
    private void setWheelView(WheelView mWheelView) {
        ArrayWheelAdapterType<String> arrayWheelAdapter = new ArrayWheelAdapterType<String>(mOptionsItems);
        mWheelView.setAdapter(arrayWheelAdapter);
        mWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Parsing the item text keeps paragraph equal to the shown number, and the index
                // is also saved through SharedPreferencesUtility.
                paragraph = Integer.parseInt(mOptionsItems.get(index));
                SharedPreferencesUtility.setCurrentItem(instance,index);
            }
        });
    }
}
