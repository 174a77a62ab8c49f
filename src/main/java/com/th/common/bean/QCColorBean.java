/*
 * One preset colour of the QC light screen: the R, G, B and W channels, temp (0 sends the white
 * channel, 1 sends the RGB colour) and a remarks text.
 */
package com.th.common.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * greenDAO stores these presets in a table named QCColorBean, fixed here so renaming the class
 * leaves the table alone.
 */
@Entity(nameInDb = "QCColorBean")
public class QCColorBean {

    /**
     * Null before insert; greenDAO then assigns the next key and writes it back into this field.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * Channel values are kept exactly as given; nothing here limits their range.
     */
    private int R;
    private int G;
    private int B;
    private int W;
    private int temp;
    private String remarks;

    /**
     * The only constructor, so every preset is built with all values at once; pass a null id to
     * insert it as a new row, or an existing id to address that row.
     */
    public QCColorBean(Long id, int R, int G, int B, int W, int temp, String remarks) {
        this.id = id;
        this.R = R;
        this.G = G;
        this.B = B;
        this.W = W;
        this.temp = temp;
        this.remarks = remarks;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getR() {
        return R;
    }

    public void setR(int R) {
        this.R = R;
    }

    public int getG() {
        return G;
    }

    public void setG(int G) {
        this.G = G;
    }

    public int getB() {
        return B;
    }

    public void setB(int B) {
        this.B = B;
    }

    public int getW() {
        return W;
    }

    public void setW(int W) {
        this.W = W;
    }

    public int getTemp() {
        return temp;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
