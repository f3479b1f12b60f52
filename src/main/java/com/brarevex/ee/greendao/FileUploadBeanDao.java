/*
 * Maps FileUploadBean objects to rows of the FILE_UPLOAD_BEAN table. The table has an
 * autoincrement key, a required LOCAL_URL text, an optional NET_URL text and three optional
 * owner-id columns. Writes go through the two bindValues overloads and reads through readKey and
 * the two readEntity methods. After an insert, updateKeyAfterInsert stores the new row id back on
 * the entity. Three lazily built queries each return the files whose TO_FILE_ID1, TO_FILE_ID2 or
 * TO_FILE_ID3 equals a given owner id.
 */
package com.brarevex.ee.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarevex.ee.modle.bean.FileUploadBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "FILE_UPLOAD_BEAN".
*/
public class FileUploadBeanDao extends AbstractDao<FileUploadBean, Long> {

    public static final String TABLENAME = "FILE_UPLOAD_BEAN";

    /**
     * Properties of entity FileUploadBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 5 are each column's position in a cursor row, and the last argument is the
         * SQL column name. This order must match createTable and the bind slots, which are the
         * ordinal plus one.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property LocalUrl = new Property(1, String.class, "localUrl", false, "LOCAL_URL");
        public final static Property NetUrl = new Property(2, String.class, "netUrl", false, "NET_URL");
        public final static Property ToFileId1 = new Property(3, Long.class, "toFileId1", false, "TO_FILE_ID1");
        public final static Property ToFileId2 = new Property(4, Long.class, "toFileId2", false, "TO_FILE_ID2");
        public final static Property ToFileId3 = new Property(5, Long.class, "toFileId3", false, "TO_FILE_ID3");
    }

    /**
     * Each query is built on first use and then reused as a template whose single parameter is
     * replaced on every call.
     */
    private Query<FileUploadBean> dynamicUploadParamBean_FilesQuery;
    private Query<FileUploadBean> upLoadParamBean_FilesQuery;
    private Query<FileUploadBean> zgCommitBean_FilesQuery;

    public FileUploadBeanDao(DaoConfig config) {
        super(config);
    }
    
