/*
 * Delivers one VideoAiButtonBean.ObjectBean on success, or an error message String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.VideoAiButtonBean;

public interface VideoAiButtonView {
    void onButtonSuccess(VideoAiButtonBean.ObjectBean successMsg);

    void onButtonError(String error);
}
