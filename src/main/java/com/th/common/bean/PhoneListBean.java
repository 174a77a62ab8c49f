/*
 * Holds one rhythm entry with the same shape as MusicListBean: an id, rhythm id, name, order and
 * type, plus a list of nested RhythmModelDirectionBean entries. Its nested RhythmModelDirection
 * converter lets greenDAO keep that list in one String column. The list is written as Gson JSON
 * and read back by passing the text and the element class to StringToSixthUtils.parseString2List.
 */
package com.th.common.bean;

import androidx.databinding.BaseObservable;

import com.google.gson.Gson;
import com.th.common.utils.StringToSixthUtils;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class PhoneListBean extends BaseObservable implements Serializable {

    /**
     * Stream identifier for Java serialization; changing it makes earlier serialized PhoneListBean
     * instances fail to read back.
     */
    private static final long serialVersionUID = 536871008L;
    private Long id;
    /**
     * Boxed Integers, so a rhythm id or type that was never set reads null rather than 0.
     */
    private Integer rhythmId;
    private String rhythmName;
    private String rhythmOrder;
    private Integer rhythmType;
    /**
     * Stored by reference in the constructor and setter, with no copy, so edits the caller later
     * makes to the list are seen here.
     */
    private List<RhythmModelDirectionBean> rhythmModelDirection;

    public PhoneListBean(Long id, Integer rhythmId, String rhythmName,
            String rhythmOrder, Integer rhythmType,
            List<RhythmModelDirectionBean> rhythmModelDirection) {
        this.id = id;
        this.rhythmId = rhythmId;
        this.rhythmName = rhythmName;
        this.rhythmOrder = rhythmOrder;
        this.rhythmType = rhythmType;
        this.rhythmModelDirection = rhythmModelDirection;
    }

    public PhoneListBean() {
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
        // List elements print as default Object text, since this RhythmModelDirectionBean has no
        // toString of its own.
        return "PhoneListBean{" +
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
     * JSON keys follow the Java field names because no SerializedName is used, so renaming a field
     * breaks reading of stored rows. This is a separate type from MusicListBean's nested class,
     * even though its fields are the same, so their lists cannot be swapped.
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
