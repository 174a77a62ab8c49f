/*
 * Stores DiyListQoListBean objects in an eight-column SQLite table through greenDAO's AbstractDao,
 * which calls these methods when it inserts, updates, loads or refreshes. The two bindValues
 * overloads write each non-null field to a numbered parameter, and the two readEntity methods read
 * the same fields back by position from a cursor. The direction map is the one field not stored as
 * is: a single converter turns it into text on the way in and back into an object on the way out.
 * Column positions in createTable, Properties, binds and reads must stay aligned.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.bean.DiyListQoListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DiyListQoListBean".
 */
public class DiyListQoListBeanDao extends AbstractDao<DiyListQoListBean, Long> {

    /**
     * Must equal the quoted table name used in createTable and dropTable, since greenDAO builds
     * its queries from this constant.
     */
    public static final String TABLENAME = "DiyListQoListBean";

    /**
     * Properties of entity DiyListQoListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal in each Property is the column's position. It is the offset added when
         * reading a cursor, and plus one it is the parameter index when binding, so DiyNumberMin
         * at 7 binds to parameter 8.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property DiyId = new Property(1, Integer.class, "diyId", false, "diyId");
        public final static Property DiyName = new Property(2, String.class, "diyName", false, "diyName");
        public final static Property DiyIcon = new Property(3, String.class, "diyIcon", false, "diyIcon");
        public final static Property DiyOrder = new Property(4, String.class, "diyOrder", false, "diyOrder");
        public final static Property DiyNumber = new Property(5, Integer.class, "diyNumber", false, "diyNumber");
        /**
         * The only column whose table name differs from its field name (DIY_DIRECTION_MAP). It
         * stores the converter's text form of a DiyDirectionMapBean.
         */
        public final static Property DiyDirectionMap = new Property(6, String.class, "diyDirectionMap", false, "DIY_DIRECTION_MAP");
        public final static Property DiyNumberMin = new Property(7, Integer.class, "diyNumberMin", false, "diyNumberMin");
    }


    /**
     * One converter instance serves both directions: convertToDatabaseValue for binds,
     * convertToEntityProperty for reads.
     */
    @SuppressWarnings("unchecked")
    private final DiyListQoListBean.DiyDirectionMap diyDirectionMapConverter = new DiyListQoListBean.DiyDirectionMap();

    public DiyListQoListBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This form hands the session to AbstractDao as well; the single-argument form passes only the
     * config.
     */
    public DiyListQoListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this again on an existing table is harmless instead of
        // throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The AUTOINCREMENT key lets rows be inserted with a null id and receive a key that is not
        // reused after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"DiyListQoListBean\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"diyId\" INTEGER," + // 1: diyId
                "\"diyName\" TEXT," + // 2: diyName
                "\"diyIcon\" TEXT," + // 3: diyIcon
                "\"diyOrder\" TEXT," + // 4: diyOrder
                "\"diyNumber\" INTEGER," + // 5: diyNumber
                "\"DIY_DIRECTION_MAP\" TEXT," + // 6: diyDirectionMap
                "\"diyNumberMin\" INTEGER);"); // 7: diyNumberMin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table and its rows; with ifExists false, a missing table makes execSQL
        // throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DiyListQoListBean\"";
        db.execSQL(sql);
    }

    /**
     * Must stay identical to the SQLiteStatement overload below, because greenDAO uses whichever
     * matches the statement it prepared.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DiyListQoListBean entity) {
        // Clearing before binding keeps values from a previously bound entity out of this one:
        // every field skipped for being null ends up as SQL NULL.
        stmt.clearBindings();
 
        // A null id is left unbound, so SQLite assigns the next key on insert and
        // updateKeyAfterInsert copies it into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer diyId = entity.getDiyId();
        if (diyId != null) {
            stmt.bindLong(2, diyId);
        }
 
        String diyName = entity.getDiyName();
        if (diyName != null) {
            stmt.bindString(3, diyName);
        }
 
        String diyIcon = entity.getDiyIcon();
        if (diyIcon != null) {
            stmt.bindString(4, diyIcon);
        }
 
        String diyOrder = entity.getDiyOrder();
        if (diyOrder != null) {
            stmt.bindString(5, diyOrder);
        }
 
        Integer diyNumber = entity.getDiyNumber();
        if (diyNumber != null) {
            stmt.bindLong(6, diyNumber);
        }
 
        DiyListQoListBean.DiyDirectionMapBean diyDirectionMap = entity.getDiyDirectionMap();
        if (diyDirectionMap != null) {
            // A null map is stored as NULL. Any non-null map, even one with no entries, is stored
            // as the converter's text.
            stmt.bindString(7, diyDirectionMapConverter.convertToDatabaseValue(diyDirectionMap));
        }
 
        Integer diyNumberMin = entity.getDiyNumberMin();
        if (diyNumberMin != null) {
            stmt.bindLong(8, diyNumberMin);
        }
    }

    /**
     * Same eight bindings for an Android SQLiteStatement, in the same parameter order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DiyListQoListBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer diyId = entity.getDiyId();
        if (diyId != null) {
            stmt.bindLong(2, diyId);
        }
 
        String diyName = entity.getDiyName();
        if (diyName != null) {
            stmt.bindString(3, diyName);
        }
 
        String diyIcon = entity.getDiyIcon();
        if (diyIcon != null) {
            stmt.bindString(4, diyIcon);
        }
 
        String diyOrder = entity.getDiyOrder();
        if (diyOrder != null) {
            stmt.bindString(5, diyOrder);
        }
 
        Integer diyNumber = entity.getDiyNumber();
        if (diyNumber != null) {
            stmt.bindLong(6, diyNumber);
        }
 
        DiyListQoListBean.DiyDirectionMapBean diyDirectionMap = entity.getDiyDirectionMap();
        if (diyDirectionMap != null) {
            stmt.bindString(7, diyDirectionMapConverter.convertToDatabaseValue(diyDirectionMap));
        }
 
        Integer diyNumberMin = entity.getDiyNumberMin();
        if (diyNumberMin != null) {
            stmt.bindLong(8, diyNumberMin);
        }
    }

    /**
     * Returns the id at offset + 0, or null when the column is NULL, so a missing key is not
     * mistaken for 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DiyListQoListBean readEntity(Cursor cursor, int offset) {
        // Creates a new entity from the row, where offset is the position of the id column. With
        // offset 0, the direction map is read from column 6, and with offset 2 from column 8.
        // Argument order must follow the entity's constructor.
        DiyListQoListBean entity = new DiyListQoListBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // diyId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // diyName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // diyIcon
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // diyOrder
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // diyNumber
            cursor.isNull(offset + 6) ? null : diyDirectionMapConverter.convertToEntityProperty(cursor.getString(offset + 6)), // diyDirectionMap
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7) // diyNumberMin
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DiyListQoListBean entity, int offset) {
        // Refills an existing entity in place, so refresh keeps the same object. A NULL column
        // sets its field to null instead of leaving the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDiyId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setDiyName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDiyIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDiyOrder(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDiyNumber(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        // Text goes to the converter only when the column is not NULL, so the converter is never
        // handed null here.
        entity.setDiyDirectionMap(cursor.isNull(offset + 6) ? null : diyDirectionMapConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setDiyNumberMin(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DiyListQoListBean entity, long rowId) {
        // Copies the row id SQLite gave the new row into the entity, so later update or delete
        // calls can target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DiyListQoListBean entity) {
        // Null input gives a null key, not an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DiyListQoListBean entity) {
        // Requires a non-null entity. A null id means the entity has not been inserted yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update and refresh, which depend on getKey and on readEntity filling an existing
        // object.
        return true;
    }
    
}
