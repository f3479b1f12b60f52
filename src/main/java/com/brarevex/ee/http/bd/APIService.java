/*
 * A singleton that sends the face-compare and face-record requests and reports each outcome
 * through a ResultCallback. compare and record first parse both ids as integers. If either id is
 * missing or not numeric, the callback gets a FaceException with code -1 and no request goes out.
 * Otherwise send passes HttpUtil's Single through RxUtils::toSimpleSingle and subscribes at once.
 * A success reaches onResult as DefaultRequestParams, and any failure reaches onError with code
 * -1.
 */
package com.brarevex.ee.http.bd;

import android.content.Context;

import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.face.callback.ResultCallback;
import com.brarevex.face.model.DefaultRequestParams;
import com.brarevex.face.model.FaceException;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Face requests of the face screens, sent to the platform server through HttpUtil: compare checks
 * a captured face against the user's enrolled one, record enrols it. Each hands the server's reply
 * back as JSON text in DefaultRequestParams, which the screens parse themselves.
 */
public class APIService {

    /**
     * volatile is needed for the double-checked locking in getInstance, so that a thread reading a
     * non-null reference sees a fully built instance.
     */
    private static volatile APIService instance;
    private Context context;

    private APIService() {
    }

    public static APIService getInstance() {
        if (instance == null) {
            synchronized (APIService.class) {
                // This second check runs under the lock, so two threads that both passed the first
                // check cannot each create an instance.
                if (instance == null) {
                    instance = new APIService();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the application context; the requests themselves go through HttpUtil.
     */
    public void init(Context context) {
        // Only the application context is kept, so an Activity passed in is not held for the
        // singleton's whole life.
        this.context = context.getApplicationContext();
    }

    public void compare(ResultCallback<DefaultRequestParams> callback, String userId, String enterpriseId, String base64) {
        Integer user = parse(userId);
        Integer enterprise = parse(enterpriseId);
        // Both ids are checked before any network call, so a bad id costs no request.
        if (user == null || enterprise == null) {
            callback.onError(new FaceException(-1, "用户信息有误"));
            return;
        }
        send(HttpUtil.getInstance().faceCompare(user, enterprise, base64), callback);
    }

    public void record(ResultCallback<DefaultRequestParams> callback, String userId, String enterpriseId, String base64) {
        Integer user = parse(userId);
        Integer enterprise = parse(enterpriseId);
        if (user == null || enterprise == null) {
            callback.onError(new FaceException(-1, "用户信息有误"));
            return;
        }
        send(HttpUtil.getInstance().faceRecord(user, enterprise, base64), callback);
    }

    /**
     * Returns null instead of throwing. A null value (the NullPointerException from trim) and text
     * that is not an int both give null, and so does a number outside the int range such as
     * "3000000000". Surrounding spaces are allowed, so " 42 " gives 42.
     */
    private Integer parse(String value) {
        try {
            return Integer.valueOf(value.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }

    private void send(Single<CommonResponse> request, ResultCallback<DefaultRequestParams> callback) {
        // Each request is subscribed as soon as it is built, and the observer reports exactly one
        // of success or error to the callback.
        request.compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommonResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(CommonResponse response) {
                // The parsed CommonResponse is written back to JSON with GsonUtil's Gson, so the
                // text follows CommonResponse's fields as that Gson writes them.
                callback.onResult(new DefaultRequestParams(GsonUtil.getGson().toJson(response)));
            }

            @Override
            public void onError(Throwable e) {
                // A throwable without a message gets the fixed fallback text, and the throwable
                // itself is kept as the cause.
                callback.onError(new FaceException(-1, e.getMessage() == null ? "网络异常" : e.getMessage(), e));
            }
        });
    }
}
