/*
 * Maps ZgCommitBean objects to rows of the greenDAO table ZG_COMMIT_BEAN, which has one Long key
 * column and twelve text columns. Properties fixes each field's ordinal and column name.
 * createTable and dropTable manage the schema. bindValues writes an entity into a prepared
 * statement, and the readEntity methods build or refill entities from a cursor. After an insert,
 * updateKeyAfterInsert copies the generated row id back into the entity. The column order must
 * stay the same across Properties, createTable, both bindValues overloads and both readEntity
 * methods, because each of them addresses columns only by position.
 */
package com.brarevex.ee.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarevex.ee.modle.bean.ZgCommitBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ZG_COMMIT_BEAN".
*/
public class ZgCommitBeanDao extends AbstractDao<ZgCommitBean, Long> {

    /**
     * Same name as the quoted table literal used in createTable and dropTable; change them
     * together.
     */
    public static final String TABLENAME = "ZG_COMMIT_BEAN";

    /**
     * Properties of entity ZgCommitBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 12 equal the cursor offsets used in readEntity and are one less than the
         * bind indexes in bindValues. The true flag marks _id as the primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property HiddenDangerId = new Property(1, String.class, "hiddenDangerId", false, "HIDDEN_DANGER_ID");
        public final static Property RectifyMeasure = new Property(2, String.class, "rectifyMeasure", false, "RECTIFY_MEASURE");
        public final static Property RectifyMoney = new Property(3, String.class, "rectifyMoney", false, "RECTIFY_MONEY");
        public final static Property RectifyPhoto = new Property(4, String.class, "rectifyPhoto", false, "RECTIFY_PHOTO");
        public final static Property RectifyTerm = new Property(5, String.class, "rectifyTerm", false, "RECTIFY_TERM");
        public final static Property RectifyTime = new Property(6, String.class, "rectifyTime", false, "RECTIFY_TIME");
        public final static Property RectifyUserId = new Property(7, String.class, "rectifyUserId", false, "RECTIFY_USER_ID");
        public final static Property RectifyUserName = new Property(8, String.class, "rectifyUserName", false, "RECTIFY_USER_NAME");
        public final static Property AcceptUserId = new Property(9, String.class, "acceptUserId", false, "ACCEPT_USER_ID");
        public final static Property AcceptUserName = new Property(10, String.class, "acceptUserName", false, "ACCEPT_USER_NAME");
        public final static Property RectifySign = new Property(11, String.class, "rectifySign", false, "RECTIFY_SIGN");
        public final static Property ReasonAnalysis = new Property(12, String.class, "reasonAnalysis", false, "REASON_ANALYSIS");
    }

    /**
     * Set only by the two-argument constructor; otherwise it stays null, and attachEntity then
     * hands null to every entity.
     */
    private DaoSession daoSession;


