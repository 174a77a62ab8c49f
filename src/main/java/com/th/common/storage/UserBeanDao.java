/*
 * Maps UserBean objects (accounts that have signed in on this phone) to the UserBean table.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.bean.UserBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "UserBean".
*/
public class UserBeanDao extends AbstractDao<UserBean, Long> {

    /**
     * Must match the quoted name used by createTable and dropTable.
     */
    public static final String TABLENAME = "UserBean";

    /**
     * Properties of entity UserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the "_id" primary key. Each ordinal is the cursor offset readEntity uses
         * and one less than the bind index in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * ACCOUNT is the only nullable column besides _id, since the field is a String; the other
         * three are primitives.
         */
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property LastLoginTime = new Property(2, long.class, "lastLoginTime", false, "LAST_LOGIN_TIME");
        public final static Property LoginState = new Property(3, int.class, "loginState", false, "LOGIN_STATE");
        public final static Property DeviceGroupId = new Property(4, long.class, "deviceGroupId", false, "DEVICE_GROUP_ID");
    }

    public UserBeanDao(DaoConfig config) {
        super(config);
    }
    
    public UserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes repeated creation a no-op rather than an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // LAST_LOGIN_TIME, LOGIN_STATE and DEVICE_GROUP_ID are NOT NULL because their fields are
        // primitive long or int. AUTOINCREMENT stops ids of deleted users from being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"UserBean\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACCOUNT\" TEXT," + // 1: account
                "\"LAST_LOGIN_TIME\" INTEGER NOT NULL ," + // 2: lastLoginTime
                "\"LOGIN_STATE\" INTEGER NOT NULL ," + // 3: loginState
                "\"DEVICE_GROUP_ID\" INTEGER NOT NULL );"); // 4: deviceGroupId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UserBean\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBean entity) {
        // Cleared first because a null id or null account is skipped; otherwise a reused statement
        // would keep the last entity's value in that slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unbound id is NULL on insert, so SQLite picks the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String account = entity.getAccount();
        // A null account is left unbound and stored as SQL NULL.
        if (account != null) {
            stmt.bindString(2, account);
        }
        // The time is bound as a long as-is; loginState is widened from int.
        stmt.bindLong(3, entity.getLastLoginTime());
        stmt.bindLong(4, entity.getLoginState());
        stmt.bindLong(5, entity.getDeviceGroupId());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBean entity) {
        // Mirrors the DatabaseStatement overload for the Android statement type; keep both in
        // step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }
        stmt.bindLong(3, entity.getLastLoginTime());
        stmt.bindLong(4, entity.getLoginState());
        stmt.bindLong(5, entity.getDeviceGroupId());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0, where offset is where this entity's columns begin in the
        // row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserBean readEntity(Cursor cursor, int offset) {
        // Argument order follows the column ordinals. Only id and account can be NULL, so only
        // they are checked.
        UserBean entity = new UserBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // account
            cursor.getLong(offset + 2), // lastLoginTime
            cursor.getInt(offset + 3), // loginState
            cursor.getLong(offset + 4) // deviceGroupId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserBean entity, int offset) {
        // Overwrites every field of an existing instance with the row's values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLastLoginTime(cursor.getLong(offset + 2));
        entity.setLoginState(cursor.getInt(offset + 3));
        entity.setDeviceGroupId(cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserBean entity, long rowId) {
        // Copying the new row id into the entity lets later updates and deletes find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserBean entity) {
        // Null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(UserBean entity) {
        // Throws on a null entity, unlike getKey.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class write changes of loaded entities back to their rows.
        return true;
    }
    
}
