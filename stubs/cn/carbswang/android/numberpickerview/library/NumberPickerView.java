// Stand-in for NumberPickerView (cn.carbswang.android.numberpickerview): the framework NumberPicker
// with a list of displayed texts; value is the index of the shown text. The wheel stand-ins of
// com.contrarywind and com.github.gzuliyujiang build on it.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class NumberPickerView extends NumberPicker {

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    /** Shows these texts (an empty list shows one blank row); the value stays where it was if it still fits. */
    public void refreshByNewDisplayedValues(String[] values) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values.length == 0 ? new String[]{""} : values);
    }

    /** A max below the min (as from an empty list) is taken as the min. */
    @Override
    public void setMaxValue(int maxValue) {
        super.setMaxValue(Math.max(maxValue, getMinValue()));
    }

    public int getRawContentSize() {
        String[] values = getDisplayedValues();
        return values == null ? 0 : values.length;
    }

    public String getContentByCurrValue() {
        String[] values = getDisplayedValues();
        return values == null ? String.valueOf(getValue()) : values[getValue() - getMinValue()];
    }
}
