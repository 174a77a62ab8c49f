/*
 * A text field with a clear button, built on layout_clear_edit: the button shows while the field
 * holds text and empties it when tapped. Text, hint and selection calls go to the inner EditText,
 * and focus requests reach it as the first focusable child.
 */
package com.th.common.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.th.common.R;
import com.th.common.databinding.LayoutClearEditBinding;

public class ClearEditText extends FrameLayout {

    private final LayoutClearEditBinding mBinding;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = LayoutClearEditBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.ivClear.setImageResource(R.drawable.iv_close);
        mBinding.ivClear.setOnClickListener(v -> mBinding.etName.setText(""));
        mBinding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshClear();
            }
        });
        refreshClear();
    }

    private void refreshClear() {
        mBinding.ivClear.setVisibility(TextUtils.isEmpty(mBinding.etName.getText()) ? View.GONE : View.VISIBLE);
    }

    public Editable getText() {
        return mBinding.etName.getText();
    }

    public void setText(CharSequence text) {
        mBinding.etName.setText(text);
    }

    public void setSelection(int index) {
        mBinding.etName.setSelection(index);
    }

    public void setHint(int resId) {
        mBinding.etName.setHint(resId);
    }
}
