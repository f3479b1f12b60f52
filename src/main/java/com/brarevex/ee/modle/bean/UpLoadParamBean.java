/*
 * Carries one record both across Android components, through Parcelable, and into a greenDAO
 * table, whose list-valued fields are stored as JSON text by the two nested PropertyConverter
 * classes. The constructors without a uuid parameter generate a random one, while the two that
 * take _id and uuid, and the Parcel constructor, keep the values they are given. writeToParcel and
 * the Parcel constructor must stay in the same field order. Once __setDaoSession supplies a
 * session, delete, refresh and update go through myDao, and getFiles lazily loads and caches the
 * linked FileUploadBean rows, which resetFiles clears; without a session each of these throws
 * DaoException.
 */
package com.brarevex.ee.modle.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.greendao.DaoSession;
import com.brarevex.ee.greendao.FileUploadBeanDao;
import com.brarevex.ee.greendao.UpLoadParamBeanDao;
import com.brarevex.ee.ui.activity.xj.RiskXjChildBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.converter.PropertyConverter;

public class UpLoadParamBean implements Parcelable {

	/**
	 * This one field is read and written by two accessor pairs, getInspectData/setInspectData and
	 * getInspectDateLists/setInspectDateLists.
	 */
	private  String inspectData;
	private  String riskPointName;
	private String inspectUserPhoto;

	/**
	 * Generated constructors take a 36-character random UUID and strip its four dashes, leaving 32
	 * hex characters; the restoring constructors and setUuid replace it.
	 */
	private String uuid;
	/**
	 * Also exposed as getRiskXjChildBeans and setRiskXjChildBeans, which read and write this same
	 * field.
	 */
	private List<RiskXjChildBean> inspectDatas;

	/**
	 * Nullable key: writeToParcel puts a marker byte before it so a null survives the round trip,
	 * and getFiles passes it to the file query.
	 */
	public Long _id;

	public String id;
	private  String inspectContent;
	private String inspectContentResult;
	private String inspectResultPhoto;
	private String inspectSituation;
	private  String inspectResult;
	private  String inspectContentPhoto;
	private  String riskPointId;
	private String inspectUserName;
	private  String inspectUserId;
	private  String enterpriseId;

	/**
	 * Plain ints with no range check. The constructors that do not take inspMethod and posFlag
	 * leave both at 0.
	 */
	private int inspMethod;
	private int posFlag;
	/**
	 * Set only by the widest _id constructor, the Parcel constructor, the setters or direct field
	 * access; every other constructor leaves them null.
	 */
	public String longitude;
	public String latitude;

	private List<HiddenDangers> hiddenDangers;

	private  String inspectType;
	private String inspectDate; //巡检时间

	/**
	 * Cache for getFiles, where null means not yet loaded. It is never parcelled or passed to a
	 * constructor.
	 */
	private List<FileUploadBean> files;

	/**
	 * Returns 0 because the parcel holds no special objects such as file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes fields in a fixed order that UpLoadParamBean(Parcel) reads back one for one, so
	 * adding, removing or reordering a write without the matching read shifts every later value.
	 * daoSession, myDao and files are not written.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A Long can be null, so a flag byte of 0 or 1 goes first and the long follows only for 1;
		// the reader compares that byte with 0.
		if (_id == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeLong(this._id);
		}
		dest.writeString(this.id);
		dest.writeString(this.inspectContent);
		dest.writeString(this.inspectContentResult);
		dest.writeString(this.inspectResultPhoto);
		dest.writeString(this.inspectSituation);
		dest.writeString(this.inspectResult);
		dest.writeString(this.inspectContentPhoto);
		dest.writeString(this.riskPointId);
		dest.writeString(this.inspectUserName);
		dest.writeString(this.inspectUserId);
		dest.writeString(this.enterpriseId);
		// writeTypedList needs Parcelable elements and is paired on the read side with
		// createTypedArrayList(HiddenDangers.CREATOR); a null list is read back as null.
		dest.writeTypedList(this.hiddenDangers);
		dest.writeString(this.inspectType);
		dest.writeString(this.inspectDate);
		dest.writeString(this.inspectData);
		dest.writeString(this.riskPointName);
		dest.writeString(this.inspectUserPhoto);
		dest.writeString(this.uuid);
		dest.writeTypedList(this.inspectDatas);
		dest.writeInt(this.inspMethod);
		dest.writeInt(this.posFlag);
		dest.writeString(this.longitude);
		dest.writeString(this.latitude);
	}

	/**
	 * Sets the thirteen given fields and a fresh uuid. _id, id, inspectData, riskPointName,
	 * inspectUserPhoto, inspectDatas, longitude and latitude stay null, and inspMethod and posFlag
	 * stay 0.
	 */
	public UpLoadParamBean(String inspectContent, String inspectContentResult, String inspectResultPhoto, String inspectSituation, String inspectResult, String inspectContentPhoto, String riskPointId, String inspectUserName, String inspectUserId, String enterpriseId, List<HiddenDangers> hiddenDangers, String inspectType, String inspectDate) {
		this.inspectContent = inspectContent;
		this.inspectContentResult = inspectContentResult;
		this.inspectResultPhoto = inspectResultPhoto;
		this.inspectSituation = inspectSituation;
		this.inspectResult = inspectResult;
		this.inspectContentPhoto = inspectContentPhoto;
		this.riskPointId = riskPointId;
		this.inspectUserName = inspectUserName;
		this.inspectUserId = inspectUserId;
		this.enterpriseId = enterpriseId;
		this.hiddenDangers = hiddenDangers;
		this.inspectType = inspectType;
		this.inspectDate = inspectDate;
		uuid = UUID.randomUUID().toString().replaceAll("-", "");
	}

