/*
 * Stores BlueEqui device records in the table "BlueName" through greenDAO: createTable defines
 * sixteen columns, the two bindValues overloads write an entity into a statement, and the
 * readEntity pair rebuild one from a cursor. Every method relies on the same column order, in
 * which the Properties ordinal is the cursor offset and the ordinal plus one is the bind index.
 * The id is an autoincrement primary key that is written back to the entity after insert. The
 * BleDeviceFilter field is stored as text through a BleDeviceFilterConverter instance shared by the write and
 * read paths, and booleans are stored as 1 or 0.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.clj.fastble.data.BleDeviceFilter;
import com.th.common.bean.BlueEqui;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BlueName".
*/
public class BlueEquiDao extends AbstractDao<BlueEqui, Long> {

    /**
     * The table name differs from the entity name, so raw SQL must use "BlueName".
     */
    public static final String TABLENAME = "BlueName";

    /**
     * Properties of entity BlueEqui.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument, true, marks id as the primary key. The last argument is the real
         * column name, which for some fields is the field name and for others upper snake case
         * (FILTER, WIFI_CONFIG and so on); raw SQL must use those exact spellings.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
        public final static Property Type = new Property(2, int.class, "type", false, "type");
        public final static Property MScanRecord = new Property(3, byte[].class, "mScanRecord", false, "mScanRecord");
        public final static Property MRssi = new Property(4, int.class, "mRssi", false, "mRssi");
        public final static Property MTimestampNanos = new Property(5, long.class, "mTimestampNanos", false, "mTimestampNanos");
        public final static Property Mac = new Property(6, String.class, "mac", false, "mac");
        public final static Property Filter = new Property(7, String.class, "filter", false, "FILTER");
        public final static Property RealName = new Property(8, String.class, "realName", false, "realName");
        public final static Property WifiConfig = new Property(9, boolean.class, "wifiConfig", false, "WIFI_CONFIG");
        public final static Property WifiOnline = new Property(10, boolean.class, "wifiOnline", false, "WIFI_ONLINE");
        public final static Property CloudGroupId = new Property(11, long.class, "cloudGroupId", false, "CLOUD_GROUP_ID");
        public final static Property CloudName = new Property(12, String.class, "cloudName", false, "CLOUD_NAME");
        public final static Property CloudDeviceId = new Property(13, long.class, "cloudDeviceId", false, "CLOUD_DEVICE_ID");
        public final static Property WlanMac = new Property(14, String.class, "wlanMac", false, "WLAN_MAC");
        public final static Property Subscribe = new Property(15, boolean.class, "subscribe", false, "SUBSCRIBE");
    }

    /**
     * One converter instance is used both for binding and for reading, so a filter serialized here
     * must be readable by the same converter's convertToEntityProperty.
     */
    private final BlueEqui.BleDeviceFilterConverter filterConverter = new BlueEqui.BleDeviceFilterConverter();

    public BlueEquiDao(DaoConfig config) {
        super(config);
    }
    
