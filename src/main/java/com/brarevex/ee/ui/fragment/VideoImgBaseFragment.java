/*
 * Empty BaseFragment subclass carrying only a public TAG string constant.
 */
package com.brarevex.ee.ui.fragment;

public class VideoImgBaseFragment extends BaseFragment {
    public static final String TAG = "VideoImgBaseFragment";
}
