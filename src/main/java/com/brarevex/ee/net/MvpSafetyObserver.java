/*
 * Wraps an Rx observer so that every callback is dropped once the held reference returns null.
 * Otherwise it routes next, error and completion to the abstract onSuccess, onError(ApiException)
 * and onDone hooks.
 */
package com.brarevex.ee.net;

import com.brarevex.ee.net.exception.ApiException;
import com.brarevex.ee.net.model.StrongReference;

import io.reactivex.observers.DisposableObserver;

/**
 * Description:当mView引用的对象已不存在时，不再分发回调
 */

public abstract class  MvpSafetyObserver<T> extends DisposableObserver<T>{
    private StrongReference mView;
    public MvpSafetyObserver ( StrongReference mView ) {
        this.mView = mView;
    }

    protected abstract void onSuccess(T response);

    protected abstract void onDone();

    @Override
    public void onComplete() {
        if (mView.get() == null) return;
        onDone();
    }

    @Override
    public void onError(Throwable e) {
        if (mView.get() == null) return; 
        // The cast makes the compiler pick the abstract ApiException overload, so this method does
        // not call itself again.
        onError((ApiException) e);
    }

    @Override
    public void onNext(T t) {
        if (mView.get() == null)   return;
        onSuccess(t);
    }

    public abstract void onError(ApiException e);
}
