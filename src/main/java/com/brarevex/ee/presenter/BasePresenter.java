/*
 * Contract for presenters that can release their view through detachView.
 */
package com.brarevex.ee.presenter;

public interface BasePresenter<T> {
    /**
     * 解绑view
     */
    void detachView();
}
