/*
 * Plain data holder for one model category tab: an id, a numeric class id, a name, a time string,
 * a fireworks value and a pid string, with an all-argument constructor, an empty constructor and
 * matching getters and setters.
 */
package com.th.common.bean;

public class ModelTab {

    /**
     * Boxed Long so it can stay null before an id is assigned.
     */
    private Long id;

    /**
     * A primitive int here, unlike the Integer modelClassId in ModelListQoListBean, so an unset
     * value reads 0 rather than null.
     */
    private int modelClassId;
    private String modelClassName;
    private String modelClassTime;
    private int modelClassFireworks;
    private String pid;

    public ModelTab(Long id, int modelClassId, String modelClassName,
                    String modelClassTime, int modelClassFireworks, String pid) {
        this.id = id;
        this.modelClassId = modelClassId;
        this.modelClassName = modelClassName;
        this.modelClassTime = modelClassTime;
        this.modelClassFireworks = modelClassFireworks;
        this.pid = pid;
    }

    public ModelTab() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getModelClassId() {
        return this.modelClassId;
    }

    public void setModelClassId(int modelClassId) {
        this.modelClassId = modelClassId;
    }

    public String getModelClassName() {
        return this.modelClassName;
    }

    public void setModelClassName(String modelClassName) {
        this.modelClassName = modelClassName;
    }

    public String getModelClassTime() {
        return this.modelClassTime;
    }

    public void setModelClassTime(String modelClassTime) {
        this.modelClassTime = modelClassTime;
    }

    public int getModelClassFireworks() {
        return this.modelClassFireworks;
    }

    public void setModelClassFireworks(int modelClassFireworks) {
        this.modelClassFireworks = modelClassFireworks;
    }

    public String getPid() {
        return this.pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

}
