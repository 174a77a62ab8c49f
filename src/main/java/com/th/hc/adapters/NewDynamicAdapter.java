/*
 * Lists color swatches, each an integer color applied as a tint to the row image, with one row
 * marked as chosen. Only the chosen row owns the shared ColorBarView and ColorPickerView
 * callbacks, because binding it replaces their listeners. Later color changes then retint that
 * row, store the new color in the list at its index, and report it to the OnViewItemClickListener.
 * Tapping a row moves the choice there and redraws all rows, which rebinds the new chosen row and
 * hooks the pickers to it.
 */
package com.th.hc.adapters;

import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.th.hc.R;
import com.th.hc.databinding.AdapterNewdynamicBinding;
import com.th.hc.listener.OnViewItemClickListener;
import com.th.hc.view.ColorBarView;
import com.th.hc.view.ColorPickerView;

import java.util.List;

public class NewDynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Integer> list;
    /**
     * Index of the chosen row. The constructor starts it at the last item, or at -1 for an empty
     * list, which leaves no row chosen.
     */
    private int Postion = -1;
    private OnViewItemClickListener onPostItemClickListener;
    private ColorBarView mColorBarView;
    private ColorPickerView mColorPickerView;

    public NewDynamicAdapter(List<Integer> list, OnViewItemClickListener  onPostItemClickListener, ColorBarView mColorBarView, ColorPickerView mColorPickerView) {
        this.list = list;
        Postion = list.size()-1;
        this.onPostItemClickListener = onPostItemClickListener;
        this.mColorBarView = mColorBarView;
        this.mColorPickerView = mColorPickerView;

    }
    /**
     * Callers can move the choice, but the change shows only after the list is redrawn.
     */
    public int getPostion() {
        return Postion;
    }

    public void setPostion(int postion) {
        Postion = postion;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterNewdynamicBinding adapterNewdynamicBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_newdynamic, parent, false);
        return new NormalViewHolder(adapterNewdynamicBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdapterNewdynamicBinding adapterNewdynamicBinding = DataBindingUtil.getBinding(holder.itemView);
        // SRC_ATOP paints the stored color over only the image's opaque pixels, so the icon keeps
        // its shape.
        adapterNewdynamicBinding.ivIamgecolor.setColorFilter(list.get(position),PorterDuff.Mode.SRC_ATOP);
        if (Postion == position) {
            adapterNewdynamicBinding.llChoose.setBackgroundResource(R.drawable.iv_choose);
            // The listener is told about the chosen row on every bind, not only on a tap.
            onPostItemClickListener.onRecyclerViewItemClicked(position, holder,list,adapterNewdynamicBinding.ivIamgecolor);
            mColorBarView.setOnColorChangerListener(new ColorBarView.OnColorChangeListener() {
                @Override
                public void onColorChange(int color) {
                    Log.i("COLOR_INT", "颜色发生变化"+color);
                    boolean stillBound = holder.getAdapterPosition() == position;
                    if (stillBound) {
                        adapterNewdynamicBinding.ivIamgecolor.setColorFilter(color,PorterDuff.Mode.SRC_ATOP);
                    }
                    // Writing into the caller's list keeps the picked color when the row is
                    // rebound, since binding tints from list.get(position).
                    list.set(position,color);
                    if (stillBound) {
                        onPostItemClickListener.onRecyclerViewItemClicked(position, holder,list,adapterNewdynamicBinding.ivIamgecolor);
                    }
                }
            });
            mColorPickerView.setOnColorPickerChangeListener(new ColorPickerView.OnColorPickerChangeListener() {
                @Override
                public void onColorChanged(ColorPickerView picker, int color) {
                    Log.i("COLOR_INT11111", "颜色发生变化"+color);
                    boolean stillBound = holder.getAdapterPosition() == position;
                    if (stillBound) {
                        adapterNewdynamicBinding.ivIamgecolor.setColorFilter(color,PorterDuff.Mode.SRC_ATOP);
                    }
                    list.set(position,color);
                    if (stillBound) {
                        onPostItemClickListener.onRecyclerViewItemClicked(position, holder,list,adapterNewdynamicBinding.ivIamgecolor);
                    }
                }

                @Override
                public void onStartTrackingTouch(ColorPickerView picker) {

                }

                @Override
                public void onStopTrackingTouch(ColorPickerView picker) {

                }
            });
        } else {
            adapterNewdynamicBinding.llChoose.setBackground(null);
        }
        adapterNewdynamicBinding.llChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback below runs at once. The rebind requested by notifyDataSetChanged
                // then reports the same row again on the next layout pass.
                setPostion(position);
                notifyDataSetChanged();
                onPostItemClickListener.onRecyclerViewItemClicked(position, holder,list,adapterNewdynamicBinding.ivIamgecolor);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        public NormalViewHolder(View itemView) {
            super(itemView);
        }
    }

}
