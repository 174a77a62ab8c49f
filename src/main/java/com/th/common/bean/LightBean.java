/*
 * Carries four nullable Byte values, orderR, orderG, orderB and orderLight, as a plain holder with
 * no logic.
 */
package com.th.common.bean;

public class LightBean  {

    /**
     * Byte is signed, so 200 is stored as -56; mask with 0xFF to read it back as 200.
     */
    private Byte orderR;
    private Byte orderG;
    private Byte  orderB;
    private Byte orderLight;


    public Byte getOrderR() {
        return orderR;
    }

    public void setOrderR(Byte orderR) {
        this.orderR = orderR;
    }

    public Byte getOrderG() {
        return orderG;
    }

    public void setOrderG(Byte orderG) {
        this.orderG = orderG;
    }

    public Byte getOrderB() {
        return orderB;
    }

    public void setOrderB(Byte orderB) {
        this.orderB = orderB;
    }

    public Byte getOrderLight() {
        return orderLight;
    }

    public void setOrderLight(Byte orderLight) {
        this.orderLight = orderLight;
    }
}
