/*
 * Maps DangerSourceBean to a four-column table for greenDAO. The object list is stored as one TEXT
 * column: ObjectBeanConverter turns the list into text when binding and back into a list when
 * reading. Unlike the other DAO, readEntity builds the entity through its all-arguments
 * constructor. Column order must match across Properties, createTable, bindValues and both
 * readEntity methods.
 */
package com.brarevex.ee.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarevex.ee.modle.bean.DangerSourceBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DANGER_SOURCE_BEAN".
*/
public class DangerSourceBeanDao extends AbstractDao<DangerSourceBean, Long> {

    public static final String TABLENAME = "DANGER_SOURCE_BEAN";

    /**
     * Properties of entity DangerSourceBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Code = new Property(1, int.class, "code", false, "CODE");
        public final static Property Message = new Property(2, String.class, "message", false, "MESSAGE");
        /**
         * Typed String because the column holds the converter's text; the entity itself holds a
         * List.
         */
        public final static Property Object = new Property(3, String.class, "object", false, "OBJECT");
    }

    /**
     * One converter handles writing and reading, so both directions must agree on the text format.
     */
    private final DangerSourceBean.ObjectBeanConverter objectConverter = new DangerSourceBean.ObjectBeanConverter();

    public DangerSourceBeanDao(DaoConfig config) {
        super(config);
    }

    public DangerSourceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DANGER_SOURCE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"CODE\" INTEGER NOT NULL ," + // 1: code
                "\"MESSAGE\" TEXT," + // 2: message
                "\"OBJECT\" TEXT);"); // 3: object
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DANGER_SOURCE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DangerSourceBean entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        // code is a primitive int and always bound, matching its NOT NULL column.
        stmt.bindLong(2, entity.getCode());
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(3, message);
        }
 
        // A null list leaves the column NULL, and reading NULL gives null back. An empty list
        // still goes through the converter.
        List<DangerSourceBean.ObjectBean> object = entity.getObject();
        if (object != null) {
            stmt.bindString(4, objectConverter.convertToDatabaseValue(object));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DangerSourceBean entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        stmt.bindLong(2, entity.getCode());
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(3, message);
        }
 
        List<DangerSourceBean.ObjectBean> object = entity.getObject();
        if (object != null) {
            stmt.bindString(4, objectConverter.convertToDatabaseValue(object));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DangerSourceBean readEntity(Cursor cursor, int offset) {
        // Argument order must match the constructor: _id, code, message, object.
        DangerSourceBean entity = new DangerSourceBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // message
            cursor.isNull(offset + 3) ? null : objectConverter.convertToEntityProperty(cursor.getString(offset + 3)) // object
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DangerSourceBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.getInt(offset + 1));
        entity.setMessage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // The in-place variant overwrites all four fields, including setting object to null when
        // the column is NULL.
        entity.setObject(cursor.isNull(offset + 3) ? null : objectConverter.convertToEntityProperty(cursor.getString(offset + 3)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DangerSourceBean entity, long rowId) {
        // The row id assigned on insert becomes _id for later updates and deletes by key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DangerSourceBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(DangerSourceBean entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows existing rows to be updated from entities.
        return true;
    }
    
}
