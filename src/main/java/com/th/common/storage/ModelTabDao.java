/*
 * Maps ModelTab objects (the mode category tabs saved per device type pid) to the ModelTab table.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.bean.ModelTab;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ModelTab".
*/
public class ModelTabDao extends AbstractDao<ModelTab, Long> {

    /**
     * Stores ModelTab objects in one SQLite table through greenDAO's AbstractDao, with the same
     * shared column order in every method: property ordinal n is cursor column offset + n and
     * statement parameter n + 1. For example, pid has ordinal 5, so it is bound as parameter 6 and
     * read from column offset + 5. Schema, binding and reading must change together when a column
     * changes.
     */
    public static final String TABLENAME = "ModelTab";

    /**
     * Properties of entity ModelTab.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is _id; ordinal 0 and the primary-key flag make it the value readKey and
         * getKey return.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * int properties map to INTEGER NOT NULL columns and are always bound, even when the value
         * is 0.
         */
        public final static Property ModelClassId = new Property(1, int.class, "modelClassId", false, "MODEL_CLASS_ID");
        public final static Property ModelClassName = new Property(2, String.class, "modelClassName", false, "MODEL_CLASS_NAME");
        public final static Property ModelClassTime = new Property(3, String.class, "modelClassTime", false, "MODEL_CLASS_TIME");
        public final static Property ModelClassFireworks = new Property(4, int.class, "modelClassFireworks", false, "MODEL_CLASS_FIREWORKS");
        public final static Property Pid = new Property(5, String.class, "pid", false, "PID");
    }

    public ModelTabDao(DaoConfig config) {
        super(config);
    }
    
    public ModelTabDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // modelClassId and modelClassFireworks are NOT NULL, so an insert that left them unbound
        // would fail; bindValues always binds both.
        db.execSQL("CREATE TABLE " + constraint + "\"ModelTab\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MODEL_CLASS_ID\" INTEGER NOT NULL ," + // 1: modelClassId
                "\"MODEL_CLASS_NAME\" TEXT," + // 2: modelClassName
                "\"MODEL_CLASS_TIME\" TEXT," + // 3: modelClassTime
                "\"MODEL_CLASS_FIREWORKS\" INTEGER NOT NULL ," + // 4: modelClassFireworks
                "\"PID\" TEXT);"); // 5: pid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ModelTab\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ModelTab entity) {
        // Clearing first turns every parameter left unbound below into NULL instead of the value
        // bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // With a null id the key stays NULL and SQLite assigns the next AUTOINCREMENT row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getModelClassId());
 
        String modelClassName = entity.getModelClassName();
        if (modelClassName != null) {
            stmt.bindString(3, modelClassName);
        }
 
        String modelClassTime = entity.getModelClassTime();
        if (modelClassTime != null) {
            stmt.bindString(4, modelClassTime);
        }
        stmt.bindLong(5, entity.getModelClassFireworks());
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(6, pid);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ModelTab entity) {
        // The same bindings as the DatabaseStatement version above, for the platform
        // SQLiteStatement; the two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getModelClassId());
 
        String modelClassName = entity.getModelClassName();
        if (modelClassName != null) {
            stmt.bindString(3, modelClassName);
        }
 
        String modelClassTime = entity.getModelClassTime();
        if (modelClassTime != null) {
            stmt.bindString(4, modelClassTime);
        }
        stmt.bindLong(5, entity.getModelClassFireworks());
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(6, pid);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives null rather than 0, so an absent key is not mistaken for row 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ModelTab readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches the ordinals; text
        // columns map NULL to null.
        ModelTab entity = new ModelTab( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // modelClassId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // modelClassName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // modelClassTime
            cursor.getInt(offset + 4), // modelClassFireworks
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // pid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ModelTab entity, int offset) {
        // Refills an object the caller already holds, with the same column reads as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setModelClassId(cursor.getInt(offset + 1));
        entity.setModelClassName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModelClassTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setModelClassFireworks(cursor.getInt(offset + 4));
        entity.setPid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ModelTab entity, long rowId) {
        // Stores the row id from the insert in the entity, so a later update or delete of the same
        // object targets its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ModelTab entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ModelTab entity) {
        // The entity must not be null here, because getId is called on it directly.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
