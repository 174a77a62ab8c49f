/*
 * Holds one model entry as plain fields: numeric settings such as fireworks, GIF, speed and sound
 * effects, display text such as icon, name and order, a parent class id and a service version. It
 * implements MultiItemEntity so a multi-type list adapter from the BaseRecyclerViewAdapterHelper
 * library can pick a row layout for each entry, and that choice depends only on the modelFireworks
 * value.
 */
package com.th.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ModelItem implements MultiItemEntity {

    /**
     * Boxed Long, unlike the int fields, so it can be null when no id has been assigned, while the
     * int fields read 0 when never set.
     */
    private Long id;
    /**
     * Only the value 1 is treated specially, by getItemType; any other number, 0 or otherwise,
     * counts as not fireworks.
     */
    private int modelFireworks;
    private int modelGif;
    private String modelIcon;
    private int modelId;
    private String modelName;
    private String modelOrder;
    private int modelSpeed;
    private int soundEffectsFlag;
    private int parentClassId;
    private String serviceVersion;

    /**
     * Arguments are stored in the order given with no checks, so nulls and any int values pass
     * straight through; swapping two int arguments still compiles but silently mixes up fields.
     */
    public ModelItem(Long id, int modelFireworks, int modelGif, String modelIcon,
            int modelId, String modelName, String modelOrder, int modelSpeed,
            int soundEffectsFlag, int parentClassId, String serviceVersion) {
        this.id = id;
        this.modelFireworks = modelFireworks;
        this.modelGif = modelGif;
        this.modelIcon = modelIcon;
        this.modelId = modelId;
        this.modelName = modelName;
        this.modelOrder = modelOrder;
        this.modelSpeed = modelSpeed;
        this.soundEffectsFlag = soundEffectsFlag;
        this.parentClassId = parentClassId;
        this.serviceVersion = serviceVersion;
    }

    /**
     * Leaves every field at its default, null for id and the Strings and 0 for the ints, so
     * getItemType returns 1.
     */
    public ModelItem() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getModelFireworks() {
        return this.modelFireworks;
    }

    public void setModelFireworks(int modelFireworks) {
        this.modelFireworks = modelFireworks;
    }

    public int getModelGif() {
        return this.modelGif;
    }

    public void setModelGif(int modelGif) {
        this.modelGif = modelGif;
    }

    public String getModelIcon() {
        return this.modelIcon;
    }

    public void setModelIcon(String modelIcon) {
        this.modelIcon = modelIcon;
    }

    public int getModelId() {
        return this.modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return this.modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelOrder() {
        return this.modelOrder;
    }

    public void setModelOrder(String modelOrder) {
        this.modelOrder = modelOrder;
    }



    public int getParentClassId() {
        return this.parentClassId;
    }

    public void setParentClassId(int parentClassId) {
        this.parentClassId = parentClassId;
    }

    public int getModelSpeed() {
        return this.modelSpeed;
    }

    public void setModelSpeed(int modelSpeed) {
        this.modelSpeed = modelSpeed;
    }

    public int getSoundEffectsFlag() {
        return this.soundEffectsFlag;
    }

    public void setSoundEffectsFlag(int soundEffectsFlag) {
        this.soundEffectsFlag = soundEffectsFlag;
    }

    public String getServiceVersion() {
        return this.serviceVersion;
    }

    public void setServiceVersion(String serviceVersion) {
        this.serviceVersion = serviceVersion;
    }

    // Fireworks models use item type 2, all others type 1
    @Override
    public int getItemType() {
        // Example: modelFireworks 1 gives 2, while 0 gives 1, and so do 2 or -1, because only
        // equality with 1 is tested.
        if (modelFireworks==1){
            return 2;
        }else {
            return 1;
        }
    }
}
