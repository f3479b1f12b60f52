/*
 * Maps RectifyFileBean objects, made of a row id plus netUrl and localUrl strings, to a
 * three-column SQLite table for greenDAO. Column order is fixed across the Properties ordinals,
 * CREATE TABLE, the bind slots (ordinal + 1) and the cursor offsets. bindValues fills insert and
 * update statements through the entity's getters. readEntity rebuilds an entity through the
 * all-arguments constructor or the setters, and updateKeyAfterInsert stores the row id SQLite
 * assigned. Every column is nullable, so a null field is stored as NULL and comes back as null.
 */
package com.brarevex.ee.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarevex.ee.modle.bean.RectifyFileBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECTIFY_FILE_BEAN".
*/
public class RectifyFileBeanDao extends AbstractDao<RectifyFileBean, Long> {

    public static final String TABLENAME = "RECTIFY_FILE_BEAN";

    /**
     * Properties of entity RectifyFileBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property NetUrl = new Property(1, String.class, "netUrl", false, "NET_URL");
        public final static Property LocalUrl = new Property(2, String.class, "localUrl", false, "LOCAL_URL");
    }


    public RectifyFileBeanDao(DaoConfig config) {
        super(config);
    }

    public RectifyFileBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // There are no NOT NULL constraints: either URL column may hold NULL, and a NULL _id on
        // insert gets a new id from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"RECTIFY_FILE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"NET_URL\" TEXT," + // 1: netUrl
                "\"LOCAL_URL\" TEXT);"); // 2: localUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECTIFY_FILE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RectifyFileBean entity) {
        // Null fields are skipped below, so without this a reused statement would keep the
        // previous entity's value in that slot.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        // Example: an entity with netUrl set and localUrl null binds slot 2 and leaves slot 3
        // NULL.
        String netUrl = entity.getNetUrl();
        if (netUrl != null) {
            stmt.bindString(2, netUrl);
        }
 
        String localUrl = entity.getLocalUrl();
        if (localUrl != null) {
            stmt.bindString(3, localUrl);
        }
    }

    /**
     * Raw-statement twin of the method above; both must bind the same slots.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RectifyFileBean entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String netUrl = entity.getNetUrl();
        if (netUrl != null) {
            stmt.bindString(2, netUrl);
        }
 
        String localUrl = entity.getLocalUrl();
        if (localUrl != null) {
            stmt.bindString(3, localUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RectifyFileBean readEntity(Cursor cursor, int offset) {
        // Argument order must match the constructor's parameters (_id, netUrl, localUrl). Both
        // URLs are Strings, so swapping them would compile and fill the wrong fields.
        RectifyFileBean entity = new RectifyFileBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // netUrl
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // localUrl
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RectifyFileBean entity, int offset) {
        // Reuses an existing object and overwrites every field, setting a field to null where its
        // column is NULL.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNetUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLocalUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RectifyFileBean entity, long rowId) {
        // Lets update and delete on this instance find its row afterwards.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RectifyFileBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(RectifyFileBean entity) {
        // Dereferences the entity, so unlike getKey it needs a non-null argument.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
