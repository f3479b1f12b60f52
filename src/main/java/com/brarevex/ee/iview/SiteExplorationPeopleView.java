/*
 * Delivers a List of SiteExplorationPeopleBean on success, or a String error message on failure.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.SiteExplorationPeopleBean;

import java.util.List;

public interface SiteExplorationPeopleView {
	void onPeopleSuccess(List<SiteExplorationPeopleBean> data);

	void onPeopleError(String error);
}
