/*
 * Carries code, message and an object typed as a concrete ArrayList of VideoGbListBean.
 */
package com.brarevex.ee.modle.bean;

import java.util.ArrayList;

public class VideoListBean {

    public int code;
    public String message;
    public ArrayList<VideoGbListBean> object;
}
