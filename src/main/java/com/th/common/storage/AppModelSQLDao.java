/*
 * Maps AppModelSQL objects to rows of the two-column table "AppModelSQL" for greenDAO, turning a
 * versionNumber string and a modelState integer into statement bindings and back from a cursor.
 * The table has no key column, so every key hook here returns null or false, and a row is found
 * only by querying its column values.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.bean.AppModelSQL;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "AppModelSQL".
*/
public class AppModelSQLDao extends AbstractDao<AppModelSQL, Void> {

    /**
     * Table name used in the CREATE and DROP statements below; the DAO's column metadata comes
     * through the DaoConfig passed to the constructors.
     */
    public static final String TABLENAME = "AppModelSQL";

    /**
     * Properties of entity AppModelSQL.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal: it is the cursor offset used in readEntity,
         * and ordinal plus one is the bind index, so versionNumber binds at 1 and modelState at 2.
         */
        public final static Property VersionNumber = new Property(0, String.class, "versionNumber", false, "versionNumber");
        public final static Property ModelState = new Property(1, Integer.class, "modelState", false, "modelState");
    }


    public AppModelSQLDao(DaoConfig config) {
        super(config);
    }
    
    public AppModelSQLDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Neither column is a primary key and both allow NULL, so duplicate rows and all-null rows
        // can both be stored.
        db.execSQL("CREATE TABLE " + constraint + "\"AppModelSQL\" (" + //
                "\"versionNumber\" TEXT," + // 0: versionNumber
                "\"modelState\" INTEGER);"); // 1: modelState
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AppModelSQL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppModelSQL entity) {
        // Clearing first matters because the statement is reused: a null field is simply not
        // bound, and without the clear it would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        String versionNumber = entity.getVersionNumber();
        if (versionNumber != null) {
            stmt.bindString(1, versionNumber);
        }
 
        Integer modelState = entity.getModelState();
        if (modelState != null) {
            stmt.bindLong(2, modelState);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppModelSQL entity) {
        // Same mapping for the platform SQLiteStatement overload; any change to the bind order
        // must be made in both overloads.
        stmt.clearBindings();
 
        String versionNumber = entity.getVersionNumber();
        if (versionNumber != null) {
            stmt.bindString(1, versionNumber);
        }
 
        Integer modelState = entity.getModelState();
        if (modelState != null) {
            stmt.bindLong(2, modelState);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, so the key is always null.
        return null;
    }    

    @Override
    public AppModelSQL readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal, and SQL NULL becomes a Java null rather than 0
        // or an empty string.
        AppModelSQL entity = new AppModelSQL( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // versionNumber
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1) // modelState
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AppModelSQL entity, int offset) {
        entity.setVersionNumber(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setModelState(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
     }
    
    /**
     * The insert row id is not stored on the entity, because the entity has no key field.
     */
    @Override
    protected final Void updateKeyAfterInsert(AppModelSQL entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(AppModelSQL entity) {
     
        // A null key means greenDAO's key-based lookups cannot match any entity of this type.
        return null;
    }

    @Override
    public boolean hasKey(AppModelSQL entity) {
        // Always false, so an entity is never treated as already stored because of a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