    public BlueEquiDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns for primitive fields are NOT NULL and are always bound; TEXT and BLOB columns
        // for object fields accept NULL. The order here must match the Properties ordinals and the
        // constructor arguments in readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"BlueName\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"name\" TEXT," + // 1: name
                "\"type\" INTEGER NOT NULL ," + // 2: type
                "\"mScanRecord\" BLOB," + // 3: mScanRecord
                "\"mRssi\" INTEGER NOT NULL ," + // 4: mRssi
                "\"mTimestampNanos\" INTEGER NOT NULL ," + // 5: mTimestampNanos
                "\"mac\" TEXT," + // 6: mac
                "\"FILTER\" TEXT," + // 7: filter
                "\"realName\" TEXT," + // 8: realName
                "\"WIFI_CONFIG\" INTEGER NOT NULL ," + // 9: wifiConfig
                "\"WIFI_ONLINE\" INTEGER NOT NULL ," + // 10: wifiOnline
                "\"CLOUD_GROUP_ID\" INTEGER NOT NULL ," + // 11: cloudGroupId
                "\"CLOUD_NAME\" TEXT," + // 12: cloudName
                "\"CLOUD_DEVICE_ID\" INTEGER NOT NULL ," + // 13: cloudDeviceId
                "\"WLAN_MAC\" TEXT," + // 14: wlanMac
                "\"SUBSCRIBE\" INTEGER NOT NULL );"); // 15: subscribe
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BlueName\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BlueEqui entity) {
        // Clearing matters because the statement is reused across entities: null object fields are
        // skipped, so without the clear they would inherit the previous entity's bindings instead
        // of being NULL.
        stmt.clearBindings();
 
        // A null id is left unbound, so on insert the INTEGER PRIMARY KEY AUTOINCREMENT column
        // gets a new row id from SQLite, which updateKeyAfterInsert then copies back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Primitive fields are bound without a null check; the index is ordinal plus one, so type
        // (ordinal 2) goes to index 3.
        stmt.bindLong(3, entity.getType());
 
        byte[] mScanRecord = entity.getMScanRecord();
        if (mScanRecord != null) {
            stmt.bindBlob(4, mScanRecord);
        }
        stmt.bindLong(5, entity.getMRssi());
        stmt.bindLong(6, entity.getMTimestampNanos());
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(7, mac);
        }
 
        BleDeviceFilter filter = entity.getFilter();
        if (filter != null) {
            // The filter object is stored as the converter's string form in the FILTER column; a
            // null filter leaves the column NULL.
            stmt.bindString(8, filterConverter.convertToDatabaseValue(filter));
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(9, realName);
        }
        // Booleans become 1L or 0L because SQLite has no boolean type; readEntity turns any
        // nonzero value back into true.
        stmt.bindLong(10, entity.getWifiConfig() ? 1L: 0L);
        stmt.bindLong(11, entity.getWifiOnline() ? 1L: 0L);
        stmt.bindLong(12, entity.getCloudGroupId());
 
        String cloudName = entity.getCloudName();
        if (cloudName != null) {
            stmt.bindString(13, cloudName);
        }
        stmt.bindLong(14, entity.getCloudDeviceId());
 
        String wlanMac = entity.getWlanMac();
        if (wlanMac != null) {
            stmt.bindString(15, wlanMac);
        }
        stmt.bindLong(16, entity.getSubscribe() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BlueEqui entity) {
        // Mirror of the DatabaseStatement overload for the platform SQLiteStatement; both must
        // keep identical indices and null handling.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getType());
 
        byte[] mScanRecord = entity.getMScanRecord();
        if (mScanRecord != null) {
            stmt.bindBlob(4, mScanRecord);
        }
        stmt.bindLong(5, entity.getMRssi());
        stmt.bindLong(6, entity.getMTimestampNanos());
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(7, mac);
        }
 
        BleDeviceFilter filter = entity.getFilter();
        if (filter != null) {
            stmt.bindString(8, filterConverter.convertToDatabaseValue(filter));
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(9, realName);
        }
        stmt.bindLong(10, entity.getWifiConfig() ? 1L: 0L);
        stmt.bindLong(11, entity.getWifiOnline() ? 1L: 0L);
        stmt.bindLong(12, entity.getCloudGroupId());
 
        String cloudName = entity.getCloudName();
        if (cloudName != null) {
            stmt.bindString(13, cloudName);
        }
        stmt.bindLong(14, entity.getCloudDeviceId());
 
        String wlanMac = entity.getWlanMac();
        if (wlanMac != null) {
            stmt.bindString(15, wlanMac);
        }
        stmt.bindLong(16, entity.getSubscribe() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset plus 0; it is null only when the row's id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BlueEqui readEntity(Cursor cursor, int offset) {
        // Reads every column at offset plus ordinal, in the order of the BlueEqui constructor's
        // parameters. A nullable column becomes null when it is SQL NULL. NOT NULL columns are
        // read directly, and the boolean columns are read with getShort and compared with 0. The
        // filter text is passed to the converter only when it is present, so the converter never
        // sees a null string.
        BlueEqui entity = new BlueEqui( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3), // mScanRecord
            cursor.getInt(offset + 4), // mRssi
            cursor.getLong(offset + 5), // mTimestampNanos
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mac
            cursor.isNull(offset + 7) ? null : filterConverter.convertToEntityProperty(cursor.getString(offset + 7)), // filter
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // realName
            cursor.getShort(offset + 9) != 0, // wifiConfig
            cursor.getShort(offset + 10) != 0, // wifiOnline
            cursor.getLong(offset + 11), // cloudGroupId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // cloudName
            cursor.getLong(offset + 13), // cloudDeviceId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // wlanMac
            cursor.getShort(offset + 15) != 0 // subscribe
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BlueEqui entity, int offset) {
        // Fills an existing entity in place with the same mapping as the constructor path, for
        // example when greenDAO refreshes an entity it already holds.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setMScanRecord(cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3));
        entity.setMRssi(cursor.getInt(offset + 4));
        entity.setMTimestampNanos(cursor.getLong(offset + 5));
        entity.setMac(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // As in the constructor path, a NULL FILTER column gives a null filter without calling the
        // converter.
        entity.setFilter(cursor.isNull(offset + 7) ? null : filterConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setRealName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // A stored 1 gives true and a stored 0 gives false; any other nonzero value would also
        // give true.
        entity.setWifiConfig(cursor.getShort(offset + 9) != 0);
        entity.setWifiOnline(cursor.getShort(offset + 10) != 0);
        entity.setCloudGroupId(cursor.getLong(offset + 11));
        entity.setCloudName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCloudDeviceId(cursor.getLong(offset + 13));
        entity.setWlanMac(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSubscribe(cursor.getShort(offset + 15) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BlueEqui entity, long rowId) {
        // Copies the new row id onto the entity, so later update or delete calls on the same
        // object target the inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BlueEqui entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BlueEqui entity) {
        // Unlike getKey, this dereferences the entity, so it must not be null; a not-yet-inserted
        // entity has a null id and reports false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO to refresh and update existing BlueEqui objects in place.
        return true;
    }
    
}
