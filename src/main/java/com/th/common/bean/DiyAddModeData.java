/*
 * Persists one edited mode as a row of the greenDAO table "device_edit_diy_mode", with each field
 * bound to the column named in its @Property. Plain fields map straight to columns. The colour
 * list passes through InterConverter, which writes it as one JSON text column and parses it back
 * on load. Setters only assign the field, and none raises a data-binding change notice even though
 * the class extends BaseObservable. All fields are boxed types, so any column may hold null.
 */
package com.th.common.bean;

import androidx.databinding.BaseObservable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.converter.PropertyConverter;

@Entity(nameInDb = "device_edit_diy_mode")
public class DiyAddModeData extends BaseObservable implements Serializable {
    /**
     * A fixed serialization ID, so Java-serialized copies still load after compatible field
     * changes.
     */
    private static final long serialVersionUID = 536871008L;
    /**
     * A null id on insert lets greenDAO assign the next autoincrement key.
     */
    @Property(nameInDb = "id_")
    @Id(autoincrement = true)
    private  Long id;
    @Property(nameInDb = "diy_id")
    private  Integer diyId;
    @Property(nameInDb = "diy_name")
    private  String diyName;
    @Property(nameInDb = "diy_icon")
    private  String diyIcon;
    @Property(nameInDb = "diy_order")
    private  String diyOrder;
    @Property(nameInDb = "diy_number")
    private  Integer diyNumber;

    /**
     * Stored as JSON text in column diy_color; for example, the list [255, 0, 128] is written as
     * "[255,0,128]" and read back as three Integers.
     */
    @Convert(converter = InterConverter.class, columnType = String.class)
    @Property(nameInDb = "diy_color")
    private List<Integer> color;

    @Property(nameInDb = "light")
    private  Integer light;
    @Property(nameInDb = "lightspeed")
    private  Integer lightspeed;
    /**
     * Byte holds -128 to 127, so a value such as 200 would wrap to -56 if cast into it.
     */
    @Property(nameInDb = "paragraph")
    private  Byte paragraph;
    @Property(nameInDb = "editName")
    private  String editName;

    public List<Integer> getColor() {
        return color;
    }

    public void setColor(List<Integer> color) {
        this.color = color;
    }

    public String getEditName() {
        return editName;
    }

    public void setEditName(String editName) {
        this.editName = editName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public  Integer getDiyId() {
        return diyId;
    }

    public void setDiyId( Integer diyId) {
        this.diyId = diyId;
    }


    public  String getDiyName() {
        return diyName;
    }

    public void setDiyName( String diyName) {
        this.diyName = diyName;
    }


    public  String getDiyIcon() {
        return diyIcon;
    }

    public void setDiyIcon( String diyIcon) {
        this.diyIcon = diyIcon;
    }


    public  String getDiyOrder() {
        return diyOrder;
    }

    public void setDiyOrder( String diyOrder) {
        this.diyOrder = diyOrder;
    }


    public  Integer getDiyNumber() {
        return diyNumber;
    }

    public void setDiyNumber( Integer diyNumber) {
        this.diyNumber = diyNumber;
    }


    public  Integer getLight() {
        return light;
    }

    public void setLight( Integer light) {
        this.light = light;
    }


    public  Integer getLightspeed() {
        return lightspeed;
    }

    public void setLightspeed( Integer lightspeed) {
        this.lightspeed = lightspeed;
    }


    public  Byte getParagraph() {
        return paragraph;
    }

    public void setParagraph( Byte paragraph) {
        this.paragraph = paragraph;
    }

    /**
     * Assigns every persisted field in one call with no checks, so nulls pass through unchanged.
     */
    public DiyAddModeData(Long id, Integer diyId, String diyName, String diyIcon, String diyOrder, Integer diyNumber, List<Integer> color, Integer light, Integer lightspeed, Byte paragraph, String editName) {
        this.id = id;
        this.diyId = diyId;
        this.diyName = diyName;
        this.diyIcon = diyIcon;
        this.diyOrder = diyOrder;
        this.diyNumber = diyNumber;
        this.color = color;
        this.light = light;
        this.lightspeed = lightspeed;
        this.paragraph = paragraph;
        this.editName = editName;
    }

    public DiyAddModeData() {
    }


    /**
     * One Gson instance per converter is reused for both directions.
     */
    public static class InterConverter implements PropertyConverter<List<Integer>, String> {
        private final Gson mGson = new Gson();

        @Override
        public List<Integer> convertToEntityProperty(String databaseValue) {
            // The TypeToken keeps the element type, so Gson builds Integer elements; parsing into
            // a raw List would give Double values such as 255.0 instead.
            Type type = new TypeToken<ArrayList<Integer>>() {
            }.getType();
            ArrayList<Integer> list = mGson.fromJson(databaseValue, type);
            return list;
        }

        /**
         * Called with null, Gson writes the text "null"; an empty list becomes "[]".
         */
        @Override
        public String convertToDatabaseValue(List<Integer> entityProperty) {
            String dbString = mGson.toJson(entityProperty);
            return dbString;
        }
    }

}
