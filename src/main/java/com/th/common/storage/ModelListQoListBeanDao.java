/*
 * Maps ModelListQoListBean objects to the ModelListQoListBean table for greenDAO, storing a list
 * field as a single TEXT column. The Property ordinals, the createTable column list, the bind
 * indices (ordinal plus one) and the cursor offsets must all keep the same order. On write, the
 * ModelListQo converter turns modelQos into a string; on read, the same converter instance turns
 * the stored string back into a list. A null value passes through as NULL in both directions
 * without the converter being called. SQLite assigns the id on insert, and updateKeyAfterInsert
 * copies it back.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.bean.ModelListQoListBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ModelListQoListBeanDao extends AbstractDao<ModelListQoListBean, Long> {

    public static final String TABLENAME = "ModelListQoListBean";

    public static class Properties {
        /**
         * Most column names equal the field names, such as "id" and "modelClassId". Only modelQos
         * uses MODEL_QOS, so raw SQL must use these exact names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * The type is Integer rather than int, so modelClassId can be null and its column has no
         * NOT NULL constraint.
         */
        public final static Property ModelClassId = new Property(1, Integer.class, "modelClassId", false, "modelClassId");
        public final static Property ModelClassName = new Property(2, String.class, "modelClassName", false, "modelClassName");
        public final static Property ModelClassTime = new Property(3, String.class, "modelClassTime", false, "modelClassTime");
        public final static Property ModelQos = new Property(4, String.class, "modelQos", false, "MODEL_QOS");
    }

    /**
     * One converter instance serves every read and write of this DAO. The TEXT column holds
     * whatever string ModelListQo produces.
     */
    private final ModelListQoListBean.ModelListQo modelQosConverter = new ModelListQoListBean.ModelListQo();

    public ModelListQoListBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ModelListQoListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column here is NOT NULL, so each field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ModelListQoListBean\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"modelClassId\" INTEGER," + // 1: modelClassId
                "\"modelClassName\" TEXT," + // 2: modelClassName
                "\"modelClassTime\" TEXT," + // 3: modelClassTime
                "\"MODEL_QOS\" TEXT);"); // 4: modelQos
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ModelListQoListBean\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ModelListQoListBean entity) {
        // Bindings are cleared first, so every null field skipped below is stored as NULL rather
        // than a value bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so SQLite generates the key on insert.
            stmt.bindLong(1, id);
        }
 
        Integer modelClassId = entity.getModelClassId();
        if (modelClassId != null) {
            // The Integer is unboxed and widened to long for binding at index 2.
            stmt.bindLong(2, modelClassId);
        }
 
        String modelClassName = entity.getModelClassName();
        if (modelClassName != null) {
            stmt.bindString(3, modelClassName);
        }
 
        String modelClassTime = entity.getModelClassTime();
        if (modelClassTime != null) {
            stmt.bindString(4, modelClassTime);
        }
 
        List<ModelListQoListBean.ModelQosBean> modelQos = entity.getModelQos();
        // A null list leaves parameter 5 unbound, so the column is NULL. An empty list is not null
        // and is still passed to the converter.
        if (modelQos != null) {
            stmt.bindString(5, modelQosConverter.convertToDatabaseValue(modelQos));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ModelListQoListBean entity) {
        // These are the same bindings as the DatabaseStatement overload above. Any column change
        // must go into both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer modelClassId = entity.getModelClassId();
        if (modelClassId != null) {
            stmt.bindLong(2, modelClassId);
        }
 
        String modelClassName = entity.getModelClassName();
        if (modelClassName != null) {
            stmt.bindString(3, modelClassName);
        }
 
        String modelClassTime = entity.getModelClassTime();
        if (modelClassTime != null) {
            stmt.bindString(4, modelClassTime);
        }
 
        List<ModelListQoListBean.ModelQosBean> modelQos = entity.getModelQos();
        if (modelQos != null) {
            stmt.bindString(5, modelQosConverter.convertToDatabaseValue(modelQos));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ModelListQoListBean readEntity(Cursor cursor, int offset) {
        // Reads columns starting at offset. With offset 0, the converter receives the text of
        // column 4, and only when that column is not NULL.
        ModelListQoListBean entity = new ModelListQoListBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // modelClassId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // modelClassName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // modelClassTime
            cursor.isNull(offset + 4) ? null : modelQosConverter.convertToEntityProperty(cursor.getString(offset + 4)) // modelQos
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ModelListQoListBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // For a nullable Integer, a NULL column yields null rather than a number.
        entity.setModelClassId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setModelClassName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModelClassTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setModelQos(cursor.isNull(offset + 4) ? null : modelQosConverter.convertToEntityProperty(cursor.getString(offset + 4)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ModelListQoListBean entity, long rowId) {
        // Writes the new row id into the entity, so hasKey becomes true and later updates target
        // that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ModelListQoListBean entity) {
        // getKey accepts a null entity, but hasKey below calls getId directly and needs a non-null
        // one.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(ModelListQoListBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports rows as updateable in place, which the setter-based readEntity supports for all
        // five columns.
        return true;
    }
    
}
