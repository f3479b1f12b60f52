package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarevex.ee.greendao.DaoSession;
import com.brarevex.ee.greendao.DynamicUploadParamBeanDao;
import com.brarevex.ee.greendao.FileUploadBeanDao;

import java.util.List;
import java.util.UUID;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.OrderBy;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.Transient;

@Entity
public   class  DynamicUploadParamBean implements Parcelable {
    public @Id Long _id;
    public String dangerName; //	隐患名称
    public String dangerPosition; //	隐患位置
    public int dangerLevel; //	隐患级别(01：一般隐患，02：重大隐患)
    public String dangerPhoto; //	隐患照片(逗号分隔)
    public String dangerDesc; //	隐患描述
    public int riskPointLevel; //	风险点级别
    public int classify; //	类别（对应基础数据grade=2）
    public int subClassify; //	子类别（对应基础数据grade=3）
    public String rectifyTerm; //	整改期限
    public int rectifyUserId; //	整改人id
    public String rectifyUserName; //	整改人姓名
    public String discoverTime; //	发现时间
    public int discoverUserId; //	发现人id
    public String discoverUserName; //	发现人姓名
    public int isMonitorInspect; //	是否为在线监测检查(1是0否)
    public int enterpriseId; //	隐患所属机构id（对应固定关联类型=5的数据）
    public String rectifyMeasure; //	整改措施
    public String rectifyMoney; //	整改资金
    public String rectifyPhoto; //	整改照片(逗号分隔)
    public String rectifyTime; //	整改时间
    public int rectifyState; //	整改状态 状态类型(1：待整改，2：待验证，3：已完成，4：已关闭)
    public String uuid; //	隐患编码（隐患唯一性编码）
    public String latitude; //	纬度
    public String longitude; //	经度
    public String copyFor; //抄送人
    public String rectifyRequire; //整改要求
    public String hdArea; //火灾场景
    public String dangerSourceNo; //隐患编号
    public String effects; //影响
    public String dangerSourceName; //隐患名称
    public String rectifySign; //整改自签

