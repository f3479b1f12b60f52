/*
 * Deprecated presenter that holds no state; its detachView does nothing.
 */
package com.brarevex.ee.presenter;

@Deprecated
public class BoardKindChildPresenter  implements BasePresenter {
    @Override
    public void detachView() {

    }
}
