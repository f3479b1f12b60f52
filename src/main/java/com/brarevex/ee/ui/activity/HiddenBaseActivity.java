/*
 * Collects the current user's pending offline work from the local greenDAO session into one tagged
 * list and hands it to setLocalList, which subclasses override to display it. Entries are appended
 * in a fixed order: tag 4 dynamic upload records, then tag 5 hidden dangers inside upload records,
 * then tag 0 risk entries. One closing item tagged 2 or 1 follows them.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.greendao.DaoSession;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.DynamicUploadParamBean;
import com.brarevex.ee.modle.bean.GetHiddenByPersonalRecord;
import com.brarevex.ee.modle.bean.HiddenDangers;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.NotZgRiskDetailRecord;
import com.brarevex.ee.modle.bean.UpLoadParamBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.LoginUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 隐患相关页面基类
 */
@SuppressLint("Registered")
public class HiddenBaseActivity extends BaseActivity {
	public static final String TAG = "HiddenBaseActivity";
	/**
	 * 获取离线数据
	 */
	protected void getOfflineData(){
		DaoSession daoSession = BaseApplication.getInstance().getDaoSession();
		List<AnyItem> itemList = new ArrayList<>();
		LoginRecord.object bean = LoginUtil.getUserInfo();
		// With no logged-in user the list is a single tag 2 item and no table is read.
		if(bean == null){
			itemList.add(new AnyItem(2,null));
			setLocalList(itemList);
			return;
		}
		List<DynamicUploadParamBean> dynamicUploadParamBeanList = daoSession.getDynamicUploadParamBeanDao().queryBuilder().list();
		if(dynamicUploadParamBeanList != null &&  dynamicUploadParamBeanList.size() > 0){
			for (DynamicUploadParamBean dynamicUploadParamBean : dynamicUploadParamBeanList) {
				// Kept only when the record is assigned to this user and its rectifyTime is still
				// empty.
				if(dynamicUploadParamBean != null && dynamicUploadParamBean.rectifyUserId == bean.id && TextUtils.isEmpty(dynamicUploadParamBean.rectifyTime)) itemList.add(new AnyItem(4,dynamicUploadParamBean));
			}
		}
		List <UpLoadParamBean> upLoadParamBeanList = BaseApplication.getInstance().getDaoSession().getUpLoadParamBeanDao().queryBuilder().list();
		if(upLoadParamBeanList !=null && upLoadParamBeanList.size()>0) {
			for (UpLoadParamBean upLoadParamBean : upLoadParamBeanList) {
				if(upLoadParamBean != null && upLoadParamBean.getHiddenDangers() != null && upLoadParamBean.getHiddenDangers().size() > 0){
					for (int i = 0; i < upLoadParamBean.getHiddenDangers().size(); i++) {
						HiddenDangers hiddenDangers = upLoadParamBean.getHiddenDangers().get(i);
						// The item also carries the index i and the parent upload record, so a
						// handler can locate this danger inside its parent's list.
						if(hiddenDangers != null && hiddenDangers.rectifyUserId == bean.id && TextUtils.isEmpty(hiddenDangers.rectifyTime)) itemList.add(new AnyItem(5,hiddenDangers,i, upLoadParamBean));
					}
				}
			}
		}
		//风险
		List<GetHiddenByPersonalRecord> getHiddenByPersonalRecordList = BaseApplication.getInstance().getDaoSession().getGetHiddenByPersonalRecordDao().queryBuilder().list();
		if(getHiddenByPersonalRecordList != null && getHiddenByPersonalRecordList.size() > 0){
			// Only the first stored record is read, and only when its code is 1.
			GetHiddenByPersonalRecord getHiddenByPersonalRecord = getHiddenByPersonalRecordList.get(0);
			if(getHiddenByPersonalRecord != null && getHiddenByPersonalRecord.code == 1){
				if(getHiddenByPersonalRecord.object != null && getHiddenByPersonalRecord.object.size() > 0){
					for (NotZgRiskDetailRecord.ObjectBean objectBean : getHiddenByPersonalRecord.object) {
						if(objectBean != null) itemList.add(new AnyItem(0,objectBean));
					}
				}
			}
		}
		// The closing item marks whether anything matched. For example, two matching dynamic
		// records and nothing else give tags 4, 4, 1, while no matches give just 2.
		if(itemList.size() == 0) {
			itemList.add(new AnyItem(2,null));
		}else{
			itemList.add(new AnyItem(1,null));
		}
		setLocalList(itemList);
	}

	/**
	 * Empty hook: getOfflineData has no visible effect unless a subclass overrides this.
	 */
	protected void setLocalList(List<AnyItem> itemList) {

	}
}
