/*
 * Two callback pairs, each with an error message: an ArrayList, not a List, of
 * SelectAqcsResultBean, and a SetUpAqcsBean ObjectBean.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.SelectAqcsResultBean;
import com.brarevex.ee.modle.bean.SetUpAqcsBean;

import java.util.ArrayList;

public interface SelectAqcsView {

    void onGetAqcsDataSuccess(ArrayList<SelectAqcsResultBean> data);
    void onGetAqcsDataError(String msg);

    void onGetSetUpAqcsSuccess(SetUpAqcsBean.ObjectBean result);
    void onGetSetUpAqcsError(String msg);
}
