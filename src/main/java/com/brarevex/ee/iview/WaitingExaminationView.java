/*
 * Pairs success and error callbacks for three outcomes: a SignInfoRecord.ObjectBean result, a sign
 * action reporting a String, and a PaperDetail.ObjectBean result.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.PaperDetail;
import com.brarevex.ee.modle.bean.SignInfoRecord;

public interface WaitingExaminationView {
	void onSuccess(SignInfoRecord.ObjectBean bean);

	void onError(String error);

	void onSingSuccess(String successMsg);

	void onSignError(String error);

	void onPaperDetailSuccess(PaperDetail.ObjectBean bean);

	void onPaperDetailError(String error);

}
