package com.brarevex.ee.net;

import com.brarevex.ee.net.exception.ExceptionEngine;
import com.brarevex.ee.net.model.response.Response;
import com.brarevex.ee.net.util.RetrofitUtils;

import g.a.b0.n;
import g.a.l_2;
import g.a.y.b.a;

import io.reactivex.annotations.NonNull;

import java.util.Objects;

import retrofit2.HttpException;
import retrofit2.adapter.rxjava2.Result;

/**
 * Description:封装http请求
 */

public class NetWork extends RetrofitUtils {
    /**
     * Null until init() runs, so getInstance() returns null before then.
     */
    private static NetWork instance;
    public static NetWork getInstance(){
        return instance;
    }

    public static void init(){
        instance = new NetWork();
        RetrofitUtils.initRetrofit();
    }

    public <T extends Response> l_2<Result<T>> sendRequest(l_2<Result<T>> observable) {
        // map runs first so that failed results become exceptions. onErrorResumeNext then replaces
        // each of them with the error built by ExceptionEngine.
        return observable
                .map(new ServerResultFunc<T>())
                .onErrorResumeNext(new HttpResultFunc<Result<T>>())
                .subscribeOn(g.a.g0.a.b())
                .unsubscribeOn(g.a.g0.a.b())
                .observeOn(a.a());
    }

    /**
     * 检查请求结果，请求出错或响应不成功时抛出异常，否则原样返回
     *
     * @param <T> 响应数据类型
     */
    private static class ServerResultFunc<T extends Response> implements n<Result<T>, Result<T>> {

        @Override
        public Result<T> apply(@NonNull Result<T> tResult) throws Exception {
            // A transport error is rethrown unchanged. A Throwable that is not an Exception skips
            // this branch and, having no response, fails the null check below.
            if (tResult.isError() && tResult.error() instanceof Exception) {
                throw (Exception) tResult.error();
            } else if (tResult.response() != null && !tResult.response().isSuccessful()) {
                // A response outside 200–299 becomes an HttpException that carries that response.
                throw new HttpException(tResult.response());
            } else {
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
    private static class HttpResultFunc<T> implements n<Throwable, l_2<T>> {

        @Override
        public l_2<T> apply(@NonNull Throwable throwable) {
            return l_2.error(ExceptionEngine.handleException(throwable));
        }
    }
}
