/*
 * Stores UpLoadParamBean records in the SQLite table UP_LOAD_PARAM_BEAN through greenDAO.
 * createTable and dropTable manage the 24-column schema, the bindValues overloads copy an entity's
 * fields into statement parameters, and the readEntity methods build or refill entities from
 * cursor rows. Column position is the contract that ties these together: the CREATE TABLE order,
 * the 1-based bind indexes, the cursor offsets and the Properties ordinals must all agree, so
 * adding or moving a column means changing every one of them. Two list fields are stored as TEXT
 * and restored by converter objects held on the DAO. The auto-increment _id is the key; after an
 * insert the new row id is written back into the entity, and attached entities are handed the
 * DaoSession.
 */
package com.brarevex.ee.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarevex.ee.modle.bean.HiddenDangers;
import com.brarevex.ee.modle.bean.UpLoadParamBean;
import com.brarevex.ee.ui.activity.xj.RiskXjChildBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class UpLoadParamBeanDao extends AbstractDao<UpLoadParamBean, Long> {

    /**
     * Null when the one-argument constructor is used; attachEntity passes this value to every
     * entity it attaches, null included.
     */
    private DaoSession daoSession;

    /**
     * Must match the quoted table name that createTable and dropTable spell out directly rather
     * than reading this constant.
     */
    public static final String TABLENAME = "UP_LOAD_PARAM_BEAN";

    /**
     * Turns the hidden-dangers list into HIDDEN_DANGERS text in bindValues and back into a list in
     * readEntity; one instance per DAO, shared by all calls on it.
     */
    private final UpLoadParamBean.HiddenDangersConverter hiddenDangersConverter = new UpLoadParamBean.HiddenDangersConverter();

    /**
     * Same role for the inspectDatas list and the INSPECT_DATAS column.
     */
    private final UpLoadParamBean.RiskXjChildBeanConverter inspectDatasConverter = new UpLoadParamBean.RiskXjChildBeanConverter();

    /**
     * Leaves daoSession null, so entities attached by this DAO receive no session.
     */
    public UpLoadParamBeanDao(DaoConfig config) {
        super(config);
    }

    public UpLoadParamBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

     /**
      * With ifNotExists true the statement does nothing when the table already exists, so a table
      * created earlier keeps its old columns even if new ones are added here. Only _id,
      * INSP_METHOD and POS_FLAG are typed INTEGER; the two NOT NULL integer columns match the int
      * fields that bindValues always binds.
      */
     public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"UP_LOAD_PARAM_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ID\" TEXT," + // 1: id
                "\"INSPECT_CONTENT\" TEXT," + // 2: inspectContent
                "\"INSPECT_CONTENT_RESULT\" TEXT," + // 3: inspectContentResult
                "\"INSPECT_RESULT_PHOTO\" TEXT," + // 4: inspectResultPhoto
                "\"INSPECT_SITUATION\" TEXT," + // 5: inspectSituation
                "\"INSPECT_RESULT\" TEXT," + // 6: inspectResult
                "\"INSPECT_CONTENT_PHOTO\" TEXT," + // 7: inspectContentPhoto
                "\"RISK_POINT_ID\" TEXT," + // 8: riskPointId
                "\"INSPECT_USER_NAME\" TEXT," + // 9: inspectUserName
                "\"INSPECT_USER_ID\" TEXT," + // 10: inspectUserId
                "\"ENTERPRISE_ID\" TEXT," + // 11: enterpriseId
                "\"HIDDEN_DANGERS\" TEXT," + // 12: hiddenDangers
                "\"INSPECT_TYPE\" TEXT," + // 13: inspectType
                "\"INSPECT_DATE\" TEXT," + // 14: inspectDate
                "\"INSPECT_DATA\" TEXT," + // 15: inspectData
                "\"RISK_POINT_NAME\" TEXT," + // 16: riskPointName
                "\"INSPECT_USER_PHOTO\" TEXT," + // 17: inspectUserPhoto
                "\"UUID\" TEXT," + // 18: uuid
                "\"INSP_METHOD\" INTEGER NOT NULL ," + // 19: inspMethod
                "\"POS_FLAG\" INTEGER NOT NULL ," + // 20: posFlag
                "\"LONGITUDE\" TEXT," + // 21: longitude
                "\"LATITUDE\" TEXT," + // 22: latitude
                "\"INSPECT_DATAS\" TEXT);"); // 23: inspectDatas
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table along with every stored row; with ifExists false a missing table makes
        // execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UP_LOAD_PARAM_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills parameters 1 to 24 in CREATE TABLE column order, so parameter n holds column n-1. This
     * overload takes greenDAO's DatabaseStatement wrapper; the SQLiteStatement overload below has
     * the same body, and both must be edited together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UpLoadParamBean entity) {
        // Clearing first matters because a statement can be reused for several entities: a field
        // skipped as null must end up NULL rather than keep the previous entity's value.
        stmt.clearBindings();
 
        // A null _id leaves parameter 1 NULL, and SQLite then assigns the next row id to the
        // INTEGER PRIMARY KEY AUTOINCREMENT column.
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String id_ = entity.getId();
        if (id_ != null) {
            stmt.bindString(2, id_);
        }
 
        String inspectContent = entity.getInspectContent();
        if (inspectContent != null) {
            stmt.bindString(3, inspectContent);
        }
 
        String inspectContentResult = entity.getInspectContentResult();
        if (inspectContentResult != null) {
            stmt.bindString(4, inspectContentResult);
        }
 
        String inspectResultPhoto = entity.getInspectResultPhoto();
        if (inspectResultPhoto != null) {
            stmt.bindString(5, inspectResultPhoto);
        }
 
        String inspectSituation = entity.getInspectSituation();
        if (inspectSituation != null) {
            stmt.bindString(6, inspectSituation);
        }
 
        String inspectResult = entity.getInspectResult();
        if (inspectResult != null) {
            stmt.bindString(7, inspectResult);
        }
 
        String inspectContentPhoto = entity.getInspectContentPhoto();
        if (inspectContentPhoto != null) {
            stmt.bindString(8, inspectContentPhoto);
        }
 
        String riskPointId = entity.getRiskPointId();
        if (riskPointId != null) {
            stmt.bindString(9, riskPointId);
        }
 
        String inspectUserName = entity.getInspectUserName();
        if (inspectUserName != null) {
            stmt.bindString(10, inspectUserName);
        }
 
        String inspectUserId = entity.getInspectUserId();
        if (inspectUserId != null) {
            stmt.bindString(11, inspectUserId);
        }
 
        String enterpriseId = entity.getEnterpriseId();
        if (enterpriseId != null) {
            stmt.bindString(12, enterpriseId);
        }
 
        // The list is stored as the converter's text; an empty list still goes through the
        // converter, and only null leaves the column NULL.
        List<HiddenDangers> hiddenDangers = entity.getHiddenDangers();
        if (hiddenDangers != null) {
            stmt.bindString(13, hiddenDangersConverter.convertToDatabaseValue(hiddenDangers));
        }
 
        String inspectType = entity.getInspectType();
        if (inspectType != null) {
            stmt.bindString(14, inspectType);
        }
 
        String inspectDate = entity.getInspectDate();
        if (inspectDate != null) {
            stmt.bindString(15, inspectDate);
        }
 
        String inspectData = entity.getInspectData();
        if (inspectData != null) {
            stmt.bindString(16, inspectData);
        }
 
        String riskPointName = entity.getRiskPointName();
        if (riskPointName != null) {
            stmt.bindString(17, riskPointName);
        }
 
        String inspectUserPhoto = entity.getInspectUserPhoto();
        if (inspectUserPhoto != null) {
            stmt.bindString(18, inspectUserPhoto);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(19, uuid);
        }
        // Both ints are bound on every call, which keeps the NOT NULL constraints on INSP_METHOD
        // and POS_FLAG satisfied; a default of 0 is stored as 0.
        stmt.bindLong(20, entity.getInspMethod());
        stmt.bindLong(21, entity.getPosFlag());
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(22, longitude);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(23, latitude);
        }
 
        // Parameter 24 is the last column, index 23 in the cursor and in Properties.
        List<RiskXjChildBean> inspectDatas = entity.getInspectDatas();
        if (inspectDatas != null) {
            stmt.bindString(24, inspectDatasConverter.convertToDatabaseValue(inspectDatas));
        }
    }

    /**
     * Same field-to-parameter mapping as the DatabaseStatement overload, for a plain Android
     * SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UpLoadParamBean entity) {
        stmt.clearBindings();
 
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String id_ = entity.getId();
        if (id_ != null) {
            stmt.bindString(2, id_);
        }
 
        String inspectContent = entity.getInspectContent();
        if (inspectContent != null) {
            stmt.bindString(3, inspectContent);
        }
 
        String inspectContentResult = entity.getInspectContentResult();
        if (inspectContentResult != null) {
            stmt.bindString(4, inspectContentResult);
        }
 
        String inspectResultPhoto = entity.getInspectResultPhoto();
        if (inspectResultPhoto != null) {
            stmt.bindString(5, inspectResultPhoto);
        }
 
        String inspectSituation = entity.getInspectSituation();
        if (inspectSituation != null) {
            stmt.bindString(6, inspectSituation);
        }
 
        String inspectResult = entity.getInspectResult();
        if (inspectResult != null) {
            stmt.bindString(7, inspectResult);
        }
 
        String inspectContentPhoto = entity.getInspectContentPhoto();
        if (inspectContentPhoto != null) {
            stmt.bindString(8, inspectContentPhoto);
        }
 
        String riskPointId = entity.getRiskPointId();
        if (riskPointId != null) {
            stmt.bindString(9, riskPointId);
        }
 
        String inspectUserName = entity.getInspectUserName();
        if (inspectUserName != null) {
            stmt.bindString(10, inspectUserName);
        }
 
        String inspectUserId = entity.getInspectUserId();
        if (inspectUserId != null) {
            stmt.bindString(11, inspectUserId);
        }
 
        String enterpriseId = entity.getEnterpriseId();
        if (enterpriseId != null) {
            stmt.bindString(12, enterpriseId);
        }
 
        List<HiddenDangers> hiddenDangers = entity.getHiddenDangers();
        if (hiddenDangers != null) {
            stmt.bindString(13, hiddenDangersConverter.convertToDatabaseValue(hiddenDangers));
        }
 
        String inspectType = entity.getInspectType();
        if (inspectType != null) {
            stmt.bindString(14, inspectType);
        }
 
        String inspectDate = entity.getInspectDate();
        if (inspectDate != null) {
            stmt.bindString(15, inspectDate);
        }
 
        String inspectData = entity.getInspectData();
        if (inspectData != null) {
            stmt.bindString(16, inspectData);
        }
 
        String riskPointName = entity.getRiskPointName();
        if (riskPointName != null) {
            stmt.bindString(17, riskPointName);
        }
 
        String inspectUserPhoto = entity.getInspectUserPhoto();
        if (inspectUserPhoto != null) {
            stmt.bindString(18, inspectUserPhoto);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(19, uuid);
        }
        // Must stay in step with the other overload's unconditional binds for the two NOT NULL
        // columns.
        stmt.bindLong(20, entity.getInspMethod());
        stmt.bindLong(21, entity.getPosFlag());
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(22, longitude);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(23, latitude);
        }
 
        List<RiskXjChildBean> inspectDatas = entity.getInspectDatas();
        if (inspectDatas != null) {
            stmt.bindString(24, inspectDatasConverter.convertToDatabaseValue(inspectDatas));
        }
    }

    /**
     * Runs the base class step first, then gives the entity this DAO's session, which is null if
     * the one-argument constructor was used.
     */
    @Override
    protected final void attachEntity(UpLoadParamBean entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * The key is the first column of the entity's block, so it is read at offset + 0; a NULL there
     * gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from columns offset to offset + 23; offset lets the entity's columns
     * start partway through a wider row. The constructor arguments follow column order, so
     * UpLoadParamBean's constructor parameters must keep that order too. For example, with offset
     * 5 the HIDDEN_DANGERS text comes from cursor column 17 and the converter turns it back into a
     * list, while a NULL there becomes null without calling the converter.
     */
    @Override
    public UpLoadParamBean readEntity(Cursor cursor, int offset) {
        UpLoadParamBean entity = new UpLoadParamBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // inspectContent
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // inspectContentResult
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // inspectResultPhoto
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // inspectSituation
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // inspectResult
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // inspectContentPhoto
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // riskPointId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // inspectUserName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // inspectUserId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // enterpriseId
            cursor.isNull(offset + 12) ? null : hiddenDangersConverter.convertToEntityProperty(cursor.getString(offset + 12)), // hiddenDangers
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // inspectType
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // inspectDate
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // inspectData
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // riskPointName
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // inspectUserPhoto
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // uuid
            cursor.getInt(offset + 19), // inspMethod
            cursor.getInt(offset + 20), // posFlag
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // longitude
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // latitude
            cursor.isNull(offset + 23) ? null : inspectDatasConverter.convertToEntityProperty(cursor.getString(offset + 23)) // inspectDatas
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place instead of creating one, using the same column-to-field
     * mapping as the constructor path above; the two must change together.
     */
    @Override
    public void readEntity(Cursor cursor, UpLoadParamBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInspectContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInspectContentResult(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setInspectResultPhoto(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setInspectSituation(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setInspectResult(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setInspectContentPhoto(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRiskPointId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setInspectUserName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setInspectUserId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setEnterpriseId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // A NULL column skips the converter, so convertToEntityProperty only ever receives stored
        // text.
        entity.setHiddenDangers(cursor.isNull(offset + 12) ? null : hiddenDangersConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setInspectType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setInspectDate(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setInspectData(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRiskPointName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setInspectUserPhoto(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUuid(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // Read with getInt and no isNull check, relying on the NOT NULL constraint on these two
        // columns.
        entity.setInspMethod(cursor.getInt(offset + 19));
        entity.setPosFlag(cursor.getInt(offset + 20));
        entity.setLongitude(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setLatitude(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        // A NULL column yields a null list, not an empty one.
        entity.setInspectDatas(cursor.isNull(offset + 23) ? null : inspectDatasConverter.convertToEntityProperty(cursor.getString(offset + 23)));
     }
    
    /**
     * Receives the row id SQLite assigned on insert and stores it in _id, so later updates and
     * deletes of this same object address the right row; the value returned serves as the entity's
     * key.
     */
    @Override
    protected final Long updateKeyAfterInsert(UpLoadParamBean entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    /**
     * A null entity gives a null key, as does an entity whose _id has not been set.
     */
    @Override
    public Long getKey(UpLoadParamBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * True once _id is set, either by the caller or by updateKeyAfterInsert after an insert.
     */
    @Override
    public boolean hasKey(UpLoadParamBean entity) {
        return entity.get_id() != null;
    }

    /**
     * Returning true tells AbstractDao that entities of this type can be updated.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Properties of entity UpLoadParamBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 23 match the column positions used by bindValues and readEntity; _id is
         * the only property flagged as primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Maps the separate ID text column, which is not the key; the key is _id above.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property InspectContent = new Property(2, String.class, "inspectContent", false, "INSPECT_CONTENT");
        public final static Property InspectContentResult = new Property(3, String.class, "inspectContentResult", false, "INSPECT_CONTENT_RESULT");
        public final static Property InspectResultPhoto = new Property(4, String.class, "inspectResultPhoto", false, "INSPECT_RESULT_PHOTO");
        public final static Property InspectSituation = new Property(5, String.class, "inspectSituation", false, "INSPECT_SITUATION");
        public final static Property InspectResult = new Property(6, String.class, "inspectResult", false, "INSPECT_RESULT");
        public final static Property InspectContentPhoto = new Property(7, String.class, "inspectContentPhoto", false, "INSPECT_CONTENT_PHOTO");
        public final static Property RiskPointId = new Property(8, String.class, "riskPointId", false, "RISK_POINT_ID");
        public final static Property InspectUserName = new Property(9, String.class, "inspectUserName", false, "INSPECT_USER_NAME");
        public final static Property InspectUserId = new Property(10, String.class, "inspectUserId", false, "INSPECT_USER_ID");
        public final static Property EnterpriseId = new Property(11, String.class, "enterpriseId", false, "ENTERPRISE_ID");
        /**
         * Declared as String because the column holds the converter's text, so query conditions on
         * it compare against that stored text rather than list elements.
         */
        public final static Property HiddenDangers = new Property(12, String.class, "hiddenDangers", false, "HIDDEN_DANGERS");
        public final static Property InspectType = new Property(13, String.class, "inspectType", false, "INSPECT_TYPE");
        public final static Property InspectDate = new Property(14, String.class, "inspectDate", false, "INSPECT_DATE");
        public final static Property InspectData = new Property(15, String.class, "inspectData", false, "INSPECT_DATA");
        public final static Property RiskPointName = new Property(16, String.class, "riskPointName", false, "RISK_POINT_NAME");
        public final static Property InspectUserPhoto = new Property(17, String.class, "inspectUserPhoto", false, "INSPECT_USER_PHOTO");
        public final static Property Uuid = new Property(18, String.class, "uuid", false, "UUID");
        /**
         * InspMethod and PosFlag use int.class, matching their NOT NULL integer columns.
         */
        public final static Property InspMethod = new Property(19, int.class, "inspMethod", false, "INSP_METHOD");
        public final static Property PosFlag = new Property(20, int.class, "posFlag", false, "POS_FLAG");
        public final static Property Longitude = new Property(21, String.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(22, String.class, "latitude", false, "LATITUDE");
        /**
         * Stored as converter text like HiddenDangers, here for the inspectDatas list.
         */
        public final static Property InspectDatas = new Property(23, String.class, "inspectDatas", false, "INSPECT_DATAS");
    }

}
