/*
 * Delivers an ArrayList of VideoGbListBean on success, or an error message String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.VideoGbListBean;

import java.util.ArrayList;

public interface VideoGbView {
	void onDataSuccess(ArrayList<VideoGbListBean> successMsg);
	void onDataError(String error);
}