    public ZgCommitBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ZgCommitBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adding IF NOT EXISTS lets this run against a database that already has the table without
        // the statement failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so when the bound id is NULL, SQLite assigns a
        // new rowid; every other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"ZG_COMMIT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"HIDDEN_DANGER_ID\" TEXT," + // 1: hiddenDangerId
                "\"RECTIFY_MEASURE\" TEXT," + // 2: rectifyMeasure
                "\"RECTIFY_MONEY\" TEXT," + // 3: rectifyMoney
                "\"RECTIFY_PHOTO\" TEXT," + // 4: rectifyPhoto
                "\"RECTIFY_TERM\" TEXT," + // 5: rectifyTerm
                "\"RECTIFY_TIME\" TEXT," + // 6: rectifyTime
                "\"RECTIFY_USER_ID\" TEXT," + // 7: rectifyUserId
                "\"RECTIFY_USER_NAME\" TEXT," + // 8: rectifyUserName
                "\"ACCEPT_USER_ID\" TEXT," + // 9: acceptUserId
                "\"ACCEPT_USER_NAME\" TEXT," + // 10: acceptUserName
                "\"RECTIFY_SIGN\" TEXT," + // 11: rectifySign
                "\"REASON_ANALYSIS\" TEXT);"); // 12: reasonAnalysis
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not present makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZG_COMMIT_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Clearing the bindings first matters because a null field is skipped rather than bound.
     * Without the clear, a reused statement would keep the previous entity's value in that slot
     * instead of NULL. Bind indexes are the property ordinal plus one, since SQL parameters are
     * 1-based. For example, reasonAnalysis has ordinal 12 and binds to index 13.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ZgCommitBean entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null id is left unbound, so it goes in as NULL and the AUTOINCREMENT column generates
        // the key on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String hiddenDangerId = entity.getHiddenDangerId();
        if (hiddenDangerId != null) {
            stmt.bindString(2, hiddenDangerId);
        }
 
        String rectifyMeasure = entity.getRectifyMeasure();
        if (rectifyMeasure != null) {
            stmt.bindString(3, rectifyMeasure);
        }
 
        String rectifyMoney = entity.getRectifyMoney();
        if (rectifyMoney != null) {
            stmt.bindString(4, rectifyMoney);
        }
 
        String rectifyPhoto = entity.getRectifyPhoto();
        if (rectifyPhoto != null) {
            stmt.bindString(5, rectifyPhoto);
        }
 
        String rectifyTerm = entity.getRectifyTerm();
        if (rectifyTerm != null) {
            stmt.bindString(6, rectifyTerm);
        }
 
        String rectifyTime = entity.getRectifyTime();
        if (rectifyTime != null) {
            stmt.bindString(7, rectifyTime);
        }
 
        String rectifyUserId = entity.getRectifyUserId();
        if (rectifyUserId != null) {
            stmt.bindString(8, rectifyUserId);
        }
 
        String rectifyUserName = entity.getRectifyUserName();
        if (rectifyUserName != null) {
            stmt.bindString(9, rectifyUserName);
        }
 
        String acceptUserId = entity.getAcceptUserId();
        if (acceptUserId != null) {
            stmt.bindString(10, acceptUserId);
        }
 
        String acceptUserName = entity.getAcceptUserName();
        if (acceptUserName != null) {
            stmt.bindString(11, acceptUserName);
        }
 
        String rectifySign = entity.getRectifySign();
        if (rectifySign != null) {
            stmt.bindString(12, rectifySign);
        }
 
        String reasonAnalysis = entity.getReasonAnalysis();
        if (reasonAnalysis != null) {
            stmt.bindString(13, reasonAnalysis);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but on the Android SQLiteStatement; the two
     * index layouts must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ZgCommitBean entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String hiddenDangerId = entity.getHiddenDangerId();
        if (hiddenDangerId != null) {
            stmt.bindString(2, hiddenDangerId);
        }
 
        String rectifyMeasure = entity.getRectifyMeasure();
        if (rectifyMeasure != null) {
            stmt.bindString(3, rectifyMeasure);
        }
 
        String rectifyMoney = entity.getRectifyMoney();
        if (rectifyMoney != null) {
            stmt.bindString(4, rectifyMoney);
        }
 
        String rectifyPhoto = entity.getRectifyPhoto();
        if (rectifyPhoto != null) {
            stmt.bindString(5, rectifyPhoto);
        }
 
        String rectifyTerm = entity.getRectifyTerm();
        if (rectifyTerm != null) {
            stmt.bindString(6, rectifyTerm);
        }
 
        String rectifyTime = entity.getRectifyTime();
        if (rectifyTime != null) {
            stmt.bindString(7, rectifyTime);
        }
 
        String rectifyUserId = entity.getRectifyUserId();
        if (rectifyUserId != null) {
            stmt.bindString(8, rectifyUserId);
        }
 
        String rectifyUserName = entity.getRectifyUserName();
        if (rectifyUserName != null) {
            stmt.bindString(9, rectifyUserName);
        }
 
        String acceptUserId = entity.getAcceptUserId();
        if (acceptUserId != null) {
            stmt.bindString(10, acceptUserId);
        }
 
        String acceptUserName = entity.getAcceptUserName();
        if (acceptUserName != null) {
            stmt.bindString(11, acceptUserName);
        }
 
        String rectifySign = entity.getRectifySign();
        if (rectifySign != null) {
            stmt.bindString(12, rectifySign);
        }
 
        String reasonAnalysis = entity.getReasonAnalysis();
        if (reasonAnalysis != null) {
            stmt.bindString(13, reasonAnalysis);
        }
    }

    @Override
    protected final void attachEntity(ZgCommitBean entity) {
        // The base class registers the entity first; the entity then receives this DAO's session,
        // which is null if the one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset + 0; a NULL column yields a
        // null key rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ZgCommitBean readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so the same reader works when this entity's columns
        // start partway through a wider row. For example, with offset 3, _id comes from column 3
        // and reasonAnalysis from column 15. Each column is checked with isNull so that a NULL
        // column becomes a null field.
        ZgCommitBean entity = new ZgCommitBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // hiddenDangerId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // rectifyMeasure
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // rectifyMoney
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // rectifyPhoto
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // rectifyTerm
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // rectifyTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // rectifyUserId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // rectifyUserName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // acceptUserId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // acceptUserName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // rectifySign
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // reasonAnalysis
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ZgCommitBean entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same offset layout as
        // the constructor-based readEntity.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHiddenDangerId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRectifyMeasure(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRectifyMoney(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRectifyPhoto(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRectifyTerm(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRectifyTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRectifyUserId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRectifyUserName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAcceptUserId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAcceptUserName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRectifySign(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setReasonAnalysis(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ZgCommitBean entity, long rowId) {
        // Stores the row id returned by the insert as the entity's _id, so later updates and
        // deletes address that row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ZgCommitBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ZgCommitBean entity) {
        // Unlike getKey, this dereferences entity, so it must be non-null; it returns false while
        // no _id has been assigned.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows entities of this table to be updated in place.
        return true;
    }
    
}