	/**
	 * Sets the previous constructor's fields plus inspectData, riskPointName, inspectUserPhoto,
	 * inspectDatas, inspMethod and posFlag, then logs inspectData and inspectUserPhoto under the
	 * tag Tracer. _id, id, longitude and latitude stay null.
	 */
	public UpLoadParamBean(String inspectContent, String inspectContentResult, String inspectResultPhoto, String inspectSituation, String inspectResult, String inspectContentPhoto,
	    String riskPointId,
                           String inspectUserName, String inspectUserId, String enterpriseId, List<HiddenDangers> hiddenDangers,
						   String inspectType, String inspectDate, String inspectData, String riskPointName, String inspectUserPhoto,
                           List<RiskXjChildBean> inspectDatas,
                           int inspMethod,
                           int posFlag
	) {
		this.inspectContent = inspectContent;
		this.inspectContentResult = inspectContentResult;
		this.inspectResultPhoto = inspectResultPhoto;
		this.inspectSituation = inspectSituation;
		this.inspectResult = inspectResult;
		this.inspectContentPhoto = inspectContentPhoto;
		this.riskPointId = riskPointId;
		this.inspectUserName = inspectUserName;
		this.inspectUserId = inspectUserId;
		this.enterpriseId = enterpriseId;
		this.hiddenDangers = hiddenDangers;
		this.inspectType = inspectType;
		this.inspectDate = inspectDate;
		this.inspectData = inspectData;
		this.riskPointName = riskPointName;
		this.inspectUserPhoto = inspectUserPhoto;
		uuid = UUID.randomUUID().toString().replaceAll("-", "");
		this.inspectDatas = inspectDatas;

		this.inspMethod = inspMethod;
		this.posFlag = posFlag;
		Log.d("Tracer", "inspectDataList:" + inspectData + "mSignTxt:" + inspectUserPhoto);
	}

	/** Used to resolve relations */
	private transient DaoSession daoSession;

	/**
	 * Restores a record with the given _id and uuid instead of generating them. inspMethod and
	 * posFlag stay 0, and longitude, latitude and inspectDatas stay null.
	 */
	public UpLoadParamBean(Long _id, String id, String inspectContent, String inspectContentResult,
			String inspectResultPhoto, String inspectSituation, String inspectResult, String inspectContentPhoto,
			String riskPointId, String inspectUserName, String inspectUserId, String enterpriseId,
			List<HiddenDangers> hiddenDangers, String inspectType, String inspectDate, String inspectData,
			String riskPointName, String inspectUserPhoto, String uuid) {
		this._id = _id;
		this.id = id;
		this.inspectContent = inspectContent;
		this.inspectContentResult = inspectContentResult;
		this.inspectResultPhoto = inspectResultPhoto;
		this.inspectSituation = inspectSituation;
		this.inspectResult = inspectResult;
		this.inspectContentPhoto = inspectContentPhoto;
		this.riskPointId = riskPointId;
		this.inspectUserName = inspectUserName;
		this.inspectUserId = inspectUserId;
		this.enterpriseId = enterpriseId;
		this.hiddenDangers = hiddenDangers;
		this.inspectType = inspectType;
		this.inspectDate = inspectDate;
		this.inspectData = inspectData;
		this.riskPointName = riskPointName;
		this.inspectUserPhoto = inspectUserPhoto;
		this.uuid = uuid;
	}

