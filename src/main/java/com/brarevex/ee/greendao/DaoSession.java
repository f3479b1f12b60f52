/*
 * Builds one greenDAO session that owns a DAO for each of twelve entity types and hands them out
 * through getters. The constructor takes the shared per-DAO configuration map and clones each
 * entry. It gives each clone an identity scope of the requested type, wraps each clone in its DAO,
 * and registers that DAO under its entity class in the base session. All twelve DAOs share this
 * session and the Database passed to the super constructor. clear() empties every identity scope
 * at once, so entities cached by any DAO are dropped together.
 */
package com.brarevex.ee.greendao;

import com.brarevex.ee.modle.bean.CacheVersionBean;
import com.brarevex.ee.modle.bean.DangerSourceBean;
import com.brarevex.ee.modle.bean.DynamicUploadParamBean;
import com.brarevex.ee.modle.bean.FileUploadBean;
import com.brarevex.ee.modle.bean.GetHiddenByPersonalRecord;
import com.brarevex.ee.modle.bean.GetRiskOfflineRecord;
import com.brarevex.ee.modle.bean.RectifyFileBean;
import com.brarevex.ee.modle.bean.RiskCanClickBean;
import com.brarevex.ee.modle.bean.TaskByPersonalRecord;
import com.brarevex.ee.modle.bean.UpLoadParamBean;
import com.brarevex.ee.modle.bean.ZgCommitBean;
import com.brarevex.ee.ui.activity.xj.RiskXjDataBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Each config and DAO field below is final and set exactly once in the constructor, so the
 * session's set of DAOs is fixed for its lifetime.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the configurations, and each holds its DAO's identity scope,
     * which is why clear() works on these rather than on the DAOs.
     */
    private final DaoConfig cacheVersionBeanDaoConfig;
    private final DaoConfig dangerSourceBeanDaoConfig;
    private final DaoConfig dynamicUploadParamBeanDaoConfig;
    private final DaoConfig fileUploadBeanDaoConfig;
    private final DaoConfig getHiddenByPersonalRecordDaoConfig;
    private final DaoConfig getRiskOfflineRecordDaoConfig;
    private final DaoConfig rectifyFileBeanDaoConfig;
    private final DaoConfig riskCanClickBeanDaoConfig;
    private final DaoConfig taskByPersonalRecordDaoConfig;
    private final DaoConfig upLoadParamBeanDaoConfig;
    private final DaoConfig zgCommitBeanDaoConfig;
    private final DaoConfig riskXjDataBeanDaoConfig;

    /**
     * There is one DAO per entity type, each built from the matching config above and bound to
     * this session.
     */
    private final CacheVersionBeanDao cacheVersionBeanDao;
    private final DangerSourceBeanDao dangerSourceBeanDao;
    private final DynamicUploadParamBeanDao dynamicUploadParamBeanDao;
    private final FileUploadBeanDao fileUploadBeanDao;
    private final GetHiddenByPersonalRecordDao getHiddenByPersonalRecordDao;
    private final GetRiskOfflineRecordDao getRiskOfflineRecordDao;
    private final RectifyFileBeanDao rectifyFileBeanDao;
    private final RiskCanClickBeanDao riskCanClickBeanDao;
    private final TaskByPersonalRecordDao taskByPersonalRecordDao;
    private final UpLoadParamBeanDao upLoadParamBeanDao;
    private final ZgCommitBeanDao zgCommitBeanDao;

    private final RiskXjDataBeanDao riskXjDataBeanDao;

    /**
     * daoConfigMap must hold an entry for every DAO class read below. A missing key makes get
     * return null, and the following clone call then throws NullPointerException, so the session
     * cannot be built. type decides which identity scope each cloned config gets, for example
     * IdentityScopeType.None for no entity caching or Session for one cached instance per key.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config copy, so the identity scope created on the
        // next line belongs to this session and the map's entry is left as it was.
        cacheVersionBeanDaoConfig = daoConfigMap.get(CacheVersionBeanDao.class).clone();
        cacheVersionBeanDaoConfig.initIdentityScope(type);

        dangerSourceBeanDaoConfig = daoConfigMap.get(DangerSourceBeanDao.class).clone();
        dangerSourceBeanDaoConfig.initIdentityScope(type);

        dynamicUploadParamBeanDaoConfig = daoConfigMap.get(DynamicUploadParamBeanDao.class).clone();
        dynamicUploadParamBeanDaoConfig.initIdentityScope(type);

        fileUploadBeanDaoConfig = daoConfigMap.get(FileUploadBeanDao.class).clone();
        fileUploadBeanDaoConfig.initIdentityScope(type);

        getHiddenByPersonalRecordDaoConfig = daoConfigMap.get(GetHiddenByPersonalRecordDao.class).clone();
        getHiddenByPersonalRecordDaoConfig.initIdentityScope(type);

        getRiskOfflineRecordDaoConfig = daoConfigMap.get(GetRiskOfflineRecordDao.class).clone();
        getRiskOfflineRecordDaoConfig.initIdentityScope(type);

        rectifyFileBeanDaoConfig = daoConfigMap.get(RectifyFileBeanDao.class).clone();
        rectifyFileBeanDaoConfig.initIdentityScope(type);

        riskCanClickBeanDaoConfig = daoConfigMap.get(RiskCanClickBeanDao.class).clone();
        riskCanClickBeanDaoConfig.initIdentityScope(type);

        taskByPersonalRecordDaoConfig = daoConfigMap.get(TaskByPersonalRecordDao.class).clone();
        taskByPersonalRecordDaoConfig.initIdentityScope(type);

        upLoadParamBeanDaoConfig = daoConfigMap.get(UpLoadParamBeanDao.class).clone();
        upLoadParamBeanDaoConfig.initIdentityScope(type);

        zgCommitBeanDaoConfig = daoConfigMap.get(ZgCommitBeanDao.class).clone();
        zgCommitBeanDaoConfig.initIdentityScope(type);

        riskXjDataBeanDaoConfig = daoConfigMap.get(RiskXjDataBeanDao.class).clone();
        riskXjDataBeanDaoConfig.initIdentityScope(type);

        // The DAOs are created only after every config has its identity scope, because each DAO
        // takes its config at construction. Passing this links each DAO back to the session.
        cacheVersionBeanDao = new CacheVersionBeanDao(cacheVersionBeanDaoConfig, this);
        dangerSourceBeanDao = new DangerSourceBeanDao(dangerSourceBeanDaoConfig, this);
        dynamicUploadParamBeanDao = new DynamicUploadParamBeanDao(dynamicUploadParamBeanDaoConfig, this);
        fileUploadBeanDao = new FileUploadBeanDao(fileUploadBeanDaoConfig, this);
        getHiddenByPersonalRecordDao = new GetHiddenByPersonalRecordDao(getHiddenByPersonalRecordDaoConfig, this);
        getRiskOfflineRecordDao = new GetRiskOfflineRecordDao(getRiskOfflineRecordDaoConfig, this);
        rectifyFileBeanDao = new RectifyFileBeanDao(rectifyFileBeanDaoConfig, this);
        riskCanClickBeanDao = new RiskCanClickBeanDao(riskCanClickBeanDaoConfig, this);
        taskByPersonalRecordDao = new TaskByPersonalRecordDao(taskByPersonalRecordDaoConfig, this);
        upLoadParamBeanDao = new UpLoadParamBeanDao(upLoadParamBeanDaoConfig, this);
        zgCommitBeanDao = new ZgCommitBeanDao(zgCommitBeanDaoConfig, this);

        riskXjDataBeanDao = new RiskXjDataBeanDao(riskXjDataBeanDaoConfig,this);

        // Registering maps each entity class to its DAO in the base session, so generic session
        // calls that take an entity or its class, such as insert or load, find the right DAO.
        registerDao(CacheVersionBean.class, cacheVersionBeanDao);
        registerDao(DangerSourceBean.class, dangerSourceBeanDao);
        registerDao(DynamicUploadParamBean.class, dynamicUploadParamBeanDao);
        registerDao(FileUploadBean.class, fileUploadBeanDao);
        registerDao(GetHiddenByPersonalRecord.class, getHiddenByPersonalRecordDao);
        registerDao(GetRiskOfflineRecord.class, getRiskOfflineRecordDao);
        registerDao(RectifyFileBean.class, rectifyFileBeanDao);
        registerDao(RiskCanClickBean.class, riskCanClickBeanDao);
        registerDao(TaskByPersonalRecord.class, taskByPersonalRecordDao);
        registerDao(UpLoadParamBean.class, upLoadParamBeanDao);
        registerDao(ZgCommitBean.class, zgCommitBeanDao);

        registerDao(RiskXjDataBean.class,riskXjDataBeanDao);
    }
    
    /**
     * Drops cached entities from all twelve identity scopes while leaving database rows untouched,
     * so later loads build fresh objects. With IdentityScopeType.None a config has no scope, and
     * clearIdentityScope then does nothing.
     */
    public void clear() {
        cacheVersionBeanDaoConfig.clearIdentityScope();
        dangerSourceBeanDaoConfig.clearIdentityScope();
        dynamicUploadParamBeanDaoConfig.clearIdentityScope();
        fileUploadBeanDaoConfig.clearIdentityScope();
        getHiddenByPersonalRecordDaoConfig.clearIdentityScope();
        getRiskOfflineRecordDaoConfig.clearIdentityScope();
        rectifyFileBeanDaoConfig.clearIdentityScope();
        riskCanClickBeanDaoConfig.clearIdentityScope();
        taskByPersonalRecordDaoConfig.clearIdentityScope();
        upLoadParamBeanDaoConfig.clearIdentityScope();
        zgCommitBeanDaoConfig.clearIdentityScope();

        riskXjDataBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the instance built in the constructor, so repeated calls give the same
     * DAO, with its identity scope and its lazily built queries.
     */
    public CacheVersionBeanDao getCacheVersionBeanDao() {
        return cacheVersionBeanDao;
    }

    public DangerSourceBeanDao getDangerSourceBeanDao() {
        return dangerSourceBeanDao;
    }

    public DynamicUploadParamBeanDao getDynamicUploadParamBeanDao() {
        return dynamicUploadParamBeanDao;
    }

    public FileUploadBeanDao getFileUploadBeanDao() {
        return fileUploadBeanDao;
    }

    public GetHiddenByPersonalRecordDao getGetHiddenByPersonalRecordDao() {
        return getHiddenByPersonalRecordDao;
    }

    public GetRiskOfflineRecordDao getGetRiskOfflineRecordDao() {
        return getRiskOfflineRecordDao;
    }

    public RectifyFileBeanDao getRectifyFileBeanDao() {
        return rectifyFileBeanDao;
    }

    public RiskCanClickBeanDao getRiskCanClickBeanDao() {
        return riskCanClickBeanDao;
    }

    public RiskXjDataBeanDao getRiskXjDataBeanDao() {
        return riskXjDataBeanDao;
    }

    public TaskByPersonalRecordDao getTaskByPersonalRecordDao() {
        return taskByPersonalRecordDao;
    }

    public UpLoadParamBeanDao getUpLoadParamBeanDao() {
        return upLoadParamBeanDao;
    }

    public ZgCommitBeanDao getZgCommitBeanDao() {
        return zgCommitBeanDao;
    }

}
