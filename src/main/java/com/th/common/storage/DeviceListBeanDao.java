/*
 * Maps DeviceListBean objects to rows of the DeviceListBean table, keyed by a Long id. The
 * Properties ordinals, the column order in createTable, the bind indices and the cursor offsets
 * all follow one layout, so column n is bound at index n+1 and read at offset+n. The
 * rhythmModelDirection list is stored as one TEXT column through a converter object on the entity
 * class. The DAO keeps ids in step with SQLite row ids after each insert.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.bean.DeviceListBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DeviceListBean".
*/
public class DeviceListBeanDao extends AbstractDao<DeviceListBean, Long> {

    public static final String TABLENAME = "DeviceListBean";

    /**
     * Properties of entity DeviceListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal and must match its position in createTable. The
         * true flag marks id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property RhythmId = new Property(1, Integer.class, "rhythmId", false, "rhythmId");
        public final static Property RhythmName = new Property(2, String.class, "rhythmName", false, "rhythmName");
        public final static Property RhythmOrder = new Property(3, String.class, "rhythmOrder", false, "rhythmOrder");
        public final static Property RhythmType = new Property(4, Integer.class, "rhythmType", false, "rhythmType");
        /**
         * Unlike the other columns, this one uses an upper-case name in the table. Queries built
         * from this Property use that name.
         */
        public final static Property RhythmModelDirection = new Property(5, String.class, "rhythmModelDirection", false, "RHYTHM_MODEL_DIRECTION");
    }

    /**
     * One converter per DAO handles both directions: the list to a string when binding, and the
     * string back to a list when reading.
     */
    private final DeviceListBean.RhythmModel rhythmModelDirectionConverter = new DeviceListBean.RhythmModel();

    public DeviceListBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "DeviceListBean";
        // with false, running it on an existing table throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DeviceListBean\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"rhythmId\" INTEGER," + // 1: rhythmId
                "\"rhythmName\" TEXT," + // 2: rhythmName
                "\"rhythmOrder\" TEXT," + // 3: rhythmOrder
                "\"rhythmType\" INTEGER," + // 4: rhythmType
                "\"RHYTHM_MODEL_DIRECTION\" TEXT);"); // 5: rhythmModelDirection
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DeviceListBean\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceListBean entity) {
        // Statements are reused across rows. Clearing first makes a null field go in as NULL, not
        // as the value bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so AUTOINCREMENT gives the row a new id.
            stmt.bindLong(1, id);
        }
 
        Integer rhythmId = entity.getRhythmId();
        if (rhythmId != null) {
            stmt.bindLong(2, rhythmId);
        }
 
        String rhythmName = entity.getRhythmName();
        if (rhythmName != null) {
            stmt.bindString(3, rhythmName);
        }
 
        String rhythmOrder = entity.getRhythmOrder();
        if (rhythmOrder != null) {
            stmt.bindString(4, rhythmOrder);
        }
 
        Integer rhythmType = entity.getRhythmType();
        if (rhythmType != null) {
            stmt.bindLong(5, rhythmType);
        }
 
        List<DeviceListBean.RhythmModelDirectionBean> rhythmModelDirection = entity.getRhythmModelDirection();
        if (rhythmModelDirection != null) {
            // A null list stays NULL in the table. A list that is present, even an empty one, is
            // stored as whatever string the converter returns.
            stmt.bindString(6, rhythmModelDirectionConverter.convertToDatabaseValue(rhythmModelDirection));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceListBean entity) {
        // This overload does the same thing for Android's native statement, so a column change has
        // to be made in both bindValues methods.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer rhythmId = entity.getRhythmId();
        if (rhythmId != null) {
            stmt.bindLong(2, rhythmId);
        }
 
        String rhythmName = entity.getRhythmName();
        if (rhythmName != null) {
            stmt.bindString(3, rhythmName);
        }
 
        String rhythmOrder = entity.getRhythmOrder();
        if (rhythmOrder != null) {
            stmt.bindString(4, rhythmOrder);
        }
 
        Integer rhythmType = entity.getRhythmType();
        if (rhythmType != null) {
            stmt.bindLong(5, rhythmType);
        }
 
        List<DeviceListBean.RhythmModelDirectionBean> rhythmModelDirection = entity.getRhythmModelDirection();
        if (rhythmModelDirection != null) {
            stmt.bindString(6, rhythmModelDirectionConverter.convertToDatabaseValue(rhythmModelDirection));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DeviceListBean readEntity(Cursor cursor, int offset) {
        // The arguments must follow the order of the DeviceListBean constructor, from id to
        // rhythmModelDirection. A NULL column comes back as null, not 0 or an empty list.
        DeviceListBean entity = new DeviceListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // rhythmId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // rhythmName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // rhythmOrder
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // rhythmType
            cursor.isNull(offset + 5) ? null : rhythmModelDirectionConverter.convertToEntityProperty(cursor.getString(offset + 5)) // rhythmModelDirection
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeviceListBean entity, int offset) {
        // Refills an existing object in place from the row, field by field, using the same offsets
        // as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRhythmId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setRhythmName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRhythmOrder(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRhythmType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setRhythmModelDirection(cursor.isNull(offset + 5) ? null : rhythmModelDirectionConverter.convertToEntityProperty(cursor.getString(offset + 5)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DeviceListBean entity, long rowId) {
        // Copies SQLite's row id back into the entity. For example, inserting into an empty table
        // gives rowId 1, so getId() returns 1 and later updates or deletes find that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DeviceListBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceListBean entity) {
        // Unlike getKey, this reads the entity without a null check, so the caller must pass a
        // non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
