/*
 * Delivers matching SearchLocationResponse.ObjectBean items, or signals an error without a
 * message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.SearchLocationResponse;

import java.util.List;

public interface ISearchLocationView {

    void onSearchLocationSuccess(List<SearchLocationResponse.ObjectBean> objectBeans);

    void onSearchLocationError();
}
