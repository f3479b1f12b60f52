package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IJobTicketAqcsInfoView;
import com.brarevex.ee.modle.bean.response.AqCsInfoResponse;
import com.brarevex.ee.utils.CollectionUtil;

import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class JobTicketAqCsInfoPresenter {

	private final IJobTicketAqcsInfoView iView;

	public JobTicketAqCsInfoPresenter(IJobTicketAqcsInfoView iView) {
		this.iView = iView;
	}

	/**
	 * Queries by applyId through getAqCsDataByApplyId. The error callback carries no message, so a
	 * code other than 1, an empty list and a network failure all look the same to the view.
	 */
	public void getAqCsDataByTicketType(int applyId) {
		HttpUtil.getInstance()
				.getAqCsDataByApplyId(applyId)
				.compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<AqCsInfoResponse>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onSuccess(@NonNull AqCsInfoResponse response) {
						if (response.code == 1 && CollectionUtil.notEmpty(response.object)) {
							iView.JobTicketAqcsInfoOk(response.object);
						} else {
							iView.JobTicketAqcsInfoError();
						}
					}

					@Override
					public void onError(Throwable e) {
						iView.JobTicketAqcsInfoError();
					}
				});

	}

}
