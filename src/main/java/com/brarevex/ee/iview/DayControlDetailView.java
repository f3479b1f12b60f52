/*
 * Declares two pairs of callbacks: one receives a DayControlTaskBean from a get, the other
 * receives message strings from a post.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.DayControlTaskBean;

public interface DayControlDetailView {
    void onGetDataSuccess(DayControlTaskBean record);
    void onGetDataError(String msg);
    void onPostSuccess(String msg);
    void onPostError(String msg);
}
