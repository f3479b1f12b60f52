/*
 * Maps GetHiddenByPersonalRecord objects to the GET_HIDDEN_BY_PERSONAL_RECORD table. The table
 * stores an autoincrement key, a required integer code, an optional message and an optional list
 * of NotZgRiskDetailRecord.ObjectBean items. Because the list has no column type of its own,
 * objectConverter turns it into a String for the OBJECT column on write and back into a list on
 * read. Writes go through the bindValues overloads and reads through readEntity, and
 * updateKeyAfterInsert copies the new row id onto the entity.
 */
package com.brarevex.ee.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarevex.ee.modle.bean.GetHiddenByPersonalRecord;
import com.brarevex.ee.modle.bean.NotZgRiskDetailRecord;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GET_HIDDEN_BY_PERSONAL_RECORD".
*/
public class GetHiddenByPersonalRecordDao extends AbstractDao<GetHiddenByPersonalRecord, Long> {

    public static final String TABLENAME = "GET_HIDDEN_BY_PERSONAL_RECORD";

    /**
     * Properties of entity GetHiddenByPersonalRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Code = new Property(1, int.class, "code", false, "CODE");
        public final static Property Message = new Property(2, String.class, "message", false, "MESSAGE");
        public final static Property Object = new Property(3, String.class, "object", false, "OBJECT");
    }

    /**
     * One converter per DAO serves both bindValues overloads and both readEntity methods. It is
     * called only for non-null values, so a null list is stored as SQL NULL and a NULL column
     * reads back as null without reaching the converter.
     */
    private final GetHiddenByPersonalRecord.GetHiddenByPersonalRecordConverter objectConverter = new GetHiddenByPersonalRecord.GetHiddenByPersonalRecordConverter();

    public GetHiddenByPersonalRecordDao(DaoConfig config) {
        super(config);
    }
    
    public GetHiddenByPersonalRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GET_HIDDEN_BY_PERSONAL_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"CODE\" INTEGER NOT NULL ," + // 1: code
                "\"MESSAGE\" TEXT," + // 2: message
                "\"OBJECT\" TEXT);"); // 3: object
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GET_HIDDEN_BY_PERSONAL_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GetHiddenByPersonalRecord entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // getCode returns a primitive int with no null state, so slot 2 is bound on every write,
        // matching the NOT NULL column.
        stmt.bindLong(2, entity.getCode());
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(3, message);
        }
 
        // The list is serialized only when present. Whatever convertToDatabaseValue produces must
        // be accepted by convertToEntityProperty, which readEntity uses to rebuild the list.
        List<NotZgRiskDetailRecord.ObjectBean> object = entity.getObject();
        if (object != null) {
            stmt.bindString(4, objectConverter.convertToDatabaseValue(object));
        }
    }

    /**
     * This overload uses Android's SQLiteStatement and mirrors the one above, so both must change
     * together for an entity to be stored the same way through either path.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GetHiddenByPersonalRecord entity) {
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
 
        List<NotZgRiskDetailRecord.ObjectBean> object = entity.getObject();
        if (object != null) {
            stmt.bindString(4, objectConverter.convertToDatabaseValue(object));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GetHiddenByPersonalRecord readEntity(Cursor cursor, int offset) {
        // code is read with getInt without a null check because its column is NOT NULL, and column
        // 3 passes through the converter only when it is not NULL.
        GetHiddenByPersonalRecord entity = new GetHiddenByPersonalRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // message
            cursor.isNull(offset + 3) ? null : objectConverter.convertToEntityProperty(cursor.getString(offset + 3)) // object
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GetHiddenByPersonalRecord entity, int offset) {
        // Refills an existing instance under the same column rules, including converting OBJECT
        // back into a list.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.getInt(offset + 1));
        entity.setMessage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setObject(cursor.isNull(offset + 3) ? null : objectConverter.convertToEntityProperty(cursor.getString(offset + 3)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GetHiddenByPersonalRecord entity, long rowId) {
        // The row id SQLite assigned becomes the entity's key, so later updates and deletes of
        // this instance target the inserted row.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GetHiddenByPersonalRecord entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(GetHiddenByPersonalRecord entity) {
        // Unlike getKey, there is no null check, so entity must not be null.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
