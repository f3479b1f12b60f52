/*
 * Runs two independent lookups for one view: a per-user, per-zyType query that drives the
 * red-point callbacks, and a force-photo query built from a parameter map. Each passes its Single
 * through RxUtils::toSimpleSingle and treats code 1 with a non-null object as success. The photo
 * lookup forwards only getIsForcePhoto() from the object. Neither call depends on the other, so
 * they may run in either order.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IJobTicketDangerView;
import com.brarevex.ee.modle.bean.JobTicketIsPhotoBean;
import com.brarevex.ee.modle.bean.response.JobHasAnalysisResponse;

import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class JobTicketDangerPresenter {

	private final IJobTicketDangerView iView;

	public JobTicketDangerPresenter(IJobTicketDangerView iView) {
		this.iView = iView;
	}


	/**
	 * Calls jobHasAnalysisTask with userId and zyType and reports through the red-point callbacks. On
	 * success the whole response is passed on, not just its object. Failure passes the server
	 * message or a prefixed exception text.
	 */
	public void getAqCsDataByTicketType(int userId, int zyType) {
		HttpUtil.getInstance()
				.jobHasAnalysisTask(userId, zyType)
				.compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<JobHasAnalysisResponse>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onSuccess(JobHasAnalysisResponse response) {
						if (response.code == 1 && response.object != null) {
							iView.onGetRedPointReturned(response);
						} else {
							iView.onGetRedPointFailed(response.message);
						}
					}

					@Override
					public void onError(Throwable e) {
						iView.onGetRedPointFailed("网络异常：" + e.getMessage());
					}
				});

	}

	/**
	 * Passes the map unchanged. A code-1 reply without an object goes to onGetIsPhotoError with
	 * the server message, and a transport failure sends a fixed prefix followed by the exception
	 * text.
	 */
	public void getIsPhoto(Map<String, Object> param) {
		HttpUtil.getInstance().getIsPhoto(param)
				.compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<JobTicketIsPhotoBean>() {
					@Override
					public void onSubscribe(@NonNull Disposable d) {
					}

					@Override
					public void onSuccess(@NonNull JobTicketIsPhotoBean bean) {
						if(bean.code == 1 && bean.object != null){
							iView.onGetIsPhotoSuccess(bean.object.getIsForcePhoto());
						}else{
							iView.onGetIsPhotoError(bean.message);
						}
					}

					@Override
					public void onError(@NonNull Throwable e) {
						iView.onGetIsPhotoError("网络异常" + e.getMessage());
					}
				});
	}
}
