/*
 * EventBus message passed between screens, dialogs and the BLE/Wi-Fi layers: a type key that
 * subscribers switch on, plus an optional value, a second argument, a name, a position, a time
 * in milliseconds and a pixel count (paragraph).
 */
package com.th.common.bean;

public class BlueMessage {

    private String type;
    private Object value;
    private Object arg1;
    private String name;
    private int postion;
    private long datatime;
    private int paragraph;

    public BlueMessage() {
    }

    public BlueMessage(String type) {
        this.type = type;
    }

    public BlueMessage(String type, Object value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Object getArg1() {
        return arg1;
    }

    public void setArg1(Object arg1) {
        this.arg1 = arg1;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public long getDatatime() {
        return datatime;
    }

    public void setDatatime(long datatime) {
        this.datatime = datatime;
    }

    public int getParagraph() {
        return paragraph;
    }

    public void setParagraph(int paragraph) {
        this.paragraph = paragraph;
    }
}
