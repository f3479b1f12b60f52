/*
 * Declares two pairs of callbacks: one loads an EducationDetailBean.ObjectBean, the other reports
 * a sign post with message strings.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.EducationDetailBean;

public interface EducationDetailView {
    void onSuccess(EducationDetailBean.ObjectBean record);
    void onError(String msg);
    void onPostSignSuccess(String msg);
    void onPostSignError(String msg);
}