    public FileUploadBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Leaving _id NULL on insert lets AUTOINCREMENT assign a new key. LOCAL_URL is NOT NULL,
        // so every stored entity needs a localUrl.
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_UPLOAD_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"LOCAL_URL\" TEXT NOT NULL ," + // 1: localUrl
                "\"NET_URL\" TEXT," + // 2: netUrl
                "\"TO_FILE_ID1\" INTEGER," + // 3: toFileId1
                "\"TO_FILE_ID2\" INTEGER," + // 4: toFileId2
                "\"TO_FILE_ID3\" INTEGER);"); // 5: toFileId3
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_UPLOAD_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Slot n holds property ordinal n-1; for example, toFileId2 (ordinal 4) goes to slot 5.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FileUploadBean entity) {
        // Statements are reused across entities, so clearing first matters: a field skipped below
        // for being null would otherwise keep the previous entity's value instead of going in as
        // NULL.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // There is no null check here, matching the NOT NULL column, so getLocalUrl must return a
        // value.
        stmt.bindString(2, entity.getLocalUrl());
 
        String netUrl = entity.getNetUrl();
        if (netUrl != null) {
            stmt.bindString(3, netUrl);
        }
 
        Long toFileId1 = entity.getToFileId1();
        if (toFileId1 != null) {
            stmt.bindLong(4, toFileId1);
        }
 
        Long toFileId2 = entity.getToFileId2();
        if (toFileId2 != null) {
            stmt.bindLong(5, toFileId2);
        }
 
        Long toFileId3 = entity.getToFileId3();
        if (toFileId3 != null) {
            stmt.bindLong(6, toFileId3);
        }
    }

    /**
     * This overload uses Android's SQLiteStatement and mirrors the one above, so both must change
     * together for rows to be written the same way through either statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FileUploadBean entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindString(2, entity.getLocalUrl());
 
        String netUrl = entity.getNetUrl();
        if (netUrl != null) {
            stmt.bindString(3, netUrl);
        }
 
        Long toFileId1 = entity.getToFileId1();
        if (toFileId1 != null) {
            stmt.bindLong(4, toFileId1);
        }
 
        Long toFileId2 = entity.getToFileId2();
        if (toFileId2 != null) {
            stmt.bindLong(5, toFileId2);
        }
 
        Long toFileId3 = entity.getToFileId3();
        if (toFileId3 != null) {
            stmt.bindLong(6, toFileId3);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checking isNull first keeps a NULL key as null instead of relying on what getLong
        // returns for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FileUploadBean readEntity(Cursor cursor, int offset) {
        // offset lets the same code read this entity from a row where its columns start later.
        // localUrl skips the isNull check because its column is NOT NULL.
        FileUploadBean entity = new FileUploadBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getString(offset + 1), // localUrl
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // netUrl
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // toFileId1
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // toFileId2
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // toFileId3
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FileUploadBean entity, int offset) {
        // Fills an existing instance with the same column order and null handling as the
        // constructor-based readEntity.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLocalUrl(cursor.getString(offset + 1));
        entity.setNetUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setToFileId1(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setToFileId2(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setToFileId3(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FileUploadBean entity, long rowId) {
        // rowId is the key SQLite assigned, and writing it back makes later updates or deletes of
        // this instance target the inserted row.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FileUploadBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(FileUploadBean entity) {
        // Unlike getKey, there is no null check, so entity must not be null; a null _id gives
        // false.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Internal query to resolve the "files" to-many relationship of DynamicUploadParamBean.
     */
    public List<FileUploadBean> _queryDynamicUploadParamBean_Files(Long toFileId1) {
        // The synchronized block only guards the one-time build, so two threads cannot each create
        // the template. eq(null) is a placeholder that is filled on each call.
        synchronized (this) {
            if (dynamicUploadParamBean_FilesQuery == null) {
                QueryBuilder<FileUploadBean> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ToFileId1.eq(null));
                dynamicUploadParamBean_FilesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query owned by the calling thread, so setting its parameter
        // does not race with other threads. For example, toFileId1 = 42 returns every file whose
        // TO_FILE_ID1 is 42.
        Query<FileUploadBean> query = dynamicUploadParamBean_FilesQuery.forCurrentThread();
        query.setParameter(0, toFileId1);
        return query.list();
    }

    /**
     * Internal query to resolve the "files" to-many relationship of UpLoadParamBean.
     */
    public List<FileUploadBean> _queryUpLoadParamBean_Files(Long toFileId3) {
        synchronized (this) {
            if (upLoadParamBean_FilesQuery == null) {
                QueryBuilder<FileUploadBean> queryBuilder = queryBuilder();
                // UpLoadParamBean's files are matched through the third owner-id column, not the
                // second.
                queryBuilder.where(Properties.ToFileId3.eq(null));
                upLoadParamBean_FilesQuery = queryBuilder.build();
            }
        }
        Query<FileUploadBean> query = upLoadParamBean_FilesQuery.forCurrentThread();
        query.setParameter(0, toFileId3);
        return query.list();
    }

    /**
     * Internal query to resolve the "files" to-many relationship of ZgCommitBean.
     */
    public List<FileUploadBean> _queryZgCommitBean_Files(Long toFileId2) {
        synchronized (this) {
            if (zgCommitBean_FilesQuery == null) {
                QueryBuilder<FileUploadBean> queryBuilder = queryBuilder();
                // Each owner type filters its own column, so one file row can carry an owner id
                // for each of the three types at once.
                queryBuilder.where(Properties.ToFileId2.eq(null));
                zgCommitBean_FilesQuery = queryBuilder.build();
            }
        }
        Query<FileUploadBean> query = zgCommitBean_FilesQuery.forCurrentThread();
        query.setParameter(0, toFileId2);
        return query.list();
    }

}
