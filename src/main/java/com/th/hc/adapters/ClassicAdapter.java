/*
 * Shows a list of modes as a RecyclerView, where each row has a checkbox, a name and a speed
 * slider, and at most one row is selected at a time. Each row's selection flag lives in isClicks
 * and its speed in mSpeedList, both indexed by adapter position, and the selected index is kept in
 * selPosition. Selecting a row, or letting go of its slider, calls setClassData. That method sends
 * the row's order bytes, with the speed inserted and a CRC appended, through BlueConnectionUtil.
 * Call resetClicks whenever the data list changes size so both per-position structures match it.
 */
package com.th.hc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.utils.HexUtil;
import com.th.common.bean.ModelListQoListBean;
import com.th.common.utils.BleUtils;
import com.th.common.utils.BlockUtils;
import com.th.common.utils.BlueConnectionUtil;
import com.th.common.widget.LineSegmentSeekBar;
import com.th.hc.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassicAdapter extends RecyclerView.Adapter<ClassicAdapter.ClassicHolder> {


    private final Context mContext;
    private final List<ModelListQoListBean.ModelQosBean> mModelQosData;

    private final HashMap<Integer, Integer> mSpeedList;//每个条目的速度预设列表
    /**
     * One flag per data row, true for the selected row. The click handlers keep at most one flag
     * true.
     */
    private final List<Boolean> isClicks;
    /**
     * Index of the selected row, or -1 when nothing has been selected yet.
     */
    private int selPosition = -1;

    public ClassicAdapter(Context context, List<ModelListQoListBean.ModelQosBean> modelQosData) {
        mContext = context;
        mModelQosData = modelQosData;
        isClicks = new ArrayList<>();
        mSpeedList = new HashMap<>();
        resetClicks();
    }

    /***
     * 重置所有item click状态
     */
    public void resetClicks() {
        // Rebuilds both structures from the current data size: every flag becomes false and every
        // speed becomes 50. If this is skipped after the list grows, isClicks.get(position) in
        // onBindViewHolder throws IndexOutOfBoundsException.
        isClicks.clear();
        mSpeedList.clear();
        int size = mModelQosData.size();
        for (int i = 0; i < size; i++) {
            isClicks.add(false);
            mSpeedList.put(i, 50);//重置速度
        }
    }

    @Override
    public ClassicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_classic, parent, false);
        return new ClassicHolder(view);
    }

    @Override
    public void onBindViewHolder(ClassicHolder holder, int position) {
        // Holders are recycled, so the checked state must be set on every bind from isClicks, not
        // left as it was.
        if (isClicks.get(position)) {
            holder.checkScenery.setChecked(true);
        } else {
            holder.checkScenery.setChecked(false);
        }
        //场景模式点击处理
        holder.checkScenery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the previous selection and rebinds that row so its checkbox and slider
                // turn off.
                if (selPosition >= 0) {
                    isClicks.set(selPosition, false);
                    notifyItemChanged(selPosition);
                }
                selPosition = position;
                isClicks.set(position, true);
                notifyItemChanged(position);


                // Sends the command right away, using the row's stored speed (50 unless it was
                // changed).
                setClassData(position);

            }
        });


        // The value is null only when the map has no key for this position. The row then shows the
        // same default of 50.
        Integer currentSpeed = mSpeedList.get(position);
        if (currentSpeed != null) {
            holder.sbSpeed.setCurrent(currentSpeed);
            holder.tvBaibi.setText(currentSpeed + "%");
        } else {
            holder.sbSpeed.setCurrent(50);
            holder.tvBaibi.setText("50%");
        }
        //滑动改变速度的控制
        holder.sbSpeed.setEnabled(isClicks.get(position));

        if (!isClicks.get(position)) {
            // A recycled holder may still carry the listener bound for another position. Clearing
            // it stops slider events on an unselected row from writing into mSpeedList.
            holder.sbSpeed.setOnChangeListener(null);
            holder.sbSpeed.setActionUpPropagate(false);
        } else {
            //开启只让Up事件向上传递
            holder.sbSpeed.setActionUpPropagate(true);
            holder.sbSpeed.setOnChangeListener(new LineSegmentSeekBar.OnChangeListener() {
                @Override
                public void onChange(int value, boolean isUp) {
                    // Every movement stores the speed and updates the label, but a command is
                    // written only when the finger lifts (isUp). One drag therefore sends one
                    // write.
                    mSpeedList.put(position, value);
                    holder.tvBaibi.setText(value + "%");
                    if (isClicks.get(position)) {
                        if (isUp) {
                            setClassData(position);
                        }
                    }
                }
            });
        }

        holder.tvType.setText(mModelQosData.get(position).getModelName());
        // Tapping the row body selects it the same way the checkbox does.
        holder.llEquip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selPosition >= 0) {
                    isClicks.set(selPosition, false);
                    notifyItemChanged(selPosition);
                }
                selPosition = position;
                isClicks.set(position, true);
                setClassData(position);
                notifyItemChanged(position);
            }
        });


    }

    private void setClassData(int position) {
        // Falls back to 50 when no speed is stored, matching the default shown in
        // onBindViewHolder.
        Integer integer = mSpeedList.get(position);
        int speed;
        if (integer != null) {
            speed = integer;
        } else {
            speed = 50;
        }
        // Parses the row's hex order string and lets BleUtils.insert add the speed as one byte.
        // The (byte) cast keeps only the low 8 bits of speed.
        byte[] dataInsert = HexUtil.hexStringToBytes(mModelQosData.get(position).getModelOrder());
        byte[] insert = BleUtils.insert(dataInsert, (byte) speed);
        // Two extra bytes are reserved at the end for the CRC. They are still zero when crc16Check
        // runs over the whole array.
        byte[] temp = new byte[insert.length + 2];
        System.arraycopy(insert, 0, temp, 0, insert.length);
        //crc校验
        int crc16 = BlockUtils.crc16Check(temp);
        byte[] srcData = BleUtils.getShortToByte(crc16);

        // Writes the CRC bytes in reverse order: element 1 of srcData goes second to last and
        // element 0 goes last.
        temp[temp.length - 2] = srcData[1];
        temp[temp.length - 1] = srcData[0];
        BlueConnectionUtil.getInstance().writeCmd(temp);
    }

    @Override
    public int getItemCount() {
        return mModelQosData.size();
    }

    public static class ClassicHolder extends RecyclerView.ViewHolder {
        private TextView tvType;
        private RelativeLayout llEquip;
        private TextView tvBaibi;
        private CheckBox checkScenery;
        private LineSegmentSeekBar sbSpeed;

        public ClassicHolder(View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tv_type);
            llEquip = itemView.findViewById(R.id.ll_equip);
            tvBaibi = itemView.findViewById(R.id.tv_baibi);
            checkScenery = itemView.findViewById(R.id.check_scenery);
            sbSpeed = itemView.findViewById(R.id.sb_speed);
        }
    }
}
