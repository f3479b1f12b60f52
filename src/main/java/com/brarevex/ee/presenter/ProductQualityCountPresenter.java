/*
 * Requests product quality counts through HttpUtil.getProductTaskPoint and reports to the
 * ProductQualityCountView. A non-null reply with code 1 and a non-null object goes to
 * onProductQualitySuccess; everything else goes to onProductQualityError.
 */
package com.brarevex.ee.presenter;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.ProductQualityCountView;
import com.brarevex.ee.modle.bean.ProductQualityCountBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ProductQualityCountPresenter {

    /**
     * The only receiver of results, fixed at construction, the same role iView plays in the other
     * presenters.
     */
    private ProductQualityCountView mView;

    public ProductQualityCountPresenter(ProductQualityCountView mView) {
        this.mView = mView;
    }

    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getProductTaskPoint(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ProductQualityCountBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ProductQualityCountBean bean) {
                        if (bean != null && bean.code == 1 && bean.object != null) {
                            mView.onProductQualitySuccess(bean.object);

                        } else {
                            mView.onProductQualityError(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors pass only the exception message, with no fixed prefix, so
                        // the view may receive null.
                        mView.onProductQualityError(e.getMessage());
                    }
                });
    }
}
