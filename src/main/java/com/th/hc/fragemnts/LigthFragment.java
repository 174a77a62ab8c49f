/*
 * Runs a Bluetooth light-control screen. It copies stored protocol state into a segmented strip,
 * two brightness controls, a loop switch and a color wheel: MagicLightProtocol's per-segment beans
 * and its mHuanCaiBlueBean status. User actions become packed commands written through
 * BlueConnectionUtil or HCCommandUtil. The segment view's selection listener copies the chosen
 * segment numbers into mSelectIndex, and brightness and color uploads do nothing while that list
 * is empty. initView both refills values and re-registers every listener. It runs on view
 * creation, on each onVisible and on a "lightcolor" event. Without a successful MTU setup,
 * commands that name many segments are sent as two packets.
 */
package com.th.hc.fragemnts;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.clj.fastble.data.BleDeviceFilter;
import com.th.common.base.BaseBindingLifeFragment;
import com.th.common.bean.BlueEqui;
import com.th.common.bean.BlueMessage;
import com.th.common.bean.LightBean;
import com.th.common.protocol.hc.MagicLightProtocol;
import com.th.common.utils.BleUtils;
import com.th.common.utils.BlueConnectionUtil;
import com.th.common.utils.SharedPreferencesUtility;
import com.th.common.utils.StringToSixthUtils;
import com.th.common.utils.SwitchButton;
import com.th.common.utils.VerticalSeekBar;
import com.th.common.widget.ArcSeekBar;
import com.th.common.widget.LineSegmentSeekBar;
import com.th.common.widget.sweepcolor.ColorObserver;
import com.th.hc.R;
import com.th.hc.adapters.CommonColorsAdapter;
import com.th.hc.command.HCCommandUtil;
import com.th.hc.databinding.FragmentLightBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LigthFragment extends BaseBindingLifeFragment<FragmentLightBinding> {

    /**
     * Last progress of the vertical volume seekbar, a fraction in the range 0.01 to 1 rather than
     * a percent.
     */
    private float Lightseekbar = 0f;
    /**
     * Last value reported by the absolute-brightness bar. It is sent as a single byte by
     * absoluteLight.
     */
    private int absolute = 0;
    /**
     * Builds a separate fragment whose arguments hold the given position under the key "position".
     * The instance this is called on is not changed.
     */
    public LigthFragment newInstance(int position) {
        LigthFragment fragment = new LigthFragment();
        Bundle b = new Bundle();
        b.putInt("position",position);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Segment numbers currently selected, 1-based, since initView labels bean i as segment i + 1.
     * Only the segment view's selection listener fills this list. Each number is sent as one byte
     * after the brightness or RGB header.
     */
    private final List<Integer> mSelectIndex = new ArrayList<>();

    /**
     * Six preset colors for the grid. The adapter receives them in this order, so a clicked
     * adapter position indexes straight into this array.
     */
    private final int[] commonColors = new int[]{
            Color.parseColor("#FF0000"),
            Color.parseColor("#00FF00"),
            Color.parseColor("#0000FF"),
            Color.parseColor("#00FFFF"),
            Color.parseColor("#FFFF00"),
            Color.parseColor("#FF00FF")
    };

    private CommonColorsAdapter commonColorsAdapter;

    @Override
    public FragmentLightBinding initViewBinding(LayoutInflater inflater) {
        return FragmentLightBinding.inflate(inflater);
    }

    /**
     * initView must run first so the controls are wired before selectAllOrNot toggles the
     * selection. Because selectAllOrNot toggles, a strip that starts with nothing selected ends up
     * fully selected.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        selectAllOrNot();
    }

    /**
     * Handled on the main thread because it touches views. Only the "lightcolor" type rebuilds the
     * screen from the current protocol state, and every other message type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(BlueMessage blueMessage){

        switch (blueMessage.getType()) {
            case "lightcolor":  //刷新亮度
                initView();
                break;
        }

    }
    /**
     * Every time the page becomes visible it sets equip type 1 and requests device properties. If
     * the stored light type is 1 it also sends the switch-to-light command. It then redraws from
     * whatever protocol state is held at that moment.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        //先获取设备属性
        BlueConnectionUtil.getInstance().setEquipType(1);
        HCCommandUtil.INSTANCE.readProperty();
        Integer lightType = SharedPreferencesUtility.getLightType();
        if(lightType == 1){
            HCCommandUtil.INSTANCE.switchToLight();
        }
        initView();
    }
    private void initView() {
        List<LightBean> listLightBean = MagicLightProtocol.getInstance().listLightBean;


        // Equip type 2 (single-light protocol) resets the protocol's light beans to their defaults
        // before the view is filled.
        if (SharedPreferencesUtility.getEquiptype() == 2) {
            //单灯协议
            MagicLightProtocol.getInstance().initDefaultLightBean();
        }

        // These defaults apply only when no status bean has been received. Otherwise they are
        // replaced from the bean just below.
        float volumenum = 30; //亮度
        int progressnum = 30; //绝对亮度
        if (MagicLightProtocol.getInstance().mHuanCaiBlueBean != null) {
            // BYTE91 equal to "01" means the loop switch is on. BYTE8 is read through
            // BleUtils.covert and divided by 100 to fit the volume bar, so a value of 50 becomes
            // 0.5. BYTE4 is kept as the absolute-brightness percent.
            mBinding.switchCountdown.setChecked(BleUtils.getByteToStr(MagicLightProtocol.getInstance().mHuanCaiBlueBean.getBYTE91()).equals("01"));
            volumenum = BleUtils.covert(BleUtils.getByteToStr(MagicLightProtocol.getInstance().mHuanCaiBlueBean.getBYTE8())) / 100f;
            progressnum = BleUtils.covert(BleUtils.getByteToStr(MagicLightProtocol.getInstance().mHuanCaiBlueBean.getBYTE4()));
        }
        if (!listLightBean.isEmpty()) {
            for (int i = 0, size = listLightBean.size(); i < size; i++) {
                LightBean lightBean = listLightBean.get(i);
                // Masking with 0xff turns a signed byte into the 0 to 255 range that Color.rgb
                // needs. For example, a byteValue of -1 becomes 255.
                int color = Color.rgb(lightBean.getOrderR().byteValue() & 0xff, lightBean.getOrderG().byteValue() & 0xff, lightBean.getOrderB().byteValue() & 0xff);
                mBinding.segmentView.setSegmentIndexColor(i + 1, color);
                // Each segment's label is its stored brightness followed by a percent sign, for
                // example "75%".
                mBinding.segmentView.setSegmentIndexText(i + 1, String.format("%s%%", String.format(Locale.getDefault(), "%d", lightBean.getOrderLight())));
            }
        }

        // Replaces mSelectIndex with the view's current selection. The all-check label is set to
        // the action the next tap would perform.
        mBinding.segmentView.setOnSelectChangedListener(selectIndexList -> {
            Log.e("JoyLight", "--选中--" + selectIndexList);
            mSelectIndex.clear();
            mSelectIndex.addAll(selectIndexList);
            if(mBinding.segmentView.isSelectAll()){
                mBinding.allCheck.setText(R.string.deselect_all);
            }else{
                mBinding.allCheck.setText(R.string.select_all);
            }
        });

        mBinding.allCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAllOrNot();
            }
        });

        //循环开关
        mBinding.switchCountdown.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The loop switch sends command 0x05 with a single payload byte, 0 for off and 1
                // for on, always as one unsplit packet.
                byte[] bytes;
                if (isChecked == false) {
                    bytes = new byte[]{0};
                } else {
                    bytes = new byte[]{0x01};
                }
                byte[] sendData = StringToSixthUtils.pack((byte) 0x05, bytes);
                writeDataNotSplit(sendData);
            }
        });
        // Unsubscribing first keeps repeated initView calls from registering the same observer
        // more than once.
        mBinding.colorView.unsubscribe(colorObserver);
        mBinding.colorView.subscribe(colorObserver);
        // With this range, uploadLight's progress * 100 gives a brightness percent from 1 to 100.
        mBinding.volumeSeekBar.setMin(0.01f); //设置最小值
        mBinding.volumeSeekBar.setMax(1);  //最大值
        mBinding.volumeSeekBar.setProgress(volumenum);
        mBinding.volumeSeekBar.setOnProgressUpdateListener(new VerticalSeekBar.SimpleProgressUpdateListener() {
            @Override
            public void onProgressUpdate(VerticalSeekBar verticalSeekBar, float progress, boolean fromUser) {

                // During a drag uploadLight is called with stopTouch false. It builds the payload
                // but does not send it, and it only refreshes labels when the change came from the
                // user.
                Lightseekbar = progress;

                Log.e("tag", "fromUser====" + fromUser);
                uploadLight(Lightseekbar, fromUser, false);
            }

            @Override
            public void onStopTrackingTouch(VerticalSeekBar seekBar) {
                super.onStopTrackingTouch(seekBar);
                // Releasing the bar always sends, treated as a user change, using the bar's final
                // progress.
                Lightseekbar = seekBar.getProgress();
                Log.e("tag", "stop fromUser====");
                uploadLight(Lightseekbar, true, true);
            }
        });

        mBinding.tvBaibi.setText(progressnum + "%");
        mBinding.sbAbsBright.setCurrent(progressnum);
        mBinding.sbAbsBright.setActionUpPropagate(true);
        // A change to the absolute bar writes the same percent on all 20 segment labels. If every
        // segment is selected it also moves the volume bar, so a count of 45 sets it to 0.45. The
        // device command goes out only when shouldActionUpPropagate is true, which
        // setActionUpPropagate(true) above enables.
        mBinding.sbAbsBright.setOnChangeListener(new LineSegmentSeekBar.OnChangeListener() {
            @Override
            public void onChange(int count, boolean shouldActionUpPropagate) {
                absolute = count;
                double pro = (double) count / 100;
                String Scount = count + "%";
                Log.e("tag", "pro===" + pro);
                mBinding.tvBaibi.setText(Scount);
                if (mBinding.segmentView.isSelectAll()) {
                    mBinding.volumeSeekBar.setProgress((float) pro, false);
                }
                // The strip is assumed to have 20 segments, the same number updateLightText checks
                // to detect a full selection.
                for (int i = 1; i <= 20; i++) {
                    mBinding.segmentView.setSegmentIndexText(i, Scount);
                }
                if (shouldActionUpPropagate) {
                    absoluteLight(absolute);
                }
            }
        });
        // Device types 22, 27 and 32 get the white-light tab and have the loop switch disabled.
        // Any other type, or having no stored device or filter, hides the white tab and keeps the
        // loop switch enabled.
        BlueEqui currentBle = BlueConnectionUtil.getInstance().getCurrentDbBle();
        if (currentBle != null && currentBle.getFilter() != null){
            BleDeviceFilter filter = currentBle.getFilter();
            int type = filter.getDeviceType();
            if (type == 22 || type == 27 || type == 32){
                mBinding.rlWhiteLight.setVisibility(View.VISIBLE);
                mBinding.lineColorful.setVisibility(View.VISIBLE);
                mBinding.rlColorfulLight.setEnabled(true);
                mBinding.rlWhiteLight.setEnabled(true);
                mBinding.switchCountdown.setEnabled(false);
            }else{
                mBinding.rlWhiteLight.setVisibility(View.GONE);
                mBinding.lineColorful.setVisibility(View.GONE);
                mBinding.rlColorfulLight.setEnabled(false);
                mBinding.rlWhiteLight.setEnabled(false);
                mBinding.switchCountdown.setEnabled(true);
            }
        }else {
            mBinding.rlWhiteLight.setVisibility(View.GONE);
            mBinding.lineColorful.setVisibility(View.GONE);
            mBinding.rlColorfulLight.setEnabled(false);
            mBinding.rlWhiteLight.setEnabled(false);
            mBinding.switchCountdown.setEnabled(true);
        }
        mBinding.asbWhite.setOnProgressChangeListener(new ArcSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(ArcSeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(ArcSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(ArcSeekBar seekBar) {
                //设置白光值
                Log.d("JoyLight", "---白光值--" + seekBar.getProgress());
                // The white value is sent only when the finger lifts, narrowed to a byte. A
                // progress above 127 keeps its low eight bits but reads as negative in Java.
                HCCommandUtil.INSTANCE.writeWInRGBW((byte) seekBar.getProgress());
            }
        });
        // The colorful tab shows the wheel, RGB readout, segment strip and presets, and it
        // re-enables the all-check and loop switch.
        mBinding.rlColorfulLight.setOnClickListener(v -> {
            mBinding.colorView.setVisibility(View.VISIBLE);
            mBinding.llRgb.setVisibility(View.VISIBLE);
            mBinding.llXdLight.setVisibility(View.VISIBLE);
            mBinding.asbWhite.setVisibility(View.GONE);
            mBinding.lineColorful.setVisibility(View.VISIBLE);
            mBinding.lineWhite.setVisibility(View.GONE);
            mBinding.llSegment.setVisibility(View.VISIBLE);
            mBinding.rvCommonColor.setVisibility(View.VISIBLE);
            mBinding.tvColorfulLight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            mBinding.tvColorfulLight.setTextColor(getResColor(R.color.color_333333));
            mBinding.tvWhiteLight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mBinding.tvWhiteLight.setTextColor(getResColor(R.color.color_7D97A4));
            mBinding.allCheck.setEnabled(true);
            mBinding.switchCountdown.setEnabled(true);
        });
        // The white tab hides every color control and disables segment selection and the loop
        // switch, leaving only the white arc.
        mBinding.rlWhiteLight.setOnClickListener(v -> {
            mBinding.colorView.setVisibility(View.GONE);
            mBinding.llRgb.setVisibility(View.GONE);
            mBinding.llXdLight.setVisibility(View.GONE);
            mBinding.asbWhite.setVisibility(View.VISIBLE);
            mBinding.lineColorful.setVisibility(View.GONE);
            mBinding.lineWhite.setVisibility(View.VISIBLE);
            mBinding.llSegment.setVisibility(View.GONE);
            mBinding.rvCommonColor.setVisibility(View.GONE);
            mBinding.tvWhiteLight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            mBinding.tvWhiteLight.setTextColor(getResColor(R.color.color_333333));
            mBinding.tvColorfulLight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mBinding.tvColorfulLight.setTextColor(getResColor(R.color.color_7D97A4));
            mBinding.allCheck.setEnabled(false);
            mBinding.switchCountdown.setEnabled(false);
        });
        // A new adapter is built and the six presets are added again on every initView, replacing
        // the previous adapter and its highlighted item.
        commonColorsAdapter = new CommonColorsAdapter();
        for (int color : commonColors) {
            commonColorsAdapter.addData(color);
        }
        mBinding.rvCommonColor.setAdapter(commonColorsAdapter);
        // Six columns fit all six presets on one row.
        GridLayoutManager gm = new GridLayoutManager(mContext, 6);
        mBinding.rvCommonColor.setLayoutManager(gm);
        //常用颜色点击事件
        commonColorsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Picking a preset highlights it, updates the RGB readout and strip preview, and
                // sends the color to the selected segments.
                commonColorsAdapter.selectItem(position);
                int color = commonColors[position];
                setRGBViewValue(Color.red(color), Color.green(color), Color.blue(color));
                Modifylight(color);
                upload(color);
            }
        });
    }
    /**
     * The decision rests on the view's current state. If not everything is selected it selects
     * all, otherwise it clears everything, and the label always names the opposite action.
     */
    private void selectAllOrNot(){
        if (!mBinding.segmentView.isSelectAll()) {
            mBinding.allCheck.setText(R.string.deselect_all);
            mBinding.segmentView.selectAllOrNot(true);
        } else {
            mBinding.allCheck.setText(R.string.select_all);
            mBinding.segmentView.selectAllOrNot(false);
        }
    }

    /**
     * Every wheel color refreshes the readout and preview. Only a color chosen by the user with
     * shouldPropagate set clears the preset highlight (-1) and is sent to the device, so
     * programmatic wheel updates never produce commands.
     */
    private final ColorObserver colorObserver = new ColorObserver() {
        @Override
        public void onColor(int color, boolean fromUser, boolean shouldPropagate) {
            int R = Color.red(color);
            int G = Color.green(color);
            int B = Color.blue(color);
            Log.d("JoyLight", "colorWheelView---rgb(" + R + "," + G + "," + B + ")"+fromUser+"--"+shouldPropagate);
            setRGBViewValue(R, G, B);
            Modifylight(color);
            if (fromUser && shouldPropagate) {
                commonColorsAdapter.selectItem(-1);
                upload(color);
            }
        }
    };


    private void setRGBViewValue(int R, int G, int B) {
        mBinding.tvRnum.setText(String.valueOf(R));
        mBinding.tvGnum.setText(String.valueOf(G));
        mBinding.tvBnum.setText(String.valueOf(B));
    }

    /**
     * Both packets are written in order, one right after the other, with no check between the
     * writes.
     */
    private void writeSplitData(byte[] send1, byte[] send2){
        BlueConnectionUtil.getInstance().writeCmd(send1);
        BlueConnectionUtil.getInstance().writeCmd(send2);
    }

    private void writeDataNotSplit(byte[] sendData){
        BlueConnectionUtil.getInstance().writeCmd(sendData);
    }

    //绝对值灯光
    private void absoluteLight(int absolute) {
        // The percent is narrowed to one byte, so values from 0 to 100 keep their exact meaning.
        HCCommandUtil.INSTANCE.setAbsoluteLight((byte) absolute);
    }
    //滑动滑动条更新文本
    private void updateLightText(int light){
        // With no segment selected, no label changes.
        if (mSelectIndex.isEmpty()) {
            return;
        }
        String lightString = light + "%";
        // When all 20 segments are selected, the absolute bar and its percent label follow the
        // dragged brightness.
        if (mSelectIndex.size() == 20){
            mBinding.sbAbsBright.setCurrent(light);
            mBinding.tvBaibi.setText(lightString);
        }
        for (int i = 0, size = mSelectIndex.size(); i < size; i++) {
            Integer index = mSelectIndex.get(i);
            mBinding.segmentView.setSegmentIndexText(index, lightString);
        }
    }
    //滑动滑动条改变灯光
    private void uploadLight(float progress, boolean fromUser, boolean stopTouch) {
        // An empty selection sends nothing and updates no text, even when the finger lifts.
        if (mSelectIndex.isEmpty()) {
            return;
        }
        // On release the switch-to-light command is sent before the brightness packet.
        if (stopTouch){
            //滑动结束后发送
            HCCommandUtil.INSTANCE.switchToLight();
        }
        // The fraction is truncated to a whole percent, so 0.456 becomes 45.
        int Light = (int) (progress * 100);
        Log.e("TAG","Light==>"+Light);
        if (fromUser) {
            int indexSize = mSelectIndex.size();
            //是否分包
            if (BlueConnectionUtil.getInstance().isMTUSetSuccess() == false && indexSize > 14) {
                int surplusSize = indexSize - 14;
                byte[] data1 = new byte[15];
                byte[] data2 = new byte[surplusSize + 1];
                data1[0] = (byte) Light;
                {
                    //data1
                    for (int i = 0; i < 14; i++) {
                        data1[i + 1] = mSelectIndex.get(i).byteValue();
                    }
                }
                {
                    //data2
                    data2[0] = (byte) Light;
                    int j = 0;
                    for (int i = 14; i < indexSize; i++) {
                        data2[j + 1] = mSelectIndex.get(i).byteValue();
                        j++;
                    }
                }
                // Split or not, packets are written only on release. During a drag the arrays are
                // built and then dropped.
                if (stopTouch){
                    //发送
                    byte[] send1 = StringToSixthUtils.pack((byte) 0x03, data1);
                    byte[] send2 = StringToSixthUtils.pack((byte) 0x03, data2);
                    writeSplitData(send1, send2);
                }
            } else {
                byte[] data = new byte[indexSize + 1];
                data[0] = (byte) Light;
                for (int i = 0; i < indexSize; i++) {
                    data[i + 1] = mSelectIndex.get(i).byteValue();
                }
                if (stopTouch){
                    byte[] sendData = StringToSixthUtils.pack((byte) 0x03, data);
                    //发送数据
                    writeDataNotSplit(sendData);
                }
            }
            // Labels are refreshed for every user change, including the changes made during a drag
            // that are not sent.
            updateLightText(Light);
        }
    }
    //调节颜色
    private void upload(int color) {
        // Colors are sent only to selected segments. With none selected nothing is written, not
        // even the switch-to-light command.
        if (mSelectIndex.isEmpty()) {
            return;
        }
        // Unlike brightness, a color is sent right away, preceded by the switch-to-light command.
        HCCommandUtil.INSTANCE.switchToLight();
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int indexSize = mSelectIndex.size();
        // The three RGB bytes leave room for only 12 segment numbers in a 15-byte first packet.
        // With 20 selected and no MTU setup, the second packet is 3 + 8 = 11 bytes, both as
        // command 0x04.
        if (BlueConnectionUtil.getInstance().isMTUSetSuccess() == false && indexSize > 12) {
            int surplusSize = indexSize - 12;
            byte[] data1 = new byte[15];
            byte[] data2 = new byte[surplusSize + 3];
            data1[0] = (byte) r;
            data1[1] = (byte) g;
            data1[2] = (byte) b;
            {
                //data1
                for (int i = 0; i < 12; i++) {
                    data1[i + 3] = mSelectIndex.get(i).byteValue();
                }
            }
            {
                //data2
                data2[0] = (byte) r;
                data2[1] = (byte) g;
                data2[2] = (byte) b;
                int j = 0;
                for (int i = 12; i < indexSize; i++) {
                    data2[j + 3] = mSelectIndex.get(i).byteValue();
                    j++;
                }
            }

            //发送
            byte[] send1 = StringToSixthUtils.pack((byte) 0x04, data1);
            byte[] send2 = StringToSixthUtils.pack((byte) 0x04, data2);
            writeSplitData(send1, send2);
        } else {
            // In the unsplit case one 0x04 packet carries R, G, B followed by every selected
            // segment number.
            byte[] data = new byte[indexSize + 3];
            data[0] = (byte) r;
            data[1] = (byte) g;
            data[2] = (byte) b;
            for (int i = 0; i < indexSize; i++) {
                data[i + 3] = mSelectIndex.get(i).byteValue();
            }
            byte[] sendData = StringToSixthUtils.pack((byte) 0x04, data);
            //发送数据
            writeDataNotSplit(sendData);
        }
    }
    private void Modifylight(int color) {

        // Only the on-screen strip is painted in the given color, for every segment. No device
        // command is sent here.
        mBinding.segmentView.setSegmentColor(color);

    }
}
