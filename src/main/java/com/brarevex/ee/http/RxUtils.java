/*
 * Applies the usual threading to Rx streams: upstream work subscribes on the IO scheduler and
 * results are delivered on the Android main thread.
 */
package com.brarevex.ee.http;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxUtils {

    /**
     * Fits SingleTransformer, so it can be passed as compose(RxUtils::toSimpleSingle).
     */
    @NonNull
    public static <T> SingleSource<T> toSimpleSingle(Single<T> upstream) {
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same scheduling for Observable, and it fits ObservableTransformer for compose in the same
     * way.
     */
    public static <T> ObservableSource<T> toSimpleSingle(Observable<T> upstream) {
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

}
