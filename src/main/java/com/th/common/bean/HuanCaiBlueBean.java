/*
 * Groups a FastBle BleDevice with a list of LightBean entries and a set of nullable Byte fields,
 * giving callers one in-memory object for per-device values. It has no persistence annotations and
 * no logic. Every getter returns the field as set, so unset Byte fields read as null rather than
 * 0.
 */
package com.th.common.bean;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public class HuanCaiBlueBean {


    /**
     * Each element carries the four Byte values of one LightBean. The list is kept by reference,
     * so later changes made by the caller show through here.
     */
    private List<LightBean> mLightBean;
    /**
     * Byte values are signed, so read one as unsigned with b & 0xFF; for example, a stored -1
     * gives 255. Unboxing a null field throws NullPointerException.
     */
    private Byte BYTE1 ;
    private Byte BYTE2;
    private Byte BYTE3;
    private Byte BYTE4;
    private Byte BYTE5;
    private Byte BYTE6;
    private Byte BYTE7;
    private Byte BYTE8;
    private Byte BYTE88;
    private Byte BYTE89;
    private Byte BYTE90;
    private Byte BYTE91;
    private Byte BYTE92;
    /**
     * Holds the BleDevice reference itself, not a copy.
     */
    private BleDevice bleDevice;

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public List<LightBean> getmLightBean() {
        return mLightBean;
    }

    public void setmLightBean(List<LightBean> mLightBean) {
        this.mLightBean = mLightBean;
    }

    public Byte getBYTE1() {
        return BYTE1;
    }

    public void setBYTE1(Byte BYTE1) {
        this.BYTE1 = BYTE1;
    }

    public Byte getBYTE2() {
        return BYTE2;
    }

    public void setBYTE2(Byte BYTE2) {
        this.BYTE2 = BYTE2;
    }

    public Byte getBYTE3() {
        return BYTE3;
    }

    public void setBYTE3(Byte BYTE3) {
        this.BYTE3 = BYTE3;
    }

    public Byte getBYTE4() {
        return BYTE4;
    }

    public void setBYTE4(Byte BYTE4) {
        this.BYTE4 = BYTE4;
    }

    public Byte getBYTE5() {
        return BYTE5;
    }

    public void setBYTE5(Byte BYTE5) {
        this.BYTE5 = BYTE5;
    }

    public Byte getBYTE6() {
        return BYTE6;
    }

    public void setBYTE6(Byte BYTE6) {
        this.BYTE6 = BYTE6;
    }

    public Byte getBYTE7() {
        return BYTE7;
    }

    public void setBYTE7(Byte BYTE7) {
        this.BYTE7 = BYTE7;
    }

    public Byte getBYTE8() {
        return BYTE8;
    }

    public void setBYTE8(Byte BYTE8) {
        this.BYTE8 = BYTE8;
    }

    public Byte getBYTE88() {
        return BYTE88;
    }

    public void setBYTE88(Byte BYTE88) {
        this.BYTE88 = BYTE88;
    }

    public Byte getBYTE89() {
        return BYTE89;
    }

    public void setBYTE89(Byte BYTE89) {
        this.BYTE89 = BYTE89;
    }

    public Byte getBYTE90() {
        return BYTE90;
    }

    public void setBYTE90(Byte BYTE90) {
        this.BYTE90 = BYTE90;
    }

    public Byte getBYTE91() {
        return BYTE91;
    }

    public void setBYTE91(Byte BYTE91) {
        this.BYTE91 = BYTE91;
    }

    public Byte getBYTE92() {
        return BYTE92;
    }

    public void setBYTE92(Byte BYTE92) {
        this.BYTE92 = BYTE92;
    }
}
