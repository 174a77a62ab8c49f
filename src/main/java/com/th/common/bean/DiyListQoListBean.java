package com.th.common.bean;

import com.google.gson.Gson;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.converter.PropertyConverter;

@Entity(nameInDb = "Diy_select_mode")
public class DiyListQoListBean {
    private static final long serialVersionUID = 536871008L;
    @Property(nameInDb = "id_")
    @Id(autoincrement = true)
    private Long id;
    @Property(nameInDb = "diy_id")
    private Integer diyId;
    @Property(nameInDb = "diy_name")
    private String diyName;
    @Property(nameInDb = "diy_icon")
    private String diyIcon;
    @Property(nameInDb = "diy_order")
    private String diyOrder;
    @Property(nameInDb = "diy_number")
    private Integer diyNumber;
    @Convert(converter = DiyDirectionMap.class, columnType = String.class)
    @Property(nameInDb = "diyDirectionMap")
    private DiyDirectionMapBean diyDirectionMap;
    @Property(nameInDb = "diyNumber_min")
    private Integer diyNumberMin;

    public DiyDirectionMapBean getDiyDirectionMap() {
        return diyDirectionMap;
    }

    public void setDiyDirectionMap(DiyDirectionMapBean diyDirectionMap) {
        this.diyDirectionMap = diyDirectionMap;
    }

    public DiyListQoListBean() {
    }

    @Generated(hash = 913814022)
    public DiyListQoListBean(Long id, Integer diyId, String diyName, String diyIcon,
            String diyOrder, Integer diyNumber, DiyDirectionMapBean diyDirectionMap,
            Integer diyNumberMin) {
        this.id = id;
        this.diyId = diyId;
        this.diyName = diyName;
        this.diyIcon = diyIcon;
        this.diyOrder = diyOrder;
        this.diyNumber = diyNumber;
        this.diyDirectionMap = diyDirectionMap;
        this.diyNumberMin = diyNumberMin;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public Integer getDiyId() {
        return diyId;
    }

    public void setDiyId(Integer diyId) {
        this.diyId = diyId;
    }


    public String getDiyName() {
        return diyName;
    }

    public void setDiyName(String diyName) {
        this.diyName = diyName;
    }


    public String getDiyIcon() {
        return diyIcon;
    }

    public void setDiyIcon(String diyIcon) {
        this.diyIcon = diyIcon;
    }


    public String getDiyOrder() {
        return diyOrder;
    }

    public void setDiyOrder(String diyOrder) {
        this.diyOrder = diyOrder;
    }


    public Integer getDiyNumber() {
        return diyNumber;
    }

    public void setDiyNumber(Integer diyNumber) {
        this.diyNumber = diyNumber;
    }

    public Integer getDiyNumberMin() {
        return diyNumberMin;
    }

    public void setDiyNumberMin(Integer diyNumberMin) {
        this.diyNumberMin = diyNumberMin;
    }

    @Override
    public String toString() {
        return "DiyListQoListBean{" +
                "id='" + id + '\'' +
                "diyId='" + diyId + '\'' +
                "diyName='" + diyName + '\'' +
                "diyIcon='" + diyIcon + '\'' +
                "diyOrder='" + diyOrder + '\'' +
                "diyNumber='" + diyNumber + '\'' +
                "diyDirectionMap='" + diyDirectionMap + '\'' +
                '}';
    }

    public static class DiyDirectionMap implements PropertyConverter<DiyDirectionMapBean, String> {


        @Override
        public DiyDirectionMapBean convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            } else {
                return new Gson().fromJson(databaseValue, DiyDirectionMapBean.class);
            }
        }

        @Override
        public String convertToDatabaseValue(DiyDirectionMapBean entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                return new Gson().toJson(entityProperty);
            }
        }

    }

    public static class DiyDirectionMapBean {
        private String diyExtroversion;
        private String diyForward;
        private String diyIntrovert;
        private String diyReverse;

        public String getDiyIntrovert() {
            return diyIntrovert;
        }

        public void setDiyIntrovert(String diyIntrovert) {
            this.diyIntrovert = diyIntrovert;
        }

        public String getDiyExtroversion() {
            return diyExtroversion;
        }

        public void setDiyExtroversion(String diyExtroversion) {
            this.diyExtroversion = diyExtroversion;
        }

        public String getDiyReverse() {
            return diyReverse;
        }

        public void setDiyReverse(String diyReverse) {
            this.diyReverse = diyReverse;
        }

        public String getDiyForward() {
            return diyForward;
        }

        public void setDiyForward(String diyForward) {
            this.diyForward = diyForward;
        }
    }


}
