/*
 * Maps QCSceneColorBean objects (custom scene colours, keyed by device MAC or group id in
 * remarks) to the QCSceneColorBean table.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.bean.QCSceneColorBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "QCSceneColorBean".
*/
public class QCSceneColorBeanDao extends AbstractDao<QCSceneColorBean, Long> {

    /**
     * The quoted table name in createTable and dropTable has to match this constant.
     */
    public static final String TABLENAME = "QCSceneColorBean";

    /**
     * Properties of entity QCSceneColorBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal of each Property is its column's position in a row; readEntity reads column
         * N at offset + N, and bindValues binds it at index N + 1, because statement parameters
         * start at 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Color = new Property(1, int.class, "color", false, "COLOR");
        public final static Property ColorW = new Property(2, int.class, "colorW", false, "COLOR_W");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Remarks = new Property(4, String.class, "remarks", false, "REMARKS");
    }

    public QCSceneColorBeanDao(DaoConfig config) {
        super(config);
    }
    
    public QCSceneColorBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so running it on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from handing out the id of a deleted row again. The three int
        // fields are NOT NULL because they are primitives and can't hold null, while REMARKS may
        // be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"QCSceneColorBean\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COLOR\" INTEGER NOT NULL ," + // 1: color
                "\"COLOR_W\" INTEGER NOT NULL ," + // 2: colorW
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"REMARKS\" TEXT);"); // 4: remarks
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that isn't there throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QCSceneColorBean\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, QCSceneColorBean entity) {
        // Bindings are cleared first because a null id or null remarks is skipped, not bound.
        // Without the clear, a reused statement would keep the previous entity's value in that
        // slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id unbound, so it is NULL on insert and SQLite assigns the next row
        // id, which updateKeyAfterInsert then copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The ints are widened to long for binding. Indexes 2 to 4 are the COLOR, COLOR_W and TYPE
        // ordinals plus one.
        stmt.bindLong(2, entity.getColor());
        stmt.bindLong(3, entity.getColorW());
        stmt.bindLong(4, entity.getType());
 
        String remarks = entity.getRemarks();
        // Null remarks stay unbound and are stored as SQL NULL, which readEntity turns back into
        // null.
        if (remarks != null) {
            stmt.bindString(5, remarks);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QCSceneColorBean entity) {
        // Same binding as the DatabaseStatement overload, for the plain Android statement type;
        // the two must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getColor());
        stmt.bindLong(3, entity.getColorW());
        stmt.bindLong(4, entity.getType());
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(5, remarks);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the entity's columns start after other columns in a joined row; the key
        // is always the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public QCSceneColorBean readEntity(Cursor cursor, int offset) {
        // Only id and remarks are null-checked. The other columns are NOT NULL, so getInt reads
        // them directly.
        QCSceneColorBean entity = new QCSceneColorBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // color
            cursor.getInt(offset + 2), // colorW
            cursor.getInt(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // remarks
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QCSceneColorBean entity, int offset) {
        // Fills an existing instance in place, for example when a cached entity is refreshed from
        // the database.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setColor(cursor.getInt(offset + 1));
        entity.setColorW(cursor.getInt(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setRemarks(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(QCSceneColorBean entity, long rowId) {
        // The row id SQLite assigned becomes the entity's id, so later update or delete calls on
        // this object target the inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(QCSceneColorBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(QCSceneColorBean entity) {
        // Unlike getKey, this dereferences entity, so a null entity throws here.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update stored rows from changed entities.
        return true;
    }
    
}
