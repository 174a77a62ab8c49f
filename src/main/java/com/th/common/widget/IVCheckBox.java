/*
 * An image check box on view_check_box: the image shows the checked or unchecked mark. A tap does
 * not flip it; the owner decides in its click listener and sets isChecked.
 */
package com.th.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.th.common.R;
import com.th.common.databinding.ViewCheckBoxBinding;

public class IVCheckBox extends FrameLayout {

    private final ViewCheckBoxBinding mBinding;
    private boolean checked;

    public IVCheckBox(Context context) {
        this(context, null);
    }

    public IVCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IVCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = ViewCheckBoxBinding.inflate(LayoutInflater.from(context), this, true);
        refreshState();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        refreshState();
    }

    private void refreshState() {
        mBinding.bg.setImageResource(checked ? R.drawable.tick : R.drawable.untick);
    }
}
