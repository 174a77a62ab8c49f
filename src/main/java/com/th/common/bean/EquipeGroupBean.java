package com.th.common.bean;

import androidx.databinding.BaseObservable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.th.common.storage.DBManager;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.converter.PropertyConverter;

@Entity(nameInDb = "equipe_group_db")
public class EquipeGroupBean extends BaseObservable implements Serializable {
    private static final long serialVersionUID = 536871008L;

    @Property(nameInDb = "id_")
    @Id(autoincrement = true)
    private Long id;
    @Property(nameInDb = "name")
    private String name;
    @Property(nameInDb = "group_type")
    private int grouptype;
    @Property(nameInDb = "mac")
    private String mac;
    @Convert(converter = BlueEquiModel.class, columnType = String.class)
    @Property(nameInDb = "mBlueEqui ")
    private List<String> mBlueEqui;
    @Property(nameInDb = "cloudGroupId")
    private long cloudGroupId;
    //设备分组Pid
    @Property(nameInDb = "groupPid")
    private String groupPid;


    private boolean isLongClick;

    @Generated(hash = 1819694381)
    public EquipeGroupBean(Long id, String name, int grouptype, String mac,
            List<String> mBlueEqui, long cloudGroupId, String groupPid) {
        this.id = id;
        this.name = name;
        this.grouptype = grouptype;
        this.mac = mac;
        this.mBlueEqui = mBlueEqui;
        this.cloudGroupId = cloudGroupId;
        this.groupPid = groupPid;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }


    public EquipeGroupBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getGrouptype() {
        return grouptype;
    }

    public void setGrouptype(int grouptype) {
        this.grouptype = grouptype;
    }

    public boolean isLongClick() {
        return isLongClick;
    }

    public void setLongClick(boolean longClick) {
        isLongClick = longClick;
    }


    @Override
    public String toString() {
        return "DeviceListBean{" +
                "id='" + id + '\'' +
                "name='" + name + '\'' +
                "mac='" + mac + '\'' +
                "grouptype='" + grouptype + '\'' +
                "mBlueEqui='" + mBlueEqui + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof CloudGroupBean) {
            return ((CloudGroupBean) obj).getGroupId() == getCloudGroupId();
        }
        EquipeGroupBean other = (EquipeGroupBean) obj;
        if (this.name.equals(other.getName())) {
            return true;
        }
        return false;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getMBlueEqui() {
        return mBlueEqui;
    }

    public void setMBlueEqui(List<String> mBlueEqui) {
        this.mBlueEqui = mBlueEqui;
    }

    public long getCloudGroupId() {
        return cloudGroupId;
    }

    public void setCloudGroupId(long cloudGroupId) {
        this.cloudGroupId = cloudGroupId;
    }

    public String getGroupPid() {
        return groupPid;
    }

    public void setGroupPid(String groupPid) {
        this.groupPid = groupPid;
    }

    /**
     * 取分组内第一个带过滤信息的设备的类型pid，没有则返回空串
     */
    public String getSameTypeGroupPid() {
        if (!mBlueEqui.isEmpty()) {
            for (String equipMac : mBlueEqui) {
                BlueEqui blueEqui = DBManager.get().queryDevice(equipMac);
                if (blueEqui != null && blueEqui.getFilter() != null) {
                    return blueEqui.getFilter().getDeviceMoldPid();
                }
            }
        }
        return "";
    }

    public static class BlueEquiModel implements PropertyConverter<List<String>, String> {
        private final Gson mGson = new Gson();

        @Override
        public List<String> convertToEntityProperty(String databaseValue) {
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            ArrayList<String> list = mGson.fromJson(databaseValue, type);
            return list;
        }

        @Override
        public String convertToDatabaseValue(List<String> entityProperty) {
            String dbString = mGson.toJson(entityProperty);
            return dbString;
        }
    }

}
