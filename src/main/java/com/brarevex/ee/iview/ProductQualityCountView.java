/*
 * Callback pair that delivers a quality count ObjectBean, or an error String on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.ProductQualityCountBean;

public interface ProductQualityCountView {
    void onProductQualitySuccess(ProductQualityCountBean.ObjectBean result);
    void onProductQualityError(String error);
}
