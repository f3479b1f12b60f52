/*
 * Maps DynamicUploadParamBean objects to and from rows of one SQLite table, building on greenDAO's
 * AbstractDao. Four places describe the same 45 columns in the same order: the Properties
 * ordinals, the column list in createTable, the 1-based bind indexes in both bindValues overloads,
 * and the 0-based cursor offsets in both readEntity methods. Adding, removing or moving a column
 * means changing all of them together. On writes, bindValues fills a prepared statement and
 * updateKeyAfterInsert copies the new row id back into the entity. On reads, readKey and
 * readEntity rebuild values from a cursor, and attachEntity gives each entity the session held by
 * this DAO.
 */
package com.brarevex.ee.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarevex.ee.modle.bean.DynamicUploadParamBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DYNAMIC_UPLOAD_PARAM_BEAN".
 */
public class DynamicUploadParamBeanDao extends AbstractDao<DynamicUploadParamBean, Long> {

    /**
     * The same table name is also written as a literal inside the SQL strings of createTable and
     * dropTable. Renaming the table means editing this constant and both of those strings.
     */
    public static final String TABLENAME = "DYNAMIC_UPLOAD_PARAM_BEAN";

    /**
     * Properties of entity DynamicUploadParamBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are the ordinal, the Java type, the entity field name, the
         * primary-key flag and the column name. The ordinal equals the cursor offset used in
         * readEntity and is one less than the bind index in bindValues. _id is the only property
         * flagged as the primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * String properties map to TEXT columns that accept NULL. bindValues skips binding them
         * when they are null, and readEntity turns NULL back into null.
         */
        public final static Property DangerName = new Property(1, String.class, "dangerName", false, "DANGER_NAME");
        public final static Property DangerPosition = new Property(2, String.class, "dangerPosition", false, "DANGER_POSITION");
        /**
         * Properties typed int map to INTEGER NOT NULL columns. A primitive int cannot be null, so
         * bindValues binds every one of them, and readEntity reads them with getInt and no null
         * check.
         */
        public final static Property DangerLevel = new Property(3, int.class, "dangerLevel", false, "DANGER_LEVEL");
        public final static Property DangerPhoto = new Property(4, String.class, "dangerPhoto", false, "DANGER_PHOTO");
        public final static Property DangerDesc = new Property(5, String.class, "dangerDesc", false, "DANGER_DESC");
        public final static Property RiskPointLevel = new Property(6, int.class, "riskPointLevel", false, "RISK_POINT_LEVEL");
        public final static Property Classify = new Property(7, int.class, "classify", false, "CLASSIFY");
        public final static Property SubClassify = new Property(8, int.class, "subClassify", false, "SUB_CLASSIFY");
        public final static Property RectifyTerm = new Property(9, String.class, "rectifyTerm", false, "RECTIFY_TERM");
        public final static Property RectifyUserId = new Property(10, int.class, "rectifyUserId", false, "RECTIFY_USER_ID");
        public final static Property RectifyUserName = new Property(11, String.class, "rectifyUserName", false, "RECTIFY_USER_NAME");
        public final static Property DiscoverTime = new Property(12, String.class, "discoverTime", false, "DISCOVER_TIME");
        public final static Property DiscoverUserId = new Property(13, int.class, "discoverUserId", false, "DISCOVER_USER_ID");
        public final static Property DiscoverUserName = new Property(14, String.class, "discoverUserName", false, "DISCOVER_USER_NAME");
        public final static Property IsMonitorInspect = new Property(15, int.class, "isMonitorInspect", false, "IS_MONITOR_INSPECT");
        public final static Property EnterpriseId = new Property(16, int.class, "enterpriseId", false, "ENTERPRISE_ID");
        public final static Property RectifyMeasure = new Property(17, String.class, "rectifyMeasure", false, "RECTIFY_MEASURE");
        public final static Property RectifyMoney = new Property(18, String.class, "rectifyMoney", false, "RECTIFY_MONEY");
        public final static Property RectifyPhoto = new Property(19, String.class, "rectifyPhoto", false, "RECTIFY_PHOTO");
        public final static Property RectifyTime = new Property(20, String.class, "rectifyTime", false, "RECTIFY_TIME");
        public final static Property RectifyState = new Property(21, int.class, "rectifyState", false, "RECTIFY_STATE");
        public final static Property Uuid = new Property(22, String.class, "uuid", false, "UUID");
        public final static Property Latitude = new Property(23, String.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(24, String.class, "longitude", false, "LONGITUDE");
        public final static Property CopyFor = new Property(25, String.class, "copyFor", false, "COPY_FOR");
        public final static Property RectifyRequire = new Property(26, String.class, "rectifyRequire", false, "RECTIFY_REQUIRE");
        public final static Property HdArea = new Property(27, String.class, "hdArea", false, "HD_AREA");
        public final static Property DangerSourceNo = new Property(28, String.class, "dangerSourceNo", false, "DANGER_SOURCE_NO");
        public final static Property Effects = new Property(29, String.class, "effects", false, "EFFECTS");
        public final static Property DangerSourceName = new Property(30, String.class, "dangerSourceName", false, "DANGER_SOURCE_NAME");
        public final static Property RectifySign = new Property(31, String.class, "rectifySign", false, "RECTIFY_SIGN");
        public final static Property RectifyType = new Property(32, int.class, "rectifyType", false, "RECTIFY_TYPE");
        public final static Property RectifyTypeName = new Property(33, String.class, "rectifyTypeName", false, "RECTIFY_TYPE_NAME");
        public final static Property CheckType = new Property(34, String.class, "checkType", false, "CHECK_TYPE");
        public final static Property RectifyMeasures = new Property(35, String.class, "rectifyMeasures", false, "RECTIFY_MEASURES");
        public final static Property HiddenCheckType = new Property(36, String.class, "hiddenCheckType", false, "HIDDEN_CHECK_TYPE");
        public final static Property HiddenLevelSub = new Property(37, String.class, "hiddenLevelSub", false, "HIDDEN_LEVEL_SUB");
        public final static Property RepeatShow = new Property(38, String.class, "repeatShow", false, "REPEAT_SHOW");
        public final static Property AwardAdvice = new Property(39, String.class, "awardAdvice", false, "AWARD_ADVICE");
        public final static Property HiddenLgType = new Property(40, String.class, "hiddenLgType", false, "HIDDEN_LG_TYPE");
        public final static Property DutyArea = new Property(41, String.class, "dutyArea", false, "DUTY_AREA");
        public final static Property MajorInspectId = new Property(42, int.class, "majorInspectId", false, "MAJOR_INSPECT_ID");
        public final static Property ReasonAnalysis = new Property(43, String.class, "reasonAnalysis", false, "REASON_ANALYSIS");
        /**
         * IsSpecDevi has ordinal 44, the highest. It is read at cursor offset 44 and bound at
         * statement index 45, which makes 45 columns in all.
         */
        public final static Property IsSpecDevi = new Property(44, int.class, "isSpecDevi", false, "IS_SPEC_DEVI");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attachEntity then passes null to each entity.
     */
    private DaoSession daoSession;


    /**
     * Builds the DAO without a session, so daoSession remains null.
     */
    public DynamicUploadParamBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session both to AbstractDao and to the local field that attachEntity reads.
     */
    public DynamicUploadParamBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the SQL starts CREATE TABLE IF NOT EXISTS
        // "DYNAMIC_UPLOAD_PARAM_BEAN" (, so an existing table is left alone. With false, it starts
        // CREATE TABLE "DYNAMIC_UPLOAD_PARAM_BEAN" (, and SQLite raises an error if the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, which makes it SQLite's rowid. Binding NULL to it on insert
        // lets SQLite pick the id, and AUTOINCREMENT stops ids of deleted rows from being reused.
        // The NOT NULL constraints sit exactly on the columns backed by int fields.
        db.execSQL("CREATE TABLE " + constraint + "\"DYNAMIC_UPLOAD_PARAM_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"DANGER_NAME\" TEXT," + // 1: dangerName
                "\"DANGER_POSITION\" TEXT," + // 2: dangerPosition
                "\"DANGER_LEVEL\" INTEGER NOT NULL ," + // 3: dangerLevel
                "\"DANGER_PHOTO\" TEXT," + // 4: dangerPhoto
                "\"DANGER_DESC\" TEXT," + // 5: dangerDesc
                "\"RISK_POINT_LEVEL\" INTEGER NOT NULL ," + // 6: riskPointLevel
                "\"CLASSIFY\" INTEGER NOT NULL ," + // 7: classify
                "\"SUB_CLASSIFY\" INTEGER NOT NULL ," + // 8: subClassify
                "\"RECTIFY_TERM\" TEXT," + // 9: rectifyTerm
                "\"RECTIFY_USER_ID\" INTEGER NOT NULL ," + // 10: rectifyUserId
                "\"RECTIFY_USER_NAME\" TEXT," + // 11: rectifyUserName
                "\"DISCOVER_TIME\" TEXT," + // 12: discoverTime
                "\"DISCOVER_USER_ID\" INTEGER NOT NULL ," + // 13: discoverUserId
                "\"DISCOVER_USER_NAME\" TEXT," + // 14: discoverUserName
                "\"IS_MONITOR_INSPECT\" INTEGER NOT NULL ," + // 15: isMonitorInspect
                "\"ENTERPRISE_ID\" INTEGER NOT NULL ," + // 16: enterpriseId
                "\"RECTIFY_MEASURE\" TEXT," + // 17: rectifyMeasure
                "\"RECTIFY_MONEY\" TEXT," + // 18: rectifyMoney
                "\"RECTIFY_PHOTO\" TEXT," + // 19: rectifyPhoto
                "\"RECTIFY_TIME\" TEXT," + // 20: rectifyTime
                "\"RECTIFY_STATE\" INTEGER NOT NULL ," + // 21: rectifyState
                "\"UUID\" TEXT," + // 22: uuid
                "\"LATITUDE\" TEXT," + // 23: latitude
                "\"LONGITUDE\" TEXT," + // 24: longitude
                "\"COPY_FOR\" TEXT," + // 25: copyFor
                "\"RECTIFY_REQUIRE\" TEXT," + // 26: rectifyRequire
                "\"HD_AREA\" TEXT," + // 27: hdArea
                "\"DANGER_SOURCE_NO\" TEXT," + // 28: dangerSourceNo
                "\"EFFECTS\" TEXT," + // 29: effects
                "\"DANGER_SOURCE_NAME\" TEXT," + // 30: dangerSourceName
                "\"RECTIFY_SIGN\" TEXT," + // 31: rectifySign
                "\"RECTIFY_TYPE\" INTEGER NOT NULL ," + // 32: rectifyType
                "\"RECTIFY_TYPE_NAME\" TEXT," + // 33: rectifyTypeName
                "\"CHECK_TYPE\" TEXT," + // 34: checkType
                "\"RECTIFY_MEASURES\" TEXT," + // 35: rectifyMeasures
                "\"HIDDEN_CHECK_TYPE\" TEXT," + // 36: hiddenCheckType
                "\"HIDDEN_LEVEL_SUB\" TEXT," + // 37: hiddenLevelSub
                "\"REPEAT_SHOW\" TEXT," + // 38: repeatShow
                "\"AWARD_ADVICE\" TEXT," + // 39: awardAdvice
                "\"HIDDEN_LG_TYPE\" TEXT," + // 40: hiddenLgType
                "\"DUTY_AREA\" TEXT," + // 41: dutyArea
                "\"MAJOR_INSPECT_ID\" INTEGER NOT NULL ," + // 42: majorInspectId
                "\"REASON_ANALYSIS\" TEXT," + // 43: reasonAnalysis
                "\"IS_SPEC_DEVI\" INTEGER NOT NULL );"); // 44: isSpecDevi
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this becomes DROP TABLE IF EXISTS "DYNAMIC_UPLOAD_PARAM_BEAN", which
        // does nothing when the table is absent. With false, dropping a missing table raises an
        // SQLite error. All stored rows are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DYNAMIC_UPLOAD_PARAM_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills a statement through greenDAO's DatabaseStatement wrapper. The SQLiteStatement overload
     * below repeats it line for line, so any change here must be made there too, or inserts will
     * behave differently depending on which statement type is used.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DynamicUploadParamBean entity) {
        // Statements are reused from one entity to the next, and a null field skips its bind call.
        // Without this reset, a slot left unbound would keep the previous entity's value instead
        // of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves slot 1 as NULL. On insert this lets SQLite assign the next rowid, which
        // updateKeyAfterInsert then writes back into the entity.
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String dangerName = entity.getDangerName();
        if (dangerName != null) {
            // Bind indexes are one-based, so dangerName, with Properties ordinal 1 and cursor
            // offset 1, goes to statement slot 2.
            stmt.bindString(2, dangerName);
        }
 
        String dangerPosition = entity.getDangerPosition();
        if (dangerPosition != null) {
            stmt.bindString(3, dangerPosition);
        }
        // Primitive fields are bound with no null check. An int widens to long here, so negative
        // values and values up to Integer.MAX_VALUE are stored unchanged.
        stmt.bindLong(4, entity.getDangerLevel());
 
        String dangerPhoto = entity.getDangerPhoto();
        if (dangerPhoto != null) {
            stmt.bindString(5, dangerPhoto);
        }
 
        String dangerDesc = entity.getDangerDesc();
        if (dangerDesc != null) {
            stmt.bindString(6, dangerDesc);
        }
        // Slots 7, 8 and 9 match ordinals 6, 7 and 8 (riskPointLevel, classify, subClassify). A
        // slip in any one index would put the value into a neighbouring column with no error.
        stmt.bindLong(7, entity.getRiskPointLevel());
        stmt.bindLong(8, entity.getClassify());
        stmt.bindLong(9, entity.getSubClassify());
 
        String rectifyTerm = entity.getRectifyTerm();
        if (rectifyTerm != null) {
            stmt.bindString(10, rectifyTerm);
        }
        stmt.bindLong(11, entity.getRectifyUserId());
 
        String rectifyUserName = entity.getRectifyUserName();
        if (rectifyUserName != null) {
            stmt.bindString(12, rectifyUserName);
        }
 
        String discoverTime = entity.getDiscoverTime();
        if (discoverTime != null) {
            stmt.bindString(13, discoverTime);
        }
        stmt.bindLong(14, entity.getDiscoverUserId());
 
        String discoverUserName = entity.getDiscoverUserName();
        if (discoverUserName != null) {
            stmt.bindString(15, discoverUserName);
        }
        // isMonitorInspect and enterpriseId take consecutive slots 16 and 17 and are always bound,
        // just like the other int fields.
        stmt.bindLong(16, entity.getIsMonitorInspect());
        stmt.bindLong(17, entity.getEnterpriseId());
 
        String rectifyMeasure = entity.getRectifyMeasure();
        if (rectifyMeasure != null) {
            stmt.bindString(18, rectifyMeasure);
        }
 
        String rectifyMoney = entity.getRectifyMoney();
        if (rectifyMoney != null) {
            stmt.bindString(19, rectifyMoney);
        }
 
        String rectifyPhoto = entity.getRectifyPhoto();
        if (rectifyPhoto != null) {
            stmt.bindString(20, rectifyPhoto);
        }
 
        String rectifyTime = entity.getRectifyTime();
        if (rectifyTime != null) {
            stmt.bindString(21, rectifyTime);
        }
        stmt.bindLong(22, entity.getRectifyState());
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            // uuid is stored like any other TEXT column. No uniqueness rule is declared for it in
            // createTable.
            stmt.bindString(23, uuid);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(24, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(25, longitude);
        }
 
        String copyFor = entity.getCopyFor();
        if (copyFor != null) {
            stmt.bindString(26, copyFor);
        }
 
        String rectifyRequire = entity.getRectifyRequire();
        if (rectifyRequire != null) {
            stmt.bindString(27, rectifyRequire);
        }
 
        String hdArea = entity.getHdArea();
        if (hdArea != null) {
            stmt.bindString(28, hdArea);
        }
 
        String dangerSourceNo = entity.getDangerSourceNo();
        if (dangerSourceNo != null) {
            stmt.bindString(29, dangerSourceNo);
        }
 
        String effects = entity.getEffects();
        if (effects != null) {
            stmt.bindString(30, effects);
        }
 
        String dangerSourceName = entity.getDangerSourceName();
        if (dangerSourceName != null) {
            stmt.bindString(31, dangerSourceName);
        }
 
        String rectifySign = entity.getRectifySign();
        if (rectifySign != null) {
            stmt.bindString(32, rectifySign);
        }
        // rectifyType is bound into slot 33, between the TEXT columns rectifySign in slot 32 and
        // rectifyTypeName in slot 34.
        stmt.bindLong(33, entity.getRectifyType());
 
        String rectifyTypeName = entity.getRectifyTypeName();
        if (rectifyTypeName != null) {
            stmt.bindString(34, rectifyTypeName);
        }
 
        String checkType = entity.getCheckType();
        if (checkType != null) {
            stmt.bindString(35, checkType);
        }
 
        String rectifyMeasures = entity.getRectifyMeasures();
        if (rectifyMeasures != null) {
            stmt.bindString(36, rectifyMeasures);
        }
 
        String hiddenCheckType = entity.getHiddenCheckType();
        if (hiddenCheckType != null) {
            stmt.bindString(37, hiddenCheckType);
        }
 
        String hiddenLevelSub = entity.getHiddenLevelSub();
        if (hiddenLevelSub != null) {
            stmt.bindString(38, hiddenLevelSub);
        }
 
        String repeatShow = entity.getRepeatShow();
        if (repeatShow != null) {
            stmt.bindString(39, repeatShow);
        }
 
        String awardAdvice = entity.getAwardAdvice();
        if (awardAdvice != null) {
            stmt.bindString(40, awardAdvice);
        }
 
        String hiddenLgType = entity.getHiddenLgType();
        if (hiddenLgType != null) {
            stmt.bindString(41, hiddenLgType);
        }
 
        String dutyArea = entity.getDutyArea();
        if (dutyArea != null) {
            stmt.bindString(42, dutyArea);
        }
        // majorInspectId takes slot 43, matching ordinal 42.
        stmt.bindLong(43, entity.getMajorInspectId());
 
        String reasonAnalysis = entity.getReasonAnalysis();
        if (reasonAnalysis != null) {
            stmt.bindString(44, reasonAnalysis);
        }
        // Slot 45 is the last one, matching the 45 columns in createTable. The statement is
        // expected to hold exactly that many parameters.
        stmt.bindLong(45, entity.getIsSpecDevi());
    }

