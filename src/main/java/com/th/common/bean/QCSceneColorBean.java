/*
 * One colour of a QC custom scene: the ARGB colour, the white value colorW, the type (0 colour,
 * 1 colour temperature) and remarks, which holds the device MAC or group id the palette belongs
 * to.
 */
package com.th.common.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity(nameInDb = "QCSceneColorBean")
public class QCSceneColorBean {

    @Id(autoincrement = true)
    private Long id;
    private int color;
    private int colorW;
    private int type;
    private String remarks;

    public QCSceneColorBean(Long id, int color, int colorW, int type, String remarks) {
        this.id = id;
        this.color = color;
        this.colorW = colorW;
        this.type = type;
        this.remarks = remarks;
    }

    public QCSceneColorBean(int color, int colorW, int type) {
        this.color = color;
        this.colorW = colorW;
        this.type = type;
    }

    public QCSceneColorBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColorW() {
        return colorW;
    }

    public void setColorW(int colorW) {
        this.colorW = colorW;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
