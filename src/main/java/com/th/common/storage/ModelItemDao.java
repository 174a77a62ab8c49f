/*
 * Maps ModelItem objects to rows of the ModelItem SQLite table for greenDAO, which calls these
 * hooks when it inserts, updates, loads or deletes rows. The column order is fixed in four places
 * that must agree: the ordinals in Properties, the column list in createTable, the bind indices in
 * bindValues (ordinal plus one), and the cursor offsets in readEntity. The long id is the key. It
 * stays null on a new entity, SQLite fills it on insert, and updateKeyAfterInsert copies it back
 * so that later updates and deletes find the row.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.bean.ModelItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ModelItemDao extends AbstractDao<ModelItem, Long> {

    public static final String TABLENAME = "ModelItem";

    /**
     * Each Property gives its ordinal, Java type, field name, primary-key flag and column name.
     * Queries built from these use the column name, so the key is matched on "_id" even though the
     * field is id.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The int fields map to NOT NULL columns, so bindValues always binds them and readEntity
         * reads them without a null check.
         */
        public final static Property ModelFireworks = new Property(1, int.class, "modelFireworks", false, "MODEL_FIREWORKS");
        public final static Property ModelGif = new Property(2, int.class, "modelGif", false, "MODEL_GIF");
        public final static Property ModelIcon = new Property(3, String.class, "modelIcon", false, "MODEL_ICON");
        public final static Property ModelId = new Property(4, int.class, "modelId", false, "MODEL_ID");
        public final static Property ModelName = new Property(5, String.class, "modelName", false, "MODEL_NAME");
        public final static Property ModelOrder = new Property(6, String.class, "modelOrder", false, "MODEL_ORDER");
        public final static Property ModelSpeed = new Property(7, int.class, "modelSpeed", false, "MODEL_SPEED");
        public final static Property SoundEffectsFlag = new Property(8, int.class, "soundEffectsFlag", false, "SOUND_EFFECTS_FLAG");
        public final static Property ParentClassId = new Property(9, int.class, "parentClassId", false, "PARENT_CLASS_ID");
        public final static Property ServiceVersion = new Property(10, String.class, "serviceVersion", false, "SERVICE_VERSION");
    }


    public ModelItemDao(DaoConfig config) {
        super(config);
    }
    
    public ModelItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the prefix "IF NOT EXISTS " is added, so running this on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only MODEL_ICON, MODEL_NAME, MODEL_ORDER and SERVICE_VERSION lack NOT NULL. They match
        // the String fields that bindValues leaves unbound when null.
        db.execSQL("CREATE TABLE " + constraint + "\"ModelItem\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MODEL_FIREWORKS\" INTEGER NOT NULL ," + // 1: modelFireworks
                "\"MODEL_GIF\" INTEGER NOT NULL ," + // 2: modelGif
                "\"MODEL_ICON\" TEXT," + // 3: modelIcon
                "\"MODEL_ID\" INTEGER NOT NULL ," + // 4: modelId
                "\"MODEL_NAME\" TEXT," + // 5: modelName
                "\"MODEL_ORDER\" TEXT," + // 6: modelOrder
                "\"MODEL_SPEED\" INTEGER NOT NULL ," + // 7: modelSpeed
                "\"SOUND_EFFECTS_FLAG\" INTEGER NOT NULL ," + // 8: soundEffectsFlag
                "\"PARENT_CLASS_ID\" INTEGER NOT NULL ," + // 9: parentClassId
                "\"SERVICE_VERSION\" TEXT);"); // 10: serviceVersion
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true the drop is skipped without error if the table is absent; when it
        // is false, a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ModelItem\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ModelItem entity) {
        // Bindings are cleared first, so any parameter skipped below is NULL rather than a value
        // left over from an earlier entity bound to the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so the AUTOINCREMENT key receives NULL and SQLite assigns a
        // new row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The parameter index is the Property ordinal plus one: ModelFireworks, with ordinal 1,
        // binds at 2. The int value is widened to long by bindLong.
        stmt.bindLong(2, entity.getModelFireworks());
        stmt.bindLong(3, entity.getModelGif());
 
        String modelIcon = entity.getModelIcon();
        if (modelIcon != null) {
            stmt.bindString(4, modelIcon);
        }
        stmt.bindLong(5, entity.getModelId());
 
        String modelName = entity.getModelName();
        if (modelName != null) {
            stmt.bindString(6, modelName);
        }
 
        String modelOrder = entity.getModelOrder();
        if (modelOrder != null) {
            stmt.bindString(7, modelOrder);
        }
        stmt.bindLong(8, entity.getModelSpeed());
        stmt.bindLong(9, entity.getSoundEffectsFlag());
        stmt.bindLong(10, entity.getParentClassId());
 
        String serviceVersion = entity.getServiceVersion();
        if (serviceVersion != null) {
            stmt.bindString(11, serviceVersion);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ModelItem entity) {
        // These are the same bindings as the DatabaseStatement overload above, for a raw Android
        // statement. A column change must be made in both overloads.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getModelFireworks());
        stmt.bindLong(3, entity.getModelGif());
 
        String modelIcon = entity.getModelIcon();
        if (modelIcon != null) {
            stmt.bindString(4, modelIcon);
        }
        stmt.bindLong(5, entity.getModelId());
 
        String modelName = entity.getModelName();
        if (modelName != null) {
            stmt.bindString(6, modelName);
        }
 
        String modelOrder = entity.getModelOrder();
        if (modelOrder != null) {
            stmt.bindString(7, modelOrder);
        }
        stmt.bindLong(8, entity.getModelSpeed());
        stmt.bindLong(9, entity.getSoundEffectsFlag());
        stmt.bindLong(10, entity.getParentClassId());
 
        String serviceVersion = entity.getServiceVersion();
        if (serviceVersion != null) {
            stmt.bindString(11, serviceVersion);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, giving null when that row's _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ModelItem readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so the entity can sit anywhere in a wider cursor.
        // With offset 3, id comes from column 3, modelFireworks from 4 and serviceVersion from 13.
        ModelItem entity = new ModelItem(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // modelFireworks
            cursor.getInt(offset + 2), // modelGif
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // modelIcon
            cursor.getInt(offset + 4), // modelId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // modelName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // modelOrder
            cursor.getInt(offset + 7), // modelSpeed
            cursor.getInt(offset + 8), // soundEffectsFlag
            cursor.getInt(offset + 9), // parentClassId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // serviceVersion
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ModelItem entity, int offset) {
        // Refills an existing instance instead of creating a new one, reading the same offsets in
        // the same order as the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setModelFireworks(cursor.getInt(offset + 1));
        entity.setModelGif(cursor.getInt(offset + 2));
        entity.setModelIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setModelId(cursor.getInt(offset + 4));
        entity.setModelName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setModelOrder(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setModelSpeed(cursor.getInt(offset + 7));
        entity.setSoundEffectsFlag(cursor.getInt(offset + 8));
        entity.setParentClassId(cursor.getInt(offset + 9));
        entity.setServiceVersion(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ModelItem entity, long rowId) {
        // Example: inserting an entity whose id is null, which SQLite stores as row 7, sets its id
        // to 7 and returns 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ModelItem entity) {
        // getKey accepts a null entity and returns null. hasKey below calls getId directly, so it
        // needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(ModelItem entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports ModelItem rows as updateable in place, which the setter-based readEntity
        // overload supports for every column.
        return true;
    }
    
}