    /**
     * 隐患等级
     */
    public int rectifyType;
    public String rectifyTypeName;
    public String checkType;
    public String hiddenCheckType;
    public String hiddenLevelSub;
    public String repeatShow;
    public String awardAdvice;
    public String hiddenLgType;
    public String dutyArea;
    public String rectifyMeasures;
    public int majorInspectId;
    public String reasonAnalysis;
    public int isSpecDevi;
    @ToMany(referencedJoinProperty = "baseId")
    @OrderBy("createTime ASC")
    private List<FileUploadBean> files=null;
    /** Used for active entity operations. */
    @Generated(hash = 1175350327)
    private transient DynamicUploadParamBeanDao myDao;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this._id == null) {
            dest.writeByte((byte)0);
        } else {
            dest.writeByte((byte)1);
            dest.writeLong(this._id);
        }

        dest.writeString(this.dangerName);
        dest.writeString(this.dangerPosition);
        dest.writeInt(this.dangerLevel);
        dest.writeString(this.dangerPhoto);
        dest.writeString(this.dangerDesc);
        dest.writeInt(this.riskPointLevel);
        dest.writeInt(this.classify);
        dest.writeInt(this.subClassify);
        dest.writeString(this.rectifyTerm);
        dest.writeInt(this.rectifyUserId);
        dest.writeString(this.rectifyUserName);
        dest.writeString(this.discoverTime);
        dest.writeInt(this.discoverUserId);
        dest.writeString(this.discoverUserName);
        dest.writeInt(this.isMonitorInspect);
        dest.writeInt(this.enterpriseId);
        dest.writeString(this.rectifyMeasure);
        dest.writeString(this.rectifyMoney);
        dest.writeString(this.rectifyPhoto);
        dest.writeString(this.rectifyTime);
        dest.writeInt(this.rectifyState);
        dest.writeString(this.uuid);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.copyFor);
        dest.writeString(this.rectifyRequire);
        dest.writeString(this.hdArea);
        dest.writeString(this.dangerSourceNo);
        dest.writeString(this.effects);
        dest.writeString(this.dangerSourceName);
        dest.writeString(this.rectifySign);

        dest.writeInt(this.rectifyType);
        dest.writeString(this.rectifyTypeName);
        dest.writeString(this.checkType);
        dest.writeString(this.hiddenCheckType);
        dest.writeString(this.hiddenLevelSub);
        dest.writeString(this.repeatShow);
        dest.writeString(this.awardAdvice);
        dest.writeString(this.hiddenLgType);
        dest.writeString(this.dutyArea);
        dest.writeString(this.rectifyMeasures);
        dest.writeInt(this.majorInspectId);
        dest.writeString(this.reasonAnalysis);
        dest.writeInt(this.isSpecDevi);
    }

    public DynamicUploadParamBean() {
    	uuid = UUID.randomUUID().toString().replaceAll("-", "");
	}

    protected DynamicUploadParamBean(Parcel in) {
        if (in.readByte() == 0) {
            this._id = null;
        } else {
            this._id = in.readLong();
        }
        this.dangerName = in.readString();
        this.dangerPosition = in.readString();
        this.dangerLevel = in.readInt();
        this.dangerPhoto = in.readString();
        this.dangerDesc = in.readString();
        this.riskPointLevel = in.readInt();
        this.classify = in.readInt();
        this.subClassify = in.readInt();
        this.rectifyTerm = in.readString();
        this.rectifyUserId = in.readInt();
        this.rectifyUserName = in.readString();
        this.discoverTime = in.readString();
        this.discoverUserId = in.readInt();
        this.discoverUserName = in.readString();
        this.isMonitorInspect = in.readInt();
        this.enterpriseId = in.readInt();
        this.rectifyMeasure = in.readString();
        this.rectifyMoney = in.readString();
        this.rectifyPhoto = in.readString();
        this.rectifyTime = in.readString();
        this.rectifyState = in.readInt();
        this.uuid = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.copyFor = in.readString();
        this.rectifyRequire = in.readString();
        this.hdArea = in.readString();
        this.dangerSourceNo = in.readString();
        this.effects = in.readString();
        this.dangerSourceName = in.readString();
        this.rectifySign = in.readString();

        this.rectifyType = in.readInt();
        this.rectifyTypeName = in.readString();
        this.checkType = in.readString();
        this.hiddenCheckType = in.readString();
        this.hiddenLevelSub = in.readString();
        this.repeatShow = in.readString();
        this.awardAdvice = in.readString();
        this.hiddenLgType = in.readString();
        this.dutyArea = in.readString();
        this.rectifyMeasures = in.readString();
        this.majorInspectId = in.readInt();
        this.reasonAnalysis = in.readString();
        this.isSpecDevi = in.readInt();
    }

    public static final Creator<DynamicUploadParamBean> CREATOR = new Creator<DynamicUploadParamBean>() {
        @Override
        public DynamicUploadParamBean createFromParcel(Parcel source) {
            return new DynamicUploadParamBean(source);
        }

        @Override
        public DynamicUploadParamBean[] newArray(int size) {
            return new DynamicUploadParamBean[size];
        }
    };

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 199919823)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDynamicUploadParamBeanDao() : null;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDangerName() {
        return this.dangerName;
    }

    public void setDangerName(String dangerName) {
        this.dangerName = dangerName;
    }

    public String getDangerPosition() {
        return this.dangerPosition;
    }

    public void setDangerPosition(String dangerPosition) {
        this.dangerPosition = dangerPosition;
    }

    public int getDangerLevel() {
        return this.dangerLevel;
    }

    public void setDangerLevel(int dangerLevel) {
        this.dangerLevel = dangerLevel;
    }

    public String getDangerPhoto() {
        return this.dangerPhoto;
    }

    public void setDangerPhoto(String dangerPhoto) {
        this.dangerPhoto = dangerPhoto;
    }

    public String getDangerDesc() {
        return this.dangerDesc;
    }

    public void setDangerDesc(String dangerDesc) {
        this.dangerDesc = dangerDesc;
    }

    public int getRiskPointLevel() {
        return this.riskPointLevel;
    }

    public void setRiskPointLevel(int riskPointLevel) {
        this.riskPointLevel = riskPointLevel;
    }

    public int getClassify() {
        return this.classify;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

    public int getSubClassify() {
        return this.subClassify;
    }

    public void setSubClassify(int subClassify) {
        this.subClassify = subClassify;
    }

    public String getRectifyTerm() {
        return this.rectifyTerm;
    }

    public void setRectifyTerm(String rectifyTerm) {
        this.rectifyTerm = rectifyTerm;
    }

    public int getRectifyUserId() {
        return this.rectifyUserId;
    }

    public void setRectifyUserId(int rectifyUserId) {
        this.rectifyUserId = rectifyUserId;
    }

    public String getRectifyUserName() {
        return this.rectifyUserName;
    }

    public void setRectifyUserName(String rectifyUserName) {
        this.rectifyUserName = rectifyUserName;
    }

    public String getDiscoverTime() {
        return this.discoverTime;
    }

    public void setDiscoverTime(String discoverTime) {
        this.discoverTime = discoverTime;
    }

    public int getDiscoverUserId() {
        return this.discoverUserId;
    }

    public void setDiscoverUserId(int discoverUserId) {
        this.discoverUserId = discoverUserId;
    }

    public String getDiscoverUserName() {
        return this.discoverUserName;
    }

    public void setDiscoverUserName(String discoverUserName) {
        this.discoverUserName = discoverUserName;
    }

    public int getIsMonitorInspect() {
        return this.isMonitorInspect;
    }

    public void setIsMonitorInspect(int isMonitorInspect) {
        this.isMonitorInspect = isMonitorInspect;
    }

    public int getEnterpriseId() {
        return this.enterpriseId;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getRectifyMeasure() {
        return this.rectifyMeasure;
    }

    public void setRectifyMeasure(String rectifyMeasure) {
        this.rectifyMeasure = rectifyMeasure;
    }

    public String getRectifyMoney() {
        return this.rectifyMoney;
    }

    public void setRectifyMoney(String rectifyMoney) {
        this.rectifyMoney = rectifyMoney;
    }

    public String getRectifyPhoto() {
        return this.rectifyPhoto;
    }

    public void setRectifyPhoto(String rectifyPhoto) {
        this.rectifyPhoto = rectifyPhoto;
    }

    public String getRectifyTime() {
        return this.rectifyTime;
    }

    public void setRectifyTime(String rectifyTime) {
        this.rectifyTime = rectifyTime;
    }

    public int getRectifyState() {
        return this.rectifyState;
    }

    public void setRectifyState(int rectifyState) {
        this.rectifyState = rectifyState;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCopyFor() {
        return this.copyFor;
    }

    public void setCopyFor(String copyFor) {
        this.copyFor = copyFor;
    }

    public String getRectifyRequire() {
        return this.rectifyRequire;
    }

    public void setRectifyRequire(String rectifyRequire) {
        this.rectifyRequire = rectifyRequire;
    }

    public String getHdArea() {
        return this.hdArea;
    }

    public void setHdArea(String hdArea) {
        this.hdArea = hdArea;
    }

    public String getDangerSourceNo() {
        return this.dangerSourceNo;
    }

    public void setDangerSourceNo(String dangerSourceNo) {
        this.dangerSourceNo = dangerSourceNo;
    }

    public String getEffects() {
        return this.effects;
    }

    public void setEffects(String effects) {
        this.effects = effects;
    }

    public String getDangerSourceName() {
        return this.dangerSourceName;
    }

    public void setDangerSourceName(String dangerSourceName) {
        this.dangerSourceName = dangerSourceName;
    }

    public String getRectifySign() {
        return this.rectifySign;
    }

    public void setRectifySign(String rectifySign) {
        this.rectifySign = rectifySign;
    }

    public String getCheckType() {
        return this.checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public int getRectifyType() {
        return this.rectifyType;
    }

    public void setRectifyType(int rectifyType) {
        this.rectifyType = rectifyType;
    }

    public String getRectifyTypeName() {
        return this.rectifyTypeName;
    }

    public void setRectifyTypeName(String rectifyTypeName) {
        this.rectifyTypeName = rectifyTypeName;
    }

    public String getAwardAdvice() {
        return this.awardAdvice;
    }

    public void setAwardAdvice(String awardAdvice) {
        this.awardAdvice = awardAdvice;
    }

    public String getRepeatShow() {
        return this.repeatShow;
    }

    public void setRepeatShow(String repeatShow) {
        this.repeatShow = repeatShow;
    }

    public String getHiddenLevelSub() {
        return this.hiddenLevelSub;
    }

    public void setHiddenLevelSub(String hiddenLevelSub) {
        this.hiddenLevelSub = hiddenLevelSub;
    }

    public String getHiddenCheckType() {
        return this.hiddenCheckType;
    }

    public void setHiddenCheckType(String hiddenCheckType) {
        this.hiddenCheckType = hiddenCheckType;
    }

    public String getHiddenLgType() {
        return this.hiddenLgType;
    }

    public void setHiddenLgType(String hiddenLgType) {
        this.hiddenLgType = hiddenLgType;
    }

    public String getDutyArea() {
        return this.dutyArea;
    }

    public void setDutyArea(String dutyArea) {
        this.dutyArea = dutyArea;
    }

    public String getRectifyMeasures() {
        return this.rectifyMeasures;
    }

    public void setRectifyMeasures(String rectifyMeasures) {
        this.rectifyMeasures = rectifyMeasures;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    @Keep
    public List<FileUploadBean> getFiles() {
    	if (files == null) {
    		final DaoSession daoSession = this.daoSession;
    		if (daoSession == null) {
    			throw new DaoException("Entity is detached from DAO context");
    		}
    		FileUploadBeanDao targetDao = daoSession.getFileUploadBeanDao();
    		List<FileUploadBean> filesNew = targetDao._queryDynamicUploadParamBean_Files(_id);
    		synchronized (this) {
    			if(files == null) {
    				files = filesNew;
    			}
    		}
    	}
        return files;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 415366315)
    public synchronized void resetFiles() {
        files = null;
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    @Generated(hash = 128553479)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
    * Entity must attached to an entity context.
    */
    @Generated(hash = 1942392019)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
    * Entity must attached to an entity context.
    */
    @Generated(hash = 1942392019)
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    @Transient
    private transient DaoSession daoSession;

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getMajorInspectId() {
        return this.majorInspectId;
    }

    public void setMajorInspectId(int majorInspectId) {
        this.majorInspectId = majorInspectId;
    }

    public String getReasonAnalysis() {
        return this.reasonAnalysis;
    }

    public void setReasonAnalysis(String reasonAnalysis) {
        this.reasonAnalysis = reasonAnalysis;
    }

    public int getIsSpecDevi() {
        return this.isSpecDevi;
    }

    public void setIsSpecDevi(int isSpecDevi) {
        this.isSpecDevi = isSpecDevi;
    }

    @Generated(hash = 1609281058)
    public DynamicUploadParamBean(Long _id, String dangerName,
            String dangerPosition, int dangerLevel, String dangerPhoto,
            String dangerDesc, int riskPointLevel, int classify, int subClassify,
            String rectifyTerm, int rectifyUserId, String rectifyUserName,
            String discoverTime, int discoverUserId, String discoverUserName,
            int isMonitorInspect, int enterpriseId, String rectifyMeasure,
            String rectifyMoney, String rectifyPhoto, String rectifyTime,
            int rectifyState, String uuid, String latitude, String longitude,
            String copyFor, String rectifyRequire, String hdArea,
            String dangerSourceNo, String effects, String dangerSourceName,
            String rectifySign, int rectifyType, String rectifyTypeName,
            String checkType, String rectifyMeasures, String hiddenCheckType,
            String hiddenLevelSub, String repeatShow, String awardAdvice,
            String hiddenLgType, String dutyArea, int majorInspectId,
            String reasonAnalysis, int isSpecDevi) {
        this._id = _id;
        this.dangerName = dangerName;
        this.dangerPosition = dangerPosition;
        this.dangerLevel = dangerLevel;
        this.dangerPhoto = dangerPhoto;
        this.dangerDesc = dangerDesc;
        this.riskPointLevel = riskPointLevel;
        this.classify = classify;
        this.subClassify = subClassify;
        this.rectifyTerm = rectifyTerm;
        this.rectifyUserId = rectifyUserId;
        this.rectifyUserName = rectifyUserName;
        this.discoverTime = discoverTime;
        this.discoverUserId = discoverUserId;
        this.discoverUserName = discoverUserName;
        this.isMonitorInspect = isMonitorInspect;
        this.enterpriseId = enterpriseId;
        this.rectifyMeasure = rectifyMeasure;
        this.rectifyMoney = rectifyMoney;
        this.rectifyPhoto = rectifyPhoto;
        this.rectifyTime = rectifyTime;
        this.rectifyState = rectifyState;
        this.uuid = uuid;
        this.latitude = latitude;
        this.longitude = longitude;
        this.copyFor = copyFor;
        this.rectifyRequire = rectifyRequire;
        this.hdArea = hdArea;
        this.dangerSourceNo = dangerSourceNo;
        this.effects = effects;
        this.dangerSourceName = dangerSourceName;
        this.rectifySign = rectifySign;
        this.rectifyType = rectifyType;
        this.rectifyTypeName = rectifyTypeName;
        this.checkType = checkType;
        this.rectifyMeasures = rectifyMeasures;
        this.hiddenCheckType = hiddenCheckType;
        this.hiddenLevelSub = hiddenLevelSub;
        this.repeatShow = repeatShow;
        this.awardAdvice = awardAdvice;
        this.hiddenLgType = hiddenLgType;
        this.dutyArea = dutyArea;
        this.majorInspectId = majorInspectId;
        this.reasonAnalysis = reasonAnalysis;
        this.isSpecDevi = isSpecDevi;
    }

}
