/*
 * Shows a colour as its red, green and blue values (0..255) on view_rgb_group, and keeps that
 * colour for getColor.
 */
package com.th.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.th.common.databinding.ViewRgbGroupBinding;

public class RGBGroup extends FrameLayout {

    private final ViewRgbGroupBinding mBinding;
    private int color = Color.WHITE;

    public RGBGroup(Context context) {
        this(context, null);
    }

    public RGBGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RGBGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = ViewRgbGroupBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.textView.setText("R");
        mBinding.textView2.setText("G");
        mBinding.textView3.setText("B");
        setColor(color);
    }

    public void setColor(int r, int g, int b) {
        setColor(Color.rgb(r, g, b));
    }

    public void setColor(int color) {
        this.color = color;
        mBinding.tvRed.setText(String.valueOf(Color.red(color)));
        mBinding.tvGreen.setText(String.valueOf(Color.green(color)));
        mBinding.tvBlue.setText(String.valueOf(Color.blue(color)));
    }

    public int getColor() {
        return color;
    }
}
