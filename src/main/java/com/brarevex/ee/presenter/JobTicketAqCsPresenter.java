/*
 * Loads check content for a zyType through HttpUtil and RxUtils::toSimpleSingle and sorts the
 * outcome into three view callbacks: data, none or error. A code-1 reply with an empty list goes
 * to getDataNone with a fixed text, kept apart from errors. A rejection and a transport failure
 * both send the same fixed error text, so the view cannot tell them apart.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IJobTicketAqCsView;
import com.brarevex.ee.modle.bean.response.AqCsResponse;
import com.brarevex.ee.utils.CollectionUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class JobTicketAqCsPresenter {

	private IJobTicketAqCsView iView;

	public JobTicketAqCsPresenter(IJobTicketAqCsView iView) {
		this.iView = iView;
	}

	public void getAqCsDataByTicketType(int zyType) {
		HttpUtil.getInstance()
				.getAqCsDataByTicketType(zyType)
				.compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<AqCsResponse>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onSuccess(AqCsResponse response) {
						if (response.code == 1) {
							List<AqCsResponse.ObjectBean> content = response.object;
							if (CollectionUtil.notEmpty(content)) {
								iView.getDataOk(content);
							} else {
								iView.getDataNone("没有检查内容！");
							}
						} else {
							iView.getDataError("获取检查内容异常！");
						}
					}

					@Override
					public void onError(Throwable e) {
						iView.getDataError("获取检查内容异常！");
					}
				});

	}

}
