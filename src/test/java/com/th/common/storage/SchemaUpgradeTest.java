/*
 * Builds a database by hand at one schema version below DaoMaster's current one, holding a single
 * UserBean row. It then opens the database through MyGreenDaoUpgradeOpenHelper, so the upgrade
 * path runs, and checks that the row loads through the DAO with its account intact.
 */
package com.th.common.storage;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.th.common.bean.UserBean;
import com.th.common.utils.MyGreenDaoUpgradeOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The app's database keeps its rows when its schema version moves on. */
@RunWith(RobolectricTestRunner.class)
public class SchemaUpgradeTest {
    @Test
    public void rowsKeptAcrossUpgrade() {
        String name = "upgrade-test.db";
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath(name), null);
        // The old table has only _id and ACCOUNT, so the row must survive the change to the
        // current UserBean schema.
        old.execSQL("CREATE TABLE \"UserBean\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"ACCOUNT\" TEXT)");
        old.execSQL("INSERT INTO \"UserBean\" (\"ACCOUNT\") VALUES (?)", new Object[]{"old@example.com"});
        // A stored version below SCHEMA_VERSION makes the open helper run its upgrade when the
        // database is next opened for writing.
        old.setVersion(DaoMaster.SCHEMA_VERSION - 1);
        old.close();

        DaoSession session = new DaoMaster(
                new MyGreenDaoUpgradeOpenHelper(RuntimeEnvironment.getApplication(), name).getWritableDb()).newSession();
        List<UserBean> users = session.getUserBeanDao().loadAll();
        assertEquals(1, users.size());
        assertEquals("old@example.com", users.get(0).getAccount());
    }
}
