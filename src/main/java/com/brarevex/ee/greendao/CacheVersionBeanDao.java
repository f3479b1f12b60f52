/*
 * Maps CacheVersionBean to a six-column table for greenDAO. bindValues writes an entity into
 * statement slots 1–6, and readEntity reads cursor columns offset+0 to offset+5. The column order
 * in Properties, createTable, both bindValues methods and readEntity must stay identical. _id is
 * null until insert, when AUTOINCREMENT assigns it and updateKeyAfterInsert copies it back into
 * the entity.
 */
package com.brarevex.ee.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarevex.ee.modle.bean.CacheVersionBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CACHE_VERSION_BEAN".
 * One row per cache name ("risk", "user", "task", "hd", "xj", "danger"): the version last fetched,
 * when it was fetched and last updated, and how many runs failed in a row.
*/
public class CacheVersionBeanDao extends AbstractDao<CacheVersionBean, Long> {

    public static final String TABLENAME = "CACHE_VERSION_BEAN";

    /**
     * Properties of entity CacheVersionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are the ordinal, Java type, field name, primary-key flag and column name. The
         * ordinal must equal the column's position in createTable.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Version = new Property(2, String.class, "version", false, "VERSION");
        public final static Property UpdateTime = new Property(3, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property FetchTime = new Property(4, String.class, "fetchTime", false, "FETCH_TIME");
        /**
         * A primitive int, so the column is NOT NULL and is always bound and read without a null
         * check.
         */
        public final static Property ErrorTimes = new Property(5, int.class, "errorTimes", false, "ERROR_TIMES");
    }


    public CacheVersionBeanDao(DaoConfig config) {
        super(config);
    }

    public CacheVersionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, an existing table is kept and the call does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CACHE_VERSION_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"NAME\" TEXT," + // 1: name
                "\"VERSION\" TEXT," + // 2: version
                "\"UPDATE_TIME\" TEXT," + // 3: updateTime
                "\"FETCH_TIME\" TEXT," + // 4: fetchTime
                "\"ERROR_TIMES\" INTEGER NOT NULL );"); // 5: errorTimes
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The drop deletes every stored row along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CACHE_VERSION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CacheVersionBean entity) {
        // Clearing resets every slot to NULL, so a reused statement does not keep the previous
        // entity's values in slots skipped below.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            // Bind slots are 1-based while property ordinals are 0-based: ordinal n binds at n+1.
            stmt.bindLong(1, _id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(3, version);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(4, updateTime);
        }
 
        String fetchTime = entity.getFetchTime();
        if (fetchTime != null) {
            stmt.bindString(5, fetchTime);
        }
 
        stmt.bindLong(6, entity.getErrorTimes());
    }

    /**
     * Same binding for the platform SQLiteStatement; both overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CacheVersionBean entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(3, version);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(4, updateTime);
        }
 
        String fetchTime = entity.getFetchTime();
        if (fetchTime != null) {
            stmt.bindString(5, fetchTime);
        }
 
        stmt.bindLong(6, entity.getErrorTimes());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, letting it sit after
        // other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CacheVersionBean readEntity(Cursor cursor, int offset) {
        // Built empty and filled by the in-place variant below, column by column.
        CacheVersionBean entity = new CacheVersionBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CacheVersionBean entity, int offset) {
        // The null checks keep NULL columns as null rather than 0 or "".
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVersion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdateTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFetchTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setErrorTimes(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CacheVersionBean entity, long rowId) {
        // The row id from insert becomes _id, so the entity can later be updated or deleted by
        // key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CacheVersionBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(CacheVersionBean entity) {
        // False for an entity that has not been inserted yet.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows existing rows to be updated from entities.
        return true;
    }
    
}
