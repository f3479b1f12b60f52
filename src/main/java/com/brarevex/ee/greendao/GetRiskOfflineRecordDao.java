/*
 * Maps GetRiskOfflineRecord objects to rows of a four-column SQLite table for greenDAO. The
 * Properties ordinals, the CREATE TABLE column order, the bind slots (ordinal + 1) and the cursor
 * offsets all follow the same order: _id, code, message, object. bindValues writes an entity into
 * an insert or update statement, readEntity and readKey rebuild it from a cursor, and
 * updateKeyAfterInsert copies the new row id back. The nested list in object goes through
 * ObjectConverter as JSON text in both directions. Entity fields are read and written directly
 * rather than through accessors.
 */
package com.brarevex.ee.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarevex.ee.modle.bean.GetRiskOfflineRecord;
import com.brarevex.ee.modle.bean.TasksRecord;
import com.brarevex.ee.config.gson.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import org.greenrobot.greendao.converter.PropertyConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GET_RISK_OFFLINE_RECORD".
*/
public class GetRiskOfflineRecordDao extends AbstractDao<GetRiskOfflineRecord, Long> {

    public static final String TABLENAME = "GET_RISK_OFFLINE_RECORD";

    /**
     * Properties of entity GetRiskOfflineRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Code = new Property(1, int.class, "code", false, "CODE");
        public final static Property Message = new Property(2, String.class, "message", false, "MESSAGE");
        /**
         * Declared as String because the column holds the converted JSON text, not the list type
         * of the entity field.
         */
        public final static Property Object = new Property(3, String.class, "object", false, "OBJECT");
    }

    /**
     * One converter per DAO instance, shared by both bindValues variants and by readEntity.
     */
    private final ObjectConverter objectConverter = new ObjectConverter();

    public GetRiskOfflineRecordDao(DaoConfig config) {
        super(config);
    }

    public GetRiskOfflineRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY lets SQLite fill in the row id when the bound value is NULL. CODE
        // is NOT NULL because the int field is always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"GET_RISK_OFFLINE_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"CODE\" INTEGER NOT NULL ," + // 1: code
                "\"MESSAGE\" TEXT," + // 2: message
                "\"OBJECT\" TEXT);"); // 3: object
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GET_RISK_OFFLINE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GetRiskOfflineRecord entity) {
        // Clears slots left by the previous entity on a reused statement, so each null field
        // skipped below ends up NULL instead of an old value.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, so an insert receives a fresh id from SQLite;
        // AUTOINCREMENT keeps it above any id used before.
        Long _id = entity._id;
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        stmt.bindLong(2, entity.code);
 
        String message = entity.message;
        if (message != null) {
            stmt.bindString(3, message);
        }
 
        ArrayList<ArrayList<TasksRecord.RiskContentBean>> object = entity.object;
        if (object != null) {
            stmt.bindString(4, objectConverter.convertToDatabaseValue(object));
        }
    }

    /**
     * Same bindings as the DatabaseStatement variant, but for a raw Android statement; the two
     * must be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GetRiskOfflineRecord entity) {
        stmt.clearBindings();
 
        Long _id = entity._id;
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        stmt.bindLong(2, entity.code);
 
        String message = entity.message;
        if (message != null) {
            stmt.bindString(3, message);
        }
 
        ArrayList<ArrayList<TasksRecord.RiskContentBean>> object = entity.object;
        if (object != null) {
            stmt.bindString(4, objectConverter.convertToDatabaseValue(object));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so one row can carry the
        // columns of several entities.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GetRiskOfflineRecord readEntity(Cursor cursor, int offset) {
        // Built empty and filled by the in-place variant below, column by column.
        GetRiskOfflineRecord entity = new GetRiskOfflineRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GetRiskOfflineRecord entity, int offset) {
        entity._id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        // Read with getInt and no null check; the NOT NULL column guarantees a value.
        entity.code = cursor.getInt(offset + 1);
        entity.message = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        // The isNull check turns a stored NULL into a null list instead of handing it to Gson.
        entity.object = cursor.isNull(offset + 3) ? null : objectConverter.convertToEntityProperty(cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GetRiskOfflineRecord entity, long rowId) {
        // Writing the row id back lets later update or delete calls on this same object find its
        // row.
        entity._id = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(GetRiskOfflineRecord entity) {
        if(entity != null) {
            return entity._id;
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(GetRiskOfflineRecord entity) {
        // Unlike getKey, this dereferences the entity, so it expects a non-null argument.
        return entity._id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Stores the record's task groups as one JSON text in the OBJECT column.
     */
    public static class ObjectConverter implements PropertyConverter<ArrayList<ArrayList<TasksRecord.RiskContentBean>>, String> {

        @Override
        public ArrayList<ArrayList<TasksRecord.RiskContentBean>> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            // The anonymous TypeToken keeps the full nested generic type at runtime, so Gson
            // builds RiskContentBean objects at the inner level; a bare ArrayList class would not
            // carry that element type.
            return GsonUtil.getGson().fromJson(databaseValue,
                    new TypeToken<ArrayList<ArrayList<TasksRecord.RiskContentBean>>>() {}.getType());
        }

        @Override
        public String convertToDatabaseValue(ArrayList<ArrayList<TasksRecord.RiskContentBean>> entityProperty) {
            // A null list stays null; bindValues already skips null before calling, so this guard
            // serves other callers.
            return entityProperty == null ? null : GsonUtil.getGson().toJson(entityProperty);
        }
    }
    
}
