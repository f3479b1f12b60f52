/*
 * Singleton helper that decorates Retrofit result streams. It turns failed or unsuccessful results
 * into errors and passes every error through ExceptionEngine. It runs the request on the IO
 * scheduler and delivers results on the Android main thread. init must run before getInstance,
 * which returns null until then.
 */
package com.brarevex.ee.net;

import com.brarevex.ee.net.exception.ExceptionEngine;
import com.brarevex.ee.net.model.response.Response;
import com.brarevex.ee.net.util.RetrofitUtils;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.annotations.NonNull;

import java.util.Objects;

import retrofit2.HttpException;
import retrofit2.adapter.rxjava2.Result;

/**
 * Description:封装http请求
 */

public class NetWork extends RetrofitUtils {
    private static NetWork instance;
    public static NetWork getInstance(){
        return instance;
    }

    public static void init(){
        instance = new NetWork();
        RetrofitUtils.initRetrofit();
    }

    /**
     * map comes before onErrorResumeNext, so exceptions thrown by ServerResultFunc are converted
     * too. observeOn comes last, so subscribers get both items and errors on the main thread.
     */
    public <T extends Response> Observable<Result<T>> sendRequest(Observable<Result<T>> observable) {
        return observable
                .map(new ServerResultFunc<T>())
                .onErrorResumeNext(new HttpResultFunc<Result<T>>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 检查请求结果，请求出错或响应不成功时抛出异常，否则原样返回
     *
     * @param <T> 响应数据类型
     */
    private static class ServerResultFunc<T extends Response> implements Function<Result<T>, Result<T>> {

        @Override
        public Result<T> apply(@NonNull Result<T> tResult) throws Exception {
            // A transport failure whose cause is an Exception is rethrown as it is. A Throwable
            // that is not an Exception skips this branch.
            if (tResult.isError() && tResult.error() instanceof Exception) {
                throw (Exception) tResult.error();
            } else if (tResult.response() != null && !tResult.response().isSuccessful()) {
                throw new HttpException(tResult.response());
            } else {
                // This is reached on a successful response, and also when the result has no
                // response at all. In that second case it throws a NullPointerException with this
                // message.
                Objects.requireNonNull(tResult.response(), "Result or Response is Null");
                return tResult;
            }
        }
    }

    /**
     * 用来统一处理error 将Throwable 转为通用异常对象
     *
     * @param <T> 数据流的元素类型
     */
    private static class HttpResultFunc<T> implements Function<Throwable, Observable<T>> {

        @Override
        public Observable<T> apply(@NonNull Throwable throwable) {
            // The stream ends with whatever ExceptionEngine produces in place of the raw
            // Throwable.
            return Observable.error(ExceptionEngine.handleException(throwable));
        }
    }
}
