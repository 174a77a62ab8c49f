/*
 * Maps EquipeGroupBean objects to the equipe_group_db table, with the column names the entity's
 * @Property annotations give. The list of member MACs is stored as one JSON text column through
 * the entity's BlueEquiModel converter. isLongClick is screen state and has no column.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.bean.EquipeGroupBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "equipe_group_db".
*/
public class EquipeGroupBeanDao extends AbstractDao<EquipeGroupBean, Long> {

    /**
     * Stores EquipeGroupBean objects in one SQLite table through greenDAO's AbstractDao.
     * createTable and dropTable manage the schema, the two bindValues methods write an entity into
     * an insert or update statement, and the readEntity methods build or refill an entity from a
     * cursor row. All of them share one column order: property ordinal n is cursor column offset +
     * n and statement parameter n + 1. A column added, removed or moved must therefore change
     * Properties, createTable, both bindValues and both readEntity together.
     */
    public static final String TABLENAME = "equipe_group_db";

    /**
     * Properties of entity EquipeGroupBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag makes id the key handled by readKey, getKey and
         * updateKeyAfterInsert; in SQL its column is named id_.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id_");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
        public final static Property Grouptype = new Property(2, int.class, "grouptype", false, "group_type");
        public final static Property Mac = new Property(3, String.class, "mac", false, "mac");
        public final static Property MBlueEqui = new Property(4, String.class, "mBlueEqui", false, "mBlueEqui ");
        public final static Property CloudGroupId = new Property(5, long.class, "cloudGroupId", false, "cloudGroupId");
        public final static Property GroupPid = new Property(6, String.class, "groupPid", false, "groupPid");
    }

    /**
     * One converter instance serves every read and write of the mBlueEqui column, turning the
     * List<String> into a single text value and back.
     */
    private final EquipeGroupBean.BlueEquiModel mBlueEquiConverter = new EquipeGroupBean.BlueEquiModel();

    public EquipeGroupBeanDao(DaoConfig config) {
        super(config);
    }
    
    public EquipeGroupBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it can run on
        // a database that already has the table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"equipe_group_db\" (" + //
                "\"id_\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"name\" TEXT," + // 1: name
                "\"group_type\" INTEGER NOT NULL ," + // 2: grouptype
                "\"mac\" TEXT," + // 3: mac
                "\"mBlueEqui \" TEXT," + // 4: mBlueEqui
                "\"cloudGroupId\" INTEGER NOT NULL ," + // 5: cloudGroupId
                "\"groupPid\" TEXT);"); // 6: groupPid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"equipe_group_db\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, EquipeGroupBean entity) {
        // The statement is reused across entities. A null field is skipped below, so without this
        // clear it would keep the previous entity's value instead of being written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so the AUTOINCREMENT key lets SQLite choose the
            // row id on insert.
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getGrouptype());
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(4, mac);
        }
 
        List<String> mBlueEqui = entity.getMBlueEqui();
        if (mBlueEqui != null) {
            // Only a non-null list goes through the converter; a null list is stored as NULL.
            stmt.bindString(5, mBlueEquiConverter.convertToDatabaseValue(mBlueEqui));
        }
        stmt.bindLong(6, entity.getCloudGroupId());
 
        String groupPid = entity.getGroupPid();
        if (groupPid != null) {
            stmt.bindString(7, groupPid);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EquipeGroupBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getGrouptype());
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(4, mac);
        }
 
        List<String> mBlueEqui = entity.getMBlueEqui();
        if (mBlueEqui != null) {
            stmt.bindString(5, mBlueEquiConverter.convertToDatabaseValue(mBlueEqui));
        }
        stmt.bindLong(6, entity.getCloudGroupId());
 
        String groupPid = entity.getGroupPid();
        if (groupPid != null) {
            stmt.bindString(7, groupPid);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row: 0 for a plain query, later when
        // the row also holds another table's columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EquipeGroupBean readEntity(Cursor cursor, int offset) {
        // A NULL mBlueEqui column gives a null list without calling the converter; the primitive
        // columns are read without a null check.
        EquipeGroupBean entity = new EquipeGroupBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // grouptype
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mac
            cursor.isNull(offset + 4) ? null : mBlueEquiConverter.convertToEntityProperty(cursor.getString(offset + 4)), // mBlueEqui
            cursor.getLong(offset + 5), // cloudGroupId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // groupPid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EquipeGroupBean entity, int offset) {
        // Refills an object the caller already holds instead of creating one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGrouptype(cursor.getInt(offset + 2));
        entity.setMac(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMBlueEqui(cursor.isNull(offset + 4) ? null : mBlueEquiConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setCloudGroupId(cursor.getLong(offset + 5));
        entity.setGroupPid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(EquipeGroupBean entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so a later update or delete of the
        // same object finds its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EquipeGroupBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(EquipeGroupBean entity) {
        // A non-null id means the entity is taken to have a row already. The entity must not be
        // null here, unlike in getKey, because getId is called on it directly.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
