/*
 * Two pairs: the public-official go-out list as GoOutList.ObjectBean items, and a judge check
 * whose success carries no data.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.GoOutList;

import java.util.List;

public interface IPublicOfficialGoOutView {

    void onGetPublicOfficialGoOutSuccess(List<GoOutList.ObjectBean> goOutList);

    void onGetPublicOfficialGoOutError(String message);

    void onJudgePublicOfficialGoOutSuccess();

    void onJudgePublicOfficialGoOutError(String message);
}
