/*
 * Defines the fixed set of fifteen entity tables and opens the SQLite database that holds them.
 * The static create and drop helpers call each table's DAO in one fixed list. The constructor
 * registers those same DAO classes, which builds the shared daoConfigMap that every DaoSession
 * copies from. OpenHelper creates the tables the first time a database file is opened.
 * DevOpenHelper handles a version change by dropping every table and creating it again.
 */
package com.th.common.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * The Android open helper compares this number with the version stored in the database file.
     * Raising it makes existing installs run onUpgrade, and with DevOpenHelper that deletes every
     * stored row.
     */
    public static final int SCHEMA_VERSION = 22;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The same fifteen DAOs appear in dropAllTables and in the constructor. An entity added to
        // only one of these lists either gets no table or has no config for DaoSession to look up.
        AppModelSQLDao.createTable(db, ifNotExists);
        BlueEquiDao.createTable(db, ifNotExists);
        DeviceListBeanDao.createTable(db, ifNotExists);
        DiyAddModeDataDao.createTable(db, ifNotExists);
        DiyListQoListBeanDao.createTable(db, ifNotExists);
        EquipeGroupBeanDao.createTable(db, ifNotExists);
        ModelItemDao.createTable(db, ifNotExists);
        ModelListQoListBeanDao.createTable(db, ifNotExists);
        ModelTabDao.createTable(db, ifNotExists);
        MusicDao.createTable(db, ifNotExists);
        MusicListBeanDao.createTable(db, ifNotExists);
        PhoneListBeanDao.createTable(db, ifNotExists);
        QCColorBeanDao.createTable(db, ifNotExists);
        QCSceneColorBeanDao.createTable(db, ifNotExists);
        UserBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AppModelSQLDao.dropTable(db, ifExists);
        BlueEquiDao.dropTable(db, ifExists);
        DeviceListBeanDao.dropTable(db, ifExists);
        DiyAddModeDataDao.dropTable(db, ifExists);
        DiyListQoListBeanDao.dropTable(db, ifExists);
        EquipeGroupBeanDao.dropTable(db, ifExists);
        ModelItemDao.dropTable(db, ifExists);
        ModelListQoListBeanDao.dropTable(db, ifExists);
        ModelTabDao.dropTable(db, ifExists);
        MusicDao.dropTable(db, ifExists);
        MusicListBeanDao.dropTable(db, ifExists);
        PhoneListBeanDao.dropTable(db, ifExists);
        QCColorBeanDao.dropTable(db, ifExists);
        QCSceneColorBeanDao.dropTable(db, ifExists);
        UserBeanDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // The false flag leaves out IF NOT EXISTS, so onCreate relies on running against an
            // empty database; a table that already exists makes execSQL throw.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping uses IF EXISTS so that a table missing from the old schema does not stop
            // the upgrade. onCreate then rebuilds every table empty at the new version.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static DaoSession newDevSession(Context context, String name) {
        // Each call builds a new helper, master and session over a writable database, with the
        // default Session identity scope.
        Database db = new DevOpenHelper(context,name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration reads that DAO's Properties into a DaoConfig stored in daoConfigMap
        // under the DAO class. DaoSession later looks configs up by these keys.
        registerDaoClass(AppModelSQLDao.class);
        registerDaoClass(BlueEquiDao.class);
        registerDaoClass(DeviceListBeanDao.class);
        registerDaoClass(DiyAddModeDataDao.class);
        registerDaoClass(DiyListQoListBeanDao.class);
        registerDaoClass(EquipeGroupBeanDao.class);
        registerDaoClass(ModelItemDao.class);
        registerDaoClass(ModelListQoListBeanDao.class);
        registerDaoClass(ModelTabDao.class);
        registerDaoClass(MusicDao.class);
        registerDaoClass(MusicListBeanDao.class);
        registerDaoClass(PhoneListBeanDao.class);
        registerDaoClass(QCColorBeanDao.class);
        registerDaoClass(QCSceneColorBeanDao.class);
        registerDaoClass(UserBeanDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so loading the same row twice in one
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
