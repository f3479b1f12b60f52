/*
 * Maps RiskCanClickBean objects to a five-column SQLite table for greenDAO. The columns are a row
 * id, three int values (taskTemplateId, totalXjNum, hasXjNum) and a lastInspectDate string. The
 * Properties ordinals, the CREATE TABLE columns, the bind slots (ordinal + 1) and the cursor
 * offsets share one order. bindValues writes through the getters, and readEntity rebuilds through
 * the constructor or the setters. updateKeyAfterInsert stores the new row id. The int columns are
 * NOT NULL and always bound, while the id and the date may be null.
 */
package com.brarevex.ee.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarevex.ee.modle.bean.RiskCanClickBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RISK_CAN_CLICK_BEAN".
*/
public class RiskCanClickBeanDao extends AbstractDao<RiskCanClickBean, Long> {

    public static final String TABLENAME = "RISK_CAN_CLICK_BEAN";

    /**
     * Properties of entity RiskCanClickBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property TaskTemplateId = new Property(1, int.class, "taskTemplateId", false, "TASK_TEMPLATE_ID");
        public final static Property TotalXjNum = new Property(2, int.class, "totalXjNum", false, "TOTAL_XJ_NUM");
        public final static Property HasXjNum = new Property(3, int.class, "hasXjNum", false, "HAS_XJ_NUM");
        /**
         * The date is kept as plain TEXT exactly as the entity holds it; no parsing or formatting
         * happens in this class.
         */
        public final static Property LastInspectDate = new Property(4, String.class, "lastInspectDate", false, "LAST_INSPECT_DATE");
    }


    public RiskCanClickBeanDao(DaoConfig config) {
        super(config);
    }

    public RiskCanClickBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The three INTEGER NOT NULL columns pair with int getters, which always yield a value to
        // bind, so these constraints are always met on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"RISK_CAN_CLICK_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"TASK_TEMPLATE_ID\" INTEGER NOT NULL ," + // 1: taskTemplateId
                "\"TOTAL_XJ_NUM\" INTEGER NOT NULL ," + // 2: totalXjNum
                "\"HAS_XJ_NUM\" INTEGER NOT NULL ," + // 3: hasXjNum
                "\"LAST_INSPECT_DATE\" TEXT);"); // 4: lastInspectDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RISK_CAN_CLICK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RiskCanClickBean entity) {
        // Clearing first matters because null fields are skipped. A reused statement would
        // otherwise keep the prior entity's id or date in slots 1 or 5.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        // Always bound, with no null check, because the getter returns an int. For example, a
        // template id of 7 goes to slot 2 as 7.
        stmt.bindLong(2, entity.getTaskTemplateId());
 
        stmt.bindLong(3, entity.getTotalXjNum());
 
        stmt.bindLong(4, entity.getHasXjNum());
 
        String lastInspectDate = entity.getLastInspectDate();
        if (lastInspectDate != null) {
            stmt.bindString(5, lastInspectDate);
        }
    }

    /**
     * Raw-statement twin of the method above; keep slot numbers identical in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RiskCanClickBean entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        stmt.bindLong(2, entity.getTaskTemplateId());
 
        stmt.bindLong(3, entity.getTotalXjNum());
 
        stmt.bindLong(4, entity.getHasXjNum());
 
        String lastInspectDate = entity.getLastInspectDate();
        if (lastInspectDate != null) {
            stmt.bindString(5, lastInspectDate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor; _id sits at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RiskCanClickBean readEntity(Cursor cursor, int offset) {
        // Argument order mirrors the constructor's parameters. The three int arguments share a
        // type, so swapping two would compile and put values in the wrong fields.
        RiskCanClickBean entity = new RiskCanClickBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // taskTemplateId
            cursor.getInt(offset + 2), // totalXjNum
            cursor.getInt(offset + 3), // hasXjNum
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // lastInspectDate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RiskCanClickBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // No isNull checks on the three int columns, since NOT NULL guarantees a value.
        entity.setTaskTemplateId(cursor.getInt(offset + 1));
        entity.setTotalXjNum(cursor.getInt(offset + 2));
        entity.setHasXjNum(cursor.getInt(offset + 3));
        entity.setLastInspectDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RiskCanClickBean entity, long rowId) {
        // Copies SQLite's row id into the object so later updates and deletes target its row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RiskCanClickBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(RiskCanClickBean entity) {
        // Needs a non-null entity, unlike getKey.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