    /**
     * Same bindings as the DatabaseStatement overload, but written against Android's
     * SQLiteStatement. Both must keep identical indexes and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DynamicUploadParamBean entity) {
        // Clears leftover values from the previous entity so that skipped null fields become NULL
        // rather than stale data.
        stmt.clearBindings();
 
        // A null id is left unbound so SQLite chooses the key on insert.
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String dangerName = entity.getDangerName();
        if (dangerName != null) {
            stmt.bindString(2, dangerName);
        }
 
        String dangerPosition = entity.getDangerPosition();
        if (dangerPosition != null) {
            stmt.bindString(3, dangerPosition);
        }
        // As in the other overload, int fields are bound every time, even when their value is
        // zero.
        stmt.bindLong(4, entity.getDangerLevel());
 
        String dangerPhoto = entity.getDangerPhoto();
        if (dangerPhoto != null) {
            stmt.bindString(5, dangerPhoto);
        }
 
        String dangerDesc = entity.getDangerDesc();
        if (dangerDesc != null) {
            stmt.bindString(6, dangerDesc);
        }
        stmt.bindLong(7, entity.getRiskPointLevel());
        stmt.bindLong(8, entity.getClassify());
        stmt.bindLong(9, entity.getSubClassify());
 
        String rectifyTerm = entity.getRectifyTerm();
        if (rectifyTerm != null) {
            stmt.bindString(10, rectifyTerm);
        }
        stmt.bindLong(11, entity.getRectifyUserId());
 
        String rectifyUserName = entity.getRectifyUserName();
        if (rectifyUserName != null) {
            stmt.bindString(12, rectifyUserName);
        }
 
        String discoverTime = entity.getDiscoverTime();
        if (discoverTime != null) {
            stmt.bindString(13, discoverTime);
        }
        stmt.bindLong(14, entity.getDiscoverUserId());
 
        String discoverUserName = entity.getDiscoverUserName();
        if (discoverUserName != null) {
            stmt.bindString(15, discoverUserName);
        }
        stmt.bindLong(16, entity.getIsMonitorInspect());
        stmt.bindLong(17, entity.getEnterpriseId());
 
        String rectifyMeasure = entity.getRectifyMeasure();
        if (rectifyMeasure != null) {
            stmt.bindString(18, rectifyMeasure);
        }
 
        String rectifyMoney = entity.getRectifyMoney();
        if (rectifyMoney != null) {
            stmt.bindString(19, rectifyMoney);
        }
 
        String rectifyPhoto = entity.getRectifyPhoto();
        if (rectifyPhoto != null) {
            stmt.bindString(20, rectifyPhoto);
        }
 
        String rectifyTime = entity.getRectifyTime();
        if (rectifyTime != null) {
            stmt.bindString(21, rectifyTime);
        }
        stmt.bindLong(22, entity.getRectifyState());
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(23, uuid);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(24, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(25, longitude);
        }
 
        String copyFor = entity.getCopyFor();
        if (copyFor != null) {
            stmt.bindString(26, copyFor);
        }
 
        String rectifyRequire = entity.getRectifyRequire();
        if (rectifyRequire != null) {
            stmt.bindString(27, rectifyRequire);
        }
 
        String hdArea = entity.getHdArea();
        if (hdArea != null) {
            stmt.bindString(28, hdArea);
        }
 
        String dangerSourceNo = entity.getDangerSourceNo();
        if (dangerSourceNo != null) {
            stmt.bindString(29, dangerSourceNo);
        }
 
        String effects = entity.getEffects();
        if (effects != null) {
            stmt.bindString(30, effects);
        }
 
        String dangerSourceName = entity.getDangerSourceName();
        if (dangerSourceName != null) {
            stmt.bindString(31, dangerSourceName);
        }
 
        String rectifySign = entity.getRectifySign();
        if (rectifySign != null) {
            stmt.bindString(32, rectifySign);
        }
        stmt.bindLong(33, entity.getRectifyType());
 
        String rectifyTypeName = entity.getRectifyTypeName();
        if (rectifyTypeName != null) {
            stmt.bindString(34, rectifyTypeName);
        }
 
        String checkType = entity.getCheckType();
        if (checkType != null) {
            stmt.bindString(35, checkType);
        }
 
        String rectifyMeasures = entity.getRectifyMeasures();
        if (rectifyMeasures != null) {
            stmt.bindString(36, rectifyMeasures);
        }
 
        String hiddenCheckType = entity.getHiddenCheckType();
        if (hiddenCheckType != null) {
            stmt.bindString(37, hiddenCheckType);
        }
 
        String hiddenLevelSub = entity.getHiddenLevelSub();
        if (hiddenLevelSub != null) {
            stmt.bindString(38, hiddenLevelSub);
        }
 
        String repeatShow = entity.getRepeatShow();
        if (repeatShow != null) {
            stmt.bindString(39, repeatShow);
        }
 
        String awardAdvice = entity.getAwardAdvice();
        if (awardAdvice != null) {
            stmt.bindString(40, awardAdvice);
        }
 
        String hiddenLgType = entity.getHiddenLgType();
        if (hiddenLgType != null) {
            stmt.bindString(41, hiddenLgType);
        }
 
        String dutyArea = entity.getDutyArea();
        if (dutyArea != null) {
            stmt.bindString(42, dutyArea);
        }
        stmt.bindLong(43, entity.getMajorInspectId());
 
        String reasonAnalysis = entity.getReasonAnalysis();
        if (reasonAnalysis != null) {
            stmt.bindString(44, reasonAnalysis);
        }
        // Final slot 45, kept in step with the last bind of the DatabaseStatement overload.
        stmt.bindLong(45, entity.getIsSpecDevi());
    }

    @Override
    protected final void attachEntity(DynamicUploadParamBean entity) {
        // The AbstractDao step runs first, then the entity receives this DAO's session. The
        // session is null if the one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key sits at offset
        // + 0. For example, with offset 0 it is column 0. A NULL key returns null instead of 0,
        // which keeps an unset id apart from id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DynamicUploadParamBean readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally, in the order of the entity constructor, as offset
        // plus the Properties ordinal. For example, with offset 10, dangerLevel (ordinal 3) is
        // read from cursor column 13. TEXT columns go through isNull so NULL becomes null, while
        // int columns use getInt directly because they are NOT NULL.
        DynamicUploadParamBean entity = new DynamicUploadParamBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dangerName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dangerPosition
            cursor.getInt(offset + 3), // dangerLevel
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // dangerPhoto
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dangerDesc
            cursor.getInt(offset + 6), // riskPointLevel
            cursor.getInt(offset + 7), // classify
            cursor.getInt(offset + 8), // subClassify
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // rectifyTerm
            cursor.getInt(offset + 10), // rectifyUserId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // rectifyUserName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // discoverTime
            cursor.getInt(offset + 13), // discoverUserId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // discoverUserName
            cursor.getInt(offset + 15), // isMonitorInspect
            cursor.getInt(offset + 16), // enterpriseId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // rectifyMeasure
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // rectifyMoney
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // rectifyPhoto
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // rectifyTime
            cursor.getInt(offset + 21), // rectifyState
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // uuid
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // latitude
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // longitude
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // copyFor
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // rectifyRequire
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // hdArea
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // dangerSourceNo
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // effects
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // dangerSourceName
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // rectifySign
            cursor.getInt(offset + 32), // rectifyType
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // rectifyTypeName
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // checkType
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // rectifyMeasures
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // hiddenCheckType
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // hiddenLevelSub
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // repeatShow
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // awardAdvice
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // hiddenLgType
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // dutyArea
            cursor.getInt(offset + 42), // majorInspectId
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // reasonAnalysis
            cursor.getInt(offset + 44) // isSpecDevi
        );
        // The new entity is not attached here. Attaching happens through attachEntity.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DynamicUploadParamBean entity, int offset) {
        // Overwrites every field of an existing instance from the cursor, using the same offsets
        // as the constructor-based readEntity. Fields are not merged: a NULL TEXT column sets the
        // field to null.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDangerName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDangerPosition(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // No isNull check here because DANGER_LEVEL is NOT NULL. This matches the primitive int
        // setter.
        entity.setDangerLevel(cursor.getInt(offset + 3));
        entity.setDangerPhoto(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDangerDesc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRiskPointLevel(cursor.getInt(offset + 6));
        entity.setClassify(cursor.getInt(offset + 7));
        entity.setSubClassify(cursor.getInt(offset + 8));
        entity.setRectifyTerm(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRectifyUserId(cursor.getInt(offset + 10));
        entity.setRectifyUserName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDiscoverTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDiscoverUserId(cursor.getInt(offset + 13));
        entity.setDiscoverUserName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIsMonitorInspect(cursor.getInt(offset + 15));
        entity.setEnterpriseId(cursor.getInt(offset + 16));
        entity.setRectifyMeasure(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRectifyMoney(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setRectifyPhoto(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setRectifyTime(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setRectifyState(cursor.getInt(offset + 21));
        entity.setUuid(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setLatitude(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setLongitude(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setCopyFor(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setRectifyRequire(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setHdArea(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setDangerSourceNo(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setEffects(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setDangerSourceName(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setRectifySign(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // rectifyType reads offset 32, the same position it was bound to as slot 33.
        entity.setRectifyType(cursor.getInt(offset + 32));
        entity.setRectifyTypeName(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setCheckType(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setRectifyMeasures(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setHiddenCheckType(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setHiddenLevelSub(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setRepeatShow(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setAwardAdvice(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setHiddenLgType(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setDutyArea(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setMajorInspectId(cursor.getInt(offset + 42));
        entity.setReasonAnalysis(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        // Last column, offset 44. Both readEntity methods must end at the same offset as the
        // column count in createTable.
        entity.setIsSpecDevi(cursor.getInt(offset + 44));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DynamicUploadParamBean entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, the rowid returned by an insert is the _id value. If
        // an insert returns 7, the entity's _id becomes 7 and 7 is returned as its key.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DynamicUploadParamBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DynamicUploadParamBean entity) {
        // Dereferences entity without a null check, so callers must pass a non-null entity. It is
        // true only once an id has been set, either by the caller, by updateKeyAfterInsert or by
        // readEntity.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows AbstractDao's update operations to be used with this entity type.
        return true;
    }
    
}
