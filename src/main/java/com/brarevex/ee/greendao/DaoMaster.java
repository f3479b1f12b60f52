package com.brarevex.ee.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs and makes sessions over one database.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CacheVersionBeanDao.createTable(db, ifNotExists);
        DangerSourceBeanDao.createTable(db, ifNotExists);
        DynamicUploadParamBeanDao.createTable(db, ifNotExists);
        FileUploadBeanDao.createTable(db, ifNotExists);
        GetHiddenByPersonalRecordDao.createTable(db, ifNotExists);
        GetRiskOfflineRecordDao.createTable(db, ifNotExists);
        RectifyFileBeanDao.createTable(db, ifNotExists);
        RiskCanClickBeanDao.createTable(db, ifNotExists);
        TaskByPersonalRecordDao.createTable(db, ifNotExists);
        UpLoadParamBeanDao.createTable(db, ifNotExists);
        ZgCommitBeanDao.createTable(db, ifNotExists);
        RiskXjDataBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CacheVersionBeanDao.dropTable(db, ifExists);
        DangerSourceBeanDao.dropTable(db, ifExists);
        DynamicUploadParamBeanDao.dropTable(db, ifExists);
        FileUploadBeanDao.dropTable(db, ifExists);
        GetHiddenByPersonalRecordDao.dropTable(db, ifExists);
        GetRiskOfflineRecordDao.dropTable(db, ifExists);
        RectifyFileBeanDao.dropTable(db, ifExists);
        RiskCanClickBeanDao.dropTable(db, ifExists);
        TaskByPersonalRecordDao.dropTable(db, ifExists);
        UpLoadParamBeanDao.dropTable(db, ifExists);
        ZgCommitBeanDao.dropTable(db, ifExists);
        RiskXjDataBeanDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Every DAO must be registered here; DaoSession clones each DAO's config from this map.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CacheVersionBeanDao.class);
        registerDaoClass(DangerSourceBeanDao.class);
        registerDaoClass(DynamicUploadParamBeanDao.class);
        registerDaoClass(FileUploadBeanDao.class);
        registerDaoClass(GetHiddenByPersonalRecordDao.class);
        registerDaoClass(GetRiskOfflineRecordDao.class);
        registerDaoClass(RectifyFileBeanDao.class);
        registerDaoClass(RiskCanClickBeanDao.class);
        registerDaoClass(TaskByPersonalRecordDao.class);
        registerDaoClass(UpLoadParamBeanDao.class);
        registerDaoClass(ZgCommitBeanDao.class);
        registerDaoClass(RiskXjDataBeanDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