	/**
	 * Sets every stored field except daoSession, myDao and files, and takes _id and uuid exactly
	 * as given.
	 */
	public UpLoadParamBean(Long _id, String id, String inspectContent, String inspectContentResult,
			String inspectResultPhoto, String inspectSituation, String inspectResult, String inspectContentPhoto,
			String riskPointId, String inspectUserName, String inspectUserId, String enterpriseId,
			List<HiddenDangers> hiddenDangers, String inspectType, String inspectDate, String inspectData,
			String riskPointName, String inspectUserPhoto, String uuid, int inspMethod, int posFlag, String longitude,
			String latitude, List<RiskXjChildBean> inspectDatas) {
		this._id = _id;
		this.id = id;
		this.inspectContent = inspectContent;
		this.inspectContentResult = inspectContentResult;
		this.inspectResultPhoto = inspectResultPhoto;
		this.inspectSituation = inspectSituation;
		this.inspectResult = inspectResult;
		this.inspectContentPhoto = inspectContentPhoto;
		this.riskPointId = riskPointId;
		this.inspectUserName = inspectUserName;
		this.inspectUserId = inspectUserId;
		this.enterpriseId = enterpriseId;
		this.hiddenDangers = hiddenDangers;
		this.inspectType = inspectType;
		this.inspectDate = inspectDate;
		this.inspectData = inspectData;
		this.riskPointName = riskPointName;
		this.inspectUserPhoto = inspectUserPhoto;
		this.uuid = uuid;
		this.inspMethod = inspMethod;
		this.posFlag = posFlag;
		this.longitude = longitude;
		this.latitude = latitude;
		this.inspectDatas = inspectDatas;
	}

	public Long get_id() {
		return this._id;
	}

	public void set_id(Long _id) {
		this._id = _id;
	}

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getInspectContent() {
		return this.inspectContent;
	}

	public void setInspectContent(String inspectContent) {
		this.inspectContent = inspectContent;
	}

	public String getInspectContentResult() {
		return this.inspectContentResult;
	}

	public void setInspectContentResult(String inspectContentResult) {
		this.inspectContentResult = inspectContentResult;
	}

	public String getInspectResultPhoto() {
		return this.inspectResultPhoto;
	}

	public void setInspectResultPhoto(String inspectResultPhoto) {
		this.inspectResultPhoto = inspectResultPhoto;
	}

	public String getInspectSituation() {
		return this.inspectSituation;
	}

	public void setInspectSituation(String inspectSituation) {
		this.inspectSituation = inspectSituation;
	}

	public String getInspectResult() {
		return this.inspectResult;
	}

	public void setInspectResult(String inspectResult) {
		this.inspectResult = inspectResult;
	}

	public String getInspectContentPhoto() {
		return this.inspectContentPhoto;
	}

	public void setInspectContentPhoto(String inspectContentPhoto) {
		this.inspectContentPhoto = inspectContentPhoto;
	}

	public String getRiskPointId() {
		return this.riskPointId;
	}

	public void setRiskPointId(String riskPointId) {
		this.riskPointId = riskPointId;
	}

	public String getInspectUserName() {
		return this.inspectUserName;
	}

	public void setInspectUserName(String inspectUserName) {
		this.inspectUserName = inspectUserName;
	}

	public String getInspectUserId() {
		return this.inspectUserId;
	}

	public void setInspectUserId(String inspectUserId) {
		this.inspectUserId = inspectUserId;
	}

	public String getEnterpriseId() {
		return this.enterpriseId;
	}

	public void setEnterpriseId(String enterpriseId) {
		this.enterpriseId = enterpriseId;
	}

	public String getInspectType() {
		return this.inspectType;
	}

	public void setInspectType(String inspectType) {
		this.inspectType = inspectType;
	}

	public String getInspectDate() {
		return this.inspectDate;
	}

	public void setInspectDate(String inspectDate) {
		this.inspectDate = inspectDate;
	}

