/*
 * Maps PhoneListBean objects to and from rows of a six-column SQLite table through greenDAO's
 * AbstractDao. On a write, bindValues binds each non-null field at its column position plus one.
 * On a read, readEntity takes the same positions back from offset plus position. The rhythm
 * direction list becomes TEXT and back through one converter used on both paths. The Long id is
 * null before insert and is then filled from the row id by updateKeyAfterInsert.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.bean.PhoneListBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PhoneListBeanDao extends AbstractDao<PhoneListBean, Long> {

    public static final String TABLENAME = "PhoneListBean";

    /**
     * Properties of entity PhoneListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; the
         * ordinal is the cursor offset and one less than the bind index, so reordering here means
         * reordering createTable, bindValues and readEntity too.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property RhythmId = new Property(1, Integer.class, "rhythmId", false, "rhythmId");
        public final static Property RhythmName = new Property(2, String.class, "rhythmName", false, "rhythmName");
        public final static Property RhythmOrder = new Property(3, String.class, "rhythmOrder", false, "rhythmOrder");
        public final static Property RhythmType = new Property(4, Integer.class, "rhythmType", false, "rhythmType");
        /**
         * Unlike the other columns, the column name differs from the property name, so raw SQL
         * must use RHYTHM_MODEL_DIRECTION.
         */
        public final static Property RhythmModelDirection = new Property(5, String.class, "rhythmModelDirection", false, "RHYTHM_MODEL_DIRECTION");
    }

    /**
     * Turns the List of RhythmModelDirectionBean into a String for column 6 and parses it back on
     * read; this one instance serves every bind and read of the DAO.
     */
    private final PhoneListBean.RhythmModelDirection rhythmModelDirectionConverter = new PhoneListBean.RhythmModelDirection();

    public PhoneListBeanDao(DaoConfig config) {
        super(config);
    }

    public PhoneListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left alone, so the call can repeat; with
        // false an existing table makes execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite hand out increasing ids not reused after deletes; the boxed
        // fields map to nullable columns.
        db.execSQL("CREATE TABLE " + constraint + "\"PhoneListBean\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"rhythmId\" INTEGER," + // 1: rhythmId
                "\"rhythmName\" TEXT," + // 2: rhythmName
                "\"rhythmOrder\" TEXT," + // 3: rhythmOrder
                "\"rhythmType\" INTEGER," + // 4: rhythmType
                "\"RHYTHM_MODEL_DIRECTION\" TEXT);"); // 5: rhythmModelDirection
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PhoneListBean\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhoneListBean entity) {
        // Statements are reused across entities, so clearing first is what makes a null field come
        // out as SQL NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves index 1 unbound, so on insert SQLite assigns the key, which
        // updateKeyAfterInsert then copies back.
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

        List<PhoneListBean.RhythmModelDirectionBean> rhythmModelDirection = entity.getRhythmModelDirection();
        // A null list stays NULL in the column; any non-null list, even an empty one, is stored as
        // the converter's string.
        if (rhythmModelDirection != null) {
            stmt.bindString(6, rhythmModelDirectionConverter.convertToDatabaseValue(rhythmModelDirection));
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a plain SQLiteStatement; both must
     * change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PhoneListBean entity) {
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

        List<PhoneListBean.RhythmModelDirectionBean> rhythmModelDirection = entity.getRhythmModelDirection();
        if (rhythmModelDirection != null) {
            stmt.bindString(6, rhythmModelDirectionConverter.convertToDatabaseValue(rhythmModelDirection));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PhoneListBean readEntity(Cursor cursor, int offset) {
        // Arguments follow column order and must match the PhoneListBean constructor; each column
        // is null-checked so NULL stays null rather than a default number.
        PhoneListBean entity = new PhoneListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // rhythmId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // rhythmName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // rhythmOrder
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // rhythmType
            cursor.isNull(offset + 5) ? null : rhythmModelDirectionConverter.convertToEntityProperty(cursor.getString(offset + 5)) // rhythmModelDirection
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PhoneListBean entity, int offset) {
        // Refreshes an existing instance in place with the same column-to-field mapping as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRhythmId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setRhythmName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRhythmOrder(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRhythmType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setRhythmModelDirection(cursor.isNull(offset + 5) ? null : rhythmModelDirectionConverter.convertToEntityProperty(cursor.getString(offset + 5)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PhoneListBean entity, long rowId) {
        // Receives the row id SQLite produced; storing it makes hasKey true so later updates and
        // deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PhoneListBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PhoneListBean entity) {
        // Unlike getKey, a null entity here throws NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
