package com.th.common.bean;

import androidx.databinding.BaseObservable;

import com.google.gson.Gson;
import com.th.common.utils.StringToSixthUtils;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.converter.PropertyConverter;

@Entity(nameInDb = "device_rhythm_list_db")
public class DeviceListBean extends BaseObservable implements Serializable {
    private static final long serialVersionUID = 536871008L;
    @Property(nameInDb = "id_")
    @Id(autoincrement = true)
    private Long id;
    @Property(nameInDb = "rhythm_id")
    private  Integer rhythmId;
    @Property(nameInDb = "rhythm_name")
    private  String rhythmName;
    @Property(nameInDb = "rhythm_order")
    private  String rhythmOrder;
    @Property(nameInDb = "rhythm_type")
    private Integer rhythmType ;
    @Convert(converter = RhythmModel.class, columnType = String.class)
    @Property(nameInDb = "rhythmModelDirection ")
    private List<RhythmModelDirectionBean> rhythmModelDirection ;

    @Generated(hash = 871425785)
    public DeviceListBean(Long id, Integer rhythmId, String rhythmName,
                          String rhythmOrder, Integer rhythmType,
                          List<RhythmModelDirectionBean> rhythmModelDirection) {
        this.id = id;
        this.rhythmId = rhythmId;
        this.rhythmName = rhythmName;
        this.rhythmOrder = rhythmOrder;
        this.rhythmType = rhythmType;
        this.rhythmModelDirection = rhythmModelDirection;
    }

  
    public DeviceListBean() {
    }
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public  Integer getRhythmId() {
        return rhythmId;
    }

    public void setRhythmId( Integer rhythmId) {
        this.rhythmId = rhythmId;
    }

    public  String getRhythmName() {
        return rhythmName;
    }

    public void setRhythmName( String rhythmName) {
        this.rhythmName = rhythmName;
    }
    public  String getRhythmOrder() {
        return rhythmOrder;
    }

    public void setRhythmOrder( String rhythmOrder) {
        this.rhythmOrder = rhythmOrder;
    }

    public  Integer getRhythmType() {
        return rhythmType;
    }

    public void setRhythmType( Integer rhythmType) {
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
        return "DeviceListBean{" +
                "id='" + id + '\'' +
                "rhythmId='" + rhythmId + '\'' +
                "rhythmName='" + rhythmName + '\'' +
                "rhythmOrder='" + rhythmOrder + '\'' +
                "rhythmType='" + rhythmType + '\'' +
                "rhythmModelDirection='" + rhythmModelDirection + '\'' +
                '}';
    }

    public static class RhythmModel implements PropertyConverter<List<RhythmModelDirectionBean>, String> {



        @Override
        public List<RhythmModelDirectionBean> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            } else {
                return StringToSixthUtils.parseString2List(databaseValue, RhythmModelDirectionBean.class);
            }
        }

        @Override
        public String convertToDatabaseValue(List<RhythmModelDirectionBean> arrays) {
            if (arrays == null) {
                return null;
            } else {
                return new Gson().toJson(arrays);
            }
        }

    }

    public static class RhythmModelDirectionBean implements Serializable {
        private  Integer rhythmId;
        private  String rhythmName;
        private  String rhythmOrder;
        private Integer rhythmType;

        public  Integer getRhythmId() {
            return rhythmId;
        }

        public void setRhythmId( Integer rhythmId) {
            this.rhythmId = rhythmId;
        }

        public  String getRhythmName() {
            return rhythmName;
        }

        public void setRhythmName( String rhythmName) {
            this.rhythmName = rhythmName;
        }
        public  String getRhythmOrder() {
            return rhythmOrder;
        }

        public void setRhythmOrder( String rhythmOrder) {
            this.rhythmOrder = rhythmOrder;
        }

        public  Integer getRhythmType() {
            return rhythmType;
        }

        public void setRhythmType( Integer rhythmType) {
            this.rhythmType = rhythmType;
        }
    }


}
