/*
 * Fetches hidden-danger data for the logged-in user's enterprise from three endpoints and caches
 * each accepted response as JSON in shared preferences. requestDataAndSaveToSp fires the three
 * requests back to back; each runs asynchronously through RxUtils::toSimpleSingle, so they may
 * finish in any order and none waits for another. A failed or rejected response leaves the
 * previously cached value untouched, since every onError is empty.
 */
package com.brarevex.ee.utils.sp;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.HiddenDangerPointBean;
import com.brarevex.ee.modle.response.DangerNewResponse;
import com.brarevex.ee.modle.response.DangerResponse;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.SPUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class HiddenDangerUtil {

  public static void requestDataAndSaveToSp() {

    // Each request reads LoginUtil.getUserInfo().enterpriseId immediately, so this must run only
    // after the user info is set.
    requestHiddenDangerInfo();

    requestHiddenDangerInfoNew();

    getHiddenDangerPoint();
  }

  private static void getHiddenDangerPoint() {
    HttpUtil.getInstance().getHiddenDangerPoint(LoginUtil.getUserInfo().enterpriseId)
      .compose(RxUtils::toSimpleSingle)
      .subscribe(new SingleObserver<HiddenDangerPointBean>() {
        @Override public void onSubscribe(@NonNull Disposable d) {

        }

        @Override public void onSuccess(@NonNull HiddenDangerPointBean response) {
          if (response.code==1&&response.object!=null) {
            // Unlike the other two caches, this one goes to SPUtil under "HIDDEN_DANGER_POINT"
            // with a fresh Gson, and only when code is 1 and object is present.
            SPUtil.put("HIDDEN_DANGER_POINT",new Gson().toJson(response));
          }
        }

        @Override public void onError(@NonNull Throwable e) {

        }
      });
  }

  private static void requestHiddenDangerInfo() {
        Map params=new HashMap<>();
        params.put("enterId", LoginUtil.getUserInfo().enterpriseId);

        HttpUtil.getInstance().getHiddenDangerData(params)
				.compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<DangerResponse>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onSuccess(@NonNull DangerResponse publicResponse) {
						// Only code 1 is cached, with no check on the payload; serialization or
						// save exceptions are caught and printed.
						if (publicResponse.code == 1) {
							try {
                HiddenDangerSp dangerNewSp=new HiddenDangerSp();
								dangerNewSp.save(GsonUtil.getGson().toJson(publicResponse));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onError(Throwable e) {

					}
				});
  }

  private static void requestHiddenDangerInfoNew() {
    Map params=new HashMap<>();
    params.put("enterId", LoginUtil.getUserInfo().enterpriseId);
    HttpUtil.getInstance().getHiddenDangerDataNew(params)
      .compose(RxUtils::toSimpleSingle)
      .subscribe(new SingleObserver<DangerNewResponse>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onSuccess(@NonNull DangerNewResponse publicResponse) {
          // Both a code of 1 and a non-null object are required before the cached JSON is
          // overwritten.
          if (publicResponse.code == 1&&publicResponse.object!=null) {
            HiddenDangerNewSp dangerNewSp=new HiddenDangerNewSp();
            dangerNewSp.save(GsonUtil.getGson().toJson(publicResponse));
          }
        }

        @Override
        public void onError(Throwable e) {

        }
      });
	}
}
