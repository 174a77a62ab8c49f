/*
 * Opens the app database; on a schema version change it keeps the stored rows by migrating every
 * table of DaoMaster through MigrationHelper instead of dropping them.
 */
package com.th.common.utils;

import android.content.Context;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.th.common.storage.AppModelSQLDao;
import com.th.common.storage.BlueEquiDao;
import com.th.common.storage.DaoMaster;
import com.th.common.storage.DeviceListBeanDao;
import com.th.common.storage.DiyAddModeDataDao;
import com.th.common.storage.DiyListQoListBeanDao;
import com.th.common.storage.EquipeGroupBeanDao;
import com.th.common.storage.ModelItemDao;
import com.th.common.storage.ModelListQoListBeanDao;
import com.th.common.storage.ModelTabDao;
import com.th.common.storage.MusicDao;
import com.th.common.storage.MusicListBeanDao;
import com.th.common.storage.PhoneListBeanDao;
import com.th.common.storage.QCColorBeanDao;
import com.th.common.storage.QCSceneColorBeanDao;
import com.th.common.storage.UserBeanDao;

import org.greenrobot.greendao.database.Database;

/**
 * Extends the greenDAO generated OpenHelper, so tables on a fresh install are still created by
 * DaoMaster; only the schema-change path is replaced here.
 */
public class MyGreenDaoUpgradeOpenHelper extends DaoMaster.OpenHelper {

    /**
     * name is the database file name; the schema version passed to SQLite comes from the generated
     * DaoMaster.
     */
    public MyGreenDaoUpgradeOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // MigrationHelper copies each listed table aside, recreates the tables from the current
        // DAO definitions and copies back the columns both versions share. oldVersion and
        // newVersion are ignored, so every upgrade takes this same path. Only the DAOs named here
        // are migrated, so a new entity's DAO has to be added to this list.
        MigrationHelper.migrate(db, AppModelSQLDao.class, BlueEquiDao.class, DeviceListBeanDao.class,
                DiyAddModeDataDao.class, DiyListQoListBeanDao.class, EquipeGroupBeanDao.class,
                ModelItemDao.class, ModelListQoListBeanDao.class, ModelTabDao.class, MusicDao.class,
                MusicListBeanDao.class, PhoneListBeanDao.class, QCColorBeanDao.class,
                QCSceneColorBeanDao.class, UserBeanDao.class);
    }
}
