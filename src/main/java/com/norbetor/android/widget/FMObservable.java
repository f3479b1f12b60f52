/*
 * Keeps a list of observers of type T, which subclasses notify through notifyObservers with a byte
 * action code. Null observers are rejected on both register and unregister.
 */
package com.norbetor.android.widget;

import java.util.ArrayList;
import java.util.Objects;

abstract class FMObservable<T> {

    /**
     * Duplicates are allowed: registering the same observer twice adds it twice, and each
     * unregister removes only one entry.
     */
    public final ArrayList<T> mObserverList;

    public FMObservable() {
        mObserverList = new ArrayList<>();
    }


    private void checkNull(T type) {
        Objects.requireNonNull(type);
    }

    /**
     * 注册观察者
     *
     * @param observer 观察者对象
     *                 若传入为空抛出NullPointerException
     */
    public void registerObserver(T observer) {
        checkNull(observer);
        mObserverList.add(observer);
    }

    /**
     * 通知观察者数据更新
     *
     * @param action 通知事件标识
     */
    public abstract void notifyObservers(byte action);

    /**
     * 取消注册该观察者对象
     */
    public void unRegisterObserver(T observer) {
        checkNull(observer);
        mObserverList.remove(observer);
    }

    /**
     * 取消所有注册的观察者
     */
    public void unRegisterObservers() {
        // iterate over a copy, since unRegisterObserver modifies the list
        for (T observer : new ArrayList<>(mObserverList)) {
            unRegisterObserver(observer);
        }
    }

}
