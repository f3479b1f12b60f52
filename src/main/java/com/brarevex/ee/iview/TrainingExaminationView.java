/*
 * Delivers TrainingExaminationRecord.ObjectBean.ListBean items as a List on success, or an error
 * message String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.TrainingExaminationRecord;

import java.util.List;

public interface TrainingExaminationView {

	void onSuccess(List<TrainingExaminationRecord.ObjectBean.ListBean> listBeans);

	void onError(String error);
}
