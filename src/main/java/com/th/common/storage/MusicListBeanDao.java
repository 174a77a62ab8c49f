/*
 * Maps MusicListBean objects to the MusicListBean table for greenDAO. The list of direction beans
 * is stored as one TEXT column through a converter. Writes go through bindValues, which binds
 * non-null fields by index, and reads go through readEntity, which takes columns from a cursor
 * starting at a given offset. Both follow the Property ordinal order, which must also match the
 * createTable column list. SQLite assigns the id on insert, and updateKeyAfterInsert stores it
 * back on the entity.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.bean.MusicListBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MusicListBeanDao extends AbstractDao<MusicListBean, Long> {

    public static final String TABLENAME = "MusicListBean";

    public static class Properties {
        /**
         * Column names equal the camelCase field names, except RHYTHM_MODEL_DIRECTION for the
         * converted list, so raw SQL must use these exact spellings.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * rhythmId and rhythmType are Integer, so they may be null, and their columns are created
         * without NOT NULL.
         */
        public final static Property RhythmId = new Property(1, Integer.class, "rhythmId", false, "rhythmId");
        public final static Property RhythmName = new Property(2, String.class, "rhythmName", false, "rhythmName");
        public final static Property RhythmOrder = new Property(3, String.class, "rhythmOrder", false, "rhythmOrder");
        public final static Property RhythmType = new Property(4, Integer.class, "rhythmType", false, "rhythmType");
        public final static Property RhythmModelDirection = new Property(5, String.class, "rhythmModelDirection", false, "RHYTHM_MODEL_DIRECTION");
    }

    /**
     * This single converter instance handles both directions: convertToDatabaseValue when binding
     * and convertToEntityProperty when reading. Its string format is defined by
     * RhythmModelDirection.
     */
    private final MusicListBean.RhythmModelDirection rhythmModelDirectionConverter = new MusicListBean.RhythmModelDirection();

    public MusicListBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MusicListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, "IF NOT EXISTS " is inserted, so calling this on an existing
        // table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MusicListBean\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"rhythmId\" INTEGER," + // 1: rhythmId
                "\"rhythmName\" TEXT," + // 2: rhythmName
                "\"rhythmOrder\" TEXT," + // 3: rhythmOrder
                "\"rhythmType\" INTEGER," + // 4: rhythmType
                "\"RHYTHM_MODEL_DIRECTION\" TEXT);"); // 5: rhythmModelDirection
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MusicListBean\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MusicListBean entity) {
        // Clearing is needed because parameters are only bound for non-null fields. Without it, a
        // null field could keep the value bound for an earlier entity instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so SQLite's AUTOINCREMENT key assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer rhythmId = entity.getRhythmId();
        if (rhythmId != null) {
            // Parameter index is the ordinal plus one: rhythmId, with ordinal 1, binds at 2, and
            // rhythmType, with ordinal 4, binds at 5.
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
 
        List<MusicListBean.RhythmModelDirectionBean> rhythmModelDirection = entity.getRhythmModelDirection();
        // A null list leaves the column NULL without calling the converter. An empty list is still
        // converted, and the converter's result is stored.
        if (rhythmModelDirection != null) {
            stmt.bindString(6, rhythmModelDirectionConverter.convertToDatabaseValue(rhythmModelDirection));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MusicListBean entity) {
        // These are the same bindings as the DatabaseStatement overload above. Both must change
        // together when a column is added or reordered.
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
 
        List<MusicListBean.RhythmModelDirectionBean> rhythmModelDirection = entity.getRhythmModelDirection();
        if (rhythmModelDirection != null) {
            stmt.bindString(6, rhythmModelDirectionConverter.convertToDatabaseValue(rhythmModelDirection));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MusicListBean readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so the entity can be taken from a wider cursor.
        // With offset 2, id is read from column 2 and the direction text from column 7.
        MusicListBean entity = new MusicListBean(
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
    public void readEntity(Cursor cursor, MusicListBean entity, int offset) {
        // Refills an existing entity with the same offsets and null handling as the constructor
        // call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRhythmId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setRhythmName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRhythmOrder(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRhythmType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setRhythmModelDirection(cursor.isNull(offset + 5) ? null : rhythmModelDirectionConverter.convertToEntityProperty(cursor.getString(offset + 5)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MusicListBean entity, long rowId) {
        // Example: a new entity with id null that is stored as row 12 gets id 12, and 12 is
        // returned.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MusicListBean entity) {
        // getKey returns null for a null entity. hasKey below calls getId directly and therefore
        // needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(MusicListBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks rows as updateable in place; every column has a setter used by the second
        // readEntity.
        return true;
    }
    
}
