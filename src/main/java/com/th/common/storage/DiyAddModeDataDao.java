/*
 * Maps DiyAddModeData objects to rows of an eleven-column SQLite table and back, on top of
 * greenDAO's AbstractDao, which calls every method here. Writes go through one of the two
 * bindValues overloads, which put each non-null field into a numbered statement parameter. Reads
 * go through readEntity, which pulls the same fields back from a cursor by column position. The
 * color list is the only field that changes form, and one shared converter handles it in both
 * directions. The column order in createTable, the Property ordinals, the bind indexes and the
 * cursor offsets must all stay in step.
 */
package com.th.common.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.th.common.bean.DiyAddModeData;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DiyAddModeData".
 */
public class DiyAddModeDataDao extends AbstractDao<DiyAddModeData, Long> {

    /**
     * Table name greenDAO uses in its queries; it must equal the quoted name written in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "DiyAddModeData";

    /**
     * Properties of entity DiyAddModeData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column position. That same number is the cursor
         * offset added in readEntity, and plus one it is the parameter index in bindValues, so Id
         * at 0 binds to parameter 1. Only Id is flagged as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property DiyId = new Property(1, Integer.class, "diyId", false, "diyId");
        public final static Property DiyName = new Property(2, String.class, "diyName", false, "diyName");
        public final static Property DiyIcon = new Property(3, String.class, "diyIcon", false, "diyIcon");
        public final static Property DiyOrder = new Property(4, String.class, "diyOrder", false, "diyOrder");
        public final static Property DiyNumber = new Property(5, Integer.class, "diyNumber", false, "diyNumber");

        /**
         * Unlike its neighbours, this column is named COLOR in the table, so queries must use this
         * Property rather than the field name. It holds the converted text form of the entity's
         * integer list.
         */
        public final static Property Color = new Property(6, String.class, "color", false, "COLOR");
        public final static Property Light = new Property(7, Integer.class, "light", false, "light");
        public final static Property Lightspeed = new Property(8, Integer.class, "lightspeed", false, "lightspeed");
        /**
         * Kept in an INTEGER column and read back through getShort narrowed to a byte, so values
         * from -128 to 127 come back unchanged.
         */
        public final static Property Paragraph = new Property(9, Byte.class, "paragraph", false, "paragraph");
        public final static Property EditName = new Property(10, String.class, "editName", false, "editName");
    }


    /**
     * A single converter instance turns the color list into text for writes and turns text back
     * into a list for reads. The text format is whatever InterConverter defines.
     */
    @SuppressWarnings("unchecked")
    private final DiyAddModeData.InterConverter colorConverter = new DiyAddModeData.InterConverter();

    public DiyAddModeDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This form passes the session to AbstractDao along with the config; the other constructor
     * passes only the config.
     */
    public DiyAddModeDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // id is an AUTOINCREMENT integer key, so a row inserted without an id gets a fresh key
        // from SQLite that is not reused after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"DiyAddModeData\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"diyId\" INTEGER," + // 1: diyId
                "\"diyName\" TEXT," + // 2: diyName
                "\"diyIcon\" TEXT," + // 3: diyIcon
                "\"diyOrder\" TEXT," + // 4: diyOrder
                "\"diyNumber\" INTEGER," + // 5: diyNumber
                "\"COLOR\" TEXT," + // 6: color
                "\"light\" INTEGER," + // 7: light
                "\"lightspeed\" INTEGER," + // 8: lightspeed
                "\"paragraph\" INTEGER," + // 9: paragraph
                 "\"editName\" TEXT);"); // 10: editName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Drops the table and all its rows; with ifExists false, a missing table makes execSQL
        // throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DiyAddModeData\"";
        db.execSQL(sql);
    }

    /**
     * Overload for greenDAO's statement wrapper. It must match the SQLiteStatement overload below
     * field for field, because AbstractDao picks one or the other depending on the statement type
     * it holds.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DiyAddModeData entity) {
        // Statements are reused across entities, so bindings are cleared first. A null field then
        // skips its bind, leaving its parameter unbound and stored as NULL instead of the previous
        // entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so on insert SQLite assigns the key, for example
        // 5. updateKeyAfterInsert then writes that 5 back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer diyId = entity.getDiyId();
        if (diyId != null) {
            stmt.bindLong(2, diyId);
        }
 
        String diyName = entity.getDiyName();
        if (diyName != null) {
            stmt.bindString(3, diyName);
        }
 
        String diyIcon = entity.getDiyIcon();
        if (diyIcon != null) {
            stmt.bindString(4, diyIcon);
        }
 
        String diyOrder = entity.getDiyOrder();
        if (diyOrder != null) {
            stmt.bindString(5, diyOrder);
        }
 
        Integer diyNumber = entity.getDiyNumber();
        if (diyNumber != null) {
            stmt.bindLong(6, diyNumber);
        }
 
        List<Integer> color = entity.getColor();
        if (color != null) {
            // Only a null list yields NULL. An empty list still goes through the converter and is
            // stored as whatever text it returns.
            stmt.bindString(7, colorConverter.convertToDatabaseValue(color));
        }
 
        Integer light = entity.getLight();
        if (light != null) {
            stmt.bindLong(8, light);
        }
 
        Integer lightspeed = entity.getLightspeed();
        if (lightspeed != null) {
            stmt.bindLong(9, lightspeed);
        }
 
        Byte paragraph = entity.getParagraph();
        if (paragraph != null) {
            // The Byte is widened to a long, so -3 is stored as -3.
            stmt.bindLong(10, paragraph);
        }
 
        String editName = entity.getEditName();
        if (editName != null) {
            stmt.bindString(11, editName);
        }
    }

    /**
     * Same bindings as above, for a plain Android SQLiteStatement. A column added to one overload
     * must be added to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DiyAddModeData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer diyId = entity.getDiyId();
        if (diyId != null) {
            stmt.bindLong(2, diyId);
        }
 
        String diyName = entity.getDiyName();
        if (diyName != null) {
            stmt.bindString(3, diyName);
        }
 
        String diyIcon = entity.getDiyIcon();
        if (diyIcon != null) {
            stmt.bindString(4, diyIcon);
        }
 
        String diyOrder = entity.getDiyOrder();
        if (diyOrder != null) {
            stmt.bindString(5, diyOrder);
        }
 
        Integer diyNumber = entity.getDiyNumber();
        if (diyNumber != null) {
            stmt.bindLong(6, diyNumber);
        }
 
        List<Integer> color = entity.getColor();
        if (color != null) {
            stmt.bindString(7, colorConverter.convertToDatabaseValue(color));
        }
 
        Integer light = entity.getLight();
        if (light != null) {
            stmt.bindLong(8, light);
        }
 
        Integer lightspeed = entity.getLightspeed();
        if (lightspeed != null) {
            stmt.bindLong(9, lightspeed);
        }
 
        Byte paragraph = entity.getParagraph();
        if (paragraph != null) {
            stmt.bindLong(10, paragraph);
        }
 
        String editName = entity.getEditName();
        if (editName != null) {
            stmt.bindString(11, editName);
        }
    }

    /**
     * Reads only the key column at offset + 0, and returns null for a NULL id rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DiyAddModeData readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row, with offset as the position of the id column. With
        // offset 0, color is column 6; if the row has three other columns in front, offset is 3
        // and color is column 9. SQL NULL becomes Java null in every field, and the argument order
        // must match the entity's constructor.
        DiyAddModeData entity = new DiyAddModeData(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // diyId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // diyName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // diyIcon
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // diyOrder
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // diyNumber
            cursor.isNull(offset + 6) ? null : colorConverter.convertToEntityProperty(cursor.getString(offset + 6)), // color
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // light
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // lightspeed
            cursor.isNull(offset + 9) ? null : (byte) cursor.getShort(offset + 9), // paragraph
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // editName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DiyAddModeData entity, int offset) {
        // Overwrites every field of an existing entity, setting a field to null when its column is
        // NULL, so no value from before the refresh survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDiyId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setDiyName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDiyIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDiyOrder(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDiyNumber(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        // Color text reaches the converter only when the column is not NULL, so the converter
        // never gets null from this path.
        entity.setColor(cursor.isNull(offset + 6) ? null : colorConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setLight(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setLightspeed(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setParagraph(cursor.isNull(offset + 9) ? null : (byte) cursor.getShort(offset + 9));
        entity.setEditName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DiyAddModeData entity, long rowId) {
        // Stores SQLite's new row id in the entity after insert, so later updates and deletes can
        // find the row by that key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DiyAddModeData entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DiyAddModeData entity) {
        // Unlike getKey, this needs a non-null entity. An entity whose id is still null counts as
        // not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update and refresh calls, which rely on getKey and on the
        // readEntity overload that fills an existing object.
        return true;
    }
    
}