	public String getUuid() {
		return this.uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public List<HiddenDangers> getHiddenDangers() {
		return this.hiddenDangers;
	}

	public void setHiddenDangers(List<HiddenDangers> hiddenDangers) {
		this.hiddenDangers = hiddenDangers;
	}

	/**
	 * Maps the hiddenDangers list to a single JSON text column and back, using the shared Gson
	 * from GsonUtil.
	 */
	public static class HiddenDangersConverter implements PropertyConverter<List<HiddenDangers>, String> {

		/**
		 * A null or empty column yields a new empty ArrayList rather than null. Otherwise the
		 * anonymous TypeToken subclass keeps the full List<HiddenDangers> type, so Gson builds
		 * HiddenDangers elements instead of generic maps.
		 */
		@Override
		public List<HiddenDangers> convertToEntityProperty(String databaseValue) {
			List<HiddenDangers> entityProperty;
			if (!TextUtils.isEmpty(databaseValue)) {
				Type type = new TypeToken<List<HiddenDangers>>() {
				}.getType();
				entityProperty = GsonUtil.getGson().fromJson(databaseValue, type);
			} else {
				entityProperty = new ArrayList<>();
			}
			return entityProperty;
		}

		/**
		 * A null or empty list is stored as "[]". That non-empty string goes through Gson on read
		 * and comes back as an empty list, so null and empty lists both read back as empty.
		 */
		@Override
		public String convertToDatabaseValue(List<HiddenDangers> entityProperty) {
			return entityProperty != null && entityProperty.size() > 0 ? GsonUtil.getGson().toJson(entityProperty)
					: "[]";
		}

	}
	public String getInspectDateLists() {
		return this.inspectData;
	}

	public  void setRiskPointName(String riskPointName){
		this.riskPointName = riskPointName;
	}

	public String getRiskPointName(){
		return riskPointName;
	}

	public void setInspectUserPhoto(String mSignTxt){
		this.inspectUserPhoto = mSignTxt;
	}

	public String getInspectUserPhoto(){
		return inspectUserPhoto;
	}

	public void setInspectDateLists(String inspectDateLists) {
		this.inspectData = inspectDateLists;
	}


	public String getInspectData() {
		return this.inspectData;
	}

	public void setInspectData(String inspectDateLists) {
		this.inspectData = inspectDateLists;
	}

	public List<RiskXjChildBean> getInspectDatas() {
		return this.inspectDatas;
	}

	public void setInspectDatas(List<RiskXjChildBean> inspectDatas) {
		this.inspectDatas = inspectDatas;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public int getInspMethod() {
		return inspMethod;
	}

	public void setInspMethod(int inspMethod) {
		this.inspMethod = inspMethod;
	}

	public int getPosFlag() {
		return posFlag;
	}

	public void setPosFlag(int posFlag) {
		this.posFlag = posFlag;
	}

	/**
	 * Applies the same rules as HiddenDangersConverter to the inspectDatas list: a null or empty
	 * column reads as an empty ArrayList, and a null or empty list is written as "[]".
	 */
	public static class RiskXjChildBeanConverter implements PropertyConverter<List<RiskXjChildBean>, String> {

		@Override
		public List<RiskXjChildBean> convertToEntityProperty(String databaseValue) {
			List<RiskXjChildBean> entityProperty;
			if (!TextUtils.isEmpty(databaseValue)) {
				Type type = new TypeToken<List<RiskXjChildBean>>() {
				}.getType();
				entityProperty = GsonUtil.getGson().fromJson(databaseValue, type);
			} else {
				entityProperty = new ArrayList<>();
			}
			return entityProperty;
		}

		@Override
		public String convertToDatabaseValue(List<RiskXjChildBean> entityProperty) {
			return entityProperty != null && entityProperty.size() > 0 ? GsonUtil.getGson().toJson(entityProperty)
					: "[]";
		}

	}


	public List<RiskXjChildBean> getRiskXjChildBeans() {
		return inspectDatas;
	}

	public void setRiskXjChildBeans(List<RiskXjChildBean> riskXjChildBeans) {
		this.inspectDatas = riskXjChildBeans;
	}

	/** Used for active entity operations. */
	private transient UpLoadParamBeanDao myDao;

	/** called by internal mechanisms, do not call yourself. */
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		// Passing null detaches the entity: myDao becomes null, and delete, refresh, update and
		// getFiles then throw DaoException.
		myDao = daoSession != null ? daoSession.getUpLoadParamBeanDao() : null;
	}

	/**
	 * Works like the thirteen-field constructor but leaves riskPointId, inspectType and
	 * inspectDate null. The uuid is generated before any field is assigned.
	 */
	public UpLoadParamBean(String inspectContent, String inspectContentResult, String inspectResultPhoto, String inspectSituation, String inspectResult, String inspectContentPhoto, String inspectUserName, String inspectUserId, String enterpriseId, List<HiddenDangers> hiddenDangers) {
		uuid = UUID.randomUUID().toString().replaceAll("-", "");
		this.inspectContent = inspectContent;
		this.inspectContentResult = inspectContentResult;
		this.inspectResultPhoto = inspectResultPhoto;
		this.inspectSituation = inspectSituation;
		this.inspectResult = inspectResult;
		this.inspectContentPhoto = inspectContentPhoto;
		this.inspectUserName = inspectUserName;
		this.inspectUserId = inspectUserId;
		this.enterpriseId = enterpriseId;
		this.hiddenDangers = hiddenDangers;
	}

	public UpLoadParamBean() {
		// Only uuid is set, and every other field keeps its default until assigned.
		uuid = UUID.randomUUID().toString().replaceAll("-", "");
	}

	/**
	 * Reads in exactly writeToParcel's order, with the leading byte deciding whether a long
	 * follows for _id. daoSession and myDao stay null, so the copy is detached until
	 * __setDaoSession is called.
	 */
	protected UpLoadParamBean(Parcel in) {
		if (in.readByte() == 0) {
			_id = null;
		} else {
			_id = in.readLong();
		}
		this.id = in.readString();
		this.inspectContent = in.readString();
		this.inspectContentResult = in.readString();
		this.inspectResultPhoto = in.readString();
		this.inspectSituation = in.readString();
		this.inspectResult = in.readString();
		this.inspectContentPhoto = in.readString();
		this.riskPointId = in.readString();
		this.inspectUserName = in.readString();
		this.inspectUserId = in.readString();
		this.enterpriseId = in.readString();
		this.hiddenDangers = in.createTypedArrayList(HiddenDangers.CREATOR);
		this.inspectType = in.readString();
		this.inspectDate = in.readString();
		this.inspectData = in.readString();
		this.riskPointName = in.readString();
		this.inspectUserPhoto = in.readString();
		this.uuid = in.readString();
		this.inspectDatas = in.createTypedArrayList(RiskXjChildBean.CREATOR);
		this.inspMethod = in.readInt();
		this.posFlag = in.readInt();
		this.longitude = in.readString();
		this.latitude = in.readString();
	}

	/**
	 * Unparcelling goes through this creator, which delegates to the Parcel constructor; newArray
	 * only allocates an array of nulls.
	 */
	public static final Creator<UpLoadParamBean> CREATOR = new Creator<UpLoadParamBean>() {
		@Override
		public UpLoadParamBean createFromParcel(Parcel in) {
			return new UpLoadParamBean(in);
		}

		@Override
		public UpLoadParamBean[] newArray(int size) {
			return new UpLoadParamBean[size];
		}
	};

	/** called by internal mechanisms, do not call yourself. */
	public synchronized void resetFiles() {
		// Clearing the cache makes the next getFiles call query the database again.
		files = null;
	}

	/** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
	 * Entity must attached to an entity context.
	 */
	public void delete() {
		// myDao is set only by __setDaoSession, so a bean built by any constructor or read from a
		// Parcel throws here until that call has run; refresh and update follow the same rule.
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.delete(this);
	}

	/** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
	 * Entity must attached to an entity context.
	 */
	public void refresh() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.refresh(this);
	}

	/** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
	 * Entity must attached to an entity context.
	 */
	public void update() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.update(this);
	}

	public List<FileUploadBean> getFiles() {
		// The list is loaded once and then returned from the cache, and only resetFiles forces a
		// reload.
		if (files == null) {
			// Copying the session to a local keeps the null check and the DAO lookup on the same
			// session object, even if __setDaoSession runs in between.
			final DaoSession daoSession = this.daoSession;
			if (daoSession == null) {
				throw new DaoException("Entity is detached from DAO context");
			}
			FileUploadBeanDao targetDao = daoSession.getFileUploadBeanDao();
			// The query runs outside the lock, so two threads may both query. The synchronized
			// check below stores the first result and drops the other, and every caller then
			// receives that stored list.
			List<FileUploadBean> filesNew = targetDao._queryUpLoadParamBean_Files(_id);
			synchronized (this) {
				if(files == null) {
					files = filesNew;
				}
			}
		}
		return files;
	}
}
