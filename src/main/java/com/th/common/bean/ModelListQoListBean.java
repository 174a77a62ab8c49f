/*
 * Holds one model category, made up of an id, class id, name and time, together with the list of
 * ModelQosBean entries that belong to it. The nested ModelListQo converter lets greenDAO keep that
 * list in a single String column. Writing turns the list into Gson JSON, and reading hands the
 * stored text and the element class to StringToSixthUtils.parseString2List. ModelQosBean carries a
 * subset of the same model fields that ModelItem has.
 */
package com.th.common.bean;

import androidx.databinding.BaseObservable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.th.common.utils.StringToSixthUtils;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ModelListQoListBean extends BaseObservable implements Serializable {

    /**
     * Fixed stream identifier for Java serialization; changing it makes earlier serialized
     * instances of this class fail to read back.
     */
    private static final long serialVersionUID = 536871008L;
    private Long id;
    /**
     * Boxed Integer, so an absent class id reads as null rather than 0.
     */
    private Integer modelClassId;
    private String modelClassName;
    private String modelClassTime;
    /**
     * Kept by reference, with no copy, in both the constructor and setModelQos, so later changes
     * to the caller's list show up here.
     */
    private List<ModelQosBean> modelQos;

    public ModelListQoListBean(Long id, Integer modelClassId, String modelClassName, String modelClassTime,
            List<ModelQosBean> modelQos) {
        this.id = id;
        this.modelClassId = modelClassId;
        this.modelClassName = modelClassName;
        this.modelClassTime = modelClassTime;
        this.modelQos = modelQos;
    }

    public ModelListQoListBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getModelClassId() {
        return this.modelClassId;
    }

    public void setModelClassId(Integer modelClassId) {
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

    public List<ModelQosBean> getModelQos() {
        return modelQos;
    }

    public void setModelQos(List<ModelQosBean> modelQos) {
        this.modelQos = modelQos;
    }

    @Override
    public String toString() {
        // The list prints through its elements' toString, and ModelQosBean does not override it,
        // so entries appear as default Object text.
        return "ModelListQoListBean{" +
                "id='" + id + '\'' +
                "modelClassId='" + modelClassId + '\'' +
                "modelClassName='" + modelClassName + '\'' +
                "modelClassTime='" + modelClassTime + '\'' +
                "modelQos='" + modelQos + '\'' +
                '}';
    }

    public static class ModelListQo implements PropertyConverter<List<ModelQosBean>, String> {

        @Override
        public List<ModelQosBean> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            return StringToSixthUtils.parseString2List(databaseValue,ModelQosBean.class);
        }

        @Override
        public String convertToDatabaseValue(List<ModelQosBean> arrays) {
            if (arrays == null) {
                return null;
            }
            return new Gson().toJson(arrays);
        }
    }

    public static class ModelQosBean implements Serializable {

        /**
         * The keys equal the field names, so a Java field can be renamed later without changing
         * the JSON keys written to or read from the column.
         */
        @SerializedName("modelIcon")
        private String modelIcon;
        @SerializedName("modelId")
        private Integer modelId;
        @SerializedName("modelName")
        private String modelName;
        @SerializedName("modelOrder")
        private String modelOrder;
        /**
         * These primitive ints read 0 when never set, while the boxed modelId reads null.
         */
        @SerializedName("modelGif")
        private int modelGif;
        @SerializedName("modelFireworks")
        private int modelFireworks;

        public Integer getModelId() {
            return modelId;
        }

        public void setModelId(Integer modelId) {
            this.modelId = modelId;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getModelIcon() {
            return modelIcon;
        }

        public void setModelIcon(String modelIcon) {
            this.modelIcon = modelIcon;
        }

        public String getModelOrder() {
            return modelOrder;
        }

        public void setModelOrder(String modelOrder) {
            this.modelOrder = modelOrder;
        }

        public int getModelGif() {
            return modelGif;
        }

        public void setModelGif(int modelGif) {
            this.modelGif = modelGif;
        }

        public int getModelFireworks() {
            return modelFireworks;
        }

        public void setModelFireworks(int modelFireworks) {
            this.modelFireworks = modelFireworks;
        }
    }
}
