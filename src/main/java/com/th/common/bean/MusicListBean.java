/*
 * Holds one rhythm entry, made up of an id, rhythm id, name, order and type, plus a list of
 * RhythmModelDirectionBean entries that carry the same four rhythm fields. The nested
 * RhythmModelDirection converter lets greenDAO store that list in one String column. Writing
 * produces Gson JSON, and reading passes the stored text and the element class to
 * StringToSixthUtils.parseString2List.
 */
package com.th.common.bean;

import androidx.databinding.BaseObservable;

import com.google.gson.Gson;
import com.th.common.utils.StringToSixthUtils;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class MusicListBean extends BaseObservable implements Serializable {

    /**
     * Stream identifier for Java serialization; changing it stops earlier serialized instances
     * from reading back.
     */
    private static final long serialVersionUID = 536871008L;
    private Long id;
    /**
     * The rhythm fields are boxed Integers, so missing values read null rather than 0.
     */
    private Integer rhythmId;
    private String rhythmName;
    private String rhythmOrder;
    private Integer rhythmType;
    /**
     * Kept by reference in both the constructor and the setter, so the caller's later edits to the
     * list are visible here.
     */
    private List<RhythmModelDirectionBean> rhythmModelDirection;

    public MusicListBean(Long id, Integer rhythmId, String rhythmName,
            String rhythmOrder, Integer rhythmType,
            List<RhythmModelDirectionBean> rhythmModelDirection) {
        this.id = id;
        this.rhythmId = rhythmId;
        this.rhythmName = rhythmName;
        this.rhythmOrder = rhythmOrder;
        this.rhythmType = rhythmType;
        this.rhythmModelDirection = rhythmModelDirection;
    }

    public MusicListBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getRhythmId() {
        return this.rhythmId;
    }

    public void setRhythmId(Integer rhythmId) {
        this.rhythmId = rhythmId;
    }

    public String getRhythmName() {
        return this.rhythmName;
    }

    public void setRhythmName(String rhythmName) {
        this.rhythmName = rhythmName;
    }

    public String getRhythmOrder() {
        return this.rhythmOrder;
    }

    public void setRhythmOrder(String rhythmOrder) {
        this.rhythmOrder = rhythmOrder;
    }

    public Integer getRhythmType() {
        return this.rhythmType;
    }

    public void setRhythmType(Integer rhythmType) {
        this.rhythmType = rhythmType;
    }

    public List<RhythmModelDirectionBean> getRhythmModelDirection() {
        return rhythmModelDirection;
    }

    public void setRhythmModelDirection(List<RhythmModelDirectionBean> rhythmModelDirection) {
        this.rhythmModelDirection = rhythmModelDirection;
    }

    @Override
    public String toString() {
        // The list prints through each element's default Object text, because
        // RhythmModelDirectionBean does not override toString.
        return "MusicListBean{" +
                "id='" + id + '\'' +
                "rhythmId='" + rhythmId + '\'' +
                "rhythmName='" + rhythmName + '\'' +
                "rhythmOrder='" + rhythmOrder + '\'' +
                "rhythmType='" + rhythmType + '\'' +
                "rhythmModelDirection='" + rhythmModelDirection + '\'' +
                '}';
    }

    public static class RhythmModelDirection implements PropertyConverter<List<RhythmModelDirectionBean>, String> {
        @Override
        public List<RhythmModelDirectionBean> convertToEntityProperty(String databaseValue) {
            if (null == databaseValue) {
                return null;
            } else {
                return StringToSixthUtils.parseString2List(databaseValue,RhythmModelDirectionBean.class);
            }
        }

        @Override
        public String convertToDatabaseValue(List<RhythmModelDirectionBean> arrays) {
            if (null == arrays) {
                return null;
            } else {
                return  new Gson().toJson(arrays);
            }
        }
    }

    /**
     * With no SerializedName annotations, the JSON keys are the field names, so renaming a field
     * would stop stored rows from filling it. This type is distinct from PhoneListBean's nested
     * class of the same name, so lists of the two are not interchangeable.
     */
    public static class RhythmModelDirectionBean implements Serializable {

        private Integer rhythmId;
        private String rhythmName;
        private String rhythmOrder;
        private Integer rhythmType;

        public Integer getRhythmId() {
            return rhythmId;
        }

        public void setRhythmId(Integer rhythmId) {
            this.rhythmId = rhythmId;
        }

        public String getRhythmName() {
            return rhythmName;
        }

        public void setRhythmName(String rhythmName) {
            this.rhythmName = rhythmName;
        }

        public String getRhythmOrder() {
            return rhythmOrder;
        }

        public void setRhythmOrder(String rhythmOrder) {
            this.rhythmOrder = rhythmOrder;
        }

        public Integer getRhythmType() {
            return rhythmType;
        }

        public void setRhythmType(Integer rhythmType) {
            this.rhythmType = rhythmType;
        }


    }
}
