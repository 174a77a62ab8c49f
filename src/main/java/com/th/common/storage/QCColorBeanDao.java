/*
 * Maps QCColorBean objects to a seven-column SQLite table through greenDAO's AbstractDao.
 * bindValues writes fields at column position plus one, and readEntity reads them back at offset
 * plus position. Only the id and remarks can be null; the four channel values and temp are
 * primitive ints in NOT NULL columns. The id starts null and is filled from the row id by
 * updateKeyAfterInsert.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.bean.QCColorBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class QCColorBeanDao extends AbstractDao<QCColorBean, Long> {

    public static final String TABLENAME = "QCColorBean";

    /**
     * Properties of entity QCColorBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id; the last argument is the SQL column name queries must use.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * int.class marks a primitive field, matched by a NOT NULL column and bound without a null
         * check.
         */
        public final static Property R = new Property(1, int.class, "R", false, "R");
        public final static Property G = new Property(2, int.class, "G", false, "G");
        public final static Property B = new Property(3, int.class, "B", false, "B");
        public final static Property W = new Property(4, int.class, "W", false, "W");
        public final static Property Temp = new Property(5, int.class, "temp", false, "TEMP");
        public final static Property Remarks = new Property(6, String.class, "remarks", false, "REMARKS");
    }


    public QCColorBeanDao(DaoConfig config) {
        super(config);
    }
    
    public QCColorBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL on the int columns means every insert must bind them, which bindValues always
        // does.
        db.execSQL("CREATE TABLE " + constraint + "\"QCColorBean\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"R\" INTEGER NOT NULL ," + // 1: R
                "\"G\" INTEGER NOT NULL ," + // 2: G
                "\"B\" INTEGER NOT NULL ," + // 3: B
                "\"W\" INTEGER NOT NULL ," + // 4: W
                "\"TEMP\" INTEGER NOT NULL ," + // 5: temp
                "\"REMARKS\" TEXT);"); // 6: remarks
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QCColorBean\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, QCColorBean entity) {
        // Clearing first keeps a null id or remarks from inheriting the previous entity's binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitives cannot be null, so these five are bound unconditionally; an unset field is
        // written as 0.
        stmt.bindLong(2, entity.getR());
        stmt.bindLong(3, entity.getG());
        stmt.bindLong(4, entity.getB());
        stmt.bindLong(5, entity.getW());
        stmt.bindLong(6, entity.getTemp());
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(7, remarks);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QCColorBean entity) {
        // Same binding as the DatabaseStatement overload; keep both identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getR());
        stmt.bindLong(3, entity.getG());
        stmt.bindLong(4, entity.getB());
        stmt.bindLong(5, entity.getW());
        stmt.bindLong(6, entity.getTemp());
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(7, remarks);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public QCColorBean readEntity(Cursor cursor, int offset) {
        // The int columns are read without null checks because the NOT NULL constraints keep them
        // filled; argument order must match the QCColorBean constructor.
        QCColorBean entity = new QCColorBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // R
            cursor.getInt(offset + 2), // G
            cursor.getInt(offset + 3), // B
            cursor.getInt(offset + 4), // W
            cursor.getInt(offset + 5), // temp
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // remarks
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QCColorBean entity, int offset) {
        // Updates an existing instance in place with the same mapping as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setR(cursor.getInt(offset + 1));
        entity.setG(cursor.getInt(offset + 2));
        entity.setB(cursor.getInt(offset + 3));
        entity.setW(cursor.getInt(offset + 4));
        entity.setTemp(cursor.getInt(offset + 5));
        entity.setRemarks(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(QCColorBean entity, long rowId) {
        // Copies the generated row id into the entity so later updates and deletes address the
        // same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(QCColorBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(QCColorBean entity) {
        // Throws NullPointerException for a null entity, unlike getKey.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
