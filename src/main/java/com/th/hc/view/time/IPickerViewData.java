package com.th.hc.view.time;

/**
 * Description: 选项选择器Model需要实现此接口
 */
public interface IPickerViewData {

    /**
     * 返回在条目中需要显示的String
     */
    String getPickerViewText();
}
