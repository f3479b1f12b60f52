/*
 * Ties the DAO classes of one SQLite schema together. createAllTables issues each DAO's CREATE
 * TABLE, and the constructor registers the same twelve DAO classes so their configs land in the
 * inherited daoConfigMap. newSession hands that map and the database to a DaoSession. OpenHelper
 * hooks this into Android's open-helper lifecycle, building every table once when a new database
 * file is created.
 */
package com.brarevex.ee.greendao;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs and makes sessions over one database.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Given both to the superclass and to the open helper; an existing file whose stored version
     * is lower is treated as an upgrade rather than a create.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, any table already present makes its CREATE statement fail, so
        // that mode fits only an empty database.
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

    /**
     * Session identity scope: within one session, loading the same key again returns the same
     * cached object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Other scope types change or turn off that caching; the session is still built from the same
     * registered configs.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates all tables when the database file is new.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * Abstract, so a subclass is needed; it opens the named file at SCHEMA_VERSION.
         */
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs only for a brand-new file, so a plain CREATE TABLE without IF NOT
            // EXISTS is enough here.
            createAllTables(db, false);
        }
    }
}
